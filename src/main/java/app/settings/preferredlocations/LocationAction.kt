/*
 * Names the change that is passed along with a branch to applyBranchAction.
 */
package app.settings.preferredlocations

enum class LocationAction {
    ADD, EDIT, DELETE
}
