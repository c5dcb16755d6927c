/*
 * Turns a tap on a settings list item into an action, chosen by the item's type. Logout is passed
 * to the fragment's logout utility. A row item maps its navigation type to a destination, and the
 * user card opens the library card screen. Headers do nothing. Every destination built here gets
 * Presenter.SETTINGS as its presenter argument, and all navigation goes through the fragment's
 * navigate extension.
 */
package settings

import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.settings.SettingsFragment
import extensions.navigate as navigateTo

class SettingsItemClickHandler(
    val fragment: SettingsFragment
) : SettingsAdapter.OnItemClickListener {
    override fun onItemClick(item: SettingsAdapter.SettingsItem) {
        when (item) {
            is SettingsAdapter.SettingsItem.Logout -> {
                // Logout needs the host activity. A SettingsRefreshAction wrapping this fragment
                // is passed along with it to the logout utility.
                fragment.logoutUtility.logout(
                    fragment.requireActivity(),
                    SettingsRefreshAction(fragment)
                )
            }

            is SettingsAdapter.SettingsItem.RowItems -> {
                val navigationType = item.navigationType

                // Only the five navigation types below lead to a destination. Any other type
                // returns early, so no navigation takes place.
                val navDirections = when {
                    navigationType is SettingsNavigation.WebView2 -> {
                        // Only the web-view route carries row-specific data. Its title key, flow
                        // and avatar flag are copied from the navigation type, and htmlText and
                        // title keep their null defaults.
                        ToSettingsWebview(
                            titleKey = navigationType.titleKey,
                            link = navigationType.flow,
                            presenter = Presenter.SETTINGS,
                            isAvatarVisible = navigationType.avatarVisible
                        )
                    }
                    navigationType is SettingsNavigation.CustomizeHome -> {
                        ToCustomizeHomeScreen(
                            presenter = Presenter.SETTINGS
                        )
                    }
                    navigationType is SettingsNavigation.PreferredLocations -> {
                        ToPreferredLocations(
                            presenter = Presenter.SETTINGS
                        )
                    }
                    navigationType is SettingsNavigation.Feedback -> {
                        ToFeedbackList(
                            presenter = Presenter.SETTINGS
                        )
                    }
                    navigationType is SettingsNavigation.About -> {
                        ToAboutAppFragment(
                            presenter = Presenter.SETTINGS
                        )
                    }
                    else -> return
                }

                // navigateTo is the imported navigate extension under an alias.
                fragment.navigateTo(navDirections)
            }

            is SettingsAdapter.SettingsItem.UserCardItem -> {
                fragment.navigateTo(
                    ToLibraryCard(
                    presenter = Presenter.SETTINGS )
                )
            }

            is SettingsAdapter.SettingsItem.Header -> {}
        }
    }
}
