/*
 * Only a true loading state calls updateSaveButton(false, true); false leaves the button
 * unchanged.
 */
package app.search

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class LoadingVisibilityHandler(private val fragment: SearchFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.updateSaveButton(false, true)
        }
    }
}
