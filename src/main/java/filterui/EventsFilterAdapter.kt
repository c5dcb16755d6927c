/*
 * Turns an events filter list into rows through five delegates, and always ends the list with one
 * buttons row. Header, check box and switch taps reach the screen only as Action values through
 * the Listener, with their category looked up by key. The clear-all and done buttons call the view
 * model directly. The done text comes from the view model's count label at each submit.
 */
package filterui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import adapters.MixedListAdapter
import app.databinding.ItemSwitchFilterBinding
import app.features.Translator
import app.recycler.Callback
import app.recycler.Delegate
import app.recycler.DelegatingAdapter
import app.sectionlist.CheckBoxFilter
import app.sectionlist.ExpandableSectionHeader
import app.sectionlist.SectionAdapter
import app.sectionlist.SwitchFilter
import app.sectionlist.SwitchFilterViewHolder
import app.strings.FilterStrings
import app.ui.util.ViewUtils
import com.selsanex.core.datamodels.EventsFilterCategory
import filtering.BaseFilterViewModel

/**
 * The events filter's rows: group headers (a tap expands or collapses the group), filters as check
 * boxes or switches (a tap selects or unselects), dividers, and after them the clear-all and done
 * buttons (the done button shows the view model's count label, else [doneButtonTitle]).
 */
class EventsFilterAdapter(
    private val translator: BaseFilterViewModel,
    private val doneButtonTitle: String?,
    private val doneButtonTextColor: Int?,
    private val doneButtonTextColorStateListDefault: Int?,
    listener: Listener
) : DelegatingAdapter(delegates(translator, doneButtonTextColor ?: doneButtonTextColorStateListDefault, listener)) {

    /** What a row tap asks of the screen. */
    sealed class Action {
        /**
         * Sent on a header tap, with the header's id mapped to its category.
         */
        data class CategoryToggle(val category: EventsFilterCategory) : Action()
        data class ItemSelect(val id: String, val category: EventsFilterCategory) : Action()
    }

    fun interface Listener {
        fun onAction(action: Action)
    }

    val stringsDataSource: Translator get() = translator

    /** The list position of each header and filter, by its key. */
    val positionsByKey = mutableMapOf<String, Int>()

    /**
     * A null list gives only the buttons row. The done title is read at submit time, so a later
     * count label change shows only after the next submit. With no label yet, doneButtonTitle is
     * used, and it may be null.
     */
    override fun submitList(list: List<Any>?) =
        super.submitList(list.orEmpty() + Buttons(translator.countLabel.value ?: doneButtonTitle))

    /**
     * Equal by title, so an unchanged title leaves the row as it is in a diff.
     */
    private data class Buttons(val doneTitle: String?)

    private companion object {
        // Throws NoSuchElementException when no EventsFilterCategory has the key, a null key
        // included.
        fun category(key: String?) = EventsFilterCategory.values().first { it.key == key }

        // The colour reaches the section headers as a hex string. For example, 0xFF112233 gives
        // "#ff112233", and a null colour gives "#ff000000" (black). Check box and switch taps both
        // send ItemSelect.
        fun delegates(translator: BaseFilterViewModel, color: Int?, listener: Listener): Map<Int, Delegate> = mapOf(
            0 to SectionAdapter("#" + Integer.toHexString(color ?: Color.BLACK),
                Callback<ExpandableSectionHeader> { listener.onAction(Action.CategoryToggle(category(it.id))) }, 0),
            1 to MixedListAdapter(Callback<CheckBoxFilter> { listener.onAction(Action.ItemSelect(it.itemId, category(it.sectionId))) }, 1),
            2 to SwitchDelegate(Callback { listener.onAction(Action.ItemSelect(it.itemId, category(it.sectionId))) }),
            3 to MixedListAdapter(7),
            4 to ButtonsDelegate(translator, color)
        )
    }

    private class SwitchDelegate(private val callback: Callback<SwitchFilter>) : Delegate {
        override fun isForItem(item: Any) = item is SwitchFilter

        override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
            SwitchFilterViewHolder(ItemSwitchFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)

        /**
         * The listener is set again on each bind, so a recycled holder reports the filter it now
         * shows. The pending bindings run at once, so the row shows the new filter before it is
         * drawn.
         */
        override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) = with(holder as SwitchFilterViewHolder) {
            binding.setFilter(item as SwitchFilter)
            ViewUtils.setClickListener(binding.root) { onItemClick?.onItemClick(item) }
            binding.executePendingBindings()
        }

        /**
         * Rows match by item id, so a changed selection with the same id is an update and not a
         * new row.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as SwitchFilter).itemId == (newItem as SwitchFilter).itemId

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    private class ButtonsDelegate(private val translator: BaseFilterViewModel, private val color: Int?) : Delegate {
        override fun isForItem(item: Any) = item is Buttons

        /**
         * The row is built in code with clear-all first and done second. bindViewHolder finds the
         * done button by that index.
         */
        override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(Button(context).apply {
                    // The clear-all text is set once, at creation. The done text is set on each
                    // bind.
                    text = translator.getStringOrPlaceholder(FilterStrings.CLEAR_ALL.key)
                    setOnClickListener { translator.onClearClicked() }
                })
                addView(Button(context).apply {
                    color?.let { setTextColor(it) }
                    setOnClickListener { translator.onDoneClicked() }
                })
            }) {}

        override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
            ((holder.itemView as ViewGroup).getChildAt(1) as Button).text = (item as Buttons).doneTitle
        }

        /**
         * Each list has only one buttons row, so any two of them count as the same row.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = true

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
