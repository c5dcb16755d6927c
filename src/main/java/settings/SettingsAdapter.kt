/*
 * Defines the settings list's item models and the delegating adapter that renders them. The
 * companion's bindings builds one delegate per view type. Each delegate's binder forwards clicks
 * to the same optional listener, and the base adapter receives that map at construction.
 */
package settings

import adapters.MixedListAdapter
import app.recycler.ItemAdapter
import app.recycler.LoadingDelegate
import app.recycler.DelegatingAdapter as BinderAdapter
import app.recycler.Delegate

class SettingsAdapter(listener: SettingsAdapter.OnItemClickListener?) :
    BinderAdapter(
        bindings(listener),
    ) {
    /**
     * One callback receives every clickable item kind, so implementations tell the kinds apart by
     * their SettingsItem subtype.
     */
    fun interface OnItemClickListener {
        fun onItemClick(item: SettingsItem)
    }

    /**
     * Sealed, so a when over these four item kinds needs no else branch.
     */
    sealed class SettingsItem {
        data class UserCardItem(val userCard: UserCard) : SettingsItem()

        data class RowItems(
            val title: String,
            val contentDescription: String,
            val navigationType: SettingsNavigation,
            val isAvatarVisible: Boolean,
        ) : SettingsItem()

        data class Logout(val title: String, val contentDescription: String) : SettingsItem()

        data class Header(val title: String, val contentDescription: String, val topPadding: Int) : SettingsItem()
    }

    companion object {
        /**
         * Called in the superclass constructor arguments, before the adapter instance exists,
         * which is why it lives in the companion object.
         */
        fun bindings(
            listener: OnItemClickListener?,
        ): Map<Int, Delegate> {
            val loadingDelegate = LoadingDelegate(7)
            val userCardDelegate = ItemAdapter(UserCardBinder(listener), 8)
            val rowDelegate = MixedListAdapter(RowBinder(listener), 6)
            val logoutDelegate = LoadingDelegate(LogoutBinder(listener), 9)
            // Keyed by each delegate's view type, so the four types stay distinct (a duplicate key
            // would replace the earlier entry).
            return mutableMapOf(
                loadingDelegate.viewType to loadingDelegate,
                userCardDelegate.viewType to userCardDelegate,
                rowDelegate.viewType to rowDelegate,
                logoutDelegate.viewType to logoutDelegate,
            )
        }
    }
}
