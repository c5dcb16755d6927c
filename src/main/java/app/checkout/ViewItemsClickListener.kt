/*
 * View-items handler that shows a new, untagged ProfileFragment on each click, through the finish
 * fragment's parent fragment manager.
 */
package app.checkout

import android.view.View

class ViewItemsClickListener(private val fragment: FinishCheckoutFragment): (View) -> Unit {
    override fun invoke(view: View) {
        ProfileFragment().show(fragment.parentFragmentManager, null)
    }
}
