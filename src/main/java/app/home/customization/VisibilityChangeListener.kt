package app.home.customization

import android.widget.CompoundButton
import app.databinding.HomeCustomizationBinding
import com.selsanex.core.datamodels.HomeCustomizationDataModel

/**
 * A section row's checkbox: shows or hides [section] on the home screen and tells the holder's
 * listener; the checkbox keeps the section's name as its spoken label.
 */
class VisibilityChangeListener(
    private val holder: HomeCustomizationViewHolder,
    private val sectionName: String,
    private val binding: HomeCustomizationBinding,
    private val section: HomeCustomizationDataModel
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        section.isVisible = isChecked
        binding.checkbox.contentDescription = sectionName
        holder.listener.updateVisibility(section)
    }
}
