package androidx.activity

/** R8 string-concatenation outlines. */
object e_2 {
    @JvmStatic fun j(text: String, value: Any?): String = text + value

    /** Two accessibility phrases read one after the other. */
    @JvmStatic fun k(first: String, second: String): String = "$first $second"

    /** A logging field's descriptor from its properties (firebase-encoders' FieldDescriptor build outline). */
    @JvmStatic fun v(properties: Any?): Any? = properties
}
