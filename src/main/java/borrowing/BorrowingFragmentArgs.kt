package borrowing

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/** The borrowing tab's arguments: who opened it (the tab itself when absent). */
data class BorrowingFragmentArgs(val presenter: Presenter = Presenter.MY_BORROWING) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BorrowingFragmentArgs =
            BorrowingFragmentArgs(bundle.getSerializable("presenter") as Presenter? ?: Presenter.MY_BORROWING)
    }
}
