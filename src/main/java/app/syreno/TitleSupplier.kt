package app.syreno

import app.strings.NoCardKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

class TitleSupplier(private val viewModel: SyreNoViewModel) : Function0<String?> {

    override fun invoke(): String? {
        // Null when no text exists for the key.
        return viewModel.getText(NoCardKey.TITLE.key)
    }

}
