/*
 * Encoder for NetworkRecord values, used through the single shared INSTANCE. When the class loads,
 * its static block builds field specs for tags 1, 2 and 3, each with the default encoding, before
 * INSTANCE is created.
 */
package app.logging;

import java.io.IOException;

/**
 * Encoder for {@link NetworkRecord}.
 */
public final class AppInfoEncoder implements lc.d_2 {
  static {
    Class<ProtoField> cls = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls, new FieldSpec(1, Encoding.DEFAULT)));
    Class<ProtoField> cls2 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls2, new FieldSpec(2, Encoding.DEFAULT)));
    Class<ProtoField> cls3 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls3, new FieldSpec(3, Encoding.DEFAULT)));
  }

  /**
   * Static initializers run in textual order, so the field-spec block above has already run when
   * this instance is built.
   */
  public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();

  @Override
  public final void a(Object instance, Object writer) throws IOException {
    // Passing any other record type fails here with a ClassCastException.
    NetworkRecord networkRecord = (NetworkRecord) instance;
    lc.e_2 ctx = (lc.e_2) writer;
    throw null;
  }
}
