package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** Transformations.map as an extension (the filter view models' name for it). */
fun <X, Y> LiveData<X>.mapToLiveData(transform: (X) -> Y): LiveData<Y> = map(transform)
