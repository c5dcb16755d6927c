/*
 * Runs one login with the given credentials and maps the AuthResult onto the view model's loading,
 * error and navigation holders. RegistrationRequired and AuthError post error states, and any
 * result without a branch changes nothing. On LoginSuccess or CardAdded, a FROM_LIBRARY_CARD
 * transition skips navigation and launches retryLoginWithDefaultUser through d_2.L(this) instead;
 * any other transition posts a one-shot navigation event.
 */
package app.callbacks

import events.Event as SingleEvent
import androidx.lifecycle.j
import app.logging.CheckoutUtils
import app.network.AuthResult
import app.strings.ErrorStringKey
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.registration.RegistrationViewModel
import kotlinx.coroutines.launch

/** Retries the login with the given credentials in RegistrationViewModel. */
suspend fun RegistrationViewModel.retryLogin(username: String, password: String, transition: NavigationTransition) {
  // The loading flag is raised before the suspending login; no branch below lowers it again.
  mutableLoading.j(true)
  when (
    val result = userSessionManager.login(username, password, transition)
  ) {
    is AuthResult.RegistrationRequired -> mutableError.j(errorState(ErrorStringKey.SERVER_ERROR))

    is AuthResult.AuthError -> mutableError.j(CheckoutUtils.errorMessage(result.value, authService))

    is AuthResult.LoginSuccess -> {
      if (transition == NavigationTransition.FROM_LIBRARY_CARD) {
        com.google.android.play.core.appupdate.d_2.L(this).launch { retryLoginWithDefaultUser(transition) }
      } else {
        mutableNavigation.j(SingleEvent(Unit))
      }
    }

    is AuthResult.CardAdded -> {
      // Unlike LoginSuccess, which passes FROM_LIBRARY_CARD on, this branch runs the
      // stored-credential login with NONE.
      if (transition == NavigationTransition.FROM_LIBRARY_CARD) {
        com.google.android.play.core.appupdate.d_2.L(this).launch {
          retryLoginWithDefaultUser(NavigationTransition.NONE)
        }
      } else {
        mutableNavigation.j(SingleEvent(Unit))
      }
    }

    else -> Unit
  }
}
