/*
 * Passes each loading flag to mutableLoading.j, but once the model's completed flag is true every
 * later flag is dropped.
 */
package app.callbacks

import androidx.lifecycle.j
import com.selsanex.ui.activities.registration.RegistrationViewModel

/** Observer for loading state in registration ViewModel. */
class RegistrationLoadStateObserver(private val model: RegistrationViewModel) : (Boolean) -> Unit {
  override fun invoke(loading: Boolean) {
    if (!model.completed) {
      model.mutableLoading.j(loading)
    }
  }
}
