package app.settings.preferredlocations

import app.dialogs.DialogFragmentHost

/**
 * A single shared instance for dialog buttons that must take a callback but do nothing.
 */
object NoOpClickListener : (DialogFragmentHost) -> Unit {
    override fun invoke(it: DialogFragmentHost) {
    }
}
