/*
 * Starts a refresh of the cards in the card screen's view model scope, so the work is cancelled
 * when that view model is cleared.
 */
package librarycard

import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import kotlinx.coroutines.launch

class CardLoadLauncher(private val fragment: LibraryCardFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            viewModelScope.launch { 
                refreshCards() 
            }
        }
    }
}
