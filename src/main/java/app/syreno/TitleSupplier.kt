package app.syreno

import app.strings.NoCardKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

class TitleSupplier(private val viewModel: SyreNoViewModel) : Function0<String?> {

    override fun invoke(): String? {
        // A missing text shows as the key in question marks.
        return viewModel.getStringOrPlaceholder(NoCardKey.TITLE.key)
    }

}
