/*
 * Draws a suggestion span in the default typeface and gray, whatever font or color the surrounding
 * text uses.
 */
package com.selsanex.ui.fragments.mainfragments.search.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class SearchSuggestionSpan : TypefaceSpan(null as String?) {
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = Typeface.DEFAULT
        ds.color = Color.GRAY
    }
}
