/*
 * Supplies the subtitle text by handing d_2.K the view model, the subtitle key and a map that
 * fills libraryName with the library's name and appName with the app's name.
 */
package app.syreno

import app.strings.NoCardKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel
import com.google.android.play.core.appupdate.d_2

class SubtitleSupplier(private val viewModel: SyreNoViewModel) : Function0<String?> {

    override fun invoke(): String? {
        return d_2.K(
            viewModel,
            NoCardKey.SUBTITLE.key,
            hashMapOf(
                Pair("libraryName", viewModel.getLibraryName()),
                Pair("appName", viewModel.appInfoProvider.getAppName())
            )
        )
    }

}
