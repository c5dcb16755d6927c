package settings

import com.selsanex.ui.fragments.settings.SettingsFragment
import com.google.android.play.core.appupdate.StringFormatter
import oi.CoroutineLauncher

class SettingsRefreshAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        // Looks up the view model on each call instead of storing it.
        val viewModel = fragment.viewModel
        CoroutineLauncher.launch(StringFormatter.scopeOf(viewModel)) {
            viewModel.clearCachedUserData()
        }
    }
}
