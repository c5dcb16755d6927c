/*
 * Encoder for SessionRecord values, used through the single shared INSTANCE. When the class loads,
 * its static block builds field specs for tags 1 through 5, each with the default encoding, before
 * INSTANCE is created.
 */
package app.logging;

import java.io.IOException;

/**
 * Encoder for {@link SessionRecord}.
 */
public final class SessionEncoder implements lc.d_2 {
  static {
    // Each pair of lines builds a FieldSpec with the next tag number and Encoding.DEFAULT and
    // passes it on with ProtoField.class.
    Class<ProtoField> cls = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls, new FieldSpec(1, Encoding.DEFAULT)));
    Class<ProtoField> cls2 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls2, new FieldSpec(2, Encoding.DEFAULT)));
    Class<ProtoField> cls3 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls3, new FieldSpec(3, Encoding.DEFAULT)));
    Class<ProtoField> cls4 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls4, new FieldSpec(4, Encoding.DEFAULT)));
    Class<ProtoField> cls5 = ProtoField.class;
    // Tag 5 is the last one, and the tags run 1 to 5 with no gaps or repeats.
    androidx.activity.e_2.v(a0.b_2.m(cls5, new FieldSpec(5, Encoding.DEFAULT)));
  }

  /**
   * Static initializers run in textual order, so all five specs exist before this instance is
   * built.
   */
  public static final SessionEncoder INSTANCE = new SessionEncoder();

  @Override
  public final void a(Object instance, Object writer) throws IOException {
    // Passing any other record type fails here with a ClassCastException.
    SessionRecord session = (SessionRecord) instance;
    lc.e_2 ctx = (lc.e_2) writer;
    throw null;
  }
}
