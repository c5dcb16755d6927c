/*
 * Creates and binds one home-section customization row. The delegate hands the margins, the
 * listener and the view model (acting as a Translator) to each new view holder. On bind, it reads
 * them back from the holder to fill the data-binding variables, wire the move buttons and
 * checkbox, and build accessibility labels from the section's translated name.
 */
package app.home.customization

import app.recycler.BindingAdapter
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeCustomizationBinding
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel
import app.features.Translator
import app.features.format
import app.strings.SettingsStringKey
import app.ui.util.setOnClick

class HomeCustomizationDelegate(
    viewModel: CustomizeHomeScreenViewModel,
    private val startMargin: Int?,
    private val endMargin: Int?,
    private val listener: SafeSectionActionListener
) : BindingAdapter<HomeCustomizationDataModel>(HomeCustomizationDataModel::class.java, null) {

    /**
     * The view model itself serves as the Translator given to every view holder.
     */
    private val strings: Translator = viewModel

    /**
     * Row identity uses the model's equals. The contents check below compares only headers, so a
     * change to visibility or position alone does not count as changed content.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem as HomeCustomizationDataModel == newItem as HomeCustomizationDataModel

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as HomeCustomizationDataModel
        val new = newItem as HomeCustomizationDataModel
        return old.header == new.header
    }

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        item as HomeCustomizationDataModel
        holder as HomeCustomizationViewHolder

        with(holder.binding) {
            customization = item
            homeSection = holder.strings
            // startMargin and endMargin are passed to the binding's columnCount and rowCount
            // variables as they are.
            columnCount = holder.startMargin
            rowCount = holder.endMargin

            // The translated name is resolved once and reused for both button descriptions and for
            // the checkbox listener.
            val sectionName = holder.strings.getStringOrPlaceholder(item.header.key)

            moveDownButton.setOnClick(MoveDownClickHandler(item, holder))
            // Fills the MOVE_DOWN_SECTION template's "name" placeholder, giving screen readers a
            // label specific to this section.
            moveDownButton.contentDescription = holder.strings.format(
                SettingsStringKey.MOVE_DOWN_SECTION.key,
                mapOf("name" to sectionName)
            )

            moveUpButton.setOnClick(MoveUpClickHandler(item, holder))
            moveUpButton.contentDescription = holder.strings.format(
                SettingsStringKey.MOVE_UP_SECTION.key,
                mapOf("name" to sectionName)
            )

            checkbox.setOnCheckedChangeListener(VisibilityChangeListener(holder, sectionName, this, item))

            // Applies the pending binding values now, so the row shows this item before it is
            // drawn rather than on a later frame.
            executePendingBindings()
        }
    }

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
        HomeCustomizationViewHolder(
            binding = HomeCustomizationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            strings = strings,
            startMargin = startMargin,
            endMargin = endMargin,
            listener = listener
        )

    override fun getLayoutId(): Int = R.layout.item_home_screen_customization_layout
}
