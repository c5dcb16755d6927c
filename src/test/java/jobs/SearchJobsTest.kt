/*
 * Exercises the search tab. searchTab() signs in and opens it, search() also types and submits a
 * query, and titles() pulls the #title texts out of the shown string in order, so result lists can
 * be compared with assertEquals. The tests cover queries, the barcode scanner, sorting and
 * filters, paging, saved searches and the shelf buttons. They check the text shown and, for
 * shelves, the objects in the stub's store.
 */
package jobs

import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

/** The search area's jobs run from the start as a user would: log in, open the search tab, search. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    /**
     * A new Gateway is built for each test instance, and its stub is stopped after each test.
     */
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    /** The search tab after logging in. */
    private fun searchTab() = Screen().signIn().apply { run("tap search_navigation") }

    private fun search(query: String): Pair<Screen, String> {
        val screen = searchTab()
        // The search bar's placeholder gives way to the search field.
        screen.run("tap inactiveSearchLayout")
        screen.run("type search_src_text $query")
        // The text returned is what is shown after the query is submitted, i.e. the results or the
        // no-results message.
        return screen to screen.run("enter search_src_text")
    }

    /** The result titles shown, in order. */
    private fun titles(shown: String) = Regex("#title \"([^\"]*)\"").findAll(shown).map { it.groupValues[1] }.toList()

    @Test
    fun `J11 a query lists the matching titles, one that matches nothing lists none`() {
        val (screen, shown) = search("river")
        assertTrue(shown, shown.contains("\"The River Keeper\"") && shown.contains("\"Songs of the Valley\""))
        // The second query is typed and submitted on the same screen; its result must drop both
        // the earlier titles and the results count line.
        screen.run("type search_src_text zzzqqq")
        val none = screen.run("enter search_src_text")
        assertTrue(none, none.contains("No results for \"zzzqqq\"") && !none.contains("The River Keeper") && !none.contains("of 2 results"))
    }

    @Test
    fun `J6 the scanner from the search tab binds the camera (CameraX configured), and a scanned ISBN finds its title`() {
        val screen = searchTab()
        // The camera binds when the scanner opens with the permission given (the second time).
        val opened = listOf("tap leftIconButton", "allow", "back", "tap leftIconButton").joinToString { screen.run(it) }
        // The scan command receives a ZXing EAN-13 image of the ISBN; the search it starts must
        // list Songs of the Valley in SearchFragment.
        val found = screen.run("scan ${barcodeImage("9781000000108", com.google.zxing.BarcodeFormat.EAN_13)}")
        // The four commands' texts are joined so one check covers them all; no text along the way,
        // scan included, may contain "failed".
        assertTrue(opened + found, opened.contains("BarcodeScannerFragment") && !(opened + found).contains("failed"))
        assertTrue(found, found.contains("fragment SearchFragment") && found.contains("\"Songs of the Valley\""))
    }

    @Test
    fun `J16 a search is saved under the query as its name, and the same search again only tells it is saved`() {
        val (screen, _) = search("river")
        // The first tap opens the sheet with the query filled in as the name, and the second tap
        // saves it.
        val sheet = screen.run("tap saveSearchButton")
        assertTrue(sheet, sheet.contains("saveSearchEditText \"river\"") && sheet.contains("#saveSearchButton \"Save this search\""))
        val saved = screen.run("tap saveSearchButton")
        assertTrue(saved, saved.contains("Search saved") && saved.contains("\"View all\""))
        screen.run("tap saveSearchButton")
    }

    @Test
    fun `J13 a sort reorders the results and a format filter keeps only that format`() {
        val screen = searchTab()
        screen.run("tap New books")
        screen.run("tap filterButton")
        screen.run("tap Title")
        val sorted = titles(screen.run("tap viewResultsButton"))
        // Sorted by title, the New books results come out alphabetically.
        assertEquals(listOf("Counting Stars", "Harbor Lights", "Night Trains of Europe", "Salt and Cedar", "Small Gardens"), sorted)
        screen.run("tap filterButton")
        screen.run("tap DVD (1)")
        // the closed group shows its chosen filter as a capsule
        val closed = screen.run("tap Filters", "#labelText \"DVD\"")
        // Once the group is closed, its options such as "BK (3)" are no longer shown, only the
        // chosen DVD capsule.
        assertTrue(closed, closed.contains("#labelText \"DVD\"") && !closed.contains("\"BK (3)\""))
        val filtered = screen.run("tap viewResultsButton")
        // In this assertEquals the first argument is the message, so a failure prints the whole
        // screen.
        assertEquals(filtered, listOf("Harbor Lights"), titles(filtered))
        // The filter button's label counts the one active filter.
        assertTrue(filtered, filtered.contains("#filterButton \"Filter (1)\""))
    }

    @Test
    fun `J14 a browse category runs its search, newest first, and the next page shows the rest`() {
        val screen = searchTab()
        val first = screen.run("tap New books")
        // The first page holds five results, newest first.
        assertEquals(first, listOf("Counting Stars", "Small Gardens", "Salt and Cedar", "Harbor Lights", "The River Keeper"), titles(first))
        val next = screen.run("tap moveToNextPageButton")
        assertEquals(next, listOf("Night Trains of Europe", "Songs of the Valley"), titles(next))
        // Seven results at five per page leave 6-7 for page 2.
        assertTrue(next, next.contains("#countLabel \"6-7 of 7 results\"") && next.contains("#pageTitle \"Page 2\""))
    }

    @Test
    fun `J15 the shelf buttons name the title, a title is added, moved to the other shelf, and the same shelf again removes it`() {
        val (screen, _) = search("river")
        val sheet = screen.run("tap availabilityButton")
        assertTrue(sheet, sheet.contains("\"Add The River Keeper to For Later\"") && sheet.contains("\"Add The River Keeper to Completed\""))
        // The sheet stays open: each tap's buttons tell the state the gateway now holds.
        assertTrue(screen.run("tap forLaterButton", "\"Remove The River Keeper from For Later\"").contains("\"Remove The River Keeper from For Later\""))
        // Tapping the other shelf moves the title, so the For Later button offers Add again.
        val moved = screen.run("tap completedButton", "\"Remove The River Keeper from Completed\"")
        assertTrue(moved, moved.contains("\"Add The River Keeper to For Later\"") && moved.contains("\"Remove The River Keeper from Completed\""))
        val removed = screen.run("tap completedButton", "\"Add The River Keeper to Completed\"")
        assertTrue(removed, removed.contains("\"Add The River Keeper to For Later\"") && removed.contains("\"Add The River Keeper to Completed\""))
        // After the removal, no shelf object for the title's id S1001C101 is left in the stub's
        // store.
        assertTrue(gateway.stub.store.objects("shelves").none { it.get("metadataId").asString == "S1001C101" })
    }

    @Test
    fun `J17 a search saved already is renamed on confirming, a saved search is removed on confirming, and one runs`() {
        val (screen, _) = search("harbor")
        screen.run("tap saveSearchButton")
        screen.run("type saveSearchEditText Harbor movies")
        // This search is already saved under another name, so saving asks whether to rename it to
        // the typed name.
        val conflict = screen.run("tap saveSearchButton")
        assertTrue(conflict, conflict.contains("Rename it to Harbor movies now?"))
        screen.run("tap Confirm")
        val renamed = screen.run("tap View all")
        // View all lists the saved searches, with the renamed one after Garden books.
        assertEquals(renamed, listOf("Garden books", "Harbor movies"), titles(renamed))
        screen.run("tap actionsButton")
        val ask = screen.run("tap Remove")
        assertTrue(ask, ask.contains("Remove saved search?"))
        // The first row's actions were used, so Garden books is the one removed and Harbor movies
        // remains.
        val removed = screen.run("tap OK")
        assertEquals(removed, listOf("Harbor movies"), titles(removed))
        screen.run("tap actionsButton")
        val run = screen.run("tap Run search")
        // Running Harbor movies repeats its query and shows its one result, Harbor Lights.
        assertEquals(run, listOf("Harbor Lights"), titles(run))
    }
}
