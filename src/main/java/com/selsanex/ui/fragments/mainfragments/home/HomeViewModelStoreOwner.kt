/*
 * Returns the activity's ViewModelStore, so HomeViewModel is kept and shared at activity scope,
 * not per fragment.
 */
package com.selsanex.ui.fragments.mainfragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeViewModelStoreOwner(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
