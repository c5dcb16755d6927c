package app.search

import android.view.View

/**
 * Calls F0 directly, leaving the current search type unchanged.
 */
class CloseClickListener(private val sheet: SearchTypeSheet) : (View) -> Unit {
    override fun invoke(view: View) = sheet.F0()
}
