/*
 * Backs the home screen: it loads the dashboard, builds its ordered list of sections, and turns
 * account status, system messages and the user's name into LiveData for the view.
 * dashboardSectionsState holds the screen state. An init-time mediator copies each Success list
 * into dashboardSections, which setDashboardData, reloadRatingShelves and updateSections also
 * write directly. Home-customization preferences, read through isSectionVisible and in
 * setDashboardDataList, decide which loaders fetch and how the final list is ordered. The closing
 * members are aliases, one-shot events and values read once for the fragment and row click
 * handlers.
 */
package com.selsanex.ui.fragments.mainfragments.home

import analytics.AnalyticsAction as AnalyticsEvent
import analytics.AnalyticsCategory as AnalyticsScreen
import analytics.AnalyticsSource
import analytics.AnalyticsTracker
import analytics.LoadState as RenderStart
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.cards.CardsStorage
import app.cards.CardsStorageImpl
import com.selsanex.core.datamodels.AccountStatus
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.selsanex.ui.viewhelpers.bindingadapters.Refreshable
import com.google.android.play.core.appupdate.d_2
import app.checkout.CheckoutNavigator as LibraryInformationProvider
import app.support.CheckoutRouter as LibraryInformationProviderImpl
import common.ViewState as UiState
import extensions.formatName
import kotlinx.coroutines.launch
import app.strings.DashboardSectionBuilder
import app.home.*
import app.strings.ErrorStringKey
import app.strings.HomeStrings
import app.strings.LocalizableError
import app.strings.LocaleProvider
import app.account.UserPrefsAdapter as LocaleProviderImpl
import messages.isRead
import app.prefs.UserPreferences
import app.features.LibraryFeatures
import app.features.LinkUrlProvider
import app.features.LinkUrlProviderImpl
import app.features.Translator
import app.features.LocalizedStrings as TranslatorImpl
import app.network.BibRepository as ShelvesRepository
import app.network.DashboardRepository as WebContentRepository
import app.bib.coroutines.BibManagerImpl as ShelvesRepositoryImpl
import dashboard.DashboardManagerImpl as WebContentRepositoryImpl
import java.util.Locale
import androidx.navigation.NavDirections
import app.strings.CommonStringKey
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Constructor arguments arrive as concrete types and are re-exposed as interface-typed fields.
 * Translator calls on this view model are delegated to stringProvider, so code that holds the view
 * model as a Translator gets stringProvider's lookups.
 */
class HomeViewModel(
        stringProvider: TranslatorImpl,
        dashboardRepository: LinkUrlProviderImpl,
        webContentRepository: WebContentRepositoryImpl,
        shelvesRepository: ShelvesRepositoryImpl,
        val sharedPreferenceStorage: UserPreferences,
        libraryInformationProvider: LibraryInformationProviderImpl,
        val featureFlagProvider: LibraryFeatures,
        val analyticsTracker: AnalyticsTracker,
        localeProvider: LocaleProviderImpl,
        libraryCardRepository: CardsStorageImpl
): ViewModel(), Refreshable, Translator by stringProvider {
  /**
   * Each of these six fields re-types the constructor argument of the same name, and both refer to
   * the same object. Property initializers further down see the parameter of that name before the
   * field, which gives the same result.
   */
  val dashboardRepository: LinkUrlProvider = dashboardRepository
  val webContentRepository: WebContentRepository = webContentRepository
  val shelvesRepository: ShelvesRepository = shelvesRepository
  val libraryInformationProvider: LibraryInformationProvider = libraryInformationProvider
  val localeProvider: LocaleProvider = localeProvider
  val libraryCardRepository: CardsStorage = libraryCardRepository
  /**
   * Set true only by loads with isRefresh. It is cleared when a chain link ends in the error
   * state, or when updateSections reports a failed load.
   */
  val isLoading = MutableLiveData(false)
  /**
   * Idle until the first load, then Loading for a non-refresh load. It ends as Success from
   * setDashboardDataList or as Error built by errorState.
   */
  val dashboardSectionsState = MutableLiveData<UiState<List<DashboardSection>>>(UiState.Idle)
  /**
   * Read-only view of the same states. As a map result, it emits only while it is observed.
   */
  val dashboardSectionsWithState: LiveData<UiState<List<DashboardSection>>> = dashboardSectionsState.map { it }
  val dashboardDataModel = MutableLiveData<DashboardDataModel>()
  /**
   * The published section list. It can differ from the last Success state because three methods
   * write it directly, besides the mediator set up in init.
   */
  val dashboardSections = MediatorLiveData<List<DashboardSection>>()
  /**
   * Has no initial value, so the message text and visibility below emit nothing until
   * updateSystemMessageCount has run.
   */
  val systemMessageCount = MutableLiveData<Int>()
  val personalizedTitle = MutableLiveData<String>()
  val accountStatus = MutableLiveData<AccountStatus>()
  /**
   * These titles are looked up once, on first read, and then kept. A later locale change does not
   * update them.
   */
  val searchTitle by lazy { getString(HomeStrings.SEARCH_TITLE.key) }
  val viewAllTitle by lazy { getString(HomeStrings.VIEW_ALL.key) }
  val sectionsTitle by lazy { stringProvider.getString(HomeStrings.SECTIONS_TITLE.key) }
  val rateThisButtonTitle by lazy(RateThisButtonTitle(stringProvider))
  val systemMessagesTitle by lazy { getString(HomeStrings.SYSTEM_MESSAGES_TITLE.key) }
  val dueSoonTitle by lazy { getString(HomeStrings.DUE_SOON_TITLE.key) }
  val overdueTitle by lazy { getString(HomeStrings.OVERDUE_TITLE.key) }
  val readyTitle by lazy { getString(HomeStrings.READY_TITLE.key) }
  val feeOwedTitle by lazy { getString(HomeStrings.FEE_OWED_TITLE.key) }
  val hiddenTitle by lazy(HiddenTitleLambda(this))
  /**
   * Each flag below is computed once, on first read, and held for the view model's lifetime. The
   * load chain therefore sees the values from that first read.
   */
  val multipleAccountsEnabled by lazy(MultipleAccountsEnabledCheck(this))
  val checkoutEnabled by lazy(CheckoutEnabledCheck(this))
  val rfidCheckoutEnabled by lazy(RfidCheckoutEnabled(this))
  val staffListEnabled by lazy { true } // no library feature switches staff lists off
  /**
   * Only a result equal to true turns online resources on. Both null and false turn them off.
   */
  val onlineResourcesEnabled by lazy { CmsEnabledLookup(this)() == true }
  val blogsEnabled by lazy(BlogPostsEnabledCheck(this))
  val ratingShelfEnabled by lazy(RateShelvesEnabled(this))
  val newsEnabled by lazy(NewsEnabledCheck(this))
  val homeScreenListsSwapEnabled by lazy(HomeScreenListsSwapEnabledCheck(this))
  val homeCustomizationEnabled by lazy(HomeCustomizationEnabledCheck(this))
  val dashboardSectionsLiveData: LiveData<List<DashboardSection>> = dashboardSections
  val dashboardDataLiveData: LiveData<DashboardDataModel> = dashboardDataModel
  val personalizedTitleLiveData: LiveData<String> = personalizedTitle
  val isLoadingLiveData: LiveData<Boolean> = isLoading
  /**
   * Re-rendered each time the unread count changes, with the count passed as a string under
   * "count".
   */
  val systemMessageText: LiveData<String> = systemMessageCount.map { count ->
    d_2.K(this, HomeStrings.SYSTEM_MESSAGES_LABEL.key, mapOf("count" to count.toString()))
  }
  val systemMessageVisible: LiveData<Boolean> = systemMessageCount.map { it > 0 }
  /**
   * These initializers call a member function while the object is still being built. This works
   * only because accountStatus is declared above them. Each label re-renders whenever
   * accountStatus changes, taking its count from the given mapper.
   */
  val overdueAccessibilityLabel: LiveData<String> = createAccessibilityLabel(HomeStrings.OVERDUE_ACCESSIBILITY_LABEL, OverdueCount)
  val dueSoonAccessibilityLabel: LiveData<String> = createAccessibilityLabel(HomeStrings.DUE_SOON_ACCESSIBILITY_LABEL, DueSoonCountLambda)
  val readyAccessibilityLabel: LiveData<String> = createAccessibilityLabel(HomeStrings.READY_ACCESSIBILITY_LABEL, ReadyCount)
  val feeOwedAccessibilityLabel: LiveData<String> = createAccessibilityLabel(HomeStrings.FEE_OWED_ACCESSIBILITY_LABEL, FeeOwedFormatLambda)
  /**
   * The fee mapper's result is used as it is. The three counts are converted with toString.
   */
  val overdueCount: LiveData<String> = accountStatus.map { OverdueCount(it).toString() }
  val dueSoonCount: LiveData<String> = accountStatus.map { DueSoonCountLambda(it).toString() }
  val readyCount: LiveData<String> = accountStatus.map { ReadyCount(it).toString() }
  val feeOwedCount: LiveData<String> = accountStatus.map { FeeOwedFormatLambda(it) }
  /**
   * Each label is the key itself, lowercased in the default locale. The status value is ignored;
   * it only makes the label emit once a status exists.
   */
  val overdueLabel: LiveData<String> = createLabel(HomeStrings.OVERDUE_LABEL)
  val dueSoonLabel: LiveData<String> = createLabel(HomeStrings.DUE_SOON_LABEL)
  val readyLabel: LiveData<String> = createLabel(HomeStrings.READY_LABEL)
  val feeOwedLabel: LiveData<String> = createLabel(HomeStrings.FEE_OWED_LABEL)

  /**
   * Kotlin runs initializers in textual order, so the members declared below this block, such as
   * navigation, nullableBranding and baseUrl, are not yet set while it runs. Nothing called
   * synchronously from here may read them. Loading, Idle and Error states leave the mediator's
   * last list in place. The mediator forwards only while it has active observers and picks up the
   * latest state when it becomes active.
   */
  init {
    setPersonalizedTitle()
    // Keep the exposed section list in step with successful dashboard states
    dashboardSections.addSource(dashboardSectionsState) { state ->
      if (state is UiState.Success) dashboardSections.value = state.data
    }
    loadDashboard(isRefresh = false, calledFromMainActivity = false)
  }

  /**
   * A null dashboard model, or a model whose systemMessagesList is null, makes run yield null, so
   * the elvis branch sets the count to 0. When the list is present, let returns Unit and the elvis
   * branch is skipped.
   */
  fun updateSystemMessageCount() {
    dashboardDataLiveData.value?.run {
      systemMessagesList?.let {
        val readMessages = sharedPreferenceStorage.readMessagesData
        // A message counts as unread when isRead against the stored read-messages data is false.
        // For example, 5 messages with 2 read give a count of 3.
        systemMessageCount.value = it.count { !it.isRead(readMessages) }
      }
    } ?: run { systemMessageCount.value = 0 }
  }

  /**
   * calledFromNews acts as the chain's error flag. When it is false, a failed fetch replaces the
   * screen with the error state and the chain stops. When it is true, the error is skipped and the
   * rating shelf still loads. A hidden or disabled blog section moves straight on with the flag
   * unchanged.
   */
  fun loadBlogs(dashboardDataList: ArrayList<DashboardSection>, calledFromNews: Boolean) {
    if (isSectionVisible(HomeStrings.BLOG_POSTS) && blogsEnabled) {
      viewModelScope.launch {
        when (val response = webContentRepository.getWebContent(WebContentType.BLOGS, WebContentFragment.SortingOrder.RECENT.name)) {
          is Outcome.Success -> {
            // An empty result adds no section, but the chain still continues.
            response.value.createDashboardSection(WebContentType.BLOGS).run { if (list.isNotEmpty()) dashboardDataList.add(this) }
            loadRatingShelves(dashboardDataList, calledFromNews)
          }
          is Outcome.Error -> {
            if (!calledFromNews) {
              dashboardSectionsState.value = errorState(response.value)
              isLoading.value = false
            } else {
              loadRatingShelves(dashboardDataList, true)
            }
          }
            else -> {}
        }
      }
    } else {
      loadRatingShelves(dashboardDataList, calledFromNews)
    }
  }

  /**
   * The last link of the chain. Every path that does not end in the error state finishes with
   * setDashboardDataList. onComplete runs only after a successful fetch, and onError after any
   * failed fetch whatever the flag. When the shelf is hidden or disabled, neither callback runs.
   */
  fun loadRatingShelves(
    dashboardDataList: ArrayList<DashboardSection>,
    calledFromBlog: Boolean,
    maxRatedItem: Pair<Long, Float>? = null,
    onComplete: (() -> Unit)? = null,
    onError: ((String) -> Unit)? = null
  ) {
    if (isSectionVisible(HomeStrings.RATING_SHELF) && ratingShelfEnabled) {
      viewModelScope.launch {
        when (val response = shelvesRepository.getShelvesInfo()) {
          is Outcome.Success -> {
            // The section is added only when validToDisplay accepts the shelves for the stored
            // preferences. maxRatedItem is passed on to the section builder.
            response.value.run { if (validToDisplay(sharedPreferenceStorage)) dashboardDataList.add(createDashboardSection(sharedPreferenceStorage, maxRatedItem)) }
            setDashboardDataList(dashboardDataList)
            onComplete?.invoke()
          }
          is Outcome.Error -> {
            if (!calledFromBlog) {
              dashboardSectionsState.value = errorState(response.value)
              isLoading.value = false
            } else {
              setDashboardDataList(dashboardDataList)
            }
            onError?.invoke(response.value.toString())
          }
            else -> {}
        }
      }
    } else {
      setDashboardDataList(dashboardDataList)
    }
  }

  /**
   * A section is hidden only when the first saved setting whose header matches has isVisible equal
   * to false. With no settings, no match, or isVisible null, the chain !(null ?: false) gives
   * true. isVisible true gives !(false), which is also true.
   */
  fun isSectionVisible(homeString: HomeStrings) = !(sharedPreferenceStorage.homeCustomizationSettings.orEmpty().firstOrNull { it.header == homeString }?.isVisible?.not() ?: false)

  /**
   * The borrowing counts load alongside. One list, starting with the dashboard's own sections, is
   * passed down the chain for-later, online resources, news, blogs, rating shelf, and
   * each step may append to it before setDashboardDataList publishes it. A false flag means an
   * error ends the chain in the error state; true means errors are skipped and the chain goes on.
   */
  fun loadDashboard(isRefresh: Boolean, calledFromMainActivity: Boolean) {
    // Also runs on each reload, so a changed active card or display name shows up without
    // recreating the view model.
    setPersonalizedTitle()
    // A call from the main activity changes neither the state nor isLoading, so the current screen
    // stays up while data reloads. Otherwise a first load shows Loading and a refresh only sets
    // isLoading.
    if (!calledFromMainActivity) {
      if (!isRefresh) dashboardSectionsState.value = UiState.Loading
      else isLoading.value = true
    }
    trackRender(RenderStart.START)
    getStats()
    // The chain starts only after dashboardDataCoroutine returns, so its starting list is whatever
    // that call left published. ArrayList copies it, so appends made by the loaders do not change
    // the published list.
    viewModelScope.launch { dashboardDataCoroutine(this@HomeViewModel); loadForLaterShelf(ArrayList(dashboardSections.value.orEmpty()), false) }
  }

  /**
   * The callbacks are passed through unchanged to loadRatingShelves.
   */
  fun reloadRatingShelves(
    maxRatedItem: Pair<Long, Float>? = null,
    onComplete: (()-> Unit)? = null,
    onError: ((String) -> Unit)? = null
  ) {
    // When no rating shelf is shown, or nothing is published yet, this does nothing and neither
    // callback runs.
    dashboardSections.value?.indexOfFirst { it.type == DashboardSectionType.RATING_SHELF}?.takeIf{ it != -1 }?.let { indexToRemove ->
      dashboardSections.value?.toMutableList()?.run{
        removeAt(indexToRemove)
        // The list without the shelf is published at once, so the old shelf disappears before the
        // new one loads.
        dashboardSections.value = this.toList()
      }
      // Passing true means a failed fetch republishes the remaining sections instead of showing
      // the full error state. onError is still invoked.
      loadRatingShelves(ArrayList(dashboardSectionsLiveData.value.orEmpty()), true, maxRatedItem, onComplete, onError)
    }
  }

  /**
   * A null value gives null. Otherwise the text is rendered with the value under "format".
   */
  fun viewAllNewContentLabel(first: String?): String? =
    first?.let { d_2.K(this, HomeStrings.VIEW_ALL_NEW_CONTENT_ACTION_ACCESSIBILITY_LABEL.key, mapOf("format" to it)) }

  fun sectionViewAllLabel(section: DashboardSection): String? {
    // Only events and online resources have a view-all label; every other type gives null.
    val homeStringAccessibilityLabel = when(section.type)  {
      DashboardSectionType.EVENTS -> HomeStrings.VIEW_ALL_EVENTS_ACCESSIBILITY_LABEL
      DashboardSectionType.ONLINE_RESOURCES-> HomeStrings.ONLINE_RESOURCES_VIEW_ALL_ACCESSIBILITY_LABEL
      else -> null
    }
    return homeStringAccessibilityLabel?.let { getString(it.key) }
  }

  fun setPersonalizedTitle() {
    viewModelScope.launch {
      // The active card's name is used first. Without a card, or a card without a name, the stored
      // display name is used, and failing that an empty string. The name is formatted in the app
      // locale, falling back to the device default.
      val name = libraryCardRepository.getActiveCard()?.name ?: sharedPreferenceStorage.userDisplayName.orEmpty()
      personalizedTitle.value = d_2.K(this@HomeViewModel, HomeStrings.PERSONALIZED_TITLE.key, mapOf("name" to name.formatName(localeProvider.locale ?: Locale.getDefault())))
    }
  }

  /**
   * Every home render event uses the same screen, event and source; only the load state varies.
   */
  fun trackRender(value: RenderStart) {
    analyticsTracker.trackRender(
      AnalyticsScreen.HOME,
      AnalyticsEvent.HOME_RENDER,
      value,
      AnalyticsSource.NATIVE,
    )
  }

  /**
   * The mapper's result goes through toString, so a null result becomes the text "null".
   */
  fun createAccessibilityLabel(label: HomeStrings, accountStatusMapper: (AccountStatus) -> Any?): LiveData<String> =
    accountStatus.map { d_2.K(this, label.key, mapOf("count" to accountStatusMapper(it).toString())) }

  fun createLabel(overdueLabel: HomeStrings): LiveData<String> =
    accountStatus.map { overdueLabel.key.lowercase(Locale.getDefault()) }

  /**
   * Refreshable's refresh does a full load with the Loading state, not the isLoading-only path.
   */
  override fun refresh() = loadDashboard(isRefresh = false, calledFromMainActivity = false)

  /**
   * An error under maintenance carries no button text. Any other error offers the localized
   * refresh label.
   */
  private fun errorState(localizableError: LocalizableError) = UiState.Error(
    message = localizableError.localize(this),
    icon = R.drawable.ic_error_alert,
    buttonText = if (!localizableError.isUnderMaintenance()) getString(ErrorStringKey.REFRESH_BUTTON.key) else null,
  )

  /**
   * The same flag rules as loadBlogs apply. An outcome that is neither Success nor Error also goes
   * on to blogs, with errors skipped from then on.
   */
  fun loadNews(dashboardDataList: ArrayList<DashboardSection>, calledFromBlog: Boolean) {
    if (isSectionVisible(HomeStrings.NEWS) && newsEnabled) {
      viewModelScope.launch {
        when (val response = webContentRepository.getWebContent(WebContentType.NEWS, WebContentFragment.SortingOrder.RECENT.name)) {
          is Outcome.Success -> {
            response.value.createDashboardSection(WebContentType.NEWS).run { if (list.isNotEmpty()) dashboardDataList.add(this) }
            loadBlogs(dashboardDataList, calledFromBlog)
          }
          is Outcome.Error -> {
            if (!calledFromBlog) {
              dashboardSectionsState.value = errorState(response.value)
              isLoading.value = false
            } else {
              loadBlogs(dashboardDataList, true)
            }
          }
          else -> {
            loadBlogs(dashboardDataList, true)
          }
        }
      }
    } else {
      loadBlogs(dashboardDataList, calledFromBlog)
    }
  }

  /**
   * Online resources are fetched only when the feature is on and the section is visible; otherwise
   * news loads next with the same flag. The fetch itself runs in onlineResourcesCoroutine.
   */
  fun loadOnlineResources(
    dashboardDataList: ArrayList<DashboardSection>,
    calledFromForLaterShelf: Boolean
  ){
    if (onlineResourcesEnabled) {
      if (isSectionVisible(HomeStrings.ONLINE_RESOURCES)) {
        viewModelScope.launch {
          onlineResourcesCoroutine(this@HomeViewModel, dashboardDataList, calledFromForLaterShelf)
        }
      } else {
        loadNews(dashboardDataList, calledFromForLaterShelf)
      }
    } else {
      loadNews(dashboardDataList, calledFromForLaterShelf)
    }
  }

  /**
   * loadDashboard starts this with false. If the shelf is hidden, online resources load next with
   * true, so from there on errors are skipped rather than shown.
   */
  private fun loadForLaterShelf(dashboardDataList: ArrayList<DashboardSection>, calledFromAccountData: Boolean) {
    if (isSectionVisible(HomeStrings.FOR_LATER_SHELF)) {
      viewModelScope.launch {
        accountDataCoroutine(this@HomeViewModel, dashboardDataList, calledFromAccountData)
      }
    } else {
      loadOnlineResources(dashboardDataList, true)
    }
  }

  /**
   * Merges freshly built sections into the published list without adding any new type and without
   * going through dashboardSectionsState.
   */
  fun setDashboardData(dashboardDataModel: DashboardDataModel, calledFromForLaterShelf: Boolean) {
    this.dashboardDataModel.value = dashboardDataModel
    // Events are enabled only when the flag is true and the library information reports them. A
    // false flag or missing information passes false.
    var nextState = DashboardSectionBuilder(dashboardDataModel, this@HomeViewModel, sharedPreferenceStorage.preferredEventFilters, sharedPreferenceStorage.homeCustomizationSettings).buildSections(
        (if (calledFromForLaterShelf) libraryInformationProvider.getLibraryInformation()?.isEventsEnabled else null) ?: false)
    // If the new build has an events section, the current list is kept whole; otherwise its events
    // section is dropped. Each remaining section is then swapped for the newly built one of the
    // same type. For example, current [EVENTS, BIBS, NEWS] and new [BIBS'] give [BIBS', NEWS].
    dashboardSections.value = (nextState.firstOrNull { it.type == DashboardSectionType.EVENTS }?.let {
      dashboardSectionsLiveData.value
    } ?: dashboardSectionsLiveData.value?.filter { it.type != DashboardSectionType.EVENTS })
        .orEmpty()
        .map {
              // associateBy keeps the last section of each type in nextState. Types absent from
              // the current list are never added.
              nextState.associateBy(keySelector = DashboardSection::type)[it.type] ?: it
            }
  }

  /**
   * Ends every chain that does not stop in the error state. It adds custom links, orders the
   * sections and posts them as Success, which the init mediator then copies into
   * dashboardSections.
   */
  fun setDashboardDataList(
          dashboardDataList: ArrayList<DashboardSection>
                                  ){

    if (isSectionVisible(HomeStrings.LINKS)) {
      dashboardDataList.run {
        // A section is added only when the repository returns a non-empty link list. Its position
        // is the enum ordinal of CUSTOM_LINKS.
        dashboardRepository.getCustomLinks()?.takeIf{ it.isNotEmpty() }?.let { DashboardData(customLinks = it) }?.let { DashboardSection(DashboardSectionType.CUSTOM_LINKS, HomeStrings.LINKS.key, listOf(it), position = DashboardSectionType.CUSTOM_LINKS.ordinal) }?.let { add(it) }
      }
    }
    // Sorting by the enum compares declaration order. The sort is stable, so sections of the same
    // type keep their list order.
    val sortedSections = dashboardDataList.sortedBy { it.type }
    dashboardSectionsState.value = UiState.Success(
        when {
          // Fixed section order; sections that are missing are left out
          homeCustomizationEnabled && !homeScreenListsSwapEnabled ->
            mutableListOf<DashboardSection?>().run {
              // The order comes from these add calls. A section of an unlisted type, or a second
              // section of a listed type, is dropped.
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.STAFF_LIST })
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.EVENTS })
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.FOR_LATER_SHELF })
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.BIBS })
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.ON_ORDER })
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.CUSTOM_LINKS })
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.ONLINE_RESOURCES })
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.BLOGS })
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.NEWS })
              add(sortedSections.firstOrNull { it.type == DashboardSectionType.RATING_SHELF })
              filterNotNull()
            }
          // This branch applies whenever list swapping is on, whatever homeCustomizationEnabled
          // says.
          homeScreenListsSwapEnabled ->
            sharedPreferenceStorage.homeCustomizationSettings.orEmpty().run home@{
              if (isNotEmpty()) {
                // Each section takes the position saved for its header key. A negative or absent
                // position leaves the section's own position. For example, NEWS saved at 0 and
                // BIBS at 1 put news first; the sort is stable, so equal positions keep type
                // order.
                sortedSections.forEach { dataItem ->
                  this@home.firstOrNull { dataItem.headerKey(dataItem.type) == it.header}?.position?.takeIf{it>-1}?.let { dataItem.setPosition(it) }
                }
              }
              sortedSections.sortedBy { it.position }
            }
          else -> sortedSections
        }
    )
  }

  // The names the outlined home helpers (app/home) use.
  val accountRepository: WebContentRepository get() = webContentRepository

  /** The sections of an empty dashboard: the events section with its empty state. */
  val emptyStateProvider get() = DashboardSectionBuilder(DashboardDataModel(), this, sharedPreferenceStorage.preferredEventFilters, sharedPreferenceStorage.homeCustomizationSettings)

  /**
   * Gives code outside the class the same error state as the private errorState.
   */
  fun getErrorState(localizableError: LocalizableError) = errorState(localizableError)

  fun getViewAllNewContentLabel(key: String): String? = getStringOrPlaceholder(key)

  /** Publishes [sections]; a failed load also ends the loading state. */
  fun updateSections(sections: List<DashboardSection>, loaded: Boolean) {
    dashboardSections.value = sections
    // A successful load leaves isLoading as it is.
    if (!loaded) isLoading.value = false
  }

  /** After new borrowing counts, the header's message count is counted again. */
  fun refreshStats() = updateSystemMessageCount()

  // What HomeFragment reads and calls.
  /** Screens the view model opens; the fragment navigates once per event. */
  val navigation = MutableLiveData<Event<NavDirections>>()
  /**
   * Read-only view of accountStatus, the source of every count and label above.
   */
  val accountState: LiveData<AccountStatus> get() = accountStatus
  val reloadEvent = MutableLiveData<Event<Unit>>()
  /**
   * Set to true by setDismissedRatingShelf once the dismissal is stored.
   */
  val ratingShelfEvent = MutableLiveData<Event<Boolean>>()
  /** The "for you" title, set again when new recommendations are asked for. */
  val personalizedRecommendations: LiveData<String> get() = personalizedTitle
  /**
   * Read once, during construction, after init has already started the first load. Later changes
   * to the library information are not reflected here.
   */
  val nullableBranding = MutableLiveData(libraryInformationProvider.getLibraryInformation()?.branding)
  /**
   * Holds this view model as the Translator, so its lookups go to stringProvider.
   */
  val localizedStrings = MutableLiveData<Translator>(this)
  /**
   * Reading rateThisButtonTitle here runs its lazy initializer during construction.
   */
  val rateButtonTitle = MutableLiveData(rateThisButtonTitle)
  val ratingShelfTitle = MutableLiveData(getString(HomeStrings.RATING_SHELF.key))
  val ratingShelfCloseDescription = MutableLiveData(getString(CommonStringKey.NAVIGATE_CLOSE.key))

  /**
   * Same as refresh: a full load with the Loading state.
   */
  fun load() = loadDashboard(isRefresh = false, calledFromMainActivity = false)

  fun localized(key: String): String = getString(key)

  fun sectionViewAllDescription(section: DashboardSection): String? = sectionViewAllLabel(section)

  fun rowViewAllDescription(title: String?): String? = viewAllNewContentLabel(title)

  /**
   * Both of these only recount the unread system messages.
   */
  fun getCheckoutStatus() = updateSystemMessageCount()

  fun getMessageData() = updateSystemMessageCount()

  /**
   * Only true reloads the shelf; false does nothing.
   */
  fun toggleToRateBook(rate: Boolean) { if (rate) getShelf() }

  /**
   * Reloads without callbacks or a max-rated item. Nothing happens if no rating shelf is shown.
   */
  fun getShelf() = reloadRatingShelves()

  /** A scanned card comes back to home: the dashboard is loaded for it. */
  fun setLibraryCardScanResults(barcode: String?, libraryName: String?) { if (barcode != null) load() }

  /** Dismissing the rating shelf hides it for the current account. */
  fun setDismissedRatingShelf(dismissed: Boolean) {
    // Only a dismissal is stored; false returns without any change.
    if (!dismissed) return
    // The current accountId is appended to the stored collection, which is then written back as a
    // whole.
    sharedPreferenceStorage.dismissedRatingShelfAccounts = sharedPreferenceStorage.dismissedRatingShelfAccounts.orEmpty() + sharedPreferenceStorage.accountId
    ratingShelfEvent.value = Event(true)
  }

  /** The dashboard without the saved event filters; a failure shows the empty sections. */
  fun loadDashboardDataWithoutFilters() = viewModelScope.launch { dashboardDataWithoutFiltersCoroutine(this@HomeViewModel) }

  /**
   * Alias for trackRender.
   */
  fun setLoadState(state: RenderStart) = trackRender(state)

  /** The library's own site (its CMS); web cards there open in the app. */
  val baseUrl = MutableLiveData(libraryInformationProvider.getLibraryInformation()?.cmsUrl)

  /**
   * Looks the key up with getStringOrPlaceholder rather than getString.
   */
  fun resolveTitle(key: String): String = getStringOrPlaceholder(key)

  /**
   * Every navigation request from this view model goes through here, wrapped in a new Event.
   */
  private fun open(directions: NavDirections) { navigation.value = Event(directions) }

  /** The checkout button opens RFID checkout (held in landscape) where the library has it. */
  val isLandscape by lazy { MutableStateFlow(rfidCheckoutEnabled) }

  /** The names the home rows' click handlers use (BibClickHandler, EventClickHandler, ListCardClickHandler). */
  fun translate(key: String, vararg arguments: Pair<String, String>) = d_2.K(this, key, mapOf(*arguments))
  /**
   * Called without arguments, so the key is rendered with an empty map.
   */
  fun resolveLabel(key: String) = translate(key)
  /**
   * Opens the web screen for the given flow, with the home presenter, through open.
   */
  fun navigateToFlow(navigationFlow: NavigationFlow, title: String, args: Arguments?) =
    open(ToWebFragment(navigationFlow, title, Presenter.HOME, args, false, false))
}
