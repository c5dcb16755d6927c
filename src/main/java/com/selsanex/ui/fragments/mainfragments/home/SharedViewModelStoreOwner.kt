/*
 * Returns the activity's ViewModelStore, so SharedViewModel is kept and shared at activity scope,
 * not per fragment.
 */
package com.selsanex.ui.fragments.mainfragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SharedViewModelStoreOwner(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
