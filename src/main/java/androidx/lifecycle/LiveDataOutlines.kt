package androidx.lifecycle

/** R8's short names for LiveData's value accessors: j = setValue, d = getValue. */
fun <T> MutableLiveData<T>.j(value: T?) = setValue(value)

fun <T> LiveData<T>.d(): T? = value
