package settings

import com.selsanex.ui.fragments.settings.SettingsFragment
import com.google.android.play.core.appupdate.d_2
import kotlinx.coroutines.launch

class SettingsRefreshAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        // Looks up the view model on each call instead of storing it.
        val viewModel = fragment.viewModel
        d_2.L(viewModel).launch {
            viewModel.clearCachedUserData()
        }
    }
}
