/*
 * Maps each checkout-flow text to a fixed key string exposed through key. Only the key string
 * reaches a lookup, so renaming a constant stays local, while editing a string changes what is
 * fetched. Several constants share one key, and some keys lack the checkout prefix.
 */
package app.strings

enum class CheckoutStringKey(override val key: String) : LocalizationKey {
    BARCODE_SCAN_HINT("checkoutScanHint"),
    CHECKOUT("checkout"),
    NO_ITEMS("noItems"),
    CHECKOUT_BARCODE_ERROR("checkoutScanErrorEntryNotFound"),
    CHECKOUT_BIB("checkoutBib"),
    CHECKOUT_ITEM("checkoutItem"),
    MANUAL_ENTRY_TITLE("checkoutManualEntryTitle"),
    MANUAL_ENTRY_HINT("checkoutManualEntryHint"),
    MANUAL_ENTRY_PLACEHOLDER_TEXT("checkoutManualEntryPlaceholder"),
    CHECKOUT_SAVE_FOR_LATER_ACCESSIBILITY_KEY("checkoutSaveForLaterAccessibilityText"),
    CHECKOUT_SAVE_TO_COMPLETED_ACCESSIBILITY_KEY("checkoutSaveToCompletedAccessibilityText"),
    CHECKOUT_FOR_USER("forUser"),
    CHECKOUT_LEAVE_TITLE("checkoutLeaveTitle"),
    /**
     * Paired ONE and MANY keys leave the choice between singular and plural to the caller, based
     * on its own count.
     */
    CHECKOUT_LEAVE_MESSAGE_PRIMARY_ONE("checkoutLeavePrimaryMessageOne"),
    CHECKOUT_LEAVE_MESSAGE_PRIMARY_MANY("checkoutLeavePrimaryMessageMany"),
    CHECKOUT_LEAVE_MESSAGE_SECONDARY("checkoutLeaveSecondaryMessage"),
    CHECKOUT_FINISH_HEADING("checkoutFinishHeading"),
    /**
     * Separate keys for zero, one and many items; picking among them by count is left to the
     * caller, since the enum holds no logic.
     */
    CHECKOUT_ITEM_COUNT_ZERO("checkoutItemCountZero"),
    CHECKOUT_ITEM_COUNT_ONE("checkoutItemCountOne"),
    CHECKOUT_ITEM_COUNT_MANY("checkoutItemCountMany"),
    CHECKOUT_VIEW_ITEMS("checkoutViewItems"),
    CHECKOUT_SUCCESS_MESSAGE("checkoutSuccessMessage"),
    CHECKOUT_ERROR_DETAIL_TITLE("checkoutErrorDetailTitle"),
    CHECKOUT_ERROR_TITLE("checkoutErrorTitle"),
    CHECKOUT_ERROR_MESSAGE("checkoutErrorMessage"),
    CHECKOUT_VIEW_ERROR_TEXT("checkoutViewErrorDetails"),
    /**
     * Shares the key checkoutFinishTitle with CHECKOUT_FINISH_TITLE, so both constants fetch the
     * same text; changing this string separates them.
     */
    CHECKOUT_FINISH_TEXT("checkoutFinishTitle"),
    CHECKOUT_ITEM_ONE("checkoutItemOne"),
    CHECKOUT_ITEM_MANY("checkoutItemMany"),
    CHECKOUT_CONFLICT_409("checkoutConflict409"),
    CHECKOUT_FORBIDDEN_403("checkoutConflict403"),
    CHECKOUT_ITEM_CHECKED_OUT_TITLE("checkoutItemCheckedOutTitle"),
    /**
     * Reuses the key of MANUAL_ENTRY_TITLE, so the keyboard icon text and the manual entry title
     * always resolve to the same string.
     */
    CHECKOUT_KEYBOARD_ICON_TEXT("checkoutManualEntryTitle"),
    CHECKOUT_DUE_DATE("checkoutDueDate"),
    CHECKOUT_INVALID_CODE("checkoutScanErrorInvalidBarcode"),
    CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT("checkoutErrorAlreadyCheckedOut"),
    CHECKOUT_TAB_NOT_FOUND_TITLE("checkoutCannotFindTagButton"),
    CHECKOUT_TAG_HELP_NAVIGATION_TITLE("checkoutTagHelpNavigationTitle"),
    CHECKOUT_TAG_HELP_TITLE("checkoutTagHelpTitle"),
    CHECKOUT_TAG_HELP_DESCRIPTION("checkoutTagHelpDescription"),
    CHECKOUT_TAG_HELP_IMAGE_TEXT("checkoutHelpImageAccessibilityLabel"),
    CHECKOUT_DEFAULT_TITLE("checkoutDefaultTitle"),
    CHECKOUT_IN_PROGRESS_TITLE("checkoutInProgressTitle"),
    CHECKOUT_DEACTIVATE_SECURITY_TITLE("checkoutProgressDeactivateSecurityText"),
    CHECKOUT_SCAN_ITEM_TITLE("checkoutScanItemTitle"),
    CHECKOUT_DEFAULT_DESCRIPTION("checkoutDefaultDescription"),
    CHECKOUT_ANOTHER_ITEM("checkoutCheckoutAnotherItemButton"),
    CHECKOUT_DEACTIVATE_SECURITY("checkoutDeactivateSecurityButton"),
    /**
     * The progress bar key and its three state labels, initial, deactivate and complete, are
     * separate entries so each state gets its own accessibility text.
     */
    CHECKOUT_PROGRESS_BAR("checkoutProgress"),
    CHECKOUT_PROGRESS_BAR_INITIAL_STATE("checkoutProgressInitialAccessibilityLabel"),
    CHECKOUT_PROGRESS_BAR_DEACTIVATE_STATE("checkoutProgressDeactivateAccessibilityLabel"),
    CHECKOUT_PROGRESS_BAR_COMPLETED_STATE("checkoutProgressCompleteAccessibilityLabel"),
    /**
     * Shares checkoutProgressInitialAccessibilityLabel with CHECKOUT_PROGRESS_BAR_INITIAL_STATE,
     * so the dialog title and the initial progress label fetch identical text.
     */
    CHECKOUT_DIALOG_TITLE_TEXT("checkoutProgressInitialAccessibilityLabel"),
    /**
     * The NFC modal entries split read scans with and without security from the write scan at
     * CHECKOUT_SECURITY_DIALOG_TEXT, each with its own key.
     */
    CHECKOUT_SCAN_DIALOG_TEXT("checkoutNFCModalReadScanBeginText"),
    CHECKOUT_NO_SECURITY_SCAN_DIALOG_TEXT("checkoutNFCModalReadNoSecurityScanBeginText"),
    CHECKOUT_SCAN_ERROR_DIALOG_TEXT("checkoutScanErrorDialogText"),
    CHECKOUT_SECURITY_DIALOG_TEXT("checkoutNFCModalWriteScanBeginText"),
    CHECKOUT_HELP_TEXT("checkoutHelpButtonAccessibilityLabel"),
    CHECKOUT_IMAGE_LABEL("checkoutInitialImageLabel"),
    /**
     * The key strings checkingoutLabel and checkedoutLabel do not start with checkout, so
     * searching keys by that prefix misses them.
     */
    CHECKOUT_CHECKING_OUT_STATUS("checkingoutLabel"),
    CHECKOUT_CHECKED_OUT_STATUS("checkedoutLabel"),
    CHECKOUT_SECURITY_ERROR_TITLE("checkoutDeactivationErrorTitle"),
    CHECKOUT_SECURITY_ERROR_DESCRIPTION("checkoutSecurityErrorDescription"),
    CHECKOUT_SET_ERROR("checkoutNFCModalItemSetError"),
    CHECKOUT_LIMIT_ERROR("checkoutBorrowLimitError"),
    CHECKOUT_DEACTIVATE_ERROR_TITLE("checkoutSecurityErrorTitle"),
    CHECKOUT_DEACTIVATE_ERROR_DESCRIPTION("checkoutNFCModalDefaultErrorText"),

    CHECKOUT_FINISH_TITLE("checkoutFinishTitle"),
    /**
     * This key and the next, checkedoutListSummaryButton and rfidCheckoutItemButton, use other
     * naming groups despite the CHECKOUT_ prefix on the constants.
     */
    CHECKOUT_VIEW_ALL_ITEMS("checkedoutListSummaryButton"),
    CHECKOUT_BEGIN_TITLE("rfidCheckoutItemButton"),
    CHECKOUT_SCAN_AGAIN_DIALOG_TITLE("checkoutScanAgainDialogTitle"),
    CHECKOUT_TAG_NOT_MATCHED_TEXT("checkoutTagNotMatchedText"),
    CHECKOUT_NFC_TURN_ON_TITLE("checkoutTurnOnNFCTitle"),
    CHECKOUT_NFC_TURN_ON_MESSAGE("checkoutTurnOnNFCMessage"),
    CHECKOUT_NFC_TURN_ON_BUTTON_TITLE("checkoutTurnOnButtonTitle"),
    CHECKOUT_VIEW_TITLE("checkoutViewTitle"),
    CHECKOUT_VIEW_HELP_TASK_SCAN_TEXT("checkoutViewHelpTaskScanText"),
    CHECKOUT_VIEW_HELP_TASK_MANUAL_TEXT("checkoutViewHelpTaskManualText"),
    CHECKOUT_VIEW_HELP_TASK_COMPLETED_TEXT("checkoutViewHelpTaskCompletedText"),
    CHECKOUT_VIEW_BARCODE_HINT("checkoutViewBarcodeHint"),
    CHECKOUT_LIST_TITLE("checkoutListTitle"),
    CHECKOUT_LIST_DUE_DATE_LABEL("checkoutListDueDateLabel"),
    CHECKOUT_LIST_SUCCESS_MESSAGE_TEXT("checkoutListSuccessMessage"),
    CHECKOUT_LIST_FILTER_TEXT("checkoutListFilterText"),
    CHECKOUT_SUCCESS_MESSAGE_WITH_DUE_DATE("checkoutSuccessMessageWithDueDate"),
    CHECKOUT_VIEW_ACCEPT_TEXT("checkoutViewAcceptText"),
    CHECKOUT_VIEW_CANCEL_TEXT("checkoutViewCancelText"),
    CHECKOUT_VIEW_BOOK_LIST_TITLE("checkoutViewBookListTitle"),
    CHECKOUT_ERROR_TEXT("checkoutErrorText"),
    CHECKOUT_VIEW_BOOK_EMPTY_TITLE("checkoutViewBookEmptyTitle"),
    CHECKOUT_VIEW_BOOK_DESCRIPTION("checkoutViewBookDescription"),
    CHECKOUT_NO_BARCODE_MESSAGE("checkoutNoBarcodeMessage"),
    CHECKOUT_LIST_SUBTITLE("checkoutListSubtitle"),
    /**
     * Two CHECKED_OUT_ entries live in this enum too; their keys start with checkedoutList like
     * CHECKOUT_VIEW_ALL_ITEMS.
     */
    CHECKED_OUT_LIST_OVERDUE_HEADER("checkedoutListOverdueHeader"),
    CHECKED_OUT_LIST_RETURN_ALL_BUTTON("checkedoutListReturnAllButton"),
    /**
     * Last entry, with no trailing comma, so a new entry after it needs a comma added here; its
     * key scanItemInformationMessage carries no checkout prefix.
     */
    CHECKOUT_SCAN_HELP_TEXT("scanItemInformationMessage")
}
