package settings.unregisteraccount.handlers

import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel
import com.google.android.play.core.appupdate.d_2

/**
 * Loads the active account's library card data into [mutableDialogState] for the header avatar.
 * A missing card falls back to empty texts and the default grey color.
 */
internal suspend fun UnregisterAccountViewModel.getUserInformation() {
    // With no stored barcode, the card lookup uses an empty key.
    val userName = sharedPreferenceStorage.getBarcode() ?: ""
    val libraryCard = preferenceStore.getCard(userName)
    val name = libraryCard?.name ?: ""
    val assignedColor = libraryCard?.color ?: "#666666"
    val actionText = stringProvider.getStringOrPlaceholder(SettingsStringKey.MANAGE_CARDS.key)
    val imageUrl = libraryCard?.avatarUrl ?: ""
    // The name-filled signed-in text is followed directly by the change-account text. No separator
    // is added.
    val accessibilityText =
        d_2.K(
            stringProvider,
            SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key,
            mapOf(
                Pair("name", libraryCard?.name ?: ""),
            ),
        ) + stringProvider.getStringOrPlaceholder(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
    // The whole header state is replaced in one assignment, so observers never see a partial card.
    mutableDialogState.value =
        settings.UserCard(
            name,
            assignedColor,
            actionText,
            imageUrl,
            accessibilityText,
        )
}
