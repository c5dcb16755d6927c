/*
 * Builds the adapter base from a map of item classes to delegates: one constructor serves a
 * feedback list with a loading row, the other a rating list backed by
 * RatingAndUserAdapterDelegate.
 */
package app.rating

import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel
import com.selsanex.ui.viewhelpers.RatingViewModel
import app.recycler.ItemAdapter
import app.recycler.LoadingDelegate
import app.feedback.FeedbackAdapterDelegate
import app.feedback.FeedbackListEntry
import app.recycler.AdapterBase

class RatingListAdapter : AdapterBase {
    constructor(viewModel: FeedbackListViewModel) : super(
        LoadingDelegate().let { loading ->
            // Both feedback entry types share one delegate
            ItemAdapter(FeedbackAdapterDelegate(viewModel), 0).let { items ->
                mapOf(
                    loading.itemClass to loading,
                    FeedbackListEntry.FeedbackItem::class.java to items,
                    FeedbackListEntry.FeedbackEmpty::class.java to items
                )
            }
        }
    )

    /**
     * Uses the rating constructor of the delegate, which sets its type to 0.
     */
    constructor(
        viewModel: RatingViewModel,
        ratingCallback: RatingCallback
    ) : super(
        mapOf(
            RatingAndUserAdapterDelegate(viewModel, ratingCallback).let {
                // The single map entry is keyed by the delegate's own itemClass.
                it.itemClass to it
            }
        )
    )
}
