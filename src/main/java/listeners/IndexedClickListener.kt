package listeners

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.userswitch.openCardSwitcher
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment
import extensions.navigate

/** A click picked by index: 7 opens the account switch (profile dialog) from a tab's toolbar. */
class IndexedClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            7 -> (target as BorrowingFragment).run {
                openCardSwitcher(libraryCardViewModel) { navigate(ActionOnlyNavDirections(R.id.action_nav_borrowing_to_profile_dialog)) }
            }
        }
    }
}
