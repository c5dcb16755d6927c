/*
 * Shows an events section in a RecyclerView. Each EventsSection item becomes a section view with a
 * view-all link and a nested horizontal list of its events. createViewHolder inflates the section.
 * bindViewHolder creates the nested EventsAdapter on the first bind that has events, and passes
 * later lists to updateList. Rows are inner EventRowHolders, so they read this delegate's
 * stringDataSource, and their EventDetailClickListener calls back into its navigator.
 */
package app.dashboard

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventsLocationSectionLayoutBinding as EventsLocationSectionBinding
import app.filters.LocationFilters
import app.features.Translator
import app.strings.BranchKey
import app.strings.CommonStringKey
import app.strings.HomeStrings
import app.recycler.BindingAdapter
import app.adapters.BaseRecyclerAdapter as ItemListAdapter
import app.ui.util.ViewUtils
import common.calculateEventContentHeight
import mappers.eventAccessibilityDescription
import mappers.eventStatus
import app.util.ViewAllClickListener
import com.selsanex.core.datamodels.EventStatus
import com.selsanex.core.datamodels.EventsData
import com.selsanex.helpers.Arguments
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.FrameLayoutButton
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * navigator is called by event rows with a flow, a title key and arguments; stringDataSource
 * supplies every label and accessibility text in the section and its rows.
 */
class EventsLocationDelegate(
    val stringDataSource: Translator,
    val navigator: (flow: NavigationFlow, key: String, args: Arguments?) -> Unit,
    val sectionKey: String
) : BindingAdapter<LocationFilters.Filters.EventsSection>(
    LocationFilters.Filters.EventsSection::class.java,
    null
) {
    /**
     * Both checks compare only data with ==, so sections with equal data count as one unchanged
     * item, and any change in data makes them different items rather than an updated one. An
     * argument that is not an EventsSection throws ClassCastException.
     */
    override fun areItemsTheSame(item: Any, target: Any): Boolean {
        return (item as LocationFilters.Filters.EventsSection).data == (target as LocationFilters.Filters.EventsSection).data
    }

    override fun areContentsTheSame(item: Any, target: Any): Boolean {
        return (item as LocationFilters.Filters.EventsSection).data == (target as LocationFilters.Filters.EventsSection).data

    }

    override fun getLayoutId(): Int {
        return R.layout.events_location_section_layout
    }

    /**
     * attachToRoot is false because RecyclerView attaches holder views itself; the parent is still
     * passed so the root's layout params are resolved.
     */
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = EventsLocationSectionBinding.inflate(
            inflater,
            parent,
            false /* attachToRoot */,
        )

        return EventsLocationSectionHolder(binding)
    }

    /**
     * The item and holder are cast without a check: they must be an EventsSection and the holder
     * built by createViewHolder above.
     */
    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        val content = (item as LocationFilters.Filters.EventsSection).data
        val sectionHolder: EventsLocationSectionHolder = (holder as EventsLocationSectionHolder)

        sectionHolder.binding.apply {
            ViewUtils.setTextOrGone(
                viewMoreTextView,
                stringDataSource.getStringOrPlaceholder(CommonStringKey.VIEW_ALL.key),
                stringDataSource.getStringOrPlaceholder(BranchKey.BRANCH_VIEW_ALL_EVENTS.key)
            )
            // The listener is set on every bind and replaces any listener from an earlier item on
            // a reused holder.
            viewMoreTextView.setOnClickListener(
                ViewAllClickListener(9, this@EventsLocationDelegate)
            )
            val eventList: List<EventsData> = content.list

            // An empty list leaves the nested recycler untouched, so a reused holder that already
            // has an adapter keeps showing the events of its earlier item.
            if (eventList.isNotEmpty()) {
                eventsRecycler.run {
                    // The adapter is made once per section view, and later binds pass the new list
                    // to updateList. An adapter of any other type is skipped by the safe cast.
                    if (adapter != null) {
                        (adapter as? EventsAdapter)?.updateList(eventList)
                    } else {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // No item animator, so updateList redraws rows without change animations.
                        itemAnimator = null
                        adapter = EventsAdapter(eventList, this@EventsLocationDelegate)
                    }
                }
            }
        }
    }

    /**
     * Holds the inflated section binding; VIEW_TYPE is 0, the same value the other holders in this
     * package declare.
     */
    class EventsLocationSectionHolder(val binding: EventsLocationSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Binds one event row. Being inner lets it read stringDataSource and pass the enclosing
     * delegate to EventDetailClickListener. Every bind rewrites the row's views because the holder
     * is reused for other events.
     */
    inner class EventRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemListAdapter.ItemHolder {
        /**
         * Cache from view id to the found child view, filled by findChildView and kept for as long
         * as the holder exists.
         */
        private val childViews = LinkedHashMap<Int, View>()

        override fun bind(item: Any) {
            val event: EventsData = item as EventsData

            // Every looked-up id must exist in the row layout; otherwise findChildView returns
            // null and the cast to TextView throws.
            ViewUtils.setTextOrGone(findChildView(R.id.eventTitleTextView) as TextView, event.title, null)
            ViewUtils.setTextOrGone(
                findChildView(R.id.eventSubTitleTextView) as TextView,
                event.branchName,
                null
            )
            ViewUtils.setTextOrGone(findChildView(R.id.eventDayTextView) as TextView, event.day, null)
            ViewUtils.setTextOrGone(findChildView(R.id.eventMonthTextView) as TextView, event.month, null)
            ViewUtils.setTextOrGone(
                findChildView(R.id.eventFullDateTextView) as TextView,
                event.eventDuration,
                null
            )

            (findChildView(R.id.contentLayout) as ConstraintLayout).layoutParams.let {
                // Row height is derived from the title, subtitle and full-date text views, once this event's text is set.
                it.height = calculateEventContentHeight(
                    itemView.context,
                    findChildView(R.id.eventTitleTextView) as TextView,
                    findChildView(R.id.eventSubTitleTextView) as TextView,
                    findChildView(R.id.eventFullDateTextView) as TextView
                )
            }

            (findChildView(R.id.eventTag) as TextView).apply {
                // The tag is visible only when a flag is exactly true, and null counts as false,
                // so isFeatured null with isCancelled true still shows it.
                visibility = if (event.isFeatured == true || event.isCancelled == true) {
                    View.VISIBLE
                } else View.GONE
                (background as GradientDrawable).run {
                    // The background must be a GradientDrawable or the cast throws; the radius is
                    // in pixels, and the same drawable is set back as the tag's background.
                    cornerRadius = 3f
                    background = this
                }
                // Text and colours follow eventStatus(event), not the two flags above; any other
                // status leaves the tag's text and colours as they were.
                when (eventStatus(event)) {
                    EventStatus.CANCELLED -> {
                        ViewUtils.setTextOrGone(
                            this,
                            stringDataSource.getStringOrPlaceholder(HomeStrings.CANCELLED_TITLE.key),
                            null
                        )
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorLightRed
                            )
                        )
                        setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorGenericDarkRed
                            )
                        )
                    }
                    EventStatus.FEATURED -> {
                        ViewUtils.setTextOrGone(
                            this,
                            stringDataSource.getStringOrPlaceholder(HomeStrings.FEATURED_TITLE.key),
                            null
                        )
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorGenericCharcoal
                            )
                        )
                        setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorGenericWhite
                            )
                        )
                    }
                    else -> {}
                }
            }

            (findChildView(R.id.eventMainLayout) as FrameLayoutButton).apply {
                // A click passes this event to EventDetailClickListener, which opens the events
                // flow through the delegate's navigator.
                ViewUtils.setClickAction(this, EventDetailClickListener(this@EventsLocationDelegate, event))
                contentDescription = eventAccessibilityDescription(event, stringDataSource)
            }

        }

        // Looks up a child of the row once and keeps it for later binds.
        fun findChildView(childId: Int) : View? {
           // A cached view is returned at once. Otherwise itemView is searched and only a view
           // that is found is stored, so a missing id is searched again on every call and returns
           // null each time.
           return childViews[childId] ?: itemView.findViewById<View>(childId)?.also {
               childViews[childId] = it
           }
        }
    }
}
