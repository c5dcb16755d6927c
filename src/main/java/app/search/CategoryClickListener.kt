/*
 * Routes a tapped browse category by its type. Search categories open a search built from the
 * category, web view categories open as in-app web content, and external-browser categories open
 * their URL outside the app.
 */
package app.search

import app.search.category.SearchCategoriesAdapter
import app.extensions.navigateSafely
import app.navigation.FragmentViewModelUtils
import app.ui.util.KeyboardUtils
import com.selsanex.core.datamodels.CategoryType
import com.selsanex.core.datamodels.SearchCategory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.search.OpenSearch as OpenSearchAction

internal class CategoryClickListener(private val fragment: SearchFragment) :
    SearchCategoriesAdapter.CategoryListener {

    override fun onCategorySelected(category: SearchCategory) {
        when (category.type) {
            // Saved searches, suggestions and the keyboard are hidden before the search opens; the
            // request is built from the category and tagged as coming from browse categories.
            CategoryType.SEARCH -> {
                fragment.hideSavedSearches()
                fragment.hideSuggestions()
                fragment.hideKeyboard()
                val searchRequest = SearchRequest.from(category)
                fragment.navigateSafely(
                    OpenSearchAction(
                        request = searchRequest,
                        presenter = Presenter.SEARCH,
                        from = NavigatedFrom.BROWSE_CATEGORIES,
                        title = category.title,
                    ),
                )
            }

            CategoryType.WEBVIEW -> {
                // The category URL is passed as the "url" argument of the web content flow, titled
                // with the category title.
                fragment.navigateSafely(
                    FragmentViewModelUtils.createAction(
                        title = category.title,
                        type = NavigationFlow.WEB_CONTENT,
                        presenter = Presenter.SEARCH,
                        arguments = Arguments(hashMapOf("url" to category.url)),
                    ),
                )
            }

            CategoryType.EXTERNAL_BROWSER -> KeyboardUtils.openUrl(fragment.requireActivity(), category.url)

            else -> {}
        }
    }
}
