/*
 * Pairs the card store with every brand color, in declaration order.
 */
package app.strings

import app.cards.CardsStorage

class ColorAssignmentState(
    val cardsStorage: CardsStorage
) {
    val colors: List<BrandColor> = BrandColor.values().toList()
}
