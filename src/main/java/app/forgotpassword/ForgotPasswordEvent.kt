package app.forgotpassword

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.sandiego.R

/**
 * Where the PIN reset screen goes next: the reset was sent, on to the success screen.
 */
sealed class ForgotPasswordEvent : NavDirections {
    data class ResetSent(val navigationTransition: NavigationTransition) : ForgotPasswordEvent() {
        override val actionId: Int get() = R.id.to_forgotPasswordSuccess
        override val arguments: Bundle get() = bundleOf("navigationTransition" to navigationTransition)
    }
}
