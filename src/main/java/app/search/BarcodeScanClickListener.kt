/*
 * Click handler on the search screen that records a render start for the barcode flow, then leaves
 * search for the scanner screen.
 */
package app.search

import android.view.View
import app.logging.CheckoutUtils
import analytics.LoadState
import analytics.AnalyticsCategory as RenderFlow
import app.state.RenderLogger
import analytics.AnalyticsSource as RenderSource
import analytics.AnalyticsAction as RenderStage
import com.selsanex.helpers.Presenter
import app.search.ToBarcodeScanner as ToBarcodeScannerAction
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * Logs the barcode render start and navigates to the barcode scanner.
 */
class BarcodeScanClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The event is logged before navigation, with the barcode category, the render stage, the
        // START state and the native source.
        RenderLogger.log(
            fragment.viewModel.analyticsTracker,
            RenderFlow.SEARCH_BARCODE,
            RenderStage.SEARCH_BARCODE_RENDER,
            LoadState.START,
            RenderSource.NATIVE
        )

        // The view model's loadState is set to BARCODE_SCANNER before navigating, so it already
        // holds the target when the scanner opens.
        fragment.viewModel.loadState = SearchTarget.BARCODE_SCANNER
        CheckoutUtils.navigate(
            fragment,
            ToBarcodeScannerAction(Presenter.SEARCH, NavigationTransition.NONE)
        )
    }
}
