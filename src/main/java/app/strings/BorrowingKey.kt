/*
 * Lookup keys for the borrowing section title, its section headers, checked-out and hold status
 * labels, and the next due date.
 */
package app.strings

enum class BorrowingKey(val key: String) {
  BORROWING_TITLE("borrowing"),
  HEADER_CHECKED_OUT("borrowingHeaderCheckedOut"),
  HEADER_HOLD("borrowingHeaderHold"),
  HEADER_BORROWING_HISTORY("borrowingHeaderBorrowingHistory"),
  HEADER_FEES("borrowingHeaderFees"),
  HEADER_INTERLIBRARY_LOAN_REQUESTS("borrowingHeaderInterlibraryLoanRequests"),
  HEADER_MESSAGES("borrowingHeaderMessages"),
  HEADER_SUGGESTED_PURCHASES("borrowingHeaderSuggestedPurchases"),
  CHECKED_OUT_STATUS_COMING_DUE("borrowingCheckedOutStatusComingDue"),
  CHECKED_OUT_STATUS_OUT("borrowingCheckedOutStatusOut"),
  CHECKED_OUT_STATUS_OVERDUE("borrowingCheckedOutStatusOverdue"),
  /**
   * The key spells PickUp with a capital U, which differs from the constant's PICKUP.
   */
  HOLD_STATUS_READY_FOR_PICKUP("borrowingHoldStatusReadyForPickUp"),
  /**
   * The hold-status keys from here on omit ReadyFor, although the constant names include it.
   */
  HOLD_STATUS_READY_FOR_IN_TRANSIT("borrowingHoldStatusInTransit"),
  HOLD_STATUS_READY_FOR_NOT_YET_AVAILABLE("borrowingHoldStatusNotYetAvailable"),
  HOLD_STATUS_READY_FOR_SUSPENDED("borrowingHoldStatusSuspended"),
  NEXT_DUE_DATE("borrowingNextDueDate")
}
