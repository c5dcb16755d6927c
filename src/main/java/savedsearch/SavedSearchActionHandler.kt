package savedsearch

/**
 * The three buttons of the saved-search action sheet (SavedSearchActionsBinding): close, run, remove.
 */
interface SavedSearchActionHandler {
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun onTertiaryAction()
}
