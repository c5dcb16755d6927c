package app.adapters

import app.recycler.Delegate
import app.recycler.DelegatingAdapter

/**
 * A DelegatingAdapter keyed by the delegates' item classes (in map order), whose list is set
 * through [items].
 */
open class ListDelegationAdapter<T : Any>(delegates: Map<Class<out T>, Delegate>) :
    DelegatingAdapter(delegates.values.withIndex().associate { it.index to it.value }) {

    @Suppress("UNCHECKED_CAST")
    var items: List<T>?
        get() = currentList as List<T>
        set(value) = submitList(value)

    /** Takes a list of any item type (a list of messages, say), read only. */
    override fun submitList(list: List<Any>?) = super.submitList(list)
}
