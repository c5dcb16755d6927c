/*
 * Holds state shared by several screens and sends page-view and other analytics events. trackPage
 * can start or update the session timer. It builds a page-view event that names the previous
 * screen, wraps it with the client id from getGaClientId and the stored encoded id, and logs it on
 * viewModelScope. Only after that does it record the new page as currentScreen. sendAnalyticsEvent
 * does the same wrapping and logging for an event the caller builds, and the organization and
 * product values are rebuilt on every read.
 */
package com.selsanex.ui.fragments.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.helpers.AnalyticsEnvironment
import com.selsanex.core.datamodels.AnalyticsEvent
import com.selsanex.core.datamodels.AnalyticsEventNameOneOf
import com.selsanex.core.datamodels.AnalyticsEventPayload
import com.selsanex.core.datamodels.AnalyticsOrganization
import com.selsanex.core.datamodels.AnalyticsProduct
import com.selsanex.core.datamodels.AnalyticsProductId
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.AnalyticsScreenView
import com.selsanex.core.datamodels.GAModel
import com.selsanex.core.datamodels.anyToNotNullMap
import com.selsanex.core.datamodels.toMap
import com.selsanex.core.helpers.qahelpers.Environment
import kotlinx.coroutines.launch
import app.prefs.UserPreferences
import app.strings.SourceTag
import java.util.Date
import java.util.Random
import java.util.Timer
import app.support.CheckoutRouter as CheckoutNavigator
import app.support.CheckoutRouter
import events.Event
import utils.SessionTimer
import utils.SessionTimerTask

class SharedViewModel(
    val sharedPreferenceStorage: UserPreferences,
    val analyticsManager: AnalyticsManager,
    val sessionTimer: SessionTimer,
    libraryInfoProvider: CheckoutNavigator,
) : ViewModel() {
    val libraryInfoProvider: CheckoutRouter = libraryInfoProvider

    private val mutableFlag: MutableLiveData<Boolean> = MutableLiveData()
    val flag: LiveData<Boolean>
        get() = mutableFlag

    /** The route of the screen flow in front (a flow that adds a card as one of its steps), when one is. */
    val currentScreenRoute: MutableLiveData<String?> = MutableLiveData()

    fun setFlag(value: Boolean) {
        mutableFlag.value = value
    }

    val mutableEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val event: LiveData<Event<Boolean>>
        get() = mutableEvent
    /** Set when the home screen's customization was saved, so home rebuilds its sections. */
    val saveDataEvent get() = mutableEvent
    /**
     * saveDataEvent, refreshEvent and event all return the same LiveData, so a value posted
     * through one reaches the observers of all three.
     */
    val refreshEvent get() = mutableEvent

    private val mutableUpdate: MutableLiveData<Boolean> = MutableLiveData()
    /** Library messages were read or changed; home counts them again. */
    val messagesChanged: LiveData<Boolean> get() = mutableUpdate

    /** The phone's location access as the locations tab last saw it (failedWith(false): not given). */
    val completionPermissionStatus = PermissionStatus()

    /**
     * Adds only failedWith, which writes the given flag as the value; like any setValue, it must
     * be called on the main thread.
     */
    class PermissionStatus : MutableLiveData<Boolean>() {
        fun failedWith(granted: Boolean) { value = granted }
    }

    fun trackPage(
        page: AnalyticsScreenName,
        startTimer: Boolean = false,
        sourceTag: SourceTag? = null,
        query: String? = null,
    ) {
        // With no timer, a new one is created and a SessionTimerTask runs at once and then every
        // 1000 ms. With a timer already running, only elapsed is recomputed as now minus startTime
        // in milliseconds, and a missing startTime counts as 0.
        if (startTimer) {
            if (sessionTimer.timer == null) {
                sessionTimer.apply {
                    startTime = Date()
                    timer = Timer()
                    timer?.scheduleAtFixedRate(SessionTimerTask(this), 0, 1000)
                }
            } else {
                sessionTimer.apply {
                    elapsed = Date().time - (startTime?.time ?: 0)
                }
            }
        }
        val event =
            AnalyticsEvent(
                event_name_one_of = AnalyticsEventNameOneOf.PAGE_VIEW.toString(),
                screen_view =
                    AnalyticsScreenView(
                        page_location = "/" + page.pageLocationPath(sourceTag, query),
                        page_previous_location_id = currentScreen.toString(),
                        page_title = page.title,
                        user_login_status = sharedPreferenceStorage.userType,
                        app_name = org.subdomain,
                        product_id = product.id,
                        product_version = product.version,
                        sequence_number = "1",
                    ).toMap(),
            )
        val payload =
            AnalyticsEventPayload(
                client_id = getGaClientId(),
                encoded_id = sharedPreferenceStorage.encodedId,
                app_events = listOf(event.toMap()),
            )
        // Every environment reports to the live analytics endpoint.
        val environment =
            when (sharedPreferenceStorage.selectedEnvironment) {
                Environment.DEMO -> AnalyticsEnvironment.LIVE
                else -> AnalyticsEnvironment.LIVE
            }
        // Logging is cancelled if the ViewModel is cleared, and currentScreen below is updated
        // without waiting for it to finish.
        viewModelScope.launch {
            analyticsManager.log(
                payload = payload.toMap().anyToNotNullMap(),
                environment = environment,
            )
        }
        currentScreen = page
    }

    var currentScreen: AnalyticsScreenName = AnalyticsScreenName.SPLASH

    val gaSessionCache: AnalyticsProduct get() = product

    val analyticsClient: AnalyticsOrganization get() = org

    /** The same two, as the list card's click reads them. */
    val analyticsProduct get() = lazyOf(product)
    /**
     * Like analyticsProduct, each read wraps a freshly built value in an already-initialized Lazy,
     * so nothing is deferred.
     */
    val analyticsOrganization get() = lazyOf(org)

    /**
     * A new object on each read; when no library information is available, the domain falls back
     * to an empty string.
     */
    private val org: AnalyticsOrganization
        get() = AnalyticsOrganization(libraryInfoProvider.getLibraryInformation()?.domain ?: "")

    private val product
        get() =
            AnalyticsProduct(
                id = AnalyticsProductId.APPS_ANDROID.value,
                version = "2.11.0",
            )

    // Returns the stored GA client id, creating and saving one on first use.
    fun getGaClientId(): String {
        // A null list and an empty list both count as having no id. Example: with the clock at
        // 5_000_123_456 ms, the remainder by 1_000_000_000 is 123_456. Times 1000 that gives
        // 123_456_000, and adding a random 42 gives 123_456_042. The seconds are 5_000_123, so the
        // id is GA1.1.123456042.5000123.
        return if (sharedPreferenceStorage.gaIds.isNullOrEmpty()) {
            val timestamp = System.currentTimeMillis() / 1000
            val gaId =
                "GA1.1." + (System.currentTimeMillis() % 1000000000 * 1000 + Random().nextInt(1000)) + "." + timestamp
            val gaModel =
                GAModel(
                    gaId = gaId,
                )

            if (sharedPreferenceStorage.gaIds == null) {
                sharedPreferenceStorage.gaIds = emptyList()
            }
            val newList = listOf(gaModel)
            // The stored list is replaced by one that holds only the new model, so later calls
            // return this id from its first entry.
            sharedPreferenceStorage.gaIds = newList
            gaId
        } else {
            sharedPreferenceStorage.gaIds?.firstOrNull()?.gaId ?: ""
        }
    }

    /**
     * Unlike trackPage, this leaves the session timer and currentScreen untouched, while the
     * payload carries the same client id and encoded id.
     */
    fun sendAnalyticsEvent(event: AnalyticsEvent) {
        val encodedId = sharedPreferenceStorage.encodedId
        val payload =
            AnalyticsEventPayload(
                client_id = getGaClientId(),
                encoded_id = encodedId,
                app_events = listOf(event.toMap()),
            )
        val environment =
            when (sharedPreferenceStorage.selectedEnvironment) {
                Environment.DEMO -> AnalyticsEnvironment.LIVE
                else -> AnalyticsEnvironment.LIVE
            }
        viewModelScope.launch {
            analyticsManager.log(
                payload = payload.toMap().anyToNotNullMap(),
                environment = environment,
            )
        }
    }
}
