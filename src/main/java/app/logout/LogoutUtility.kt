package app.logout

import android.app.Activity
import app.cards.CardsStorageImpl
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.Translator
import app.rating.DialogMessage
import app.session.UserSessionManager
import app.strings.SettingsStringKey
import app.ui.util.showDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Signing out from the settings: the user confirms in a dialog, then the session ends
 * (UserSessionManager.logout clears the stored credential, the preferences and the cookies). With
 * one card allowed (no MULTIPLE_ACCOUNTS) the stored card goes too.
 */
class LogoutUtility(
    private val translator: Translator,
    private val userSessionManager: UserSessionManager,
    private val cardsStorage: CardsStorageImpl,
    private val featureFlagProvider: LibraryFeatures
) {

    /** Asks first; [onLoggedOut] runs once the session has ended. */
    fun logout(activity: Activity, onLoggedOut: () -> Unit) {
        activity.showDialog(
            DialogMessage(
                title = translator.getString(SettingsStringKey.PROFILE_LOGOUT.key),
                description = translator.getString(SettingsStringKey.LOGOUT_PROMPT.key),
                positiveActionText = translator.getString(SettingsStringKey.PROFILE_LOGOUT.key),
                negativeActionText = translator.getString(SettingsStringKey.CANCEL.key)
            ),
            onPositiveButtonClickListener = {
                MainScope().launch {
                    performLogout()
                    onLoggedOut()
                }
            }
        )
    }

    suspend fun performLogout() {
        userSessionManager.logout()
        if (!featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)) cardsStorage.purge()
    }
}
