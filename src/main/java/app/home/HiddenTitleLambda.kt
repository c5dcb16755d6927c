/*
 * Looks up the content-hidden title through the view model's getViewAllNewContentLabel and returns
 * the possibly null string unchanged.
 */
package app.home

import app.strings.HomeStrings
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import kotlin.jvm.internal.Lambda

class HiddenTitleLambda(private val viewModel: HomeViewModel) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): String? {
        return viewModel.getViewAllNewContentLabel(HomeStrings.CONTENT_HIDDEN_TITLE.key)
    }
}
