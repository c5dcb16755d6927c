package app.syreno

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

class LearnMoreTextSupplier(private val viewModel: SyreNoViewModel) : Function0<String?> {

    override fun invoke(): String? {
        // A missing text shows as the key in question marks.
        return viewModel.getStringOrPlaceholder(CommonStringKey.LEARN_MORE.key)
    }

}
