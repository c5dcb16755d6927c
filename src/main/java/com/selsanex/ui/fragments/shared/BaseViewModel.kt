/*
 * Loads the signed-in account's library card and turns it into avatar state: either an image URL,
 * or a color plus initials, together with a spoken accessibility description. Subclasses call
 * getAvatarStyle, or its alias loadAvatarStyle, to fill the four LiveData fields, which views
 * observe read-only.
 */
package com.selsanex.ui.fragments.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.CardsStorage
import app.cards.CardsStorageImpl
import com.selsanex.database.entities.LibraryCard
import app.util.isNotNullOrEmpty
import extensions.toInitials
import app.features.LocalizedStrings
import app.features.Translator
import app.features.format as getStringWithArgs
import kotlinx.coroutines.launch
import app.prefs.UserPreferences
import app.strings.SettingsStringKey

open class BaseViewModel(
    cardRepository: CardsStorageImpl,
    resourceProvider: LocalizedStrings,
    val sharedPreferenceStorage: UserPreferences,
) : ViewModel() {

    val cardRepository: CardsStorage = cardRepository

    val resourceProvider: Translator = resourceProvider

    private val mutableAvatarColor: MutableLiveData<String?> = MutableLiveData()
    val avatarColor: LiveData<String?>
        get() = mutableAvatarColor

    private val mutableAvatarInitials: MutableLiveData<String?> = MutableLiveData()
    val avatarInitials: LiveData<String?>
        get() = mutableAvatarInitials

    private val mutableAvatarImageUrl = MutableLiveData<String?>()
    val avatarImageUrl: LiveData<String?>
        get() = mutableAvatarImageUrl


    private val mutableAccessibilityText: MutableLiveData<String?> = MutableLiveData()
    val accessibilityText: LiveData<String?>
        get() = mutableAccessibilityText

    /**
     * Read anew on each access; Java callers see it as getSessionLibraryName.
     */
    @get:JvmName("getSessionLibraryName") val libraryName: String get() = resourceProvider.getLibraryName()

    fun loadAvatarStyle() = getAvatarStyle()

    /**
     * Runs in viewModelScope, so the work stops if the ViewModel is cleared.
     */
    fun getAvatarStyle() {
        viewModelScope.launch {
            val card: LibraryCard? = cardRepository.getCard(sharedPreferenceStorage.accountBarcode ?: "")
            // With an avatar URL only the image field changes, and color, initials and preferences
            // keep their earlier values. A card that is not found lands in the other branch, which
            // leaves the stored name and color null.
            if (card?.avatarUrl.isNotNullOrEmpty()) {
                mutableAvatarImageUrl.value = card?.avatarUrl ?: ""
            } else {
                mutableAvatarColor.value = card?.color ?: "#666666"
                mutableAvatarInitials.value = card?.name?.toInitials()
                sharedPreferenceStorage.userDisplayName = card?.name
                sharedPreferenceStorage.assignedColor = card?.color
            }

            // Set in both branches: the signed-in text with the card's name filled in (empty
            // without a card), followed directly by the change-account text with no separator.
            mutableAccessibilityText.value =
                resourceProvider.getStringWithArgs(
                    SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key,
                    hashMapOf("name" to (card?.name ?: "")),
                ) +
                    resourceProvider.getStringOrPlaceholder(
                        SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key,
                    )
        }
    }
}
