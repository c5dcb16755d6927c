package com.selsanex.core.datamodels

/** What a content click was on; buildContentClickEvent adds that target's details. */
enum class AnalyticsActionEventOn { BIB, EVENT, LIST }

/** The container of a clicked UI element, as the analytics events name it. */
enum class UIContainerType(val value: String) { CAROUSEL("carousel") }

/** The kind of a clicked UI element, as the analytics events name it. */
enum class UIComponentType(val value: String) { LINK_CARD("link_card") }

/** What a clicked bib's metadata describes, as the analytics events name it. */
enum class MetadataCategoryType(val value: String) { BIBLIOGRAPHIC_DETAILS_TITLE("bibliographic_details_title") }

/** How a clicked event takes registrations: none without a provider, a waitlist when its series keeps one, else registration. */
enum class LibEventRegistrationType(val value: String) {
    NONE("none"), WAITLIST("waitlist"), REGISTRATION("registration");

    companion object {
        fun getType(registrationProvider: String?, isWaitListEnabled: Boolean) = when {
            registrationProvider == null -> NONE
            isWaitListEnabled -> WAITLIST
            else -> REGISTRATION
        }.value
    }
}
