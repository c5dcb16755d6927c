package app.callbacks

import app.strings.RegistrationStringKey
import com.selsanex.ui.activities.registration.RegistrationViewModel

/** Provides the text for the registration screen title key. */
class RegistrationTitleProvider(private val viewModel: RegistrationViewModel) : () -> Any? {
  /**
   * The title is looked up on every call rather than cached at construction.
   */
  override fun invoke(): Any? = viewModel.authService.getString(RegistrationStringKey.TITLE.key)
}
