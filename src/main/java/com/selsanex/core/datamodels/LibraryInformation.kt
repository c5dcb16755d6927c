package com.selsanex.core.datamodels

/**
 * The library's settings from the gateway (GET v2/libraries/{libraryDomain}), stored as
 * "libraryGatewayData". JSON names are the property names; localizedMessages are in the language of
 * currentLanguageTag.
 */
data class LibraryInformation(
    val libraryID: Long,
    val fullName: String?,
    val domain: String?,
    val homeLink: String?,
    val subtitle: String?,
    val cmsUrl: String?,
    val cmsEnabled: Boolean?,
    val isAppsEnabled: Boolean,
    val isCustomLocationUrlEnabled: Boolean?,
    val hasHomeBranchAsPickupLocation: Boolean?,
    val branchList: List<BranchData>?,
    val isAccountMessagesEnabled: Boolean?,
    val isBorrowingHistoryEnabled: Boolean?,
    val isInterlibraryLoansEnabled: Boolean?,
    val isSuggestedPurchasesEnabled: Boolean?,
    val isMultipleAccountEnabled: Boolean?,
    val isEventsEnabled: Boolean?,
    val isSearchAutoSuggestionEnabled: Boolean?,
    val isNumericPasswordRequired: Boolean?,
    val checkout: CheckoutConfiguration?,
    val webContentTypes: List<String>?,
    val customLinks: List<MobileAppCustomLink>?,
    val branding: Branding?,
    val learnMoreLink: String?,
    val shouldLearnMoreLinkOpenInternally: Boolean?,
    val libraryCardBarcodeFormat: String?,
    val localizedMessages: Map<String, String>?,
    val currentLanguageTag: String?
)

/** Who may check out, and how items are read. */
data class CheckoutConfiguration(val checkoutAccessPolicy: CheckoutAccessPolicy?, val checkoutSettings: CheckoutSettings?)

data class CheckoutSettings(val itemReadMethod: CheckoutReadMethod?)

enum class CheckoutAccessPolicy { DISABLED, ENABLED_FOR_ALL, ENABLED_FOR_ALL_RFID, ENABLED_FOR_STAFF }

enum class CheckoutReadMethod { BARCODE, RFID }
