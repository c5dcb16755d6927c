package settings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsAdapterTest {
    /**
     * The view model's sections become the hub's rows (card, header, row, logout), and each kind
     * reaches a delegate of its own: four kinds, four view types.
     */
    @Test
    fun eachSettingsRowKindReachesItsOwnDelegate() {
        val card = UserCard("Ada Reader", null, "Manage cards", null, "Ada Reader's card")
        val items = listOf(
            SettingsSectionData("", listOf(SettingsRowData("Manage cards", SettingsNavigation.ManageCards, card)), SettingsRowType.CARD),
            SettingsSectionData("Account", listOf(SettingsRowData("Send feedback", SettingsNavigation.Feedback)), SettingsRowType.ROWS),
            SettingsSectionData("Log out", emptyList(), SettingsRowType.LOGOUT),
        ).toSettingsItems()
        val adapter = SettingsAdapter(null)
        adapter.submitList(items)

        assertEquals(4, items.size)
        assertEquals(4, items.indices.map { adapter.getItemViewType(it) }.toSet().size)
    }
}
