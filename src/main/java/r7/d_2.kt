package r7

/** The jacket loader's callback: [a] with the loaded resource, [b] when the load failed. */
interface d_2<T> {
    fun a(result: T)
    fun b()
}
