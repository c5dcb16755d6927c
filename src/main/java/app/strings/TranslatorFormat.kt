package app.strings

import app.features.Translator
import com.google.android.play.core.appupdate.d_2

/**
 * The translated string for key with its "(name)" placeholders filled from params (see d_2.K).
 */
fun Translator.format(key: String, params: Map<String, *>): String = d_2.K(this, key, params)
