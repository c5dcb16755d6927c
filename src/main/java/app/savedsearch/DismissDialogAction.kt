/*
 * A view click handler that only dismisses the given dialog.
 */
package app.savedsearch

import android.app.Dialog
import android.view.View

internal class DismissDialogAction(
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
