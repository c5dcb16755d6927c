/*
 * Shows a RecyclerView list in which every row has one view type, fixed when the adapter is built.
 * The two secondary constructors turn that view type into the item class handed to BindingAdapter,
 * with or without a click callback. getLayoutId, createViewHolder, bindViewHolder and both
 * comparison methods then branch on the same stored viewType. createViewHolder inflates a binding
 * and wraps it in a holder that keeps the callback. bindViewHolder casts the item and holder back
 * to the matching types, fills the binding and, for clickable types, attaches a listener built
 * from the item and holder.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BindingAdapter
import app.recycler.Callback
import app.databinding.AccountItemBinding
import app.databinding.ItemBorrowingHeaderBinding as ItemCategoryBinding
import app.databinding.ItemLinkRowBinding
import app.databinding.ItemLocationContactBinding
import app.databinding.ItemLocationDetailHeadingBinding
import app.databinding.ItemLocationHoursBinding
import app.databinding.ItemLocationNoteBinding
import app.databinding.ItemSavedSearchHeaderLayoutBinding
import app.databinding.ItemSubsectionHeaderBinding
import app.databinding.ItemWebContentBinding
import app.dashboard.EventsLocationHolder
import app.dashboard.LocationDetailHeadingViewHolder
import app.dashboard.LocationHoursViewHolder
import app.dashboard.LocationNoteViewHolder
import library.LibraryItems.Config
import app.location.LocationClickListener
import app.filters.LocationFilters.Filters
import app.logging.CheckoutUtils
import app.savedsearch.SavedSearchAdapter.Entries.Header as HeaderItem
import app.savedsearch.HeaderViewHolder as SavedSearchHeaderViewHolder
import app.savedsearch.ViewAllClickListener
import app.sectionlist.IconViewHolder
import app.sectionlist.SubsectionHeader
import app.ui.util.ViewUtils
import app.usercard.UserCardClickListener
import app.usercard.UserCardImageCallback
import app.usercard.UserCardViewHolder
import app.webcontent.WebCardSource
import app.webcontent.WebContentClickListener
import app.webcontent.WebContentViewHolder
import adapters.CategoryClickListener
import adapters.CategoryViewHolder
import com.selsanex.sandiego.R
import com.bumptech.glide.Glide
import talroto.LinkItem
import settings.SettingsAdapter.SettingsItem.UserCardItem

/**
 * The primary constructor is private, so the item class always comes from a view type through one
 * of the secondary constructors; viewType then selects every branch below.
 */
class ItemAdapter private constructor(
    itemClass: Class<*>,
    callback: Callback<*>?,
    val viewType: Int
) : BindingAdapter<Any>(itemClass as Class<Any>, callback) {

    // View types with a click callback; any other value falls back to the link row item
    constructor(callback: Callback<*>?, viewType: Int) : this(
        when (viewType) {
            1 -> Config::class.java
            3 -> Filters.ContactItem::class.java
            // Example: ItemAdapter(callback, 7) passes HeaderItem as the item class, and
            // getLayoutId then picks the saved search header layout for it.
            7 -> HeaderItem::class.java
            8 -> UserCardItem::class.java
            9 -> WebCardSource.WebCardItem.CardItem::class.java
            else -> LinkItem::class.java
        },
        callback,
        viewType
    )

    // View types without a callback; any other value falls back to the subsection header
    constructor(viewType: Int) : this(
        when (viewType) {
            // Types 4 to 6, and the subsection header fallback, are bound without any click
            // listener, so this constructor passes a null callback.
            4 -> Filters.HoursItem::class.java
            5 -> Filters.NoteItem::class.java
            6 -> Filters.HeadingItem::class.java
            else -> SubsectionHeader::class.java
        },
        null,
        viewType
    )

    /**
     * Each view type here matches the binding inflated for it in createViewHolder, e.g. 1 uses
     * item_borrowing_header, whose binding is imported under the name ItemCategoryBinding.
     */
    override fun getLayoutId(): Int {
        return when (viewType) {
            0 -> R.layout.item_link_row
            1 -> R.layout.item_borrowing_header
            2 -> R.layout.item_subsection_header
            3 -> R.layout.item_location_contact
            4 -> R.layout.item_location_hours
            5 -> R.layout.item_location_note
            6 -> R.layout.item_location_detail_heading
            7 -> R.layout.item_saved_search_header_layout
            8 -> R.layout.item_settings_user_card_layout
            else -> R.layout.item_web_content
        }
    }

    /**
     * Inflates with attachToParent false, since RecyclerView attaches the holder's view itself;
     * each clickable holder keeps the callback this adapter was built with, cast to its own item
     * type.
     */
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val binding: ItemLinkRowBinding = ItemLinkRowBinding.inflate(inflater, parent, false)
                // This cast is unchecked because generic types are erased, so a callback of the
                // wrong item type only fails once the holder calls it.
                LinkViewHolder(binding, callback as Callback<LinkItem>?)
            }
            1 -> {
                val binding: ItemCategoryBinding = ItemCategoryBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding, callback as Callback<Config>?)
            }

            2 -> {
                val binding = ItemSubsectionHeaderBinding.inflate(inflater, parent, false)
                // The subsection header holder takes no callback, matching the view-type-only
                // constructor.
                IconViewHolder(binding)
            }

            3 -> {
                val binding = ItemLocationContactBinding.inflate(inflater, parent, false)
                EventsLocationHolder(binding, callback as Callback<Filters.ContactItem>?)
            }

            4 -> {
                val binding = ItemLocationHoursBinding.inflate(inflater, parent, false)
                LocationHoursViewHolder(binding)
            }

            5 -> {
                val binding = ItemLocationNoteBinding.inflate(inflater, parent, false)
                LocationNoteViewHolder(binding)
            }

            6 -> {
                val binding = ItemLocationDetailHeadingBinding.inflate(inflater, parent, false)
                LocationDetailHeadingViewHolder(binding)
            }
            7 -> {
                val binding = ItemSavedSearchHeaderLayoutBinding.inflate(inflater, parent, false)
                SavedSearchHeaderViewHolder(binding, callback as Callback<HeaderItem>?)
            }

            8 -> {
                val binding = AccountItemBinding.inflate(inflater, parent, false)
                UserCardViewHolder(binding, callback as Callback<UserCardItem>?)
            }

            else -> {
                val binding = ItemWebContentBinding.inflate(inflater, parent, false)
                WebContentViewHolder(binding, callback as Callback<WebCardSource.WebCardItem.CardItem>?)
            }
        }
    }

    /**
     * Each branch casts item and holder to the types for viewType; an item of another class throws
     * ClassCastException, so the list must hold only the class chosen in the constructor.
     */
    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        when (viewType) {
            0 -> {
                item as LinkItem
                holder as LinkViewHolder
                val binding = holder.binding
                binding.titleText.setText(item.title())
                val title = item.title()
                val rowView = binding.rowView
                // The same title also becomes the row's content description, so screen readers
                // announce the text that is shown.
                rowView.setContentDescription(title)
                // The listener keeps both item and holder and, on click, forwards the item to the
                // holder's callback if one was given.
                ViewUtils.setClickListener(rowView, LinkClickListener(item, holder))
            }
            1 -> {
                item as Config
                holder as CategoryViewHolder
                val binding = holder.binding
                binding.setItem(item)
                val root = binding.root
                ViewUtils.setClickListener(root, CategoryClickListener(item, holder))
                // executePendingBindings applies the new item at once instead of on the next
                // frame, so a recycled row does not briefly show its previous item.
                binding.executePendingBindings()
            }

            2 -> {
                item as SubsectionHeader
                holder as IconViewHolder
                val binding = holder.binding
                binding.setItem(item)
                binding.executePendingBindings()
            }

            3 -> {
                item as Filters.ContactItem
                holder as EventsLocationHolder
                val binding = holder.binding
                binding.setItem(item)
                // Unlike the other clickable branches, this sets the listener directly on the root
                // view rather than through ViewUtils.
                binding.root.setOnClickListener(LocationClickListener(holder, 2, item))
                binding.executePendingBindings()
            }

            4 -> {
                item as Filters.HoursItem
                holder as LocationHoursViewHolder
                val binding = holder.binding
                binding.setItem(item)
                binding.executePendingBindings()
            }

            5 -> {
                item as Filters.NoteItem
                holder as LocationNoteViewHolder
                val binding = holder.binding
                binding.setItem(item)
                binding.executePendingBindings()
            }

            6 -> {
                item as Filters.HeadingItem
                holder as LocationDetailHeadingViewHolder
                val binding = holder.binding
                binding.setItem(item)
                binding.executePendingBindings()
            }

            7 -> {
                item as HeaderItem
                holder as SavedSearchHeaderViewHolder
                val binding = holder.binding
                binding.setItem(item)
                // For saved search headers only the view all button is clickable, not the whole
                // row.
                ViewUtils.setClickListener(binding.viewAllButton, ViewAllClickListener(item, holder))
                binding.executePendingBindings()
            }

            8 -> {
                item as UserCardItem
                holder as UserCardViewHolder
                val binding = holder.binding
                val userCard = item.userCard
                // The binding receives the nested userCard, not the UserCardItem itself.
                binding.setItem(userCard)
                // Example: a card whose avatarUrl passes hasText is loaded through Glide;
                // otherwise the avatar view is set to GONE, which removes it from layout, and the
                // name text is shown instead.
                val showAvatar = CheckoutUtils.hasText(userCard.avatarUrl)
                val root = binding.root
                val avatarView = binding.avatarView

                if (showAvatar) {
                    // Glide ties the request to the root view's context, and UserCardImageCallback
                    // is registered as the request listener for this load.
                    Glide.with(root.context)
                        .asDrawable()
                        .load(userCard.avatarUrl)
                        .listener(UserCardImageCallback(binding))
                        .into(avatarView)
                } else {
                    avatarView.setVisibility(View.GONE)
                    binding.nameText.setVisibility(View.VISIBLE)
                }

                // The whole card root is clickable, and the listener receives the full
                // UserCardItem rather than just its userCard.
                ViewUtils.setClickListener(root, UserCardClickListener(item, holder))
                binding.executePendingBindings()
            }

            else -> {
                // This fallback handles type 9 and any unlisted view type, matching the else
                // branches in getLayoutId and createViewHolder.
                item as WebCardSource.WebCardItem.CardItem
                holder as WebContentViewHolder
                val binding = holder.binding
                binding.setItem(item)
                ViewUtils.setClickListener(binding.root, WebContentClickListener(item, holder))
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Decides whether two entries are the same row. Types 3 to 7 compare one key field, so two
     * ContactItems with equal contact count as the same row even if other fields differ. The
     * remaining types compare whole items with equals.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return  when (viewType) {
            0 -> (oldItem as LinkItem) == newItem as LinkItem
            1 -> (oldItem as Config) == newItem as Config
            2 -> (oldItem as SubsectionHeader) == newItem as SubsectionHeader
            3 -> (oldItem as Filters.ContactItem).contact == (newItem as Filters.ContactItem).contact
            4 -> (oldItem as Filters.HoursItem).hours == (newItem as Filters.HoursItem).hours
            5 -> (oldItem as Filters.NoteItem).note == (newItem as Filters.NoteItem).note
            6 -> (oldItem as Filters.HeadingItem).heading == (newItem as Filters.HeadingItem).heading
            7 -> (oldItem as HeaderItem).title == (newItem as HeaderItem).title
            8 -> oldItem as UserCardItem == newItem as UserCardItem
            else -> (oldItem as WebCardSource.WebCardItem.CardItem) == newItem as WebCardSource.WebCardItem.CardItem
        }
    }

    /**
     * Decides whether a row's shown data changed, with the roles flipped: types 3 to 7 compare
     * whole items, while 0, 1, 2, 8 and the fallback compare a single field, such as link() for
     * link rows.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return  when (viewType) {
            0 -> (oldItem as LinkItem).link() == (newItem as LinkItem).link()
            1 -> (oldItem as Config).title == (newItem as Config).title
            2 -> (oldItem as SubsectionHeader).title == (newItem as SubsectionHeader).title
            3 -> oldItem as Filters.ContactItem == newItem as Filters.ContactItem
            4 -> oldItem as Filters.HoursItem == newItem as Filters.HoursItem
            5 -> oldItem as Filters.NoteItem == newItem as Filters.NoteItem
            6 -> oldItem as Filters.HeadingItem == newItem as Filters.HeadingItem
            7 -> oldItem as HeaderItem == newItem as HeaderItem
            // User cards compare only userCard, which is the value bindViewHolder puts on the
            // binding.
            8 -> (oldItem as UserCardItem).userCard == (newItem as UserCardItem).userCard
            else -> (oldItem as WebCardSource.WebCardItem.CardItem).card == (newItem as WebCardSource.WebCardItem.CardItem).card
        }
    }
}
