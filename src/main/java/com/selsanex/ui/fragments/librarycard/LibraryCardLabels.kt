/*
 * Gives LibraryCard fields short aliases that the view model reads, adds a translate shortcut over
 * getStringOrPlaceholder, and nests objects that map places on the screen to LibraryCardLabel
 * string keys.
 */
package com.selsanex.ui.fragments.librarycard

import app.features.Translator
import app.strings.LibraryCardLabel
import com.selsanex.database.entities.LibraryCard

/** The card's fields under the names the view model reads. */
internal val LibraryCard.n get() = username
internal val LibraryCard.o get() = password
/**
 * r is the only writable alias: setting it changes the card's active flag in place, the same field
 * that isSignedIn and isDefault read.
 */
internal var LibraryCard.r
    get() = active
    set(value) { active = value }
internal val LibraryCard.s get() = color

internal fun Translator.translate(key: String) = getStringOrPlaceholder(key)

/** The screen's labels by place (keys of the library's strings). */
internal object SLX {
    object Headings {
        object libraryCardDetail { val firstSectionTitle = LibraryCardLabel.CARD_TITLE.key }
        object selectWeb { val selectSub = LibraryCardLabel.ADD_CARD.key }
    }
    object Paragraphs {
        object libraryCardDetail { val firstSectionBody = LibraryCardLabel.LIBRARY_CARD_STATE_ACCESSIBILITY_TEXT.key }
        val currentCard = LibraryCardLabel.ACTIVE_USER_CARD_LABEL.key
        val cardRemovedCard = LibraryCardLabel.REMOVE_CARD_SUCCESS_MESSAGE.key
        object selectWeb { val selectSubCard = LibraryCardLabel.ADD_CARD_BUTTON_TEXT.key }
    }
    object Ctas {
        object libraryCardDetail {
            val findAddresses = LibraryCardLabel.USE_CARD.key
            val findLibraries = LibraryCardLabel.IN_USE_CARD.key
            /**
             * Reuses ADD_CARD_BUTTON_TEXT, so this call to action and selectWeb.selectSubCard show
             * the same text.
             */
            val cancelLogout = LibraryCardLabel.ADD_CARD_BUTTON_TEXT.key
        }
    }
    object Labels {
        object widget { val undoTitle = LibraryCardLabel.BACK_TO_ADD_CARD.key }
    }
}
