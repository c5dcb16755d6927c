/*
 * Logs in again with the credential held in credentialStore and maps the AuthResult onto the view
 * model. RegistrationRequired and AuthError post error states, LoginSuccess posts a one-shot
 * navigation event, and every other result, CardAdded included, changes nothing. It never launches
 * a further attempt, so the chain from retryLogin ends here.
 */
package app.callbacks

import events.Event as SingleEvent
import androidx.lifecycle.j
import app.logging.CheckoutUtils
import app.network.AuthResult
import app.strings.ErrorStringKey
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.registration.RegistrationViewModel

/** Retries the login with the stored default user credentials. */
suspend fun RegistrationViewModel.retryLoginWithDefaultUser(transition: NavigationTransition) {
  mutableLoading.j(true)
  // With no stored credential, the login still runs, with empty strings for both fields.
  val username = credentialStore.credential?.username ?: ""
  val password = credentialStore.credential?.password ?: ""
  when (
    val result = userSessionManager.login(username, password, transition)
  ) {
    is AuthResult.RegistrationRequired -> mutableError.j(errorState(ErrorStringKey.SERVER_ERROR))

    is AuthResult.AuthError -> mutableError.j(CheckoutUtils.errorMessage(result.value, authService))

    is AuthResult.LoginSuccess -> mutableNavigation.j(SingleEvent(Unit))

    else -> Unit
  }
}
