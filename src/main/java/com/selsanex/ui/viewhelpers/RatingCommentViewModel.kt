/*
 * Holds the comment sheet's state: label strings built once by supplier classes and LiveData that
 * the dialog observes and binds to. Translator and DismissHandler calls are delegated to the
 * injected objects. Each label supplier is handed this view model and can read its public aliases
 * such as translator and session. The lazy vals run each supplier only on first read, after
 * construction is complete.
 */
package com.selsanex.ui.viewhelpers

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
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
import app.prefs.UserPreferences as SharedPreferenceStorage
import app.rating.*
import errors.ErrorEvent

/**
 * The `by` clauses forward every Translator and DismissHandler member to the constructor objects,
 * so labels resolve through preferenceDelegate.
 */
class RatingCommentViewModel @ViewModelInject constructor(
   private val sharedPreferenceStorage: SharedPreferenceStorage,
   val preferenceDelegate: LocalizedStrings,
   private val settings: CheckoutRouter,
   private val networkClient: BibManagerImpl,
   dismissActionProvider: ManualDismissHandler
) : ViewModel(),
      Translator by preferenceDelegate,
      DismissHandler by dismissActionProvider
      {

   // By laziness the supplier runs after the constructor has finished; an eager read here would
   // run it while later fields such as session were still null.
   val ratingHint by lazy { hint }
   private val saveDurationMillis = 4000
   private val queryLiveData: MutableLiveData<String> = MutableLiveData()
   val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

   val title by lazy { navigateClose }

   private val subtitle by lazy { addComment }

   val message by lazy { yours }

   // Identity map: it republishes queryLiveData and emits only while it has an observer.
   val queryResultLiveData: LiveData<String> = queryLiveData.map { it }

   val comment by lazy { ratingDisclaimer }

   val disclaimer by lazy { privacyLink }

   val toggle by lazy { toggleLabel }

   val rateButton by lazy { saveComment }

   val rating by lazy { publicShelfText }

   val ratingDisplay by lazy { privateShelfText }

   private val shelfInfoLiveData: MutableLiveData<BibShelfInfo> = MutableLiveData()

   val shelfInfo: LiveData<BibShelfInfo> = shelfInfoLiveData

   private val shelfInfoUpdates: MutableLiveData<BibShelfInfo> = MutableLiveData()

   val shelfInfoUpdatesReadOnly: LiveData<BibShelfInfo> = shelfInfoUpdates

   // Starts false; the dialog's save button sets it to true.
   val isSubmittingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

   private val ratingRequestLiveData: MutableLiveData<LocalizableError> = MutableLiveData()

   val ratingResultLiveData: LiveData<LocalizableError> = ratingRequestLiveData.map { it }

   private val rowItemLiveData: MutableLiveData<ShelfRowItem> = MutableLiveData()

   val rowItem: LiveData<ShelfRowItem> = rowItemLiveData

   // Computed once; 0 when the colour supplier returns null.
   val result: Int by lazy { brandColor }

   // Uses setValue, so it must be called on the main thread.
   fun setRowItem(data: ShelfRowItem) {
      rowItemLiveData.value = data
   }

   // The names the comment dialog's bindings, observers and label suppliers read.
   val translator: Translator get() = preferenceDelegate
   val libraryInfoProvider: CheckoutRouter get() = settings
   val bibRepository: BibManagerImpl get() = networkClient
   // session and userSession are the same storage instance under two names.
   @JvmField val session: SharedPreferenceStorage = sharedPreferenceStorage
   @JvmField val userSession: SharedPreferenceStorage = sharedPreferenceStorage
   @JvmField val shelfRowItem: LiveData<ShelfRowItem> = rowItem
   val isSubmitting: MutableLiveData<Boolean> get() = isSubmittingLiveData
   @JvmField val commentText: MutableLiveData<String> = MutableLiveData()
   // The save button is enabled once the comment has text.
   @JvmField val submitEnabled: LiveData<Boolean> = commentText.map { !it.isNullOrBlank() }
   // No limit is known for the comment field, so the binding's length filter lets any length through.
   @JvmField val maxLength = Int.MAX_VALUE
   // No first value: the switch's changes alone are sent.
   @JvmField val isPrivate: MutableLiveData<Boolean> = MutableLiveData()
   val details: MutableLiveData<String> = MutableLiveData("")
   @JvmField val errorEvent: MutableLiveData<ErrorEvent> = MutableLiveData()
   // These are typed as read-only LiveData, so Kotlin callers cannot post to them without a cast.
   val errorMessage: LiveData<Any?> = MutableLiveData()
   val submitResult: LiveData<BibShelfInfo> = MutableLiveData()
   val privateResult: LiveData<BibShelfInfo> = MutableLiveData()

   // Each of these getters builds a new supplier and calls it on every access; the lazy vals above
   // cache the first result.
   private val hint get() = RatingHintTextProvider(this)()
   private val navigateClose get() = NavigateCloseLabelProvider(this)()
   private val addComment get() = AddCommentLabelSupplier(this)()
   private val saveComment get() = SaveCommentLabelProvider(this)()
   private val ratingDisclaimer get() = RatingDisclaimerTextProvider(this)()
   private val privacyLink get() = PrivacyLinkTextProvider(this)()
   private val toggleLabel get() = ToggleTextLabelSupplier(this)()
   private val yours get() = YoursLabelSupplier(this)()
   private val publicShelfText get() = PublicShelfTextProvider(this)()
   private val privateShelfText get() = PrivateShelfTextProvider(this)()
   private val brandColor: Int get() = BrandColorProvider(this)() ?: 0
}
