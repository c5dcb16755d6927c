package com.selsanex.ui.fragments.settings.interaction

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow

/**
 * The settings web page's arguments, as ToSettingsWebview writes them: "link" names the page,
 * "title" (else the string of "titleKey") titles it, "isAvatarVisible" shows the account switch;
 * "userName" is the signed-in name when a caller passes one.
 */
data class SettingsWebViewArgs(
    val flow: SettingsNavigationFlow,
    val titleId: String?,
    val title: String?,
    val htmlText: String?,
    val presenter: Presenter,
    val showSwitchAccount: Boolean,
    val userName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsWebViewArgs {
            bundle.classLoader = SettingsWebViewArgs::class.java.classLoader
            return SettingsWebViewArgs(
                bundle.getSerializable("link") as SettingsNavigationFlow,
                bundle.getString("titleKey"),
                bundle.getString("title"),
                bundle.getString("htmlText"),
                bundle.getSerializable("presenter") as Presenter? ?: Presenter.SETTINGS_WEBVIEW,
                bundle.getBoolean("isAvatarVisible", false),
                bundle.getString("userName")
            )
        }
    }
}
