/*
 * Drives the events filter sheet from one FilterState LiveData, from which enabledState, loading
 * and filterOptions are derived. applyDashboard is the hub: loadFilters, toggleFilter and
 * onClearClicked each hand it a dashboard and preferences, and it rebuilds filterModel, the count
 * label and the state, or sets an error when no dashboard came. Toggling and clearing first fetch
 * a fresh dashboard from the repository for the new choice. Done saves the current choice to user
 * preferences and dismisses, while apply dismisses without saving.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters

import analytics.AnalyticsTracker as Analytics
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsSource as AnalyticsPlatform
import analytics.LoadState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.EventsFilterCategory
import com.selsanex.core.datamodels.EventsFilterDataModel
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchCategoryModel
import app.features.LibraryFeature as Feature
import app.features.CountCategory as FilterPlurals
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import extensions.toErrorMessage
import filtering.BaseFilterViewModel
import filtering.FilterState
import dismiss.ManualDismissHandler
import kotlinx.coroutines.launch
import app.support.CheckoutRouter
import app.strings.LocalizableError as ApiError
import app.strings.ErrorStringKey as ErrorKey
import app.strings.EventsStrings as StringKey
import app.prefs.UserPreferences
import dashboard.DashboardManagerImpl as DashboardRepositoryImpl
import mappers.parseBrandColor

/**
 * Also implements LibraryFeatures by forwarding each query to featureFlagProvider.
 */
class EventsFilterViewModel(
    dismissHandler: ManualDismissHandler,
    private val sharedPreferenceStorage: UserPreferences,
    private val repository: DashboardRepositoryImpl,
    private val featureFlagProvider: LibraryFeatures,
    private val analytics: Analytics,
    private val libraryConfig: LocalizedStrings,
    private val libraryInfoProvider: CheckoutRouter,
) : BaseFilterViewModel(dismissHandler, libraryConfig, libraryInfoProvider), LibraryFeatures {
    /**
     * The groups and selections last built by applyDashboard; null until a dashboard has loaded,
     * and toggleFilter returns at once while it is null.
     */
    var filterModel: EventsFilterDataModel? = null
    /**
     * The dashboard last given to applyDashboard; apply and done pass it back inside Dismissed.
     */
    var dashboard: DashboardDataModel? = null

    private val uiState = MutableLiveData<FilterState>()
    private val uiStateLive: LiveData<FilterState> = uiState

    /**
     * True only for Dismissed or Error, false for Loading and Loaded; like the other maps it emits
     * nothing until a state is set.
     */
    override val enabledState: LiveData<Boolean> = uiStateLive.map {
        it is FilterState.Dismissed || it is FilterState.Error
    }

    override val loading: LiveData<Boolean> = uiStateLive.map {
        it is FilterState.Loading
    }

    override val filterOptions: LiveData<Boolean> = uiStateLive.map {
        it is FilterState.Loaded
    }

    val filterDataModel get() = filterModel
    /**
     * Hands out the mutable state itself, so holders of filtersLiveData can also set it.
     */
    val filtersLiveData get() = uiState
    val state get() = uiStateLive

    /** The groups whose filters show. */
    val expandedCategories = mutableSetOf<EventsFilterCategory>()

    /** The library's brand colour, for the done button; null without branding. */
    val highlightColor: LiveData<Int?> = MutableLiveData(libraryInfoProvider.libraryInformation()?.branding?.primaryBrandColor?.let { parseBrandColor(it) })

    /** The sheet opens on the home's dashboard with the saved choice. */
    fun loadFilters(dashboard: DashboardDataModel?, preferences: EventsFilterPreferences?) =
        applyDashboard(dashboard, preferences ?: EventsFilterPreferences())

    /** START: a change is under way (tracked; the sheet loads until the new counts are in). */
    fun setLoadState(loadState: LoadState) {
        // Every load state is tracked, but only START changes the UI; FINISH leaves the current
        // state as it is.
        trackFilterAction(loadState)
        if (loadState == LoadState.START) uiState.value = FilterState.Loading
    }

    /** Selects or unselects a filter of [category], then loads the dashboard for the new choice, as clear does. */
    suspend fun toggleFilter(id: String, category: EventsFilterCategory) {
        // With no model this returns before fetching, so FINISH is not tracked either.
        val model = filterModel ?: return
        // Flips the filter in place; an unknown id or category changes nothing, yet the dashboard
        // is still refetched.
        model.groups.firstOrNull { it.category == category }?.filters?.firstOrNull { it.id == id }?.let { it.isSelected = !it.isSelected }
        // Built from the whole model, so the request carries every selection, not only the toggled
        // one.
        val preferences = EventsFilterPreferences.from(model)
        // Unlike clear, this never sets Loading itself; the sheet shows Loading only if
        // setLoadState(START) came first. Outcomes other than Success and Error leave the state
        // unchanged.
        when (val outcome = repository.getDashboard(preferences)) {
            is Outcome.Success -> applyDashboard(outcome.value, preferences)
            is Outcome.Error -> uiState.value = FilterState.Error(outcome.value.toErrorMessage(this))
            else -> Unit
        }
        // Tracked after every outcome, including the unmatched branch.
        trackFilterAction(LoadState.FINISH)
    }

    private val titleLive = MutableLiveData(localizedString(StringKey.EVENTS_FILTER_TITLE.key))
    override val title: LiveData<String>
        get() = titleLive

    private val countLabelMutable = MutableLiveData<String>()
    override val countLabel: LiveData<String>
        get() = countLabelMutable

    override fun onApplyClicked() {
        // Dismisses without writing preferences, so the saved choice stays as it was.
        uiState.value = FilterState.Dismissed(dashboard)
    }

    override fun onClearClicked() {
        trackFilterAction(LoadState.START)
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the state can be set directly here.
            uiState.value = FilterState.Loading
            // A null request asks for the dashboard with no filters; on success the model is
            // rebuilt with default preferences.
            when (val outcome = repository.getDashboard(null)) {
                is Outcome.Success -> {
                    val filterPreferences = EventsFilterPreferences()
                    applyDashboard(outcome.value, filterPreferences)
                    trackFilterAction(LoadState.FINISH)
                }
                is Outcome.Error -> {
                    uiState.value =
                        FilterState.Error(outcome.value.toErrorMessage(this@EventsFilterViewModel))
                    trackFilterAction(LoadState.FINISH)
                }
                else -> Unit
            }
        }
    }

    override fun onDoneClicked() {
        analytics.track(
            AnalyticsCategory.FILTER_EVENTS,
            AnalyticsAction.FILTERS_EVENTS_RENDER,
            LoadState.FINISH,
            AnalyticsPlatform.NATIVE
        )
        // With no model loaded this stores null as the saved preference.
        val preferences = filterModel?.let { EventsFilterPreferences.from(it) }
        sharedPreferenceStorage.preferredEventFilters = preferences
        uiState.value = FilterState.Dismissed(dashboard)
    }

    /**
     * Rebuilds everything the sheet shows from one dashboard; a null dashboard yields no model and
     * leads to the Error state.
     */
    fun applyDashboard(dashboard: DashboardDataModel?, filterPreferences: EventsFilterPreferences) {
        // Stored even when null, so a later apply or done dismisses with null.
        this.dashboard = dashboard
        val model = dashboard?.let { dm ->
            EventsFilterDataModel.from(
                dm,
                filterIds,
                filterPreferences,
                libraryConfig,
                libraryInfoProvider.libraryInformation()?.localizedMessages
            )
        }
        // On failure filterModel keeps its previous value; only the state turns to Error.
        val newState = if (model != null) {
            filterModel = model
            // The selected-filter count goes to pluralString with the zero, one and other keys,
            // which produces the label text.
            countLabelMutable.value = pluralString(
                mapOf(
                    FilterPlurals.ZERO to StringKey.VIEW_EVENTS_ZERO.key,
                    FilterPlurals.ONE to StringKey.VIEW_EVENTS_ONE.key,
                    FilterPlurals.OTHER to StringKey.VIEW_EVENTS_OTHER.key
                ),
                model.selectedFilterCount()
            )
            FilterState.Loaded
        } else {
            // A null dashboard carries no error of its own, so a generic error key is wrapped and
            // turned into a message.
            val errorMessageString = ErrorKey.GENERIC_ERROR.key
            FilterState.Error(ApiError(errorMessageString).toErrorMessage(this))
        }
        uiState.value = newState
    }

    private fun trackFilterAction(filterAction: LoadState) {
        analytics.track(
            AnalyticsCategory.FILTER_EVENTS,
            AnalyticsAction.APPLY_EVENTS_FILTERS,
            filterAction,
            AnalyticsPlatform.NATIVE
        )
    }

    private val selectedFilters = mutableSetOf<String>()
    /**
     * The id set handed to EventsFilterDataModel.from on every rebuild.
     */
    private val filterIds: Set<String> by lazy {
        setOf("events")
    }

    /**
     * These three overrides pass the LibraryFeatures queries straight to featureFlagProvider.
     */
    override fun getSearchCategoryModel(): SearchCategoryModel? = featureFlagProvider.getSearchCategoryModel()

    override fun isEnabled(feature: Feature): Boolean {
        return featureFlagProvider.isEnabled(feature)
    }

    override fun getGa4KeyAndIv(): Pair<String, String> = featureFlagProvider.getGa4KeyAndIv()
}
