package settings.unregisteraccount.handlers

import app.ui.DialogFragmentHost

/**
 * A shared stateless callback for dialog results that need no action.
 */
internal object NoOpConsumer : (DialogFragmentHost) -> Unit {
    override fun invoke(result: DialogFragmentHost) {}
}
