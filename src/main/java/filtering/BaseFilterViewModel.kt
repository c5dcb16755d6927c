package filtering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.features.CountCategory
import app.features.LocalizedStrings
import app.features.Translator
import app.support.CheckoutRouter
import com.selsanex.ui.fragments.mainfragments.search.filters.FilterPreferenceKeys
import dismiss.DismissHandler
import dismiss.ManualDismissHandler

/**
 * A filter sheet's view model: its title, count label and states, and the apply / clear / done
 * buttons (the events filter), or its loading state, summary of the choices, results text and
 * header with reset / start / load complete (the locations filter), or its apply / clear button states,
 * results label and close (the search filter). Texts come from the translator.
 * Each member is a no-op until a filter overrides it.
 */
abstract class BaseFilterViewModel(
    dismissHandler: ManualDismissHandler,
    translator: LocalizedStrings,
    libraryInfoProvider: CheckoutRouter
) : ViewModel(), Translator by translator, DismissHandler by dismissHandler {
    open val enabledState: LiveData<Boolean> = MutableLiveData(false)
    open val loading: LiveData<Boolean> = MutableLiveData(false)
    open val filterOptions: LiveData<Boolean> = MutableLiveData(false)
    open val title: LiveData<String> = MutableLiveData()
    open val countLabel: LiveData<String> = MutableLiveData()
    open val applyButtonEnabled: LiveData<Boolean> = MutableLiveData(false)
    open val clearButtonVisible: LiveData<Boolean> = MutableLiveData(false)
    open val resultsLabel: LiveData<String> = MutableLiveData()

    open fun onApplyClicked() = Unit
    open fun onClearClicked() = Unit
    open fun onDoneClicked() = Unit

    /** Closes the sheet without results. */
    open fun clearFilters() = Unit

    /** The filter setting kept under [key]; null while none is kept. */
    open fun <T : Any> getFilterPreference(key: FilterPreferenceKeys<T>): T? = filterSettings[key] as T?

    /** The filter settings the sheet keeps, by key. */
    val filterSettings: MutableMap<FilterPreferenceKeys<*>, Any> = mutableMapOf()

    open fun loading(): LiveData<Boolean> = loading
    open fun modelSummary(): LiveData<String?> = MutableLiveData()
    open fun resultsText(): LiveData<String> = countLabel
    open fun headerData(): LiveData<String?> = MutableLiveData()

    /** Clears what the screen shows. */
    open fun onReset() = Unit

    /** The screen opened (or its choices were cleared). */
    open fun onStart() = Unit

    /** The choices to filter by have loaded. */
    open fun onLoadComplete() = Unit

    fun localizedString(key: String) = getStringOrPlaceholder(key)

    /** The text of the key [keys] names for [count]'s category, filled with the count. */
    fun pluralString(keys: Map<CountCategory, String>, count: Int) =
        formatCountString(HashMap(keys), count)

    /** [Translator.formatCountString] for a count's text keys by category (zero / one / other). */
    fun formatCountString(texts: Map<CountCategory, String>, count: Int): String = formatCountString(HashMap(texts), count)
}
