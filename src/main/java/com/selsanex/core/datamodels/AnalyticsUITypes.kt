package com.selsanex.core.datamodels

/** What a content click was on; buildContentClickEvent adds that target's details. */
enum class AnalyticsActionEventOn { BIB, EVENT, LIST }

/** The container of a clicked UI element, as the analytics events name it. */
enum class UIContainerType(val value: String) { CAROUSEL("carousel") }

/** The kind of a clicked UI element, as the analytics events name it. */
enum class UIComponentType(val value: String) { LINK_CARD("link_card") }
