package com.google.android.play.core.appupdate

import app.features.CountCategory
import app.features.FractionCategory
import app.features.Translator
import org.junit.Assert.assertEquals
import org.junit.Test

class D2Test {
    private val translator = object : Translator {
        override fun getStringOrPlaceholder(key: String) = if (key == "greeting") "Hello {name}, {count} new" else "????$key????"
        override fun getAppName() = TODO()
        override fun formatCountString(hashMap: HashMap<CountCategory, String>, count: Int) = TODO()
        override fun getStringOrDefault(key: String, fallbackValue: String) = TODO()
        override fun getString(key: String) = TODO()
        override fun getLoadingLabel() = TODO()
        override fun getLibraryName() = TODO()
        override fun formatFractionString(hashMap: HashMap<FractionCategory, String>, fraction: Float) = TODO()
    }

    @Test
    fun placeholdersAreFilledFromTheMap() {
        assertEquals("Hello Ann, 3 new", d_2.K(translator, "greeting", mapOf("name" to "Ann", "count" to "3")))
    }
}
