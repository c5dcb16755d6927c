/*
 * Handles a tap on a home-screen event card. It sends a content-click analytics event describing
 * the carousel and the library event, then opens the events flow for that event's id. View models
 * and preferences are read through the holder's fragment, but navigation uses the fragment it was
 * given.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsLibEvent
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.LibEventRegistrationType
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.strings.AnalyticsEvents
import app.strings.EventsStrings

class EventClickHandler(
    val holder: HomeFragment.EventViewHolder,
    val eventsData: EventsData,
    val fragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        val homeViewModel = holder.fragment.homeViewModel
        val sharedViewModel = holder.fragment.sharedViewModel
        val userPreferences = holder.fragment.sharedPreferenceStorage

        // The label is always translated directly, with no format wrapping; a null label gives a
        // null container title.
        val accessibilityLabel = eventsData.analyticsTitleAccessibilityLabel?.let {
            homeViewModel.translate(it)
        }
        val analyticsUIContainer = AnalyticsEvents.createUIContainer(
            type = UIContainerType.CAROUSEL,
            title = accessibilityLabel,
            componentType = UIComponentType.LINK_CARD
        )

        // Virtual events report "online" as the branch instead of their branch id, and a null
        // isVirtual counts as not virtual. A missing waitlist flag is treated as false when
        // choosing the registration type. Cap and count are sent as strings, or null.
        val analyticsLibEvent = AnalyticsLibEvent(
            id = eventsData.eventID,
            title = AnalyticsEvents.truncate(eventsData.title),
            branchID = if (eventsData.isVirtual == true) "online" else eventsData.branchId,
            programTitle = AnalyticsEvents.truncate(eventsData.seriesTitle),
            programID = eventsData.seriesId,
            registrationType = LibEventRegistrationType.getType(
                registrationProvider = eventsData.seriesRegistrationProvider,
                isWaitListEnabled = eventsData.seriesWaitlistEnabled ?: false
            ),
            registrationLimit = eventsData.seriesRegistrationCap?.toString(),
            registrationCount = eventsData.numberRegistered?.toString()
        )

        sharedViewModel.sendAnalyticsEvent(
            AnalyticsEvents.buildContentClickEvent(
                actionEventOn = AnalyticsActionEventOn.EVENT,
                product = sharedViewModel.gaSessionCache,
                organization = sharedViewModel.analyticsClient,
                uiContainer = analyticsUIContainer,
                libEvent = analyticsLibEvent,
                userPrefs = userPreferences,
                sessionNumber = sharedViewModel.sessionTimer.sessionNumber()
            )
        )

        // The eventId argument carries the event's id as it is, with no default applied.
        fragment.navigateToFlow(
            flow = NavigationFlow.EVENTS,
            childTitle = EventsStrings.EVENTS_TITLE.key,
            arguments = Arguments(hashMapOf("eventId" to eventsData.eventID))
            )
    }
}
