/*
 * Holds an error's description key, an optional title key and raw text. localize passes the
 * Translator, descriptionKey and an empty HashMap to d_2.K. isUnderMaintenance compares
 * descriptionKey with one error key.
 */
package app.strings

import app.features.Translator
import com.google.android.play.core.appupdate.d_2

data class LocalizableError constructor(
    val descriptionKey: String,
    val titleKey: String? = null,
    val rawError: String? = null
) {

    fun localize(stringsDataSource: Translator): String = d_2.K(stringsDataSource, descriptionKey, HashMap())

    fun isUnderMaintenance(): Boolean = descriptionKey == ErrorStringKey.UNDER_MAINTENANCE_ERROR.key
}
