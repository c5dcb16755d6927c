package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** LiveData's Transformations under the name the view models use. */
object LiveDataTransformations {
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
}
