// Stand-in for firebase-encoders' field descriptor builder outline (`a0.b_2.m` in the first commit):
// a field's properties, keyed by the property's annotation type (the @Protobuf tag of app.logging).
package a0;

import java.util.Collections;
import java.util.Map;

public final class b_2 {
    private b_2() {
    }

    public static Map<Class<?>, Object> m(Class<?> propertyType, Object property) {
        return Collections.singletonMap(propertyType, property);
    }
}
