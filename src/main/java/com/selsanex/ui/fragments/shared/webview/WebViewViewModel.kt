/*
 * Turns a requested navigation flow into a web address for an embedded page and publishes it
 * through LiveData that a view observes, along with the page title, loading state, share address
 * and dismiss action. Translation, link lookup, dismiss handling and link matching come from the
 * interfaces delegated to constructor arguments. The class itself handles choosing URLs and
 * holding state. navigate picks a raw URL for each flow and resolves it against the locale
 * provider. It then either posts the URL to navigationUrl or, when the URL contains the lazily
 * read logout link, first clears every WebView cookie through a callback built from the resolved
 * URL. LiveData is written with setValue, so callers must be on the main thread.
 */
package com.selsanex.ui.fragments.shared.webview

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cards.CardsStorageImpl
import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter
import deeplink.LinkMatcher
import app.support.SettingsRouter as LinkMatcherImpl
import dismiss.DismissAction
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LibraryFeatures
import app.features.LinkUrlProvider
import app.features.LinkUrlProviderImpl
import app.features.LocalizedStrings
import app.features.Translator
import analytics.AnalyticsTracker as FeatureSource
import app.prefs.UserPreferences
import app.session.UserSessionManager
import app.crash.CrashReporter as SessionStore
import app.strings.AccountStatusKey
import app.strings.BibKey
import app.strings.EventsStrings
import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider
import app.strings.SearchStringKey
import app.strings.ShelfStringKey
import app.strings.HomeStrings as StaffListKey
import app.ui.webview.AutoLoadEnabledInitializer
import app.ui.webview.BaseUrlInitializer
import app.ui.webview.CookieValueCallback
import app.ui.webview.HomeUrlInitializer
import app.ui.webview.LogoutUrlInitializer
import app.prefhelpers.StoredPrefsHelper as UserDataStore
import app.util.UrlResolver
import com.selsanex.helpers.Arguments
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import com.google.android.play.core.appupdate.d_2

/**
 * Four interfaces are implemented by delegation, so their members on this class forward to the
 * matching constructor arguments; cardRepository, remoteConfig and sharedPreferenceStorage are
 * also handed to BaseViewModel.
 */
class WebViewViewModel(private val sessionManager: UserSessionManager,
                       remoteConfig: LocalizedStrings,
                       linkProvider: LinkUrlProviderImpl,
                       sharedPreferenceStorage: UserPreferences,
                       urlProvider: SavedLocaleProvider,
                       val userDataStore: UserDataStore,
                       dismissActionHandler: ManualDismissHandler,
                       private val featureSource: FeatureSource,
                       libraryInfoProvider: CheckoutRouter,
                       private val sessionStore: SessionStore,
                       featureFlagProvider: LibraryFeatures,
                       cardRepository: CardsStorageImpl,
                       uriHandler: LinkMatcherImpl) : BaseViewModel(cardRepository, remoteConfig,
                                                                    sharedPreferenceStorage),
                                                      Translator by remoteConfig,
                                                      LinkUrlProvider by linkProvider,
                                                      DismissHandler by dismissActionHandler,
                                                      LinkMatcher by uriHandler {

    /**
     * Kept only as a LocaleProvider, the narrower type that UrlResolver.resolve receives in
     * navigate.
     */
    private val urlProvider: LocaleProvider = urlProvider
    /**
     * Exposed as a CheckoutNavigator; navigate reads its arguments for the learn-more and website
     * links, and null arguments leave those flows without a URL.
     */
    val libraryInfoProvider: CheckoutNavigator = libraryInfoProvider

    /**
     * Each initializer receives this view model at construction but runs only on the first read of
     * value, and Kotlin's default lazy locks so that it runs once even across threads.
     */
    val lazyHomeUrl: Lazy<String?> = lazy(HomeUrlInitializer(this))
    @JvmField val lazyBaseUrl: Lazy<List<String>> = lazy(BaseUrlInitializer(this))
    /**
     * Read on every navigate call that produced a URL; a null value turns off the logout check, so
     * the resolved URL is posted directly.
     */
    @JvmField val logoutUrl: Lazy<String?> = lazy(LogoutUrlInitializer(this))
    /**
     * Read in init below, so unlike the other lazy values it is evaluated during construction.
     */
    val autoLoadEnabled: Lazy<Boolean> = lazy(AutoLoadEnabledInitializer(featureFlagProvider))

    @JvmField val navigationUrl: MutableLiveData<String> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts true, so a view that begins observing before the first page event treats the page as
     * loading.
     */
    private val loadingFlag: MutableLiveData<Boolean> = MutableLiveData(true)
    val loading: LiveData<Boolean> = loadingFlag

    /**
     * Starts at BACK; this public mutable form lets other code change it, while dismissAction
     * exposes the same value read-only.
     */
    val dismissActionState: MutableLiveData<DismissAction> = MutableLiveData(DismissAction.BACK)
    val dismissAction: LiveData<DismissAction> = dismissActionState

    init {
        // Because init runs once, loadAvatarStyle is called at most once per view model, and only
        // when the flag is true.
        if (autoLoadEnabled.value) {
            loadAvatarStyle()
        }
    }

    fun updateTitle(key: String, args: HashMap<String, String>?) {
        // A blank key takes the title from the caller's args under "title"; a missing map or entry
        // gives an empty title rather than null.
        if (key.isBlank()) {
            title.value = args?.get("title") ?: ""
        } else {
            title.value = getStringOrPlaceholder(key)
            val translated = getStringOrPlaceholder(key)
            // An unresolved translation contains "?", so the key itself is shown instead
            title.value = if (!translated.contains("?")) translated else key
        }
    }

    fun navigate(key: NavigationFlow, args: Arguments?) {
        // Missing arguments become an empty map, so the flows below that pass parameters get an
        // empty map rather than null, and WEB_CONTENT finds no "url".
        val parameters = args?.map ?: HashMap<String, String>()

        // Each borrowing flow maps to one account-status key. For example, BORROWING_OVERDUE gives
        // AccountStatusKey.OVERDUE, whose key is looked up through getLinkUrl. Every other flow
        // yields null and falls through to the second when.
        val statusKey = when (key) {
            NavigationFlow.BORROWING_CHECKED_OUT -> AccountStatusKey.CHECKED_OUT
            NavigationFlow.BORROWING_HISTORY -> AccountStatusKey.HISTORY
            NavigationFlow.BORROWING_OVERDUE -> AccountStatusKey.OVERDUE
            NavigationFlow.BORROWING_DUE_SOON -> AccountStatusKey.DUE_SOON
            NavigationFlow.BORROWING_READY -> AccountStatusKey.READY
            NavigationFlow.BORROWING_FEE_OWED -> AccountStatusKey.FEES_OWED
            NavigationFlow.BORROWING_HOLDS -> AccountStatusKey.HOLDS
            NavigationFlow.BORROWING_IN_TRANSIT -> AccountStatusKey.IN_TRANSIT
            NavigationFlow.BORROWING_NOT_YET_AVAILABLE -> AccountStatusKey.NOT_YET_AVAILABLE
            NavigationFlow.BORROWING_OUT -> AccountStatusKey.OUT
            NavigationFlow.BORROWING_SUSPENDED -> AccountStatusKey.SUSPENDED
            NavigationFlow.BORROWING_INTERLIBRARY_LOANS -> AccountStatusKey.INTERLIBRARY_LOANS
            NavigationFlow.BORROWING_MESSAGES -> AccountStatusKey.MESSAGES
            NavigationFlow.BORROWING_SUGGESTED_PURCHASES -> AccountStatusKey.SUGGESTED_PURCHASES
            else -> null
        }

        var relativeOrAbsoluteUrl: String? = null

        if (statusKey != null) {
            // A missing link stays null, so nothing is resolved or navigated.
            relativeOrAbsoluteUrl = getLinkUrl(statusKey.key)
        } else {
            when (key) {
                NavigationFlow.SHELVES_DEFAULT -> {
                    // The shelf flows ignore the caller's arguments and pass only the current user
                    // id, turned into a string with toString, under "userId".
                    relativeOrAbsoluteUrl = d_2.M(this,
                            ShelfStringKey.SHELVES.key, mapOf(Pair("userId", sharedPreferenceStorage.currentUserId2.toString())))
                }
                NavigationFlow.SHELVES_FOR_LATER -> {
                    relativeOrAbsoluteUrl = d_2.M(this,
                            ShelfStringKey.FOR_LATER_SHELVES_LINK.key,
                            mapOf(Pair("userId",
                                       sharedPreferenceStorage.currentUserId2.toString()
                            )))
                }
                NavigationFlow.SHELVES_IN_PROGRESS -> {
                    relativeOrAbsoluteUrl = d_2.M(this,
                            ShelfStringKey.IN_PROGRESS_SHELVES_LINK.key, mapOf(Pair("userId",
                                                                                   sharedPreferenceStorage.currentUserId2.toString())))
                }
                NavigationFlow.SHELVES_COMPLETED -> {
                    relativeOrAbsoluteUrl = d_2.M(this,
                            ShelfStringKey.COMPLETED_SHELVES_LINK.key, mapOf(Pair("userId",
                                                                                 sharedPreferenceStorage.currentUserId2.toString())))
                }
                NavigationFlow.EVENTS -> {
                    relativeOrAbsoluteUrl = d_2.M(this, EventsStrings.EVENTS_DETAIL.key,
                            parameters)
                }
                NavigationFlow.EVENTS_MORE -> {
                    // As with the account links, a missing link stays null, so nothing is resolved
                    // or navigated.
                    relativeOrAbsoluteUrl = getLinkUrl(EventsStrings.EVENTS_MORE_INFO.key)
                }
                NavigationFlow.BIBS -> {
                    relativeOrAbsoluteUrl = d_2.M(this, BibKey.BIB_PAGE.key, parameters)
                }
                NavigationFlow.STAFF_LIST -> {
                    relativeOrAbsoluteUrl = d_2.M(this, StaffListKey.STAFF_LIST_SELECTED.key, parameters)
                }
                NavigationFlow.LOCAL_EVENTS -> {
                    relativeOrAbsoluteUrl = d_2.M(this, EventsStrings.LOCAL_EVENTS.key,
                            parameters)
                }
                NavigationFlow.BIB_AVAILABILITY -> {
                    relativeOrAbsoluteUrl =
                            d_2.M(this, SearchStringKey.BIB_AVAILABILITY.key, parameters)
                }
                NavigationFlow.LEARN_MORE -> {
                    // Taken straight from the stored arguments, with no key lookup for this flow.
                    relativeOrAbsoluteUrl = libraryInfoProvider.arguments?.learnMoreLink
                }
                NavigationFlow.EVENTS_SEARCH -> {
                    relativeOrAbsoluteUrl = d_2.M(this, EventsStrings.SEARCH_EVENTS.key,
                            parameters)
                }
                NavigationFlow.VISIT_WEBSITE -> {
                    relativeOrAbsoluteUrl = libraryInfoProvider.arguments?.homeLink
                }
                NavigationFlow.WEB_CONTENT -> {
                    // The caller's own "url" argument is used as given, though it still goes
                    // through the resolver below.
                    relativeOrAbsoluteUrl = parameters["url"]
                }
                else -> {
                }
            }
        }

        // Flows with no mapping, a missing link or missing arguments end here with nothing posted,
        // so observers keep the previous address.
        if (relativeOrAbsoluteUrl != null) {
            val result = UrlResolver.resolve(relativeOrAbsoluteUrl, urlProvider)

            val logoutLink = logoutUrl.value
            if (logoutLink != null) {
                // Logout URLs clear all cookies first
                if (result.contains(logoutLink)) {
                    CookieManager.getInstance().removeAllCookies(CookieValueCallback(this, result))
                } else {
                    navigationUrl.value = result
                }
            } else {
                // With no library site stored, the page still loads, without the session's cookies.
                navigationUrl.value = result
            }
        }
    }

    /** The page loads (true) or is in (false). */
    fun setLoading(value: Boolean) {
        // Writing only on change stops observers from hearing repeated equal states, because
        // setValue notifies them even when the value has not changed.
        if (loadingFlag.value != value) loadingFlag.value = value
    }

    /** The address of the page on show, to share; set when the user taps share. */
    val shareUrl: MutableLiveData<String?> = MutableLiveData()

    fun onShareClicked() {
        // Copies the address last posted, which is null if navigate has not posted one yet.
        shareUrl.value = navigationUrl.value
    }

    /** The page is asked for again (after the view was set up or the user signed in). */
    fun loadInitialState() {
        // Writing the current value back makes observers fire again even though it is equal; when
        // no address has been posted yet, nothing happens.
        navigationUrl.value?.let { navigationUrl.value = it }
    }

    /** The last hand-over from a page to a native screen (a deep link or closing the page). */
    val webViewToNative: MutableLiveData<analytics.LoadState> = MutableLiveData()

    fun trackWebViewToNative(state: analytics.LoadState) {
        // Each call replaces the previous state, so only the latest one is held.
        webViewToNative.value = state
    }

    /** A page asked for sign-in: the stored credential signs in again and [onResult] gets the result. */
    suspend fun login(onResult: (app.network.AuthResult) -> Unit) =
        onResult(sessionManager.refreshSession())

    /** After a page's sign-in the page is loaded again, now with the session. */
    fun loginRedirect(result: app.network.AuthResult) = loadInitialState()
}
