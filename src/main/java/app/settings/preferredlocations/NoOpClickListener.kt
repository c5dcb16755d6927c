/*
 * A shared dialog callback whose invoke does nothing with the dialog it receives.
 */
package app.settings.preferredlocations

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

object NoOpClickListener : (DialogFragmentHost) -> Unit {
    override fun invoke(it: DialogFragmentHost) {
    }
}
