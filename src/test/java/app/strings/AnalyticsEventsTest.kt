/*
 * Builds a content click event for a click on an event and checks its parameters, with Robolectric
 * providing the application that UserPreferences needs.
 */
package app.strings

import app.prefs.UserPreferences
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsBibInfo
import com.selsanex.core.datamodels.AnalyticsLibEvent
import com.selsanex.core.datamodels.AnalyticsOrganization
import com.selsanex.core.datamodels.AnalyticsProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.device.AndroidKeyStore

/** The content click's rules: only the clicked target's details go in, an engaged time of zero is sent as one. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {
    @Test
    fun `a click on an event carries the event's details only, and an engaged time of zero is reported as one`() {
        // The keystore stub is installed before UserPreferences is created for the call.
        AndroidKeyStore.install()
        val event = AnalyticsEvents.buildContentClickEvent(
            actionEventOn = AnalyticsActionEventOn.EVENT,
            product = AnalyticsProduct("apps-android", "2.11.0"),
            organization = AnalyticsOrganization("riverton"),
            uiContainer = null,
            bib = AnalyticsBibInfo("S1", null, null, null, null, null, null, null, null),
            libEvent = AnalyticsLibEvent("E1", "Storytime", "online", null, null, null, null, null),
            userPrefs = UserPreferences(RuntimeEnvironment.getApplication()),
            sessionNumber = "0"
        )
        // The params map holds strings, so the engaged time is compared as "1".
        assertEquals("1", event.params["engagement_time_msec"])
        // event_location comes from the AnalyticsLibEvent's third argument, "online".
        assertEquals("online", event.params["event_location"])
        // A bib is passed, but the click is on an EVENT, so bib_metadata_id must be absent. The
        // assertion message prints all params if it fails.
        assertFalse(event.params.toString(), event.params.containsKey("bib_metadata_id"))
    }
}
