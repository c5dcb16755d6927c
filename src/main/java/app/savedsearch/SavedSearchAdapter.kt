/*
 * Builds the saved-search list: one header row followed by one row per saved search, drawn through
 * a delegating adapter keyed by view type. The companion creates one delegate for each row kind
 * and maps each delegate by its own viewType. Header clicks and search-item clicks both end up in
 * the single Listener. buildItems takes all of its text from the SearchViewModel's string lookup
 * and replaces the whole list on each call.
 */
package app.savedsearch

import adapters.MixedListAdapter
import app.recycler.DelegatingAdapter as BaseListAdapter
import app.recycler.Delegate as BindingAdapter
import app.recycler.ItemAdapter
import app.recycler.LoadingDelegate
import app.strings.CommonStringKey
import app.strings.SearchStringKey
import app.text.joinStrings
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import com.google.android.play.core.appupdate.d_2

public class SavedSearchAdapter(
    listener: SavedSearchAdapter.Listener,
): BaseListAdapter(adapterMap(listener)) {

    private companion object {
        /**
         * The keys are each delegate's own viewType (7, 1 and 5 here). Two delegates with the same
         * number would share one map entry, and the later one would win.
         */
        private fun adapterMap(listener: Listener): Map<Int, BindingAdapter> {
            val deliveryAdapter = ItemAdapter(HeaderClickDelegate(listener), 7)
            val loadingAdapter = LoadingDelegate(1)
            val itemAdapter = MixedListAdapter(SearchItemClickDelegate(listener), 5)

            return mapOf(
                deliveryAdapter.viewType to deliveryAdapter,
                loadingAdapter.viewType to loadingAdapter,
                itemAdapter.viewType to itemAdapter,
            )
        }
    }

    /**
     * Gets both row kinds as Entries, so an implementation has to check whether it received a
     * Header or a SearchItem.
     */
    public interface Listener {
        public fun onItemClick(item: Entries)
    }

    public sealed class Entries {
        data class Header(
            val title: String,
            val titleContentDescription: String?,
            val viewAllText: String,
            val viewAllContentDescription: String
        ) : SavedSearchAdapter.Entries()

        data class SearchItem(
            val savedSearch: SavedSearch,
            val contentDescription: String
        ) : SavedSearchAdapter.Entries()
    }

    /**
     * Rebuilds the list from scratch with the header always first, so an empty savedSearches still
     * gives one row.
     */
    fun buildItems(
        model: SearchViewModel,
        savedSearches: List<SavedSearch>
    ) {
        val items = mutableListOf<Any>()

        // Saved Searches Header
        val headerTitleText = model.getString(SearchStringKey.SAVED_SEARCHES.key)
        // The accessible title joins the saved-searches text with the heading-role text through
        // joinStrings, so a screen reader gets both.
        val headerTitleContentDescription =
            listOf(
                model.getString(SearchStringKey.SAVED_SEARCHES.key),
                model.getString(CommonStringKey.HEADING_ROLE.key),
            ).joinStrings()
        val viewAllText = model.getString(CommonStringKey.VIEW_ALL.key)
        val viewAllContentDescription = model.getString(SearchStringKey.VIEW_ALL_SAVED_SEARCHES.key)

        items.add(
            SavedSearchAdapter.Entries.Header(
                title = headerTitleText,
                titleContentDescription = headerTitleContentDescription,
                viewAllText = viewAllText,
                viewAllContentDescription = viewAllContentDescription
            )
        )

        // Saved Search Items
        for (searchQuery in savedSearches) {
            // Each row's content description comes from d_2.K, given the model, the
            // keyword-search-name key and the search's name under "searchName".
            items.add(
                SavedSearchAdapter.Entries.SearchItem(
                    savedSearch = searchQuery,
                    contentDescription = d_2.K(
                        model,
                        SearchStringKey.KEYWORD_SEARCH_NAME.key,
                        mapOf("searchName" to searchQuery.name)
                    ),
                )
            )
        }

        // Hands the freshly built list to the base adapter in place of whatever list it held
        // before.
        submitList(items)
    }
}
