/*
 * Handles a tap on a staff list card by logging a list analytics event and then navigating to the
 * staff list flow with the owner and list ids. Both ids must be present, and if either is null the
 * tap does nothing. The nested apply blocks let the body read members of the fragment, its home
 * view model and the shared view model without qualifying them.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import app.strings.AnalyticsEvents
import app.strings.HomeStrings
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsListCard
import com.selsanex.core.datamodels.StaffListData
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow

class ListCardClickHandler(private val data: StaffListData, private val holder: HomeFragment.StaffViewHolder, private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        data.owner?.id?.let { ownerId ->
            data.id?.let { id ->
                fragment.apply {
                    homeViewModel.apply {
                        sharedViewModel.apply {
                            val prefs = sharedPreferenceStorage

                            // The container is a carousel holding a link card. Its label is
                            // resolved from the list's accessibility label and is null when the
                            // list has none.
                            val tile = AnalyticsEvents.createUIContainer(UIContainerType.CAROUSEL, data.analyticsTitleAccessibilityLabel?.let {
                                homeViewModel.resolveLabel(it)
                            }, UIComponentType.LINK_CARD)
                            val card = AnalyticsListCard(data.id?.toString(), data.listType, data.name, data.visibility)
                            // A missing or zero sequence number is reported as "1"
                            val sessionSequence = sessionTimer.sequenceNumber?.takeIf { it != 0L }?.toString() ?: "1"

                            // The event is sent before navigation starts, carrying the list's id,
                            // type, name and visibility. A sequence number of 5, for instance, is
                            // sent as "5".
                            sendAnalyticsEvent(
                                AnalyticsEvents.createEvent(
                                    AnalyticsActionEventOn.LIST,
                                    analyticsProduct.value,
                                    analyticsOrganization.value,
                                    tile,
                                    listCard = card,
                                    sharedPreferenceStorage = prefs,
                                    sessionSequence = sessionSequence
                                )
                            )

                            navigateToFlow(
                                navigationFlow = NavigationFlow.STAFF_LIST,
                                title = HomeStrings.STAFF_LISTS.key,
                                args = Arguments(
                                    hashMapOf(
                                        "ownerUserId" to "${data.owner?.id}",
                                        "listId" to "${data.id}",
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
