/*
 * Lookup keys for a branch's visit details: contact, closures, hours, features, facilities, alerts
 * and local events.
 */
package app.strings

enum class BranchKey(val key: String) {
    BRANCH_PLAN_VISIT("visitBranchPlanText"),
    BRANCH_CONTACT_INFORMATION("visitingBranchContactInformationSection"),
    BRANCH_CLOSURES("visitingBranchClosuresSection"),
    BRANCH_HOURS("visitingBranchHoursOfOperationSection"),
    BRANCH_FEATURES("visitingBranchFeaturesSection"),
    BRANCH_FACILITIES("visitingBranchFacilitiesSection"),
    BRANCH_ADDRESS("visitingBranchAddress"),
    /**
     * Maps to a phone-number key, despite ADDRESS in the constant's name.
     */
    BRANCH_PHONE_ADDRESS("visitingBranchPhoneNumber"),
    BRANCH_EMAIL_ADDRESS("visitingBranchEmailAddress"),
    /**
     * Uses the plain key closed, the same value as LocationKey.CLOSED.
     */
    BRANCH_CLOSED("closed"),
    BRANCH_CUSTOM_DETAILS("visitingBranchViewDetails"),
    BRANCH_SPECIAL_HOURS("visitingBranchSpecialHours"),
    BRANCH_TIMING("branchTiming"),
    BRANCH_OPENS_AT("opensAt"),
    BRANCH_CLOSES_AT("closesAt"),
    BRANCH_ALERT("locationAlertText"),
    BRANCH_EVENTS("visitingBranchLocalEventsSection"),
    BRANCH_VIEW_ALL_EVENTS("viewAllEvents")

}
