/*
 * Handles a tap on a home-screen bib card. It first sends a content-click analytics event
 * describing the carousel, the title and its availability, then opens the bibs flow on the
 * about-this-title screen. View models and preference storage are read through the holder's
 * fragment, while navigation uses the fragment passed in separately.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsBibInfo
import com.selsanex.core.datamodels.AnalyticsMetadata
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.MetadataCategoryType
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import extensions.navigate
import navigation.NavigationDirections
import app.strings.AnalyticsEvents
import app.strings.BibKey
import app.strings.HomeStrings

/**
 * Click listener for selecting a bib on the home screen.
 */
class BibClickHandler(
    val holder: HomeFragment.BibViewHolder,
    val bibsData: BibsData,
    val fragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        val homeViewModel = holder.fragment.homeViewModel
        val sharedViewModel = holder.fragment.sharedViewModel
        val userPreferences = holder.fragment.sharedPreferenceStorage

        // The for-later shelf label is translated on its own. Any other label is passed as the
        // format argument of the format-title label, and a null label leaves the container title
        // null.
        val accessibilityLabel = bibsData.analyticsTitleAccessibilityLabel?.let {
            if (it == HomeStrings.HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL.key) {
                homeViewModel.translate(it)
            } else {
                homeViewModel.translate(
                    HomeStrings.HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL.key,
                    "format" to it
                )
            }
        }
        // The container is always described as a carousel of link cards, whatever shelf the bib
        // came from.
        val analyticsUIContainer = AnalyticsEvents.createUIContainer(
            type = UIContainerType.CAROUSEL,
            title = accessibilityLabel,
            componentType = UIComponentType.LINK_CARD
        )

        // Counts are sent as strings and text fields pass through truncate. A missing brief info,
        // availability or policy leaves the matching field null.
        val analyticsBibInfo = AnalyticsBibInfo(
            // Analytics Bib Info
            id = bibsData.briefInfo?.metadataId,
            groupKey = AnalyticsEvents.truncate(bibsData.briefInfo?.groupKey),
            availabilityStatus = AnalyticsEvents.truncate(bibsData.availability?.localisedStatus),
            availabilityHolds = bibsData.availability?.heldCopies?.toString(),
            availabilityCopies = bibsData.availability?.totalCopies?.toString(),
            audiences = AnalyticsEvents.truncate(bibsData.briefInfo?.audiencesString),
            format = AnalyticsEvents.truncate(bibsData.briefInfo?.format),
            contentType = AnalyticsEvents.truncate(bibsData.briefInfo?.contentType),
            policyProvider = AnalyticsEvents.truncate(bibsData.policy?.provider)
        )

        // The value and its enrichment provider are left null for a bib click.
        val analyticsMetadata = AnalyticsMetadata(
            categoryType = MetadataCategoryType.BIBLIOGRAPHIC_DETAILS_TITLE.value,
            value = null,
            enrichmentProvider = null
        )

        // The analytics event is built and sent before navigation starts.
        sharedViewModel.sendAnalyticsEvent(
            AnalyticsEvents.buildContentClickEvent(
                actionEventOn = AnalyticsActionEventOn.BIB,
                product = sharedViewModel.gaSessionCache,
                organization = sharedViewModel.analyticsClient,
                uiContainer = analyticsUIContainer,
                bib = analyticsBibInfo,
                metadata = analyticsMetadata,
                userPrefs = userPreferences,
                sessionNumber = sharedViewModel.sessionTimer.sessionNumber()
            )
        )

        // A bib without brief info or id still navigates, with an empty bibId instead of being
        // skipped.
        fragment.navigate(
            NavigationDirections.toNavigationFlow(
                NavigationFlow.BIBS,
                BibKey.BIB_ABOUT_THIS_TITLE.key,
                Presenter.HOME,
                Arguments(hashMapOf("bibId" to (bibsData.briefInfo?.id ?: "")))
            )
        )

    }
}
