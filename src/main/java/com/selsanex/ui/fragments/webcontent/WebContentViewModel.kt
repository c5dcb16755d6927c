/*
 * Loads pages of web cards from the dashboard repository and keeps them, one set per sorting
 * order, as LiveData for WebContentFragment. setType records the content type and starts a load
 * for each order, and paginate reloads the selected order at the first, next or previous page.
 * Every load toggles loading, stores a successful page in recentCards or featuredCards according
 * to its order, and publishes the result in cards, whose observer in the fragment then redraws the
 * page header. String lookup, dismiss handling and locale come from the constructor objects by
 * delegation.
 */
package com.selsanex.ui.fragments.webcontent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.core.datamodels.webcontent.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.google.android.play.core.appupdate.d_2
import app.network.DashboardRepository
import app.support.CheckoutRouter
import data.Resource
import common.ViewState
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import kotlinx.coroutines.launch
import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider
import app.search.PageNavigation
import repositories.DashboardRepositoryImpl
import app.features.LocalizedStrings
import app.features.Translator
import app.webcontent.LibraryBrandingSupplier
import app.webcontent.LibraryCmsUrlSupplier

/**
 * The web content view model manages web page data being used to create list items
 */
class WebContentViewModel(
    translatorSource: LocalizedStrings,
    dismissSource: ManualDismissHandler,
    localeSource: SavedLocaleProvider,
    checkoutRouter: CheckoutRouter,
    repository: DashboardRepositoryImpl,
) : ViewModel(), Translator by translatorSource, DismissHandler by dismissSource, LocaleProvider by localeSource {
    val repository: DashboardRepository = repository

    private val cmsService by lazy {
        LibraryCmsUrlSupplier(checkoutRouter)
    }
    /**
     * Built from checkoutRouter on first use and passed with every getWebCards request.
     */
    private val library by lazy {
        LibraryBrandingSupplier(checkoutRouter)
    }

    /**
     * Null until setType runs, and while it is null paginate loads nothing.
     */
    var webContentType: WebContentType? = null
    val titleKey = MutableLiveData<String>()

    /**
     * Starts as Idle and afterwards holds the latest result of any load, whichever order it was
     * for.
     */
    private val mutableCards = MutableLiveData<Resource<WebCard>>(Resource.Idle)
    val cards: MutableLiveData<Resource<WebCard>> = mutableCards

    /**
     * Each field holds the last successful page for its order, and a failed load leaves it
     * unchanged.
     */
    val recentCards = MutableLiveData<WebCard?>()
    val featuredCards = MutableLiveData<WebCard?>()
    /**
     * Starts as RECENT, matching tab index 0 in the fragment.
     */
    private val mutableSortingOrder = WebContentFragment.SortingOrder.RECENT.let {
        MutableLiveData<WebContentFragment.SortingOrder>(it)
    }
    val sortingOrder: MutableLiveData<WebContentFragment.SortingOrder> = mutableSortingOrder
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading
    private val mutablePageFlag = MutableLiveData<Boolean>()
    val pageFlag: MutableLiveData<Boolean> = mutablePageFlag

    fun setType(
        type: WebContentType
    ) {
        webContentType = type

        // Both orders are requested, so switching tabs can show a page at once; each request
        // updates cards when it finishes.
        loadWebCards(type, WebContentFragment.SortingOrder.FEATURED)
        loadWebCards(type, WebContentFragment.SortingOrder.RECENT)
    }

    fun paginate(action: PageNavigation) {
        // The page to move from is the one stored for the selected order.
        val model = if (sortingOrder.value == WebContentFragment.SortingOrder.RECENT) {
            recentCards.value
        } else {
            featuredCards.value
        }
        when (action) {
            PageNavigation.FIRST_PAGE -> {
                webContentType?.let {
                    loadWebCards(it)
                }
            }
            PageNavigation.FORWARD -> {
                webContentType?.let {
                    // From page 3 this requests page 4; when no page is stored, the fallback
                    // current page of 0 requests page 1.
                    loadWebCards(it, page = (model?.current_page ?: 0) + 1)
                }
            }
            PageNavigation.BACK -> {
                webContentType?.let {
                    loadWebCards(it, page = (model?.current_page ?: 0) - 1)
                }
            }
            else -> {}
        }
    }

    /**
     * Without page, the request is for page 1, so FIRST_PAGE reloads the selected order from its
     * start.
     */
    private fun loadWebCards(type: WebContentType, sortBy: WebContentFragment.SortingOrder? = null, page: Int = 1) {
        // Without an explicit order the currently selected one is used
        val order = sortBy ?: sortingOrder.value ?: WebContentFragment.SortingOrder.RECENT
        d_2.L(this).launch {
            // loading is set before the request and cleared after it, whatever the result.
            mutableLoading.value = true
            val result = repository.getWebCards(library, type, order, page)
            if (result is Resource.Success) {
                when (order) {
                    WebContentFragment.SortingOrder.RECENT -> recentCards.value = result.data
                    WebContentFragment.SortingOrder.FEATURED -> featuredCards.value = result.data
                }
            }
            // Failures are published as well; the fragment reacts only to Success.
            mutableCards.value = result
            mutableLoading.value = false
        }
    }

    // The names the outlined web content helpers (app/webcontent) use.
    val webContentState = MutableLiveData<ViewState<WebCard>>()
    val isContentLoaded = MutableLiveData<Boolean>()

    /**
     * Forwards to paginate unchanged.
     */
    fun navigatePage(action: PageNavigation) = paginate(action)

    /**
     * Forwards to getString, which comes from one of the delegated interfaces.
     */
    fun getLocalizedString(key: String) = getString(key)
}
