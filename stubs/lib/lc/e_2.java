// Stand-in for firebase-encoders' ObjectEncoderContext (`lc.e_2` in the first commit): where an
// encoder adds the fields of its object, each under its field descriptor.
package lc;

import java.io.IOException;

public interface e_2 {
    e_2 c(Object field, Object value) throws IOException;
}
