/*
 * Returns a fragment's arguments bundle when invoked, and throws IllegalStateException if the
 * fragment has no arguments.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
