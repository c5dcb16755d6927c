/*
 * Encoder for QosRecord values, used through the single shared INSTANCE. When the class loads, it
 * builds field specs for tags 1 and 2 with the default encoding.
 */
package app.logging;

import java.io.IOException;

/**
 * Encoder for {@link QosRecord}.
 */
public final class QosEncoder implements lc.d_2 {
  static {
    Class<ProtoField> cls = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls, new FieldSpec(1, Encoding.DEFAULT)));
    Class<ProtoField> cls2 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls2, new FieldSpec(2, Encoding.DEFAULT)));
  }

  /**
   * Built after the static block, because static initializers run in textual order.
   */
  public static final QosEncoder INSTANCE = new QosEncoder();

  @Override
  public final void a(Object instance, Object writer) throws IOException {
    // Passing any other record type fails here with a ClassCastException.
    QosRecord qosRecord = (QosRecord) instance;
    lc.e_2 ctx = (lc.e_2) writer;
    throw null;
  }
}
