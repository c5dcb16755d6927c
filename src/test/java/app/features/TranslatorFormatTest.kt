package app.features

import org.junit.Assert.assertEquals
import org.junit.Test

class TranslatorFormatTest {

    private val translator = object : Translator {
        override fun getAppName() = ""
        override fun getStringOrPlaceholder(key: String) = if (key == "pageCount") "Page {count} of {total}" else "????$key????"
        override fun formatCountString(hashMap: HashMap<CountCategory, String>, count: Int) = ""
        override fun getStringOrDefault(key: String, fallbackValue: String) = fallbackValue
        override fun getString(key: String) = ""
        override fun getLoadingLabel() = ""
        override fun getLibraryName() = ""
        override fun formatFractionString(hashMap: HashMap<FractionCategory, String>, fraction: Float) = ""
    }

    @Test
    fun fillsEachPlaceholderOfTheTranslatedText() {
        assertEquals("Page 3 of 7", translator.format("pageCount", mapOf("count" to "3", "total" to "7")))
    }
}
