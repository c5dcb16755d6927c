/*
 * Pairs a view model class with the function that builds it from creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializer<T : ViewModel> (
    val clazz: Class<T>,
    val initializer: (extras: CreationExtras) -> T
)
