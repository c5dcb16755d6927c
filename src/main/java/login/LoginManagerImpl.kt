/*
 * Logs a user in against the library service, turns the response into an AuthResult, and sends
 * password reset requests for a card barcode. Both calls run through the inherited execute with an
 * ErrorMapper2 built from HTTP status codes paired with texts plus a default error key. A
 * successful login yields either a registration redirect or a session built from the response and
 * the library stored in the user preferences. The navigation transition decides whether the result
 * is reported as a card-adding outcome or a login outcome.
 */
package login

import android.net.Uri
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SessionData
import com.selsanex.core.datamodels.SessionDataModel
import com.selsanex.core.datamodels.requestmodel.LoginRequest
import com.selsanex.network.apicalls.login.NavigationTransition
import retrofit2.Retrofit as ErrorHandler
import app.account.AccountRepository
import app.features.PasswordTypeProvider
import app.features.PasswordTypeSource
import app.localization.Localizer
import app.network.ApiError
import app.network.AuthResult
import app.network.AuthResult.AuthError
import app.network.AuthResult.CardAdded
import app.network.AuthResult.CardAddingError
import app.network.AuthResult.LoginSuccess
import app.network.AuthResult.RegistrationRequired
import app.network.BaseRepository
import app.network.ErrorMapper2
import app.network.LibraryService
import app.network.LoginSource
import app.prefs.UserPreferences
import app.strings.ErrorStringKey
import app.strings.LocalizableError
import app.util.UriUtils

/**
 * The password type source is kept so the 401 and 404 texts can be localized with the current
 * password type.
 */
class LoginManagerImpl(errorHandler: ErrorHandler, api: LibraryService, val sharedPreferenceStorage: UserPreferences, passwordTypeProvider: PasswordTypeProvider) : BaseRepository(errorHandler), LoginSource, AccountRepository {
  val api: LibraryService
  val resources: PasswordTypeSource

  init {
    this.api = `api`;
    this.resources = passwordTypeProvider;
  }

  override suspend fun login(username: String, password: String, navigationTransition: NavigationTransition): AuthResult {
    val errorMessages = mapOf(
      401 to Localizer.localize(ErrorStringKey.INVALID_LOGIN_CREDENTIALS.key, this.resources.passwordType),
      503 to ErrorStringKey.UNDER_MAINTENANCE_ERROR.key
    );
    val errorMapper = ErrorMapper2(errorMessages, ErrorStringKey.LOGIN_ERROR.key);
    // The same mapper is reused below to word the UnknownError result when no session can be built
    // from a successful response.
    val outcome = this.execute({ api.login(LoginRequest(username, password)) }, errorMapper);
    return when (outcome) {
      is Outcome.Success -> {
        val value: SessionDataModel = outcome.value as SessionDataModel;
        var forceRedirectURL: String? = value.forceRedirectURL;
        // Only a library registration link is followed as a redirect.
        if (forceRedirectURL != null) {
          val uri: Uri = Uri.parse(forceRedirectURL);
          // A library URI with registration=true keeps the URL and leads to RegistrationRequired.
          // With registration=false, or a URI that isLibraryUri rejects, the URL is cleared and
          // login goes on to build a session.
          val isRegistration: Boolean = UriUtils.getQueryParameters(uri)["registration"] == "true";
          if (!(UriUtils.isLibraryUri(uri) && isRegistration)) {
            forceRedirectURL = null;
          }
        }

        if (forceRedirectURL != null) {
          return RegistrationRequired(forceRedirectURL);
        }
        // A missing stored library, auth, user, name or matching account gives null here, which
        // becomes an error result instead of a session.
        val data: SessionData? = toSessionData(value, this.sharedPreferenceStorage.libraryGatewayData);
        if (data != null) {
          if (navigationTransition == NavigationTransition.FROM_LIBRARY_CARD)
            CardAdded(data) else
            LoginSuccess(data)
        } else if (navigationTransition == NavigationTransition.FROM_LIBRARY_CARD) {
          CardAddingError(errorMapper.mapError(ApiError.UnknownError))
        } else {
          AuthError(errorMapper.mapError(ApiError.UnknownError))
        }
      }
      is Outcome.Error -> {
        // The error value is cast to LocalizableError, and the transition only picks which error
        // wrapper carries it.
        if (navigationTransition == NavigationTransition.FROM_LIBRARY_CARD) {
          CardAddingError(outcome.value as LocalizableError)
        } else {
          AuthError(outcome.value as LocalizableError)
        }
      }
      is Outcome.SuccessWithNoResponseBody -> {
        // A success without a body always yields LoginSuccess with an empty session, even for the
        // library-card transition.
        LoginSuccess(SessionData.initializeEmptySession())
      }
    }
  }

  // Builds the session of the current user for their account at the stored library, or null when any part is missing.
  private fun toSessionData(model: SessionDataModel, information: LibraryInformation?): SessionData? {
    // Without stored library information no account can be matched, so this is checked first.
    if (information == null) {
      return null;
    }
    val libraryID: Long = information.libraryID;
    val auth = model.auth ?: return null;
    val currentUserID: Long = auth.currentUserID;
    // The user is looked up among the response's user entities by the current user ID taken from
    // auth.
    val user = model.entities?.users?.get(currentUserID) ?: return null;
    val name: String = user.name ?: return null;
    val encodedId = user.encodedId;
    // Account IDs missing from the entities map are dropped. For example, IDs [7, 9] with only 9
    // present leave one account.
    val accounts = user.accounts?.mapNotNull { accountId -> model.entities?.accounts?.get(accountId) } ?: emptyList();
    // Only an account whose libId equals the stored libraryID is used, and the first such match
    // wins.
    val account = accounts.firstOrNull { it.libId == libraryID } ?: return null;
    // Missing roles become an empty list, while the remaining user fields are passed on as they
    // are.
    val roles = user.roles ?: emptyList();
    val permissions = user.permissions;
    val staff = user.staff;
    val avatarUrl = user.avatarUrl;
    val proxiedCookies = model.proxiedCookies;
    return SessionData(currentUserID, account, staff, name, roles, permissions, avatarUrl, encodedId, proxiedCookies);
  }

  // An unknown card gets the user-not-found text named after the password type.
  override suspend fun requestPasswordReset(barcode: String): Outcome<Unit, LocalizableError> = this.execute(
    { BarcodeRequestCoroutine(this, barcode)() },
    ErrorMapper2(mapOf(404 to Localizer.localize(ErrorStringKey.USER_NOT_FOUND_PASSWORD_RESET.key, this.resources.passwordType)), ErrorStringKey.FORGOT_PIN_ERROR.key))
}
