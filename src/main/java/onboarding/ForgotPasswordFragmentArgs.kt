package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * The PIN reset screen's arguments: the sign-in's transition, handed on to the success screen.
 */
data class ForgotPasswordFragmentArgs(val navigationTransition: NavigationTransition = NavigationTransition.FROM_ONBOARDING) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            bundle.classLoader = ForgotPasswordFragmentArgs::class.java.classLoader
            return ForgotPasswordFragmentArgs(bundle["navigationTransition"] as NavigationTransition? ?: NavigationTransition.FROM_ONBOARDING)
        }
    }
}
