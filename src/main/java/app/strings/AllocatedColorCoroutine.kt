package app.strings

/**
 * Reads stored cards, then calls onColorAllocated once, with null when every color is in use.
 */
suspend fun allocatedColor(
    colorState: ColorAssignmentState,
    onColorAllocated: (BrandColor?) -> Unit
) {
    val cards = colorState.cardsStorage.getCards()
    // First color not yet used by a stored card, or null when all are taken
    val allocateColor = colorState.colors.firstOrNull { it.value !in cards.map { card -> card.color } }
    onColorAllocated(allocateColor)
}
