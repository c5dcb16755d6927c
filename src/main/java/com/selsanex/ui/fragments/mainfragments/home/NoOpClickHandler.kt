package com.selsanex.ui.fragments.mainfragments.home

import android.view.View

/**
 * Click handler that does nothing.
 */
object NoOpClickHandler : (View) -> Unit {

    /**
     * A single shared instance, for places that need a listener but no action.
     */
    override fun invoke(v: View) {
        // no-op
    }
}
