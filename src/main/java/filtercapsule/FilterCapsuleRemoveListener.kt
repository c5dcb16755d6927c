package filtercapsule

import android.view.View
import app.filterchips.FilterCapsule

/** The capsule's remove button: reports the capsule bound at bind time to the holder's callback. */
class FilterCapsuleRemoveListener(val item: FilterCapsule, val holder: FilterCapsuleViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.callback?.onItemClick(item)
    }
}
