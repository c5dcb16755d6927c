package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.features.Translator
import app.strings.LocaleProvider
import com.selsanex.core.datamodels.Pagination

/**
 * The paging controls of a list page (none without pagination), as the saved-search screen binds them.
 */
fun LocaleProvider.paginationState(pagination: Pagination?, translator: Translator): LiveData<PaginationControls?> =
    MutableLiveData(pagination?.let { PaginationControls.PaginationControlsFactory.create(it, translator, this) })
