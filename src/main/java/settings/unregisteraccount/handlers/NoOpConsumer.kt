/*
 * Stateless singleton dialog callback whose invoke ignores the dialog and does nothing.
 */
package settings.unregisteraccount.handlers

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

internal object NoOpConsumer : (DialogFragmentHost) -> Unit {
    override fun invoke(result: DialogFragmentHost) {}
}
