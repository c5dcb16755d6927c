package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsSource
import analytics.AnalyticsTracker
import analytics.LoadState
import app.callbacks2.PermissionListener
import app.features.LibraryFeatureChecker
import app.features.LinkUrlProviderImpl
import app.features.LocalizedStrings
import app.features.Translator
import app.library.LibraryRepository
import app.logging.CheckoutUtils
import app.prefs.UserPreferences
import app.strings.LocaleProvider
import app.ui.util.decorateStatusInfo
import app.ui.util.hasLocationPermission
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.Outcome
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.account.UserPrefsAdapter
import v3.LocationRequester
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * One library location's details (the location the list hands over as "locationData"): marked
 * preferred, localized, today's status, and its distance once the phone's position is known, which
 * is asked for at once when the location permission is held, else when the screen reports it granted;
 * and its upcoming events (the gateway's events search for the location).
 */
class LocationDetailViewModel(
    private val context: Context,
    localizedStrings: LocalizedStrings,
    linkUrlProvider: LinkUrlProviderImpl,
    localeSource: UserPrefsAdapter,
    session: ManualDismissHandler,
    featureFlagProvider: LibraryFeatureChecker,
    private val repository: LibraryRepository,
    private val sharedPreferenceStorage: UserPreferences,
    private val eventLogger: AnalyticsTracker
) : ViewModel(), Translator by localizedStrings, DismissHandler by session {

    private val localeSource: LocaleProvider = localeSource

    private val locationRequester by lazy { LocationRequester(context) { onLocation(it) } }

    private val _location = MutableLiveData<LocationData>()
    val location: LiveData<LocationData> = _location

    /** The location's upcoming events, empty when it has none or they could not be loaded. */
    val events = MutableLiveData<List<EventsData>>()

    /** What the screen calls once the user grants the location permission. */
    val permissionListener = MutableLiveData<PermissionListener>(PermissionListener { locationRequester.requestLocation() })

    /** Shows [data]; the first call wins, so a screen rebuilt over the same view model keeps its state. */
    fun setLocation(data: LocationData) {
        if (_location.value != null) return
        eventLogger.logEvent(AnalyticsCategory.LOCATIONS, AnalyticsAction.LOCATION_RENDER, LoadState.START, AnalyticsSource.NATIVE)
        val locations = listOf(data)
        CheckoutUtils.markPreferred(locations, sharedPreferenceStorage.preferredLocationIdentifiers ?: listOf(), this)
        CheckoutUtils.localizeLocations(locations, getLocale(), this)
        locations.decorateStatusInfo(context, this)
        _location.value = data
        eventLogger.logEvent(AnalyticsCategory.LOCATIONS, AnalyticsAction.LOCATION_RENDER, LoadState.FINISH, AnalyticsSource.NATIVE)
        if (hasLocationPermission(context)) locationRequester.requestLocation()
        data.id?.let { loadEvents(it) }
    }

    private fun loadEvents(id: String) = viewModelScope.launch {
        val model = (repository.getEvents(id) as? Outcome.Success)?.value
        events.value = model?.events?.results.orEmpty().mapNotNull { model?.entities?.events?.get(it)?.mapToData() }
            .onEach { it.branchName = model?.entities?.locations?.get(it.branchId)?.name }
    }

    private fun onLocation(current: Location) {
        val data = _location.value ?: return
        CheckoutUtils.applyDistances(listOf(data), current, getLocale(), this)
        _location.value = data
    }

    /** The map app's directions to the location: its coordinates, else its address; null with neither. */
    fun directionsUri(): Uri? {
        val data = _location.value ?: return null
        val lat = data.latitude
        val lng = data.longitude
        val query = if (lat != null && lng != null) "$lat,$lng" else data.address?.shortLocationAddress()?.takeIf { it.isNotBlank() } ?: return null
        return Uri.parse("geo:0,0?q=" + Uri.encode(query))
    }

    /** The dialer's number for the location; null without a phone. */
    fun phoneUri(): Uri? = _location.value?.phone?.takeIf { it.isNotBlank() }?.let { Uri.parse("tel:" + Uri.encode(it)) }

    fun getLocale(): Locale = localeSource.locale ?: Locale.getDefault()
}
