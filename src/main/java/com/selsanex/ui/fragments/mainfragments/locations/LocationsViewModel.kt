/*
 * Loads the location list from a repository, decorates and filters it, and publishes the result to
 * the locations tab through LiveData. Construction calls load(), which sets Loading and starts
 * fetchLocations; a success goes through onSuccessful, which builds the filter factory, publishes
 * the filtered list, marks a single result for its detail screen and may ask for the device
 * location. A filter choice later runs refresh(false), which decorates and filters the list
 * already held again without a new request; refresh(true) and onRefresh fetch again. The mediators
 * in init turn each Success state into the locations list and a lone entry into the selected
 * location.
 */
package com.selsanex.ui.fragments.mainfragments.locations

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.navigation.LocationNavigation
import com.selsanex.helpers.Presenter
import events.Event
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.LocationFilterDataModelFactory
import com.selsanex.core.datamodels.LocationFilterSelectionInput
import com.selsanex.core.datamodels.Outcome
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.bindingadapters.RefreshListener
import d4.LocationsRepositoryImpl
import app.strings.ErrorStringKey
import app.strings.LocaleProvider
import app.strings.LocalizableError
import app.strings.LocationKey
import app.strings.SavedLocaleProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.Translator
import app.logging.CheckoutUtils
import app.prefs.UserPreferences
import app.ui.util.decorateStatusInfo
import app.ui.util.hasLocationPermission
import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter
import v3.LocationRequester
import common.ViewState
import analytics.AnalyticsAction as EventAction
import analytics.AnalyticsCategory as EventCategory
import analytics.AnalyticsTracker as EventLogger
import analytics.AnalyticsSource as EventSource
import analytics.LoadState
import app.network.LocationsRepository
import java.util.Locale

/**
 * Acts as the Translator and LibraryFeatures it is given, so it passes itself to error
 * localization and to the CheckoutUtils helpers in place of those objects.
 */
class LocationsViewModel(
    localizedStrings: LocalizedStrings,
    private val context: Context,
    localeSource: SavedLocaleProvider,
    private val sharedPreferenceStorage: UserPreferences,
    repository: LocationsRepositoryImpl,
    dataSource: CheckoutRouter,
    featureFlagProvider: LibraryFeatures,
    private val eventLogger: EventLogger
) : ViewModel(), RefreshListener, Translator by localizedStrings, LibraryFeatures by featureFlagProvider {

    /**
     * The constructor values are held under their interface types, so the rest of the class uses
     * only what LocaleProvider, LocationsRepository and CheckoutRouter declare.
     */
    private val localeSource: LocaleProvider = localeSource
    private val repository: LocationsRepository = repository
    private val dataSource: CheckoutRouter = dataSource

    /**
     * Lazy, so the requester is created only on the first location request after a successful load
     * with permission granted. The by-distance list starts it too (locationTrigger) when it shows.
     */
    val locationTrigger = lazy { LocationRequester(context) { _currentLocation.value = it } }
    /**
     * Any read of this property forces locationTrigger's lazy, so it creates the requester if
     * nothing has yet.
     */
    private val locationRequester: LocationRequester by locationTrigger

    /**
     * Stays null until the first successful load and is replaced on each one after; refresh(false)
     * skips filtering while it is null.
     */
    var filterFactory: LocationFilterDataModelFactory? = null

    private val _locationsState = MutableLiveData<ViewState<List<LocationData>>>(ViewState.Idle)
    val locationsState: LiveData<ViewState<List<LocationData>>> = _locationsState.map { it }

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    /**
     * Fed only by Success states, so Loading and Error states, the no-results error among them,
     * leave its last list in place.
     */
    private val _locations = MediatorLiveData<List<LocationData>>()
    val locations: LiveData<List<LocationData>> = _locations

    /**
     * Set only when a list has exactly one entry; a later list of another size keeps the earlier
     * selection.
     */
    private val _selectedLocation = MediatorLiveData<LocationData>()
    val selectedLocation: LiveData<LocationData> = _selectedLocation

    private val _noResults = MutableLiveData<Boolean>()
    val noResults: LiveData<Boolean> = _noResults


    private val _filterSelection = MutableLiveData<LocationFilterSelectionInput?>(null)
    val filterSelection: LiveData<LocationFilterSelectionInput?> = _filterSelection.map { it }

    private val _currentLocation = MutableLiveData<Location>()
    /**
     * The requester's callback writes here, and decorateLocations reads the latest value to add
     * distances.
     */
    val currentLocation = _currentLocation

    private val _hasLocationAccess = MutableLiveData(false)
    val hasLocationAccess: LiveData<Boolean> = _hasLocationAccess

    private val _isSingleLocation = MutableLiveData<Boolean>()
    val isSingleLocation = _isSingleLocation

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    val filteredLocations: LiveData<List<LocationData>> = _locations.map { it }

    private val _isLocationEnabled = MutableLiveData<Boolean>()
    val isLocationEnabled = _isLocationEnabled

    // The names the locations tab's screens observe. The by-distance list sets the location access
    // from the permission and settings answers (locationPermissionGranted).
    val locationPermissionGranted get() = _hasLocationAccess
    val locationList get() = filteredLocations
    val refreshingState get() = isRefreshing
    val noResultsState get() = noResults
    val hasLocationAccessView get() = hasLocationAccess
    val currentLocationView get() = currentLocation
    val isLocationEnabledView get() = hasLocationAccess
    val showLocationsForMap get() = hasLocationAccess

    /** The locations filter's choice (its "view" button). */
    fun applyFilter(input: LocationFilterSelectionInput) {
        _filterSelection.value = input
    }

    /** A chosen filter re-filters the loaded list; computes only while the tab observes it. */
    val mappedFilterSelection = filterSelection.map { if (it != null) refresh(false) }

    /**
     * A load that finds a single location opens its details, once: each observer gets a fresh view of
     * the one-shot event, so a recreated tab doesn't open them again.
     */
    private val openDetail = MutableLiveData<Event<NavDirections>>()
    val detailStateView: LiveData<NavDirections> get() = MediatorLiveData<NavDirections>().apply {
        addSource(openDetail) { event -> event.getContentIfNotHandled()?.let { value = it } }
    }
    val selectedLocationView get() = detailStateView

    /**
     * Forwards every state, Loading and Error included, whereas locations keeps only the data of
     * Success states.
     */
    val resultState: LiveData<ViewState<List<LocationData>>> = MediatorLiveData<ViewState<List<LocationData>>>().apply {
        addSource(_locationsState) { locationsState -> value = locationsState }
    }

    /**
     * The mediators are wired before load() runs, so the first result already has a path to
     * locations and selectedLocation; load() also logs START and sets Loading as the object is
     * built.
     */
    init {
        _locations.addSource(_locationsState) { state ->
            if (state is ViewState.Success) {
                _locations.value = state.data
            }
        }
        _selectedLocation.addSource(_locations) { list ->
            if (list.size == 1) {
                _selectedLocation.value = list[0]
            }
        }
        load()

    }

    sealed class UiState {
        object Empty : UiState()
        data class Detail(val locationData: LocationData) : UiState()
    }

    /**
     * The repository result is awaited here. An error becomes an Error state with a refresh
     * button, or with no button text when the failure reports maintenance. Any other outcome
     * leaves the state as it was.
     */
    private suspend fun fetchLocations() {
        val outcome = repository.getLocations()
        when (outcome) {
            is Outcome.Success -> onSuccessful(outcome.value)
            is Outcome.Error -> {
                val failure: LocalizableError = outcome.value
                val localizedMessage = failure.localize(this@LocationsViewModel)
                _locationsState.value = ViewState.Error(
                    localizedMessage,
                    icon = R.drawable.ic_error_alert,
                    buttonText = if (!failure.isUnderMaintenance()) getString(ErrorStringKey.REFRESH_BUTTON.key) else null
                )
            }
            else -> null
        }
    }

    /**
     * With false, the held list is decorated and filtered again and published; with true,
     * isRefreshing brackets a full fetch, and it turns false only after fetchLocations has
     * returned.
     */
    fun refresh(hasRefreshedBefore: Boolean) {
        viewModelScope.launch {
            if (!hasRefreshedBefore) {
                // Re-decorate and re-filter the already loaded locations without a new request.
                val loaded = _locations.value
                // decorateLocations returns nothing and works on the given list's entries, so the
                // held list is decorated again where it is.
                val locations = withContext(Dispatchers.Main) {
                    val locations = loaded
                    var results = listOf<LocationData>()
                    if (locations != null) {
                        decorateLocations(this@LocationsViewModel, locations)
                        val filterFactory = filterFactory
                        val selectionInput = _filterSelection.value
                        // Filtering needs both a choice and a factory; the factory comes from the
                        // last successful load and is built from that load's full list, while the
                        // unfiltered branch returns the list held now.
                        results = if (selectionInput != null &&
                            filterFactory != null
                        ) {
                            val filterModel =
                                filterFactory.create(selectionInput)
                            filterModel.getFilteredLocations()
                        } else {
                            locations
                        }
                    }
                    results
                }
                // Begun before the first load ended, it found nothing: that load has published since.
                if (loaded == null && _locations.value != null) return@launch
                publishLocations(locations)
            } else {
                _isRefreshing.value = true
                fetchLocations()
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Mapping and decoration run on the IO dispatcher; the filter factory and every LiveData write
     * follow after withContext returns. Missing facility types give an empty list. For example,
     * one result sets isSingleLocation to true, sends a one-shot detail navigation and sets
     * UiState.Detail; zero results publish the no-location error and set UiState.Empty.
     */
    private suspend fun onSuccessful(dataModel: LocationDataModel) {
        val locations = withContext(Dispatchers.IO) {
            val locations = dataModel.mapToData()
            decorateLocations(this@LocationsViewModel, locations)
            locations
        }

        // A null facility-type map gives the factory an empty list rather than stopping the load.
        val facilityTypes = dataModel.getEntities().getFacilityTypes()?.values?.toList() ?: listOf()
        val filterFactory = LocationFilterDataModelFactory(locations, facilityTypes)
        this.filterFactory = filterFactory
        val selectionInput = _filterSelection.value
        val results = if (selectionInput == null) {
            locations
        } else {
            filterFactory
                .create(selectionInput)
                .getFilteredLocations()
        }
        // Published before the single-location flags, so the list state is already set when the
        // detail navigation fires.
        publishLocations(results)
        _isSingleLocation.value = results.size == 1
        _uiState.value = if (results.size == 1) {
            openDetail.value = Event(LocationNavigation.locationDetails(results[0], Presenter.LOCATIONS_LIST))
            UiState.Detail(results[0])
        } else {
            UiState.Empty
        }

        // Only request the device location when location permission has already been granted.
        if (hasLocationPermission(context)) {
            // The location arrives later through the requester's callback into currentLocation;
            // distances are added at the next decoration.
            locationRequester.requestLocation()
        }
    }

    /**
     * Every render event goes out under the LOCATIONS category with the LOCATION_RENDER action and
     * the NATIVE source; only the load state changes. load() sends START, and any other state is
     * up to the caller.
     */
    fun trackEvent(value: LoadState) {
        eventLogger.logEvent(EventCategory.LOCATIONS, EventAction.LOCATION_RENDER,
            value,
            EventSource.NATIVE)
    }

    /**
     * For example, a filter with no matches after a load sets noResults to true and publishes the
     * no-location error with the location icon.
     */
    fun publishLocations(results: List<LocationData>) {
        // An empty result becomes an Error state, so the list LiveData keeps its previous value;
        // noResults tells the lists to empty themselves once locations have loaded (a re-filter begun
        // before the first load ends finds none, and must not empty the list that load filled).
        _noResults.value = results.isEmpty() && _locations.value != null
        _locationsState.value = if (results.isNotEmpty()) {
            ViewState.Success(results)
        } else {
            ViewState.Error(
                getString(LocationKey.NO_LOCATION_FOUND.key),
                icon = R.drawable.ic_location_icon
            )
        }
    }

    /**
     * A pull-to-refresh runs a full load, so the tab shows the Loading state instead of the
     * isRefreshing flag that refresh(true) sets.
     */
    override fun onRefresh() {
        load()
    }

    /**
     * The START event and the Loading state are set right away, before the coroutine starts, so
     * observers see Loading before any result.
     */
    private fun load() {
        trackEvent(LoadState.START)
        _locationsState.value = ViewState.Loading
        viewModelScope.launch {
            fetchLocations()
        }
    }

    /**
     * Uses the device's default locale when no locale is saved.
     */
    fun getLocale(): Locale = localeSource.locale ?: Locale.getDefault()

    companion object {
        // A static helper, so both the IO mapping in onSuccessful and the re-filter in refresh can
        // call it with the view model. It marks preferred entries (an empty list when none are
        // saved), localizes them, adds status info, and adds distances only when a device location
        // is already known.
        @JvmStatic
        fun decorateLocations(
            viewModel: LocationsViewModel,
            locations: List<LocationData>
        ) {
            CheckoutUtils.markPreferred(
                locations,
                viewModel.sharedPreferenceStorage.preferredLocationIdentifiers ?: listOf(),
                viewModel
            )
            CheckoutUtils.localizeLocations(locations, viewModel.getLocale(), viewModel)
            locations.decorateStatusInfo(viewModel.context, viewModel)
            val currentLocation = viewModel.currentLocation.value
            if(currentLocation != null) {
                CheckoutUtils.applyDistances(locations, currentLocation, viewModel.getLocale(), viewModel)
            }
        }
    }
}
