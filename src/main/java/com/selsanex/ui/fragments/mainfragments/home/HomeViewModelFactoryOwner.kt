/*
 * Returns the hosting activity's default ViewModelProvider.Factory for creating HomeViewModel, and
 * throws through requireActivity when the fragment is detached.
 */
package com.selsanex.ui.fragments.mainfragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactoryOwner(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
