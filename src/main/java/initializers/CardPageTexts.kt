package initializers

import app.rating.DialogMessage
import app.strings.SettingsStringKey
import app.strings.LibraryCardLabel
import com.selsanex.ui.fragments.librarycard.CardViewModel
import java.text.DateFormat
import java.util.Locale

/*
 * The texts of one card's page (CardViewModel's lazies, in their order): title, badge and labels
 * of the card, its expiry line, the switch / remove buttons, the active-card snackbar and the
 * remove dialog. The second and third are librarycard.ActiveUserLabelProvider and
 * BarcodeScanLabelProvider.
 */

private fun CardViewModel.text(label: LibraryCardLabel) = getStringOrPlaceholder(label.key)

/** "My library card", or the plural title when there are several cards (secondValue: their number). */
class FirstLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(if (vm.secondValue > 1) LibraryCardLabel.CARD_TITLE_PLURAL else LibraryCardLabel.CARD_TITLE)
}

class FourthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.BARCODE_NUMBER_TITLE)
}

class FifthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.LIBRARY_CARD_USERNAME)
}

/** The expiry line in the saved locale's date format; empty when the card has no expiry date. */
class SixthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.libraryCard.expiryDate?.let { date ->
        vm.text(LibraryCardLabel.CARD_EXPIRATION_DATE_PREFIX) + " " +
            DateFormat.getDateInstance(DateFormat.MEDIUM, vm.localeProvider.locale ?: Locale.getDefault()).format(date)
    } ?: ""
}

class SeventhLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.USE_CARD)
}

class EighthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.IN_USE_CARD)
}

class NinthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.REMOVE_CARD)
}

class TenthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.MORE_OPTION)
}

class EleventhLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.LIBRARY_CARD_ACTIVE)
}

class TwelfthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.LIBRARY_CARD_INACTIVE)
}

class ThirteenthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.LIBRARY_CARD_STATE_ACCESSIBILITY_TEXT)
}

/** The snackbar when the card in use is to be removed. */
class FourteenthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.REMOVE_ACTIVATED_CARD)
}

/** The question before another card is removed: remove, or cancel. */
class FifteenthLazyInitializer(private val vm: CardViewModel) : () -> DialogMessage {
    override fun invoke() = DialogMessage(
        title = vm.text(LibraryCardLabel.REMOVE_CARD_TITLE),
        description = vm.text(LibraryCardLabel.REMOVE_CARD_MESSAGE),
        positiveActionText = vm.text(LibraryCardLabel.REMOVE_CARD),
        negativeActionText = vm.getStringOrPlaceholder(SettingsStringKey.CANCEL.key),
    )
}

class SixteenthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.ADD_CARD)
}

class SeventeenthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.ADD_CARD_BUTTON_TEXT)
}

class EighteenthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.LIBRARY_CARD_ACTIVE_STATE)
}

class NineteenthLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.LIBRARY_CARD_INACTIVE_STATE)
}

/** Shown once this card has become the one in use. */
class TwentiethLazyInitializer(private val vm: CardViewModel) : () -> String {
    override fun invoke() = vm.text(LibraryCardLabel.CARD_ACTIVATED_SUCCESSFULLY)
}
