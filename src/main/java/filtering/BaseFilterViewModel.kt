package filtering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.features.CountCategory
import app.features.LocalizedStrings
import app.features.Translator
import app.support.CheckoutRouter
import dismiss.DismissHandler

/**
 * Base of the filter screens' view models: the screen's texts (Translator), its dismiss label, and
 * what the screen shows and does (title, loading, summary of the choices, results text, header;
 * reset, start, load complete), each a no-op until a filter overrides it.
 */
abstract class BaseFilterViewModel(
    dismissHandler: DismissHandler,
    strings: LocalizedStrings,
    val libraryInfoProvider: CheckoutRouter
) : ViewModel(), DismissHandler by dismissHandler, Translator by strings {
    open val title: LiveData<String> = MutableLiveData()

    open fun loading(): LiveData<Boolean> = MutableLiveData(false)

    open fun modelSummary(): LiveData<String?> = MutableLiveData()

    open fun resultsText(): LiveData<String> = MutableLiveData()

    open fun headerData(): LiveData<String?> = MutableLiveData()

    /** Clears what the screen shows. */
    open fun onReset() = Unit

    /** The screen opened (or its choices were cleared). */
    open fun onStart() = Unit

    /** The choices to filter by have loaded. */
    open fun onLoadComplete() = Unit

    /** [Translator.formatCountString] for a count's texts by category (zero / one / other). */
    fun formatCountString(texts: Map<CountCategory, String>, count: Int): String = formatCountString(HashMap(texts), count)
}
