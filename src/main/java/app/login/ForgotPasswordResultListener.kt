package app.login

import android.os.Bundle
import app.strings.LibraryCardSource
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

/**
 * The result of a screen opened from login (Presenter.FORGOT_PASSWORD): once it is dismissed the login
 * screen shows again, so its page view is recorded again.
 */
class ForgotPasswordResultListener(private val fragment: LoginFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (result.getBoolean("isDismissed")) {
            fragment.sharedViewModel.trackPage(AnalyticsScreenName.LOGIN, sourceTag = LibraryCardSource.FROM_OTHER)
        }
    }
}
