package onboarding

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.fragments.shared.SharedViewModel

/**
 * The Login screen's result (Presenter.LOGIN): once it is dismissed the intro shows again, so
 * its page view is recorded again.
 */
class LoginResultListener(private val fragment: OnboardingFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (result.getBoolean("isDismissed")) {
            ViewModelProvider(fragment.requireActivity())[SharedViewModel::class.java].trackPage(AnalyticsScreenName.ONBOARD)
        }
    }
}
