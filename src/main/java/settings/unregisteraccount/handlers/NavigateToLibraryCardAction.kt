/*
 * Click handler that ignores the clicked view and navigates the fragment's NavController along the
 * to_libraryCard action.
 */
package settings.unregisteraccount.handlers

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment

internal class NavigateToLibraryCardAction(
    private val fragment: UnregisterAccountFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // findNavController throws IllegalStateException when the fragment has no NavController;
        // Presenter.UNREGISTER travels as the "presenter" argument.
        fragment.findNavController().navigate(
            R.id.to_libraryCard,
            bundleOf("presenter" to Presenter.UNREGISTER),
        )
    }
}
