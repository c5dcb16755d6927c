/*
 * Keeps the state of a location filter screen. Each selection change rebuilds a filtered model
 * through the factory and publishes it as a UiState. List data, header data, a summary of selected
 * names and a pluralized results count are all derived from that state. onLoadComplete re-wraps
 * whatever model is current as Loaded, or shows an error when there is none. Analytics events mark
 * the start and finish of each apply and the end of rendering.
 */
package com.selsanex.ui.fragments.mainfragments.locations.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.support.CheckoutRouter
import com.selsanex.core.datamodels.LocationFilterDataModelFactory
import com.selsanex.core.datamodels.LocationFilterSelectionInput
import dismiss.ManualDismissHandler
import filterstate.UiState
import livedata.mapToLiveData
import app.features.CountCategory
import app.features.LocalizedStrings
import app.strings.ErrorStringKey
import app.strings.LocalizableError
import app.strings.LocationKey
import analytics.AnalyticsTracker as Analytics
import analytics.LoadState
import analytics.AnalyticsAction as TrackingEvent
import analytics.AnalyticsCategory as TrackingScreen
import analytics.AnalyticsSource as TrackingSource
import filtering.BaseFilterViewModel as BaseViewModel

class LocationsFilterViewModel(
    localizedStrings: LocalizedStrings,
    manualDismissHandler: ManualDismissHandler,
    checkoutRouter: CheckoutRouter,
    private val analytics: Analytics
) :
    BaseViewModel(manualDismissHandler, localizedStrings, checkoutRouter) {

    /**
     * Must be set before any load. While it is null, every load gives an Error state and a zero
     * count.
     */
    var filterModelFactory: LocationFilterDataModelFactory? = null

    override val title: MutableLiveData<String> = MutableLiveData(getStringOrPlaceholder(LocationKey.FILTER_TITLE.key))

    private val mutableUiState = MutableLiveData<UiState>()
    val uiState = mutableUiState
    /**
     * Only Loaded and Filtered carry a list state. Initial and Error map to null, so the derived
     * summary and selection updates see no model.
     */
    val modelData = uiState.mapToLiveData { uiState ->
        when (uiState) {
            is UiState.Loaded -> uiState.locationsListState
            is UiState.Filtered -> uiState.locationsListState
            else -> null
        }
    }

    private val isLoading: LiveData<Boolean> by lazy { MutableLiveData(false) }

    private val headerData = uiState.mapToLiveData { state ->
        when (state) {
            is UiState.Filtered  -> state.locationsListState.headerData
            is UiState.Loaded -> state.locationsListState.headerData
            else -> null
        }
    }

    override fun loading(): LiveData<Boolean> = isLoading

    /**
     * Joins selected names in list order. For example, selected A and C give "A, C". No model or
     * no selection gives null rather than an empty string.
     */
    private val modelSummary = modelData.mapToLiveData { model ->
        val locationNames = model?.selectableLocationsList?.mapNotNull { it.run { if (isSelected) name else null } }.orEmpty()
        val summary = locationNames.joinToString(", ")
        if (summary.isEmpty()) null else summary
    }

    override fun onReset() {
        mutableUiState.value = UiState.Initial
    }

    override fun onStart() {
        trackApplyEvent(LoadState.START)
        // Goes through updateSelection, so clearing does nothing until a model exists. Otherwise
        // it reloads with the cleared input and tracks FINISH after the START above.
        updateSelection { it.clearSelection() }
    }

    override fun onLoadComplete() {
        // Turns the current model (Filtered after a load) into Loaded. Without a model the state
        // becomes the localized unknown-load error.
        mutableUiState.value = modelData.value?.let {
            UiState.Loaded(it)
        } ?: UiState.Error(LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key, ErrorStringKey.ERROR.key).localize(this))
        analytics.trackEvent(
            screen = TrackingScreen.FILTER_LOCATION,
            event = TrackingEvent.FILTERS_LOCATION_RENDER,
            loadState = LoadState.FINISH,
            source = TrackingSource.NATIVE
        )
    }

    private val mutableResultsText = MutableLiveData<String>()
    val resultsText = mutableResultsText

    fun loadFilteredModel(input: LocationFilterSelectionInput?) {
        // A null input asks the factory for its default model instead of a filtered one.
        val filteredDataModel = if (input != null) {
            filterModelFactory?.create(input)
        } else {
            filterModelFactory?.create()
        }

        // A missing model counts as 0, so the ZERO text is chosen. One match picks ONE, and 2 or
        // more pick OTHER.
        val numItems = filteredDataModel?.filteredLocations?.size ?: 0

        mutableResultsText.value = formatCountString(
            mapOf(
                CountCategory.ZERO to LocationKey.FILTER_VIEW_RESULTS_ZERO.key,
                CountCategory.ONE to LocationKey.FILTER_VIEW_RESULTS_ONE.key,
                CountCategory.OTHER to LocationKey.FILTER_VIEW_RESULTS_OTHER.key
            ),

            numItems
        )

        // The results text is set before this, so it updates even when the state becomes Error.
        mutableUiState.value = filteredDataModel?.let { UiState.Filtered(it) }
            ?: UiState.Error(LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key, ErrorStringKey.ERROR.key).localize(this))
        trackApplyEvent(LoadState.FINISH)
    }

    fun trackApplyEvent(loadState: LoadState) {
        analytics.trackEvent(
            screen = TrackingScreen.FILTER_LOCATION,
            event = TrackingEvent.APPLY_LOCATION_FILTERS,
            loadState = loadState,
            source = TrackingSource.NATIVE
        )
    }

    override fun modelSummary() = modelSummary

    override fun resultsText() = resultsText

    override fun headerData() = headerData

    /**
     * The lambda maps the current input to a new one, which is then loaded. It does nothing while
     * no model is present.
     */
    fun updateSelection(selection: (LocationFilterSelectionInput) -> LocationFilterSelectionInput) {
        modelData.value?.selectionInput?.let { selectionInput ->
            val updatedSelection = selection(selectionInput)
            loadFilteredModel(updatedSelection)
        }
    }
}
