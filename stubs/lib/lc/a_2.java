// Stand-in for firebase-encoders' Encoder (com.google.firebase:firebase-encoders, not a dependency of the
// app; `lc.a_2` in the first commit): writes one value into an encoding context.
package lc;

import java.io.IOException;

public interface a_2 {
    void a(Object value, Object context) throws IOException;
}
