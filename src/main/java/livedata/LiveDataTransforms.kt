package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** Transformations.map under the name the view models call it by. */
object LiveDataTransforms {
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
}
