/*
 * A bottom sheet where the user names and saves a search. The layout binding is given the parent
 * fragment's SearchViewModel and the view lifecycle owner. onViewCreated logs an analytics event,
 * wires the close and save buttons, and fills the text field from a "query" argument. Saving hands
 * the typed text to the listener, if one is set, and then dismisses the sheet.
 */
package app.savedsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.databinding.SavedSearchSheetBinding
import app.util.isNotNullOrEmpty
import app.ui.util.setDebouncedClick
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.d_2

public class SaveSearchBottomSheet() : BottomSheetDialogFragment() {
  /**
   * Assigned in onCreateView; reading it before then throws.
   */
  private lateinit var binding: SavedSearchSheetBinding

  public var listener: SaveSearchCallback? = null

  // Scoped to the parent fragment
  private val viewModel: SearchViewModel by viewModels({ requireParentFragment() })

  private val sharedViewModel: SharedViewModel by activityViewModels()

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = SavedSearchSheetBinding.inflate(layoutInflater, container, false).also { b ->
      b.lifecycleOwner = viewLifecycleOwner
      b.viewModel = viewModel
    }
    d_2.D(this)

    return binding.root
  }

  public override fun onDestroyView(): Unit {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    AnalyticsTracker.track(AnalyticsEvent2.ACTION_SHEET_OPENED, requireActivity())

    binding.closeButton.setDebouncedClick {
      dismiss()
    }

    // The listener is read at click time, so it can be set after the sheet is shown; with no
    // listener, the text is dropped but the sheet still closes.
    binding.saveSearchButton.setDebouncedClick {
      listener?.saveSearch(binding.saveSearchEditText.text.toString())
      dismiss()
    }

    // A missing or empty query leaves the field as inflated.
    val q = arguments?.getString("query")
    if (isNotNullOrEmpty(q)) {
      binding.saveSearchEditText.setText(q)
    }
  }
}
