package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** The value of this LiveData passed through [transform], as a LiveData (Transformations.map). */
infix fun <T, R> LiveData<T>.dispatch(transform: (T) -> R): LiveData<R> = map(transform)
