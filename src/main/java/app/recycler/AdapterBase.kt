package app.recycler

/**
 * A DelegatingAdapter whose delegates are keyed by the item class they take; each entry gets its
 * own view type in map order (a delegate listed under two classes serves both).
 */
open class AdapterBase(delegates: Map<Class<*>, Delegate>) :
    DelegatingAdapter(delegates.values.withIndex().associate { it.index to it.value })
