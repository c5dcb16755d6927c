package app.sheets

import app.ui.FragmentViewModelUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose fragment component hands it the view-model helper (DaggerAppComponent.injectBottomSheetFragment). */
open class BottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var viewModelUtils: FragmentViewModelUtils
}
