package com.selsanex.ui.viewhelpers

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.support.CheckoutRouter
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.ShelfRowItem
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.strings.LocalizableError
import app.features.LocalizedStrings
import app.features.Translator
import app.bib.coroutines.BibManagerImpl
import storage.SharedPreferenceStorage

/**
 * Every text below comes from the Translator delegate through lazy, so it is fixed at first read
 * and ignores later string changes.
 */
class RatingCommentViewModel @ViewModelInject constructor(
   private val sharedPreferenceStorage: SharedPreferenceStorage,
   preferenceDelegate: LocalizedStrings,
   private val settings: CheckoutRouter,
   private val networkClient: BibManagerImpl,
   dismissActionProvider: ManualDismissHandler
) : ViewModel(),
      Translator by preferenceDelegate,
      DismissHandler by dismissActionProvider
      {

   private val ratingHint by lazy { hint }
   // 4000 ms, that is 4 seconds.
   private val saveDurationMillis = 4000
   private val queryLiveData: MutableLiveData<String> = MutableLiveData()
   val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

   val title by lazy { navigateClose }

   private val subtitle by lazy { addComment }

   val message by lazy { saveComment }

   // This identity map exposes the query as read-only; it only emits while observed.
   val queryResultLiveData: LiveData<String> = Transformations.map(queryLiveData) { it }

   val comment by lazy { ratingDisclaimer }

   val disclaimer by lazy { privacyLink }

   val toggle by lazy { toggleLabel }

   val rateButton by lazy { yours }

   val rating by lazy { publicShelfText }

   val ratingDisplay by lazy { privateShelfText }

   private val shelfInfoLiveData: MutableLiveData<BibShelfInfo> = MutableLiveData()

   // Read-only view; writes go through the private mutable field.
   val shelfInfo: LiveData<BibShelfInfo> = shelfInfoLiveData

   private val shelfInfoUpdates: MutableLiveData<BibShelfInfo> = MutableLiveData()

   val shelfInfoUpdatesReadOnly: LiveData<BibShelfInfo> = shelfInfoUpdates

   // Starts false, and the dialog sets it true when rate is tapped.
   val isSubmittingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

   private val ratingRequestLiveData: MutableLiveData<LocalizableError> = MutableLiveData()

   // Read-only identity mapping of each rating error posted.
   val ratingResultLiveData: LiveData<LocalizableError> = Transformations.map(ratingRequestLiveData) { it }

   private val rowItemLiveData: MutableLiveData<ShelfRowItem> = MutableLiveData()

   val rowItem: LiveData<ShelfRowItem> = rowItemLiveData

   val result: Int by lazy { brandColor }

   // Setting value directly requires the main thread.
   fun setRowItem(data: ShelfRowItem) {
      rowItemLiveData.value = data
   }
}
