/*
 * A RecyclerView adapter whose instance is fixed to one item kind by an integer viewType. The
 * constructor hands BindingAdapter the item class for that kind; then every diff check, bind,
 * holder creation and layout lookup switches on the same number. Those parallel when blocks have
 * to agree: the class, casts, binding and layout for a given number must all match. Clicks are
 * wired at bind time, and most of them go through the callback that the holder received when
 * createViewHolder built it.
 */
package adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.sectionlist.CheckBoxClickListener
import app.sectionlist.CheckBoxFilter
import app.sectionlist.CheckBoxViewHolder
import app.feedback.input.ActionClickListener
import com.selsanex.sandiego.R
import app.databinding.ItemBorrowingStatusBinding
import app.databinding.ItemFilterCapsuleBinding
import app.databinding.ItemFilterCheckboxBinding
import app.databinding.ItemLocationOtherLayoutBinding
import app.databinding.ItemLocationTodayHoursBinding
import app.databinding.ItemSavedSearchLayoutBinding
import app.databinding.ItemSectionDividerMarginsBinding
import databinding.ItemSettingsRowLayoutBinding
import app.filterchips.FilterCapsule
import filtercapsule.FilterCapsuleRemoveListener
import filtercapsule.FilterCapsuleViewHolder
import borrowing.BorrowingItem as BorrowingStatus
import app.filters.LocationFilters
import app.filters.LocationFilters.Filters.OtherLocation
import app.filters.LocationFilters.Filters.TodayHours
import app.dashboard.LocationTodayHoursHolder as DashboardCardHolderK
import app.dashboard.ListingHolder
import app.recycler.BindingAdapter
import app.recycler.Callback
import app.savedsearch.SavedSearchAdapter.Entries.SearchItem as SavedSearch2
import app.savedsearch.SavedSearchViewHolder
import app.ui.items.SectionDivider
import sectiondivider.SectionDividerViewHolder
import settings.SettingsAdapter.SettingsItem.RowItems as RowItem
import settingsrow.SettingsRowClickListener
import settingsrow.SettingsRowViewHolder
import app.ui.util.ViewUtils

// One adapter for several list item kinds; viewType picks the item class, layout and holder.
class MixedListAdapter : BindingAdapter<Any> {
    /**
     * Set once in either constructor and never changed afterwards. Every when in this class
     * switches on it, so an instance shows a single kind and casts every item to that kind.
     */
    val viewType : Int
    /**
     * Constructor for kinds that take a callback: 0, 1, 2, 4, 5 and 6 each pick their own item
     * class, and any unlisted number falls back to BorrowingStatus. For example, (cb, 6) gives
     * RowItem with cb as the callback.
     */
    constructor(callback: Callback<*>?, viewType : Int) : super(when (viewType) {
        0 -> BorrowingStatus::class.java
        1 -> CheckBoxFilter::class.java
        2 -> LocationFilters.Filters.OtherLocation::class.java
        4 -> FilterCapsule::class.java
        5 -> SavedSearch2::class.java
        6 -> RowItem::class.java
        else -> BorrowingStatus::class.java
    }, callback) {
        this.viewType = viewType
    }

    /**
     * Constructor without a callback: 7 picks SectionDivider and every other value picks
     * TodayHours, and null is passed up as the callback.
     */
    constructor(viewType: Int) : super(when (viewType) {
        7 -> SectionDivider::class.java
        else -> LocationFilters.Filters.TodayHours::class.java
    }, null) {
        this.viewType = viewType
    }

    /**
     * Kinds 2 and 3 match on id and kind 5 on the saved search name, so an edited entry keeps its
     * row; the other kinds use equals, so any change makes a new entry. If an item in the list is
     * not of this adapter's kind, the cast throws ClassCastException.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> (oldItem as BorrowingStatus) == (newItem as BorrowingStatus)
            1 -> (oldItem as CheckBoxFilter) == (newItem as CheckBoxFilter)
            2 -> (oldItem as OtherLocation).id == (newItem as OtherLocation).id
            3 -> (oldItem as TodayHours).id == (newItem as TodayHours).id
            4 -> (oldItem as FilterCapsule) == (newItem as FilterCapsule)
            5 -> (oldItem as SavedSearch2).savedSearch.name == (newItem as SavedSearch2).savedSearch.name
            6 -> (oldItem as RowItem) == (newItem as RowItem)
            else -> {
                // These casts only check the type: they throw if either item is not a
                // SectionDivider, and otherwise any two dividers count as the same item.
                oldItem as SectionDivider
                newItem as SectionDivider
                true
            }
        }
    }

    /**
     * Only the field compared here triggers a rebind. For example, a BorrowingStatus whose count
     * is unchanged is not redrawn, even if other fields differ.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> (oldItem as BorrowingStatus).count == (newItem as BorrowingStatus).count
            1 -> (oldItem as CheckBoxFilter).isChecked == (newItem as CheckBoxFilter).isChecked
            // Kinds 2, 3 and 5 compare whole items here, so any field change rebinds them, even
            // though their identity rests only on id or name.
            2 -> (oldItem as OtherLocation) == (newItem as OtherLocation)
            3 -> (oldItem as TodayHours) == (newItem as TodayHours)
            4 -> (oldItem as FilterCapsule).label == (newItem as FilterCapsule).label
            5 -> (oldItem as SavedSearch2) == (newItem as SavedSearch2)
            6 -> (oldItem as RowItem).title == (newItem as RowItem).title
            else -> {
                // Same type check as in areItemsTheSame; dividers never report changed content, so
                // they are never rebound after a diff.
                oldItem as SectionDivider
                newItem as SectionDivider
                true
            }
        }
    }

    /**
     * Casts the item and holder to the pair for viewType, sets the item on the binding and wires
     * clicks where the kind has them. executePendingBindings then applies the binding at once
     * rather than on the next frame, so a recycled row does not briefly show its old item.
     */
    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        when (viewType) {
            0 -> {
                val bs = item as BorrowingStatus
                val sh = holder as BorrowingStatusViewHolder
                val binding = sh.binding
                binding.setItem(bs)
                // The lambda captures bs, the item bound now, and reports it to the holder's
                // callback; with no callback the click does nothing.
                ViewUtils.setClickListener(binding.root) {
                    sh.callback?.onItemClick(bs)
                }
                binding.executePendingBindings()
            }
            1 -> {
                val item = item as CheckBoxFilter
                val bh = holder as CheckBoxViewHolder
                val binding = bh.binding
                binding.setFilter(item)
                // The listener receives both the holder and the filter, so its click handling can
                // reach the holder's callback and the clicked filter.
                ViewUtils.setClickListener(binding.root, CheckBoxClickListener(bh, item))
                binding.executePendingBindings()
            }
            2 -> {
                val loc = item as OtherLocation
                val sh = holder as ListingHolder
                val binding = sh.binding
                binding.setItem(loc)
                // Kinds 2 and 5 set the root's listener directly and give ActionClickListener the
                // holder, the item and a number, 1 here and 2 for saved searches.
                binding.root.setOnClickListener(ActionClickListener(sh, 1, loc))
                binding.executePendingBindings()
            }
            3 -> {
                val th = item as TodayHours
                val wh = holder as DashboardCardHolderK
                val binding = wh.binding
                // TodayHours rows get no click listener, and their holder is built without a
                // callback.
                binding.setItem(th)
                binding.executePendingBindings()
            }
            4 -> {
                val item = item as FilterCapsule
                val fc = holder as FilterCapsuleViewHolder
                val binding = fc.binding
                binding.setItem(item)
                // Only the remove button is clickable; the listener gets the capsule and its
                // holder.
                ViewUtils.setClickListener(binding.removeButton, FilterCapsuleRemoveListener(item, fc))
                binding.executePendingBindings()
            }
            5 -> {
                val item = item as SavedSearch2
                val swh = holder as SavedSearchViewHolder
                val binding = swh.binding
                binding.setItem(item)
                binding.root.setOnClickListener(ActionClickListener(swh, 2, item))
                binding.executePendingBindings()
            }
            6 -> {
                val item = item as RowItem
                val swh = holder as SettingsRowViewHolder
                val binding = swh.binding
                binding.setItem(item)
                // The listener gets the row item and its holder.
                ViewUtils.setClickListener(binding.root, SettingsRowClickListener(item, swh))
                binding.executePendingBindings()
            }
            else -> {
                val divider = item as SectionDivider
                val h = holder as SectionDividerViewHolder
            }
        }
    }

    /**
     * Inflates the binding for viewType against parent without attaching it, because RecyclerView
     * attaches rows itself, then wraps it in the matching holder. The callback is cast to the item
     * type without a runtime check, so one made for another item type is not caught here.
     */
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BorrowingStatusViewHolder(ItemBorrowingStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback as Callback<BorrowingStatus>?)
            1 -> CheckBoxViewHolder(ItemFilterCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback as Callback<CheckBoxFilter>?)
            2 -> ListingHolder(ItemLocationOtherLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback as Callback<OtherLocation>?)
            // TodayHours and divider holders take no callback, matching the constructor that
            // passes null.
            3 -> DashboardCardHolderK(ItemLocationTodayHoursBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            4 -> FilterCapsuleViewHolder(ItemFilterCapsuleBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback as Callback<FilterCapsule>?)
            5 -> SavedSearchViewHolder(ItemSavedSearchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback as Callback<SavedSearch2>?)
            6 -> SettingsRowViewHolder(ItemSettingsRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback as Callback<RowItem>?)
            else -> SectionDividerViewHolder(ItemSectionDividerMarginsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The layouts follow the same numbering as the bindings inflated in createViewHolder. Adding a
     * kind needs a branch with the same number in every when block of this class.
     */
    override fun getLayoutId(): Int {
        return when (viewType) {
            0 -> R.layout.item_borrowing_status
            1 -> R.layout.item_filter_checkbox
            2 -> R.layout.item_location_other_layout
            3 -> R.layout.item_location_today_hours
            4 -> R.layout.item_filter_capsule
            5 -> R.layout.item_saved_search_layout
            6 -> R.layout.item_settings_row_layout
            else -> R.layout.item_section_divider_margins
        }
    }
}
