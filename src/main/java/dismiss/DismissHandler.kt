package dismiss

/**
 * Gives the accessibility label of a toolbar's dismiss button. View models take it by delegation
 * (`DismissHandler by manualDismissHandler`).
 */
interface DismissHandler {
    fun dismissLabel(dismissAction: DismissAction): String
}
