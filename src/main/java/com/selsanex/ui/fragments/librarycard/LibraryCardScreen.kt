package com.selsanex.ui.fragments.librarycard

import android.view.View
import app.databinding.FragmentLibraryCardBinding
import app.databinding.LibraryCardBinding
import app.strings.SourceTag
import bitmap.BitmapProvider
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.database.entities.LibraryCard
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import librarycard.RefreshReason

/** How a card removal went: every removal the view model reports is done. */
enum class DatabaseStatus { PROGRESS, DONE, ERROR }

val Pair<Boolean, RefreshReason>.status: DatabaseStatus get() = if (first) DatabaseStatus.DONE else DatabaseStatus.ERROR

/** The card in use comes first among the pages. */
val LibraryCard.isDefault: Boolean get() = active

/** A page view, with the screen the card screen was opened from. */
fun SharedViewModel.trackPage(page: AnalyticsScreenName, fromTag: SourceTag) = trackPage(page, sourceTag = fromTag)

/** The barcode drawer the card pages share. */
var LibraryCardBinding.tabState: BitmapProvider?
    get() = (this as? FragmentLibraryCardBinding)?.mTabState
    set(value) = setTabState(value)

/** Progress while cards load or a switch runs, and the error line. */
val LibraryCardBinding.loadingLayout: View? get() = root.findViewById<View>(R.id.loading_layout)
val LibraryCardBinding.refreshLayout: View? get() = root.findViewById<View>(R.id.refresh_layout)
val LibraryCardBinding.errorLayout: View? get() = root.findViewById<View>(R.id.error_layout)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
