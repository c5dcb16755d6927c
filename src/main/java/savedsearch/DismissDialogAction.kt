/*
 * Stateless dialog callback that only dismisses the dialog passed to it.
 */
package savedsearch

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

object DismissDialogAction : (DialogFragmentHost) -> Unit {
    override fun invoke(host: DialogFragmentHost) {
        host.dismiss()
    }
}
