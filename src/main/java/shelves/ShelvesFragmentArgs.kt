package shelves

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/** My Shelves' arguments: who opened the tab (the tab itself when absent). */
data class ShelvesFragmentArgs(val presenter: Presenter = Presenter.MY_SHELVES) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShelvesFragmentArgs =
            ShelvesFragmentArgs(bundle.getSerializable("presenter") as Presenter? ?: Presenter.MY_SHELVES)
    }
}
