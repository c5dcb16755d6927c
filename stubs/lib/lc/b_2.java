// Stand-in for firebase-encoders' EncodingException (`lc.b_2` in the first commit): no encoder for a type.
package lc;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
