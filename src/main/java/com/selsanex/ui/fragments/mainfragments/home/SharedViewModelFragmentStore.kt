/*
 * Returns the hosting activity's default CreationExtras for creating SharedViewModel, and throws
 * through requireActivity when the fragment is detached.
 */
package com.selsanex.ui.fragments.mainfragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SharedViewModelFragmentStore(val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
