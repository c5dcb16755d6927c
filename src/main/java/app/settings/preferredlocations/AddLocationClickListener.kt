/*
 * Handles a tap by opening PreferredLocationActionFragment in ADD mode as a child of the preferred
 * locations fragment, which lets the dialog scope its PreferredLocationsViewModel to that fragment
 * through requireParentFragment.
 */
package app.settings.preferredlocations

import android.view.View
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment

class AddLocationClickListener(
    private val fragment: PreferredLocationsFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        PreferredLocationActionFragment.newInstance(
            LocationAction.ADD,
            Presenter.PREFERRED_LOCATION
        )
            .show(fragment.childFragmentManager, null)
    }
}
