package librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel

/** The page's place among the cards (1-based) and their number. */
fun CardViewModel.initializePagerIndex(currentIndex: Int, totalCards: Int) = setValues(currentIndex, totalCards)

/** Shown instead of removing the card in use. */
val CardViewModel.snackbarMessage: String get() = fourteenthLazy

/** Asked before another card is removed. */
val CardViewModel.removeCardDialog get() = fifteenthLazy

/** Where a switch-account tap came from. */
enum class SwitchAccountClickSource { CARD }

/** Whether the card is the one in use. */
val com.selsanex.database.entities.LibraryCard.isActive: Boolean get() = active
