/*
 * Writes the login screen's two navigation arguments to a bundle (toBundle) and reads them back
 * (fromBundle), where a missing transition gets its default.
 */
package app.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * LoginFragment's arguments: who opens it (source) and the sign-in's transition.
 */
data class LoginFragmentArgs(
    val source: Presenter,
    val navigationTransition: NavigationTransition = NavigationTransition.FROM_ONBOARDING,
) : NavArgs {

    fun toBundle(): Bundle = bundleOf("source" to source, "navigationTransition" to navigationTransition)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the class loader before any value is read, so the bundle can rebuild the stored
            // Presenter and NavigationTransition objects.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            // A bundle without "source" makes requireNotNull throw an IllegalArgumentException.
            val source = requireNotNull(bundle["source"] as Presenter?) { "Required argument \"source\" is missing" }
            // A missing or null transition falls back to FROM_ONBOARDING, the same default the
            // constructor uses.
            val transition = bundle["navigationTransition"] as NavigationTransition? ?: NavigationTransition.FROM_ONBOARDING
            return LoginFragmentArgs(source, transition)
        }
    }
}
