package filtering

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.features.CountCategory
import app.features.LocalizedStrings
import app.features.Translator
import app.support.CheckoutRouter
import dismiss.DismissHandler
import dismiss.ManualDismissHandler

/**
 * A filter sheet's view model: its title, count label and states, and the apply / clear / done
 * buttons. Texts come from the translator.
 */
abstract class BaseFilterViewModel(
    dismissHandler: ManualDismissHandler,
    translator: LocalizedStrings,
    libraryInfoProvider: CheckoutRouter
) : ViewModel(), Translator by translator, DismissHandler by dismissHandler {
    abstract val enabledState: LiveData<Boolean>
    abstract val loading: LiveData<Boolean>
    abstract val filterOptions: LiveData<Boolean>
    abstract val title: LiveData<String>
    abstract val countLabel: LiveData<String>

    abstract fun onApplyClicked()
    abstract fun onClearClicked()
    abstract fun onDoneClicked()

    fun localizedString(key: String) = getStringOrPlaceholder(key)

    /** The text of the key [keys] names for [count]'s category, filled with the count. */
    fun pluralString(keys: Map<CountCategory, String>, count: Int) =
        formatCountString(HashMap(keys.mapValues { getStringOrPlaceholder(it.value) }), count)
}
