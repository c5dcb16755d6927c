package app.search

import android.view.View

/**
 * Closes the sheet directly, leaving the current search type unchanged.
 */
class CloseClickListener(private val sheet: SearchTypeSheet) : (View) -> Unit {
    override fun invoke(view: View) = sheet.dismiss()
}
