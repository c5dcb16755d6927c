/*
 * Builds the list of rating choices once, one entry per Ratings value with the no-rating entry
 * marked selected, and exposes it with other sheet state as LiveData backed by public mutable
 * holders. selectRating swaps an updated model into a fresh copy of the list and records its
 * position in selectedIndex. resetSelection later uses that position to clear the entry's flag.
 * deletedRating and deleteRatingError are only aliases of other holders.
 */
package com.selsanex.ui.viewhelpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rating.RatingFormat
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.Ratings
import com.selsanex.core.datamodels.ShelfRowItem
import app.bib.coroutines.BibManagerImpl
import app.network.BibRepository as BibManager
import kotlinx.coroutines.launch
import app.features.LocalizedStrings
import app.features.Translator
import app.prefs.UserPreferences

class RatingViewModel(
    strings: LocalizedStrings,
    sharedPreferenceStorage: UserPreferences,
    repository: BibManagerImpl,
) : ViewModel(), Translator by strings {
    val repository: BibManager = repository

    val mutableRatings = MutableLiveData<List<RatingModel>?>()
    val ratings: LiveData<List<RatingModel>?>
        get() = mutableRatings

    val mutableShelfRow = MutableLiveData<ShelfRowItem>()
    val shelfRow: LiveData<ShelfRowItem>
        get() = mutableShelfRow

    val mutableSelectedRating = MutableLiveData<RatingModel>()
    val selectedRating: LiveData<RatingModel>
        get() = mutableSelectedRating

    val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String>
        get() = mutableTitle

    val mutableRating = MutableLiveData<RatingModel>()
    val rating: LiveData<RatingModel>
        get() = mutableRating

    val mutableText = MutableLiveData<String>()
    val text: LiveData<String>
        get() = mutableText

    private val mutableSelection = MutableLiveData<RatingModel>()
    val selection: LiveData<RatingModel>
        get() = mutableSelection

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String>
        get() = mutableMessage

    // The sheet shows a failed post, the zero rating with none stored included, as the title's error.
    val postRatingError get() = mutableTitle
    val deletedRating get() = mutableSelection
    val deleteRatingError get() = mutableMessage

    val lazyRatingFormat = kotlin.lazy {
        RatingFormat(this)
    }

    var shelfRowItem: ShelfRowItem? = null
    /**
     * Overwritten in init with the position of the NO_RATING entry, since init runs after this
     * initializer.
     */
    var selectedIndex = 10

    init {
        // Ids come from this running counter, so each model's id equals its position in the list:
        // the first Ratings value gets id 0, the next id 1.
        var index = 0
        val ratings = Ratings.values().map { rating ->
            val selected = rating == Ratings.NO_RATING
            if (selected) selectedIndex = index
            RatingModel(
                index++,
                rating.rating, rating.numStars(), rating.getTitle(strings),
                selected
            )
        }

        // Assigned from a viewModelScope coroutine, which runs on the main thread where
        // LiveData.value may be set.
        viewModelScope.launch {
            mutableRatings.value = ratings
        }
    }

    fun resetSelection() {
        val ratings = mutableRatings.value
        // The copied list shares its model objects with the stored one, so this clears the flag on
        // the stored model; no new value is set, so observers are not notified.
        ratings.orEmpty().toMutableList()[selectedIndex].selected = false
    }

    fun selectRating(rate: RatingModel) {
        val ratings = mutableRatings.value.orEmpty().toMutableList()
        // Matches by id; an id not in the list leaves the list and selectedIndex unchanged, and
        // the selected flags of other entries are never touched here.
        val pos = ratings.indexOfFirst { item -> item.id == rate.id }

        if (pos != -1) {
            selectedIndex = pos
            ratings[pos] = rate
            mutableRatings.value = ratings
        }
    }
}
