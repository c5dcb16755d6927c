package views

import android.view.View
import app.ui.util.ViewUtils

/** A click handler on the view (debounced, as every click listener of the app). */
fun View.setClickHandler(block: (View) -> Unit) = ViewUtils.setClickListener(this, block)
