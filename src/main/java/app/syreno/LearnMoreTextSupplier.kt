package app.syreno

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

class LearnMoreTextSupplier(private val viewModel: SyreNoViewModel) : Function0<String?> {

    override fun invoke(): String? {
        // Null when no text exists for the key.
        return viewModel.getText(CommonStringKey.LEARN_MORE.key)
    }

}
