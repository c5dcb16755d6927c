package app.librarymessage

import android.os.Bundle
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment

/**
 * Provides a public class for the setFragmentResultListener method
 * in [LibraryMessageListFragment]
 */
class DismissResultListener(
    private val fragment: LibraryMessageListFragment
): (String, Bundle) -> Unit {
    /**
     * Only a result whose isDismissed flag is true reaches onDismissed. A missing key reads as
     * false.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.onDismissed()
        }
    }
}
