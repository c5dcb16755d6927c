/*
 * Rebuilds the reset-sent screen's navigation arguments from a Bundle.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * The reset-sent screen's arguments: the sign-in's transition (where it goes back to).
 */
data class ForgotPasswordSuccessFragmentArgs(val navigationTransition: NavigationTransition = NavigationTransition.FROM_ONBOARDING) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordSuccessFragmentArgs {
            // The class loader is set before reading so the Bundle can unmarshal the
            // NavigationTransition value.
            bundle.classLoader = ForgotPasswordSuccessFragmentArgs::class.java.classLoader
            // A missing key gives null, which falls back to the constructor's own default.
            return ForgotPasswordSuccessFragmentArgs(bundle["navigationTransition"] as NavigationTransition? ?: NavigationTransition.FROM_ONBOARDING)
        }
    }
}
