/*
 * Kotlin extension forms of ViewUtils. Every click setter here installs the same debounced
 * listener, whatever its name. toVisibility maps true to VISIBLE and false to GONE, and
 * setUpRecyclerView adds a vertical layout only when none is set.
 */
package app.ui.util

import android.view.View

/**
 * Clicks within two seconds of the last handled one are dropped (DebouncedClickListener).
 */
fun View.setClickListener(block: (View) -> Unit) = ViewUtils.setClickListener(this, block)

fun View.setOnClick(block: (View) -> Unit) = ViewUtils.setClickListener(this, block)

fun View.setDebouncedClickListener(block: (View) -> Unit) = ViewUtils.setClickListener(this, block)

fun Boolean.toVisibility(): Int = ViewUtils.toVisibility(this)

fun View.setSingleClickListener(block: (View) -> Unit) = ViewUtils.setClickListener(this, block)

fun View.setDebouncedClick(block: (View) -> Unit) = ViewUtils.setClickListener(this, block)

fun View.onClickListener(block: (View) -> Unit) = ViewUtils.setClickListener(this, block)

fun androidx.recyclerview.widget.RecyclerView.setUpRecyclerView() = ViewUtils.setUpList(this)
