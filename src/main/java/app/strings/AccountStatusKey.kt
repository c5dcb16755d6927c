/*
 * Pairs account and borrowing status labels with string lookup keys; the keys mix accountStatus
 * and borrowing prefixes, so read each constant's key rather than deriving it from the constant's
 * name.
 */
package app.strings

enum class AccountStatusKey(val key: String) {
    CHECKED_OUT("borrowingCheckedOut"),
    OVERDUE("accountStatusOverdue"),
    DUE_SOON("accountStatusDueSoon"),
    READY("accountStatusReady"),
    FEES_OWED("accountStatusFeesOwed"),
    HOLDS("borrowingHolds"),
    IN_TRANSIT("borrowingStatusInTransit"),
    NOT_YET_AVAILABLE("borrowingStatusNotYetAvailable"),
    OUT("borrowingStatusOut"),
    SUSPENDED("borrowingStatusSuspended"),
    HISTORY("borrowingHistory"),
    INTERLIBRARY_LOANS("borrowingInterlibraryLoans"),
    MESSAGES("borrowingMessages"),
    SUGGESTED_PURCHASES("borrowingSuggestedPurchases")
}
