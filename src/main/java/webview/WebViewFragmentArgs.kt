package webview

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * The web view page's arguments, as the directions to it (ToBibPage, ToWebFragment, LinkRequest…)
 * write them: "link" is the flow whose template gives the address, "values" fill its placeholders,
 * "titleKey" names the title, "isDismissAvailable" shows the back button, "allowExternal" lets links leave for other apps.
 */
data class WebViewFragmentArgs(
    val flow: NavigationFlow,
    val title: String,
    val presenter: Presenter,
    val arguments: Arguments?,
    val showBack: Boolean,
    val allowExternal: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            return WebViewFragmentArgs(
                bundle.getSerializable("link") as NavigationFlow,
                bundle.getString("titleKey").orEmpty(),
                bundle.getSerializable("presenter") as Presenter? ?: Presenter.WEBVIEW,
                bundle.getSerializable("values") as Arguments?,
                bundle.getBoolean("isDismissAvailable", false),
                bundle.getBoolean("allowExternal", false)
            )
        }
    }
}
