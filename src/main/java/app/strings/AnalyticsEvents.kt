package app.strings

import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsBibInfo
import com.selsanex.core.datamodels.AnalyticsEvent
import com.selsanex.core.datamodels.AnalyticsEventNameOneOf
import com.selsanex.core.datamodels.AnalyticsLibEvent
import com.selsanex.core.datamodels.AnalyticsListCard
import com.selsanex.core.datamodels.AnalyticsMetadata
import com.selsanex.core.datamodels.AnalyticsOrganization
import com.selsanex.core.datamodels.AnalyticsProduct
import com.selsanex.core.datamodels.AnalyticsUIContainer
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import com.selsanex.core.datamodels.toMap
import app.prefs.UserPreferences

/** The content-click builders, under the names the home rows' click handlers call. */
object AnalyticsEvents {
/**
 * Builds a content-click event. Product, organization and container fields are always merged in;
 * bib, event or card details are added only for the matching `actionEventOn` value.
 */
fun buildContentClickEvent(
    actionEventOn: AnalyticsActionEventOn,
    product: AnalyticsProduct,
    organization: AnalyticsOrganization,
    uiContainer: AnalyticsUIContainer? = null,
    bib: AnalyticsBibInfo? = null,
    libEvent: AnalyticsLibEvent? = null,
    card: AnalyticsListCard? = null,
    metadata: AnalyticsMetadata? = null,
    userPrefs: UserPreferences,
    sessionNumber: String?
): AnalyticsEvent {
    // An engagement time (the session's number) of zero is reported as one
    val time = if (sessionNumber == "0") "1" else sessionNumber

    val userType = userPrefs.userType
    val items = mutableMapOf(
        "engagement_time_msec" to time,
        "user_type" to userType
    )
    // putAll overwrites existing keys, so a later map wins any key clash, including with
    // engagement_time_msec or user_type.
    items.putAll(product.toMap())
    items.putAll(organization.toMap())
    uiContainer?.toMap()?.let { containerMap ->
        items.putAll(containerMap)
    }

    // Arguments for other targets are ignored. For example, with actionEventOn = EVENT a passed bib
    // or card adds nothing.
    when (actionEventOn) {
        AnalyticsActionEventOn.BIB -> {
            bib?.toMap()?.let { bibInfoMap ->
                items.putAll(bibInfoMap)
            }
            metadata?.toMap()?.let { metadataMap ->
                items.putAll(metadataMap)
            }
        }
        AnalyticsActionEventOn.EVENT -> {
            libEvent?.toMap()?.let { eventMap ->
                items.putAll(eventMap)
            }
        }
        AnalyticsActionEventOn.LIST -> {
            card?.toMap()?.let { cardMap ->
                items.putAll(
                    cardMap
                )
            }
        }

        else -> {}
    }
    return AnalyticsEvent(
        AnalyticsEventNameOneOf.BC_CONTENT_CLICK.toString(),
        items
    )
}

/** The list card's form (ListCardClickHandler). */
fun createEvent(on: AnalyticsActionEventOn, product: AnalyticsProduct, organization: AnalyticsOrganization, container: AnalyticsUIContainer?,
    listCard: AnalyticsListCard?, sharedPreferenceStorage: UserPreferences, sessionSequence: String?) =
    buildContentClickEvent(on, product, organization, container, card = listCard, userPrefs = sharedPreferenceStorage, sessionNumber = sessionSequence)

fun createUIContainer(
    type: UIContainerType,
    title: String?,
    componentType: UIComponentType
): AnalyticsUIContainer {
    return AnalyticsUIContainer(
        type.value,
        truncate(title),
        componentType.value
    )
}

/**
 * Keeps at most 100 characters; null stays null. A 150-character label becomes its first 100.
 */
fun truncate(text: String?) = if (text.orEmpty().length > 100) text?.take(100) else text
}
