package com.selsanex.ui.fragments.mainfragments.search

import androidx.navigation.NavDirections
import app.search.ToBarcodeScanner
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * The search screen's ways out.
 */
object SearchFragmentDirections {
    /** The barcode scanner, whose scanned text comes back as a search. */
    fun navigateToScanHostFragment(): NavDirections = ToBarcodeScanner(Presenter.SEARCH, NavigationTransition.NONE)
}
