/*
 * Passes the view model's translator, the QUESTION string key and an appName entry holding the
 * app's name to d_2.K, and returns its result unchanged.
 */
package app.feedback.input

import app.strings.FeedbackStrings
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import com.google.android.play.core.appupdate.d_2

class BuildFeedbackParams(private val viewModel: FeedbackInputViewModel)
: () -> Any? {
    override fun invoke(): Any? {
        return d_2.K(
            viewModel.translator,
            FeedbackStrings.QUESTION.key,
            mapOf("appName" to viewModel.appInfo.getAppName())
        )
    }
}
