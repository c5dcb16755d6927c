/*
 * Supplies the visit-website text by looking up its key directly in the view model's string
 * provider, and it is typed as a non-null String.
 */
package app.syreno

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

class VisitWebsiteTextSupplier(private val viewModel: SyreNoViewModel) : Function0<String> {

    override fun invoke(): String {
        return viewModel.stringProvider.getString(CommonStringKey.VISIT_WEBSITE.key)
    }

}
