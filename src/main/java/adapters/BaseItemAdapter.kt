package adapters

import app.recycler.BindingAdapter
import app.recycler.DelegatingAdapter

/**
 * A list whose rows are drawn by the given binders, keyed by view type.
 */
open class BaseItemAdapter(binders: Map<Int, BindingAdapter<*>>) : DelegatingAdapter(binders)
