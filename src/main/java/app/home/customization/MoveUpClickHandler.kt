/*
 * Click handler for a row's move-up button. It forwards the row's bound section to the holder's
 * listener and ignores the clicked view.
 */
package app.home.customization

import android.view.View
import com.selsanex.core.datamodels.HomeCustomizationDataModel

class MoveUpClickHandler(
    private val section: HomeCustomizationDataModel,
    private val holder: HomeCustomizationViewHolder,
) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.listener.moveUp(section)
    }
}
