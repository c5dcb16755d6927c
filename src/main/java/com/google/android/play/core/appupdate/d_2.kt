package com.google.android.play.core.appupdate

import app.features.Translator
import app.features.format

/**
 * The app's own string helper under the name R8 gave it (it is not part of the app-update library).
 */
object d_2 {
    @JvmStatic
    fun K(translator: Translator, key: String, arguments: Map<String, String>): String = translator.format(key, arguments)
}
