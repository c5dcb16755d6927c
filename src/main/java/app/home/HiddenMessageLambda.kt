/*
 * Supplies the label that getViewAllNewContentLabel returns for the content-hidden message key.
 * The result may be null.
 */
package app.home

import app.strings.HomeStrings
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import kotlin.jvm.internal.Lambda

class HiddenMessageLambda(private val viewModel: HomeViewModel) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): String? {
        return viewModel.getViewAllNewContentLabel(HomeStrings.CONTENT_HIDDEN_MESSAGE.key)
    }
}
