// Stand-in for firebase-encoders' ObjectEncoder (`lc.d_2` in the first commit): the encoder of one type
// of object, which the app/logging encoders implement.
package lc;

public interface d_2 extends a_2 {
}
