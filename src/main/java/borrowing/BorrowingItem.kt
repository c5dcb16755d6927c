package borrowing

import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow

/** A row of the borrowing tab: a status (checked out, holds, fees…) with its count, opening its web page. */
data class BorrowingItem(val title: String, val count: Int?, val action: BorrowingItemAction?)

/** What tapping a borrowing row does. */
sealed class BorrowingItemAction {
    data class Navigate(val navigationItem: NavigationItem) : BorrowingItemAction()
}

/** The web page a row opens: the flow that names its address template, its title key and template values. */
data class NavigationItem(val link: NavigationFlow, val titleKey: String, val arguments: Arguments?)

/** The borrowing tab's rows, in order. */
data class BorrowingData(val items: List<BorrowingItem>)
