package settings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsAdapterTest {
    /** Each kind of the settings hub's list reaches a delegate of its own: four kinds, four view types. */
    @Test
    fun eachSettingsRowKindReachesItsOwnDelegate() {
        val items = listOf(
            SettingsAdapter.SettingsItem.Header("Account", "Account, heading", 0),
            SettingsAdapter.SettingsItem.UserCardItem(UserCard("Ada Reader", null, "Switch card", null, "Ada Reader's card")),
            SettingsAdapter.SettingsItem.RowItems("Send feedback", "Send feedback", SettingsNavigation.Feedback, false),
            SettingsAdapter.SettingsItem.Logout("Log out", "Log out"),
        )
        val adapter = SettingsAdapter(null)
        adapter.submitList(items)

        assertEquals(4, items.indices.map { adapter.getItemViewType(it) }.toSet().size)
    }
}
