/*
 * Runs a full-screen dialog where the user reorders home screen sections and shows or hides them,
 * with CustomizeHomeScreenViewModel holding the list. onCreateView binds the layout to the view
 * model and sends the toolbar's close button to closeScreen. onViewCreated then builds the adapter
 * and observes homeList, savedList and message. Each homeList value goes through updateList, which
 * sets move flags on copies, while savedList values reach the adapter unchanged. On removal the
 * fragment posts a dismissal result, and on dismiss it pops back to the home destination.
 */
package com.selsanex.ui.fragments.settings.customization

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import events.Event
import talroto.BaseHiltFragment as BaseDialogFragment
import app.home.customization.FragmentSectionActionListener
import app.home.customization.HomeCustomizationAdapter
import app.home.customization.SaveSuccessHandler
import app.databinding.FragmentCustomizeHomeScreenBinding
import app.home.customization.DismissDialogAction
import app.home.customization.ExitDialogConfirmHandler
import app.ui.util.showDialog
import extensions.setupToolbar

class CustomizeHomeScreenFragment : BaseDialogFragment() {
    /**
     * Created in onViewCreated; until then updateList skips the submit.
     */
    private var adapter: HomeCustomizationAdapter? = null
    /**
     * Set in onCreateView, so updateList, which reads binding.recyclerView, must not run before
     * it.
     */
    private lateinit var binding: FragmentCustomizeHomeScreenBinding
    val viewModel: CustomizeHomeScreenViewModel by viewModels()
    /**
     * Scoped to the activity and used here only for page tracking.
     */
    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Read by onCreateDialog as the theme of the Dialog it builds.
     */
    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    /** Back leaves the screen as the toolbar's close does. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {
        @Deprecated("Dialog back handling")
        override fun onBackPressed() = closeScreen(viewModel.hasUnsavedChanges(), showConfirmation = true)
    }

    /** Leaves the screen; with unsaved changes and [showConfirmation] it first asks to exit without saving. */
    fun closeScreen(hasUnsavedChanges: Boolean, showConfirmation: Boolean) {
        // Both must hold: a call with showConfirmation = false navigates up at once, even with
        // unsaved changes.
        if (hasUnsavedChanges && showConfirmation) {
            requireContext().showDialog(viewModel.exitDialogMessage, null, ExitDialogConfirmHandler(this), DismissDialogAction)
        } else {
            findNavController().navigateUp()
        }
    }

    // Submits copies of the items, flagging which ones can still move up or down,
    // and moves focus back to the selected row.
    fun updateList(list: List<HomeCustomizationDataModel>) {
        adapter?.let { listAdapter ->
            val items = list.map { it.copy() }.toMutableList()
            // With three items, the first can only move down, the middle one both ways and the
            // last only up; a single item can move neither way, and an empty list submits nothing.
            items.forEachIndexed { index, item ->
                item.isUpwardMovementEnabled = index != 0
                item.isDownwardMovementEnabled = index != items.size - 1
            }
            // The adapter's list is typed as Any, so the items are widened here.
            listAdapter.submitList(items.toMutableList<Any>())
        }
        // getChildAt counts attached child views, not adapter positions; if no child sits at that
        // index, focus is not moved.
        binding.recyclerView.getChildAt(viewModel.selectedIndex)?.requestFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomizeHomeScreenBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CustomizeHomeScreenFragment.viewModel
            toolbar.setupToolbar()
            toolbar.setNavigationOnClickListener { closeScreen(this@CustomizeHomeScreenFragment.viewModel.hasUnsavedChanges(), showConfirmation = true) }
        }
        return binding.root
    }

    override fun onPause() {
        // The result is sent only on dismissal, not on every pause, under the key that listeners
        // for this presenter use.
        if (isRemoving) setFragmentResult(Presenter.CUSTOMIZE_HOME_SCREEN.name, bundleOf("isDismissed" to true))
        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pops to the home destination and keeps it on the stack, because inclusive is false.
        findNavController().popBackStack(R.id.bottom_navigation_home, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen is tracked again.
        sharedViewModel.trackPage(AnalyticsScreenName.CUSTOMIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when the fragment has no context.
        val highlightColor = context?.let { ContextCompat.getColor(it, R.color.colorGenericDarkGrey) }
        adapter = HomeCustomizationAdapter(viewModel, viewModel.defaultPosition, highlightColor, FragmentSectionActionListener(this))

        with(binding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@CustomizeHomeScreenFragment.adapter
            }
        }
        viewModel.homeList.observe(viewLifecycleOwner) { updateList(it) }
        // The saved list is submitted as it is, without copies, move flags or refocusing.
        viewModel.savedList.observe(viewLifecycleOwner) { adapter?.submitList(it) }
        // Each save posts a new Event, which this observer passes to SaveSuccessHandler.
        viewModel.message.observe(viewLifecycleOwner, Event.EventObserver(SaveSuccessHandler(this)))
    }
}
