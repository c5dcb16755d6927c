package savedsearch

import dialog.DialogFragmentHost

/**
 * Shared negative action: it only closes the dialog.
 */
object DismissDialogAction : (DialogFragmentHost) -> Unit {
    override fun invoke(host: DialogFragmentHost) {
        host.dismiss()
    }
}
