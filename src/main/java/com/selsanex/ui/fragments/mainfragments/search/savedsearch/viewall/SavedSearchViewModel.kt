/*
 * Holds the state of the saved-search list: the current page model, a loading flag, an error
 * message and localized labels. Each load runs in a coroutine that calls the repository through
 * its session runner and, on success, maps the result into searchModel. paginationState is derived
 * from that model through switchMap, so it refreshes whenever a page arrives. Page actions and
 * removals both read the current page from searchModel and call loadPage again, so the list is
 * always refetched from the repository and never edited in place.
 */
package com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.strings.CommonStringKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SavedSearchDataModel
import com.selsanex.core.datamodels.SavedSearchModel
import com.google.android.play.core.appupdate.d_2
import app.bib.coroutines.BibManagerImpl as LibraryRepositoryImpl
import androidx.lifecycle.j
import app.search.paginationState
import app.bib.coroutines.SavedSearchesSuspend
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LocalizedStrings
import app.features.Translator
import kotlinx.coroutines.launch
import app.network.BibRepository as LibraryRepository
import app.search.PageNavigation as PaginationAction
import savedsearch.RemoveSavedSearchLabel
import savedsearch.RemoveSuccessMessageLabel
import savedsearch.RenameSavedSearchLabel
import savedsearch.RenameSuccessMessageLabel
import savedsearch.RunSavedSearchLabel
import savedsearch.SavedSearchTitleLabel
import savedsearch.SavedSearchesLabel
import savedsearch.SortSavedSearchLabel
import app.strings.SavedLocaleProvider
import app.strings.SearchStringKey
import app.strings.LocalizableError
import app.bib.coroutines.DeleteSavedSearchesSuspend

/**
 * Kotlin delegation forwards every DismissHandler call to actionStringProvider and every
 * Translator call to stringSource.
 */
class SavedSearchViewModel(
    stringSource: LocalizedStrings,
    actionStringProvider: ManualDismissHandler,
    savedLocaleProvider: SavedLocaleProvider,
    libraryRepository: LibraryRepositoryImpl
) : ViewModel(), DismissHandler by actionStringProvider, Translator by stringSource {

    /**
     * Kept as the interface type; the load and remove calls cast it back to the implementation to
     * reach its session runner.
     */
    private val repository: LibraryRepository = libraryRepository

    /**
     * The private holder and the public property point at the same LiveData instance.
     */
    private val mutableSearchModel = MutableLiveData<SavedSearchModel>()
    val searchModel: MutableLiveData<SavedSearchModel> = mutableSearchModel
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading
    private val mutableErrorMessage: MutableLiveData<String> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = mutableErrorMessage
    val labels by lazy(SavedSearchesLabel(this))
    val statuses by lazy(RunSavedSearchLabel(this))
    private val actions by lazy(RenameSavedSearchLabel(this))
    val filters by lazy(RemoveSavedSearchLabel(this))
    val filterOptions by lazy(SortSavedSearchLabel(this))

    /**
     * Recomputed whenever searchModel emits, so each new page's pagination replaces the previous
     * state.
     */
    val paginationState = searchModel.switchMap { model ->
        savedLocaleProvider.paginationState(model.pagination, stringSource)
    }

    val count by lazy(RemoveSuccessMessageLabel(stringSource))
    private val title by lazy(RenameSuccessMessageLabel(stringSource))
    val label by lazy(SavedSearchTitleLabel(stringSource))
    /**
     * The first page loads when the view model is created, so an observer that attaches later
     * still receives the last value.
     */
    init {
        loadPage(1)
    }

    /**
     * Pages are counted from 1 here: init and FIRST_PAGE both pass 1.
     */
    fun loadPage(page: Int) {
        d_2.L(this).launch {
            // Saved searches are fetched through the repository implementation's session runner.
            val repositoryImpl = repository as LibraryRepositoryImpl
            val outcome = repositoryImpl.runWithSession(
                SavedSearchesSuspend(repositoryImpl, page)::invoke,
                repositoryImpl.userSessionManager
            )
            // Only a Success updates the list; its value is cast to SavedSearchDataModel and
            // mapped before it is posted.
            when (outcome) {
                is Outcome.Success<*> -> mutableSearchModel.j((outcome.value as SavedSearchDataModel).mapToData())
                // Errors leave the current list unchanged.
                is Outcome.Error<*> -> Unit
                else -> Unit
            }
        }
    }

    /**
     * Exposes getStringOrPlaceholder under a public name for callers of this view model.
     */
    fun getLabel(key: String): String = getStringOrPlaceholder(key)

    /** The action sheet's labels (SavedSearchActionsBinding): close, run, remove. */
    @JvmField
    val primaryLabel: LiveData<String> = MutableLiveData(getStringOrPlaceholder(CommonStringKey.NAVIGATE_CLOSE.key))
    /**
     * Each label is resolved once, when the view model is built, and exposed as read-only
     * LiveData.
     */
    @JvmField
    val secondaryLabel: LiveData<String> = MutableLiveData(getStringOrPlaceholder(SearchStringKey.RUN_SAVED_SEARCH.key))
    @JvmField
    val tertiaryLabel: LiveData<String> = MutableLiveData(getStringOrPlaceholder(SearchStringKey.REMOVE_SAVED_SEARCH.key))

    /** The title of the dialog that confirms a removal, looked up on first use. */
    val titleLazy: Lazy<String> = lazy { getStringOrPlaceholder(SearchStringKey.REMOVE_SAVED_SEARCH_TITLE.key) }

    /** Removes one saved search; the current page is loaded again, or the error is shown. */
    suspend fun removeSavedSearch(searchId: Long) {
        // The cast reaches execute and userSessionManager on the implementation.
        val repositoryImpl = repository as LibraryRepositoryImpl
        // An error's value is cast to LocalizableError and localized with this view model. Any
        // other outcome reloads the page read at this moment, or page 1 if nothing has loaded.
        when (val outcome = repositoryImpl.execute(DeleteSavedSearchesSuspend(repositoryImpl, searchId)::invoke, repositoryImpl.userSessionManager)) {
            is Outcome.Error<*> -> mutableErrorMessage.j((outcome.value as LocalizableError).localize(this))
            else -> loadPage(searchModel.value?.pagination?.page ?: 1)
        }
    }

    fun onPaginationAction(paginationAction: PaginationAction) {
        // Defaults to 1 when no page has loaded. For example, on page 3 FORWARD loads 4 and BACK
        // loads 2, while before any load FORWARD loads 2.
        val currPage = searchModel.value?.pagination?.page ?: 1
        when (paginationAction) {
            PaginationAction.FIRST_PAGE -> loadPage(1)
            PaginationAction.FORWARD -> loadPage(currPage + 1)
            PaginationAction.BACK -> loadPage(currPage - 1)
            else -> Unit
        }
    }


}
