/*
 * Click handler for a view that asks the fragment's view model to move one page forward.
 */
package app.webcontent

import android.view.View
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import app.search.PageNavigation

class ForwardClickListener(private val fragment: WebContentFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.viewModel.navigatePage(PageNavigation.FORWARD)
    }
}
