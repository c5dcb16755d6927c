/*
 * Builds the settings header, the settings logout button and the loading row from one class. The
 * item class chosen at construction decides the layout, the binding inflated into the holder, and
 * how an item is bound.
 */
package app.recycler

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSettingsHeaderLayoutBinding
import app.databinding.ItemSettingsLogoutButtonBinding
import app.ui.util.ViewUtils
import com.selsanex.sandiego.R
import settings.SettingsAdapter.SettingsItem.Header
import settings.SettingsAdapter.SettingsItem.Logout

/**
 * The small row kinds of the lists, one per instance, picked by viewType: 7 a settings section
 * header, the callback form the settings logout button, any other value the loading row
 * (LoadingDelegate.Loading) shown while a list waits for its data.
 */
class LoadingDelegate private constructor(itemClass: Class<*>, callback: Callback<*>?, val viewType: Int) :
    BindingAdapter<Any>(itemClass as Class<Any>, callback) {

    /**
     * Only a viewType of exactly 7 gives the header form. For example, LoadingDelegate(3) is a
     * loading row whose viewType is 3.
     */
    constructor(viewType: Int = 0) : this(if (viewType == 7) Header::class.java else Loading::class.java, null, viewType)

    /**
     * This form takes Logout items whatever viewType is passed.
     */
    constructor(callback: Callback<Logout>?, viewType: Int) : this(Logout::class.java, callback, viewType)

    /** The loading row's item: one row, no data. */
    object Loading

    /**
     * The binding is null for the loading row, which has no views to fill.
     */
    private class Holder(val binding: Any?, view: android.view.View) : RecyclerView.ViewHolder(view)

    /**
     * Picks both the layout and the holder shape, so getLayoutId and createViewHolder have to stay
     * in step.
     */
    private val kind: Class<*> = itemClass

    override fun getLayoutId(): Int = when (kind) {
        Header::class.java -> R.layout.item_settings_header_layout
        Logout::class.java -> R.layout.item_settings_logout_button
        else -> R.layout.item_loading
    }

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (kind) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            Header::class.java -> ItemSettingsHeaderLayoutBinding.inflate(inflater, parent, false).let { Holder(it, it.root) }
            Logout::class.java -> ItemSettingsLogoutButtonBinding.inflate(inflater, parent, false).let { Holder(it, it.root) }
            else -> Holder(null, inflater.inflate(R.layout.item_loading, parent, false))
        }
    }

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        val binding = (holder as Holder).binding
        // A Loading item matches neither branch, so the loading row is left exactly as it was
        // inflated.
        when (item) {
            is Header -> (binding as ItemSettingsHeaderLayoutBinding).headerText.let {
                it.text = item.title
                it.contentDescription = item.contentDescription
                // Only the top padding comes from the item, and the left, right and bottom padding
                // keep the layout's values.
                it.setPadding(it.paddingLeft, item.topPadding, it.paddingRight, it.paddingBottom)
            }
            is Logout -> (binding as ItemSettingsLogoutButtonBinding).logoutButton.let {
                it.text = item.title
                it.contentDescription = item.contentDescription
                // The listener is set again on every bind, so a reused holder reports the item it
                // now shows. With a null callback, a tap does nothing.
                ViewUtils.setClickListener(it) { (callback as Callback<Logout>?)?.onItemClick(item) }
            }
        }
    }

    /**
     * Rows count as the same only when they are equal, so an edited header is diffed as one row
     * removed and another added.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
