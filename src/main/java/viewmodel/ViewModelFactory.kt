/*
 * Builds view models by matching the requested class against the registered initializers and
 * calling the matching one with the creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {

    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var result: ViewModel? = null
        // Every initializer is checked and every match runs; with duplicate registrations, the
        // last match's result is returned.
        initializers.forEach {
            // Requires exact class equality, so a subclass or superclass of modelClass does not
            // match.
            if (it.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                result = it.initializer(extras) as? T
            }
        }
        // Null here means no initializer matched modelClass.
        if (result == null) {
            throw java.lang.IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        }
        return (result as T)
    }
}
