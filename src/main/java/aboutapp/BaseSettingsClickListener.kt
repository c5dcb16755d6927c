package aboutapp

import androidx.navigation.fragment.findNavController
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment
import extensions.navigate
import settings.SettingsAdapter
import settings.SettingsNavigation
import settings.ToSettingsWebview

/**
 * Taps on the about rows (AboutAppViewModel.rows): the version row (About) opens the app version
 * screen, the unregister row (ContactUs) the unregister screen, and the legal pages (WebView2)
 * the settings web view. Rows without a page of their own do nothing.
 */
class BaseSettingsClickListener(private val fragment: AboutAppFragment) : SettingsAdapter.OnItemClickListener {
    override fun onItemClick(item: SettingsAdapter.SettingsItem) {
        val row = item as? SettingsAdapter.SettingsItem.RowItems ?: return
        when (val navigation = row.navigationType) {
            SettingsNavigation.About -> fragment.findNavController().navigate(R.id.to_appVersionFragment)
            SettingsNavigation.ContactUs -> fragment.findNavController().navigate(R.id.to_unregisterAccountFragment)
            is SettingsNavigation.WebView2 -> fragment.navigate(
                ToSettingsWebview(
                    titleKey = navigation.titleKey,
                    link = navigation.flow,
                    presenter = Presenter.SETTINGS,
                    isAvatarVisible = navigation.avatarVisible,
                )
            )
            else -> Unit
        }
    }
}
