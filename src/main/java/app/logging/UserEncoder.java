/*
 * Encoder for UserRecord values, used through the single shared INSTANCE. When the class loads,
 * its static block builds field specs for tags 1 through 7, each with the default encoding, before
 * INSTANCE is created.
 */
package app.logging;

import java.io.IOException;

/**
 * Encoder for {@link UserRecord}.
 */
public final class UserEncoder implements lc.d_2 {
  static {
    // Each pair of lines builds a FieldSpec with the next tag number and Encoding.DEFAULT, then
    // passes the result of a0.b_2.m for ProtoField.class to androidx.activity.e_2.v.
    Class<ProtoField> cls = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls, new FieldSpec(1, Encoding.DEFAULT)));
    Class<ProtoField> cls2 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls2, new FieldSpec(2, Encoding.DEFAULT)));
    Class<ProtoField> cls3 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls3, new FieldSpec(3, Encoding.DEFAULT)));
    Class<ProtoField> cls4 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls4, new FieldSpec(4, Encoding.DEFAULT)));
    Class<ProtoField> cls5 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls5, new FieldSpec(5, Encoding.DEFAULT)));
    Class<ProtoField> cls6 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls6, new FieldSpec(6, Encoding.DEFAULT)));
    Class<ProtoField> cls7 = ProtoField.class;
    // Tag 7 is the last one, and the tags rise by one from 1 with no gaps, so a new field would
    // take tag 8.
    androidx.activity.e_2.v(a0.b_2.m(cls7, new FieldSpec(7, Encoding.DEFAULT)));
  }

  /**
   * Static initializers run in textual order, so all seven specs exist before this instance is
   * built.
   */
  public static final UserEncoder INSTANCE = new UserEncoder();

  @Override
  public final void a(Object instance, Object writer) throws IOException {
    // Passing any other record type fails here with a ClassCastException.
    UserRecord user = (UserRecord) instance;
    lc.e_2 ctx = (lc.e_2) writer;
    throw null;
  }
}
