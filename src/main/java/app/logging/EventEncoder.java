/*
 * Encoder for EventRecord values, used through the single shared INSTANCE. When the class loads,
 * its static block builds field specs for tags 1 through 10, each with the default encoding,
 * before INSTANCE is created.
 */
package app.logging;

import java.io.IOException;

/**
 * Encoder for {@link EventRecord}.
 */
public final class EventEncoder implements lc.d_2 {
  static {
    // Each pair of lines repeats one pattern: take ProtoField.class, build a FieldSpec with the
    // next tag number and Encoding.DEFAULT, and pass the result of a0.b_2.m to
    // androidx.activity.e_2.v.
    Class<ProtoField> cls = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls, new FieldSpec(1, Encoding.DEFAULT)));
    Class<ProtoField> cls2 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls2, new FieldSpec(2, Encoding.DEFAULT)));
    Class<ProtoField> cls3 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls3, new FieldSpec(3, Encoding.DEFAULT)));
    Class<ProtoField> cls4 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls4, new FieldSpec(4, Encoding.DEFAULT)));
    Class<ProtoField> cls5 = ProtoField.class;
    // The tags rise by one per pair with no gaps or repeats, so each spec has its own number.
    androidx.activity.e_2.v(a0.b_2.m(cls5, new FieldSpec(5, Encoding.DEFAULT)));
    Class<ProtoField> cls6 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls6, new FieldSpec(6, Encoding.DEFAULT)));
    Class<ProtoField> cls7 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls7, new FieldSpec(7, Encoding.DEFAULT)));
    Class<ProtoField> cls8 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls8, new FieldSpec(8, Encoding.DEFAULT)));
    Class<ProtoField> cls9 = ProtoField.class;
    androidx.activity.e_2.v(a0.b_2.m(cls9, new FieldSpec(9, Encoding.DEFAULT)));
    Class<ProtoField> cls10 = ProtoField.class;
    // Tag 10 is the last one, and a further field would follow as another pair with tag 11.
    androidx.activity.e_2.v(a0.b_2.m(cls10, new FieldSpec(10, Encoding.DEFAULT)));
  }

  /**
   * Static initializers run in textual order, so all ten specs exist before this instance is
   * built.
   */
  public static final EventEncoder INSTANCE = new EventEncoder();

  @Override
  public final void a(Object instance, Object writer) throws IOException {
    // Passing any other record type fails here with a ClassCastException.
    EventRecord eventRecord = (EventRecord) instance;
    lc.e_2 ctx = (lc.e_2) writer;
    throw null;
  }
}
