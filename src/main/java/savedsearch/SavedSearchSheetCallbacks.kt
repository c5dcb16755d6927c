/*
 * Maps the generic primary, secondary and tertiary actions to dismiss, run and remove, in that
 * order.
 */
package savedsearch

interface SavedSearchSheetCallbacks : SavedSearchActionHandler {
    override fun onPrimaryAction() = onDismissRequested()
    override fun onSecondaryAction() = onRunRequested()
    override fun onTertiaryAction() = onRemoveConfirmed()
    fun onDismissRequested()
    fun onRunRequested()
    fun onRemoveConfirmed()
}
