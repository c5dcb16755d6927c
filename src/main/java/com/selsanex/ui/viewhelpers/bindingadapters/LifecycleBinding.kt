package com.selsanex.ui.viewhelpers.bindingadapters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

/**
 * Ties the view to the lifecycle (its view tree's owner), so what it observes stops with it.
 */
fun bindToLifecycle(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
