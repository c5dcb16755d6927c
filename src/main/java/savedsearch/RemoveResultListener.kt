package savedsearch

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment

/**
 * Reads the "removed" flag posted by the actions sheet. A missing flag reads as false, so nothing
 * happens.
 */
class RemoveResultListener(val fragment: SavedSearchFragment): (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Refresh the list once the actions sheet reports a removal
        if (bundle.getBoolean("removed")) fragment.onResume()
    }
}
