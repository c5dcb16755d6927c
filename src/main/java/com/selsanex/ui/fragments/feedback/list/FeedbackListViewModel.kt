/*
 * Backs the feedback list. At creation it launches loadFeedbackItems in viewModelScope. It exposes
 * lazily built list state and turns each selected FeedbackItem into a one-shot Event of ListRow
 * posted to items. Dismiss handling is delegated to the injected ManualDismissHandler.
 */
package com.selsanex.ui.fragments.feedback.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import kotlinx.coroutines.launch
import app.features.Translator
import app.support.CheckoutRouter
import events.Event
import talroto.FeedbackItem
import talroto.FeedbackItemListener
import talroto.FeedbackSelection
import talroto.ListItemsStateProvider
import talroto.ListRow
import talroto.loadFeedbackItems

class FeedbackListViewModel(
    session: ManualDismissHandler,
    val repository: Translator,
    private val router: CheckoutRouter,
) : ViewModel(), FeedbackItemListener, DismissHandler by session {

    /**
     * Built on first read by a provider that receives this view model.
     */
    val listItemsState by lazy(ListItemsStateProvider(this))
    val selectedItem = MutableLiveData<FeedbackSelection>()

    val items: MutableLiveData<Event<ListRow>>
    private val mutableItems = MutableLiveData<Event<ListRow>>()

    /**
     * Property initializers and init blocks run in declaration order, so mutableItems already
     * holds its LiveData here. Moving this block above that property would leave items null.
     */
    init {
        items = mutableItems
        // The launched work is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadFeedbackItems()
        }
    }

    override fun onItemSelected(item: FeedbackItem) {
        // Wrapping in Event lets the fragment's EventObserver handle each row once. A Link becomes
        // Entry(id, label), and a Note becomes Note(text). The when is used as a value, so a new
        // FeedbackItem subtype will not compile until it gets a branch here.
        mutableItems.value = Event(when (item) {
            is FeedbackItem.Link -> ListRow.Entry(item.id(), item.label())
            is FeedbackItem.Note -> ListRow.Note(item.text)
        })
    }
}
