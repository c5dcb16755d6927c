/*
 * Tracks which user shelf, if any, holds the current bib format and lets the UI add, move or
 * remove it. setAvailabilityFormat must run first: without a format id loadShelfItem returns at
 * once and every update is rejected as invalid. loadShelfItem publishes the matching shelf entry
 * to shelfItem, from which the per-shelf flags and button actions are derived. saveToShelf picks
 * an action from those flags, sends it to the repository in a viewModelScope coroutine and then
 * reloads the entry so the derived values follow the new state.
 */
package com.selsanex.ui.viewhelpers.bibactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.ShelfItem
import com.selsanex.core.datamodels.ShelfType
import app.bib.coroutines.BibManagerImpl
import app.network.BibRepository as BibManager
import app.strings.LocalizableError
import kotlinx.coroutines.launch
import livedata.dispatch
import app.features.LocalizedStrings
import app.features.Translator
import app.prefs.UserPreferences
import shelfactions.ShelfAction
import shelfactions.ShelfActionResult

class BibActionViewModel(
    strings: LocalizedStrings,
    private val sharedPreferenceStorage: UserPreferences,
    repository: BibManagerImpl,
) : ViewModel(), Translator by strings {
    private var availabilityFormat: BibAvailabilityFormat? = null
    @JvmField var searchBibData: SearchBibData? = null
    private var privateItem = false

    private val repository: BibManager = repository

    private val mutableShelfItem = MutableLiveData<ShelfItem?>()
    val shelfItem: LiveData<ShelfItem?>
        get() = mutableShelfItem

    private val mutableShelfStatus = MutableLiveData<Pair<Boolean, String>>()
    val shelfStatus: LiveData<Pair<Boolean, String>>
        get() = mutableShelfStatus

    // Whether the current shelf item sits on the given shelf
    val forLaterItem = shelfItem dispatch { item -> item?.shelf == ShelfType.FOR_LATER.identifier }
    val completedItem = shelfItem dispatch { item -> item?.shelf == ShelfType.COMPLETED.identifier }
    val forLaterStatus = forLaterItem dispatch { onShelf ->
        if (onShelf) removeFromForLaterAction.value else addToForLaterAction.value
    }
    val completedStatus = completedItem dispatch { onShelf ->
        if (onShelf) removeFromCompletedAction.value else addToCompletedAction.value
    }

    /**
     * Each action is created on first use and handed this view model.
     */
    val addToForLaterAction = lazy { AddToForLaterAction(this) }
    val removeFromForLaterAction = lazy { RemoveFromForLaterAction(this) }
    val addToCompletedAction = lazy { AddToCompletedAction(this) }
    val removeFromCompletedAction = lazy { RemoveFromCompletedAction(this) }
    val moveItemAction = lazy { MoveItemAction(this) }

    /**
     * Adds, moves or removes the bib on a shelf. Returns null on success, otherwise the reason it failed.
     */
    private suspend fun updateShelfItem(
        action: ShelfAction,
        type: ShelfType,
        item: ShelfItem?,
        metadataId: String?
    ): ShelfActionResult? {
        // A null or blank id rejects the call as Invalid before any repository request.
        if (metadataId.isNullOrBlank()) {
            return ShelfActionResult.Invalid
        }
        val itemId = item?.id?.toString()
        val shelf = item?.shelf
        val shelfType = type.identifier

        val outcome = when (action) {
            ShelfAction.ADD -> repository.addToShelf(metadataId, shelfType)
            // Moving needs both the entry id and its current shelf; the entry's own privateItem
            // flag is passed along unchanged.
            ShelfAction.UPDATE -> if (itemId != null && shelf != null) {
                repository.editShelf(shelf, itemId, shelfType, item?.privateItem)
            } else {
                null
            }
            ShelfAction.DELETE -> if (itemId != null) {
                repository.removeFromShelf(shelfType, itemId, metadataId)
            } else {
                null
            }
        }

        // A null outcome from a skipped UPDATE or DELETE falls to the else branch and becomes
        // Invalid; an error's value is cast to LocalizableError.
        return when (outcome) {
            is Outcome.Success -> null
            is Outcome.Error -> ShelfActionResult.Failure(outcome.value as LocalizableError)
            else -> ShelfActionResult.Invalid
        }
    }

    /**
     * Looks up the user's shelf entry for the current availability format and publishes it.
     */
    suspend fun loadShelfItem() {
        val id = availabilityFormat?.id ?: return
        val outcome = repository.getBibShelfInfo(id)
        // On any non-success outcome shelfItem keeps its earlier value.
        if (outcome is Outcome.Success) {
            val info = outcome.value as BibShelfInfo
            val shelves = info.shelves
            val items: Map<String, ShelfItem> = if (shelves != null) {
                // Entries are keyed first by the user id as a string, then by entry id as a
                // string.
                info.entities?.shelves?.get(shelves.userId.toString()) ?: emptyMap()
            } else {
                emptyMap()
            }

            var item: ShelfItem? = null
            val ids = info.shelves?.ids
            if (ids != null) {
                // Walks ids in order and takes the first entry whose metadataId equals the format
                // id; if none matches, null is published, meaning the bib is on no shelf.
                for (itemId in ids) {
                    val candidate = items[itemId.toString()]
                    if (candidate != null && candidate.metadataId == id) {
                        item = candidate
                        break
                    }
                }
            }
            mutableShelfItem.value = item
        }
    }

    fun setAvailabilityFormat(format: BibAvailabilityFormat?) {
        availabilityFormat = format
    }

    fun setSearchBibData(data: SearchBibData?) {
        this.searchBibData = data
    }

    fun setPrivateItem(isPrivate: Boolean) {
        this@BibActionViewModel.privateItem = isPrivate
    }

    fun saveToShelf(type: ShelfType) {
        val update = when (type) {
            // A flag with no value yet counts as not on the shelf.
            ShelfType.FOR_LATER -> forLaterItem.value == true
            ShelfType.COMPLETED -> completedItem.value == true
        }

        // Example: an entry on FOR_LATER and a tap on COMPLETED gives completedItem false with a
        // non-null entry, so UPDATE moves it via editShelf from its current shelf to COMPLETED; a
        // second tap on COMPLETED then finds completedItem true and deletes it.
        val action = when {
            update -> ShelfAction.DELETE // Already on this shelf, so remove it
            shelfItem.value != null -> ShelfAction.UPDATE // On another shelf, so move it
            else -> ShelfAction.ADD // Not on any shelf yet, add it
        }

        // The shelf item is loaded again after the update, so the buttons tell the new state.
        viewModelScope.launch {
            updateShelfItem(
                action,
                type,
                shelfItem.value,
                availabilityFormat?.id
            )
            loadShelfItem()
        }
    }

}
