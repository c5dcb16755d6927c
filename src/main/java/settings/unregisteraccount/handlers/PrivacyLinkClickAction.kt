/*
 * Click handler that navigates to the settings web view for the PRIVACY key, tagged with
 * Presenter.UNREGISTER.
 */
package settings.unregisteraccount.handlers

import android.view.View
import app.strings.SettingsStringKey
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import settings.SettingsFlowMapper
import extensions.navigate

internal class PrivacyLinkClickAction(
    private val fragment: UnregisterAccountFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the mapper has no flow for PRIVACY, the click does nothing.
        val link = SettingsFlowMapper.toNavigationFlow(SettingsStringKey.PRIVACY) ?: return
        val presenter = Presenter.UNREGISTER
        // The remaining arguments keep their defaults: htmlText and title stay null and the avatar
        // stays hidden.
        fragment.navigate(ToSettingsWebViewFragment(titleKey = SettingsStringKey.PRIVACY.key, link = link, presenter = presenter))
    }
}
