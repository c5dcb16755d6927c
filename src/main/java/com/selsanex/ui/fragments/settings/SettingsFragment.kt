/*
 * Shows the settings screen as a list: the view model's sections are observed and handed to a
 * RecyclerView adapter, and row taps go through a click handler built on this fragment. Results
 * that other screens post are sent by key to listener objects that also get this fragment. Each
 * resume logs the screen, and each stop posts a title flag back as a result.
 */
package com.selsanex.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.databinding.FragmentSettingsBinding
import app.logout.LogoutUtility
import app.util.setupNavigationIcon
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.shared.SharedViewModel
import javax.inject.Inject
import settings.AccountSwitchedListener
import settings.CardSwitchedListener
import settings.DismissedListenerFour as FeedbackInputSuccessListener
import settings.DismissedListenerThree as FeedbackListResultListener
import settings.DismissedListener as LibraryCardResultListener
import settings.DismissedListenerTwo as PreferredLocationResultListener
import settings.SettingsAdapter
import settings.SettingsBaseFragment
import settings.SettingsItemClickHandler
import settings.toSettingsItems

class SettingsFragment : SettingsBaseFragment() {
    @Inject
    lateinit var logoutUtility: LogoutUtility

    lateinit var binding: FragmentSettingsBinding

    var adapter: SettingsAdapter? = null

    private val settingsViewModel: SettingsViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Inflates with the fragment's own layoutInflater, not the inflater parameter; the binding
     * follows the view lifecycle, so bound LiveData stops updating once the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(layoutInflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = settingsViewModel

            it.toolbar.setupNavigationIcon()
            // Sends the toolbar's back arrow through the activity's back dispatcher, so registered
            // back callbacks run just as for a system back press.
            it.toolbar.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made each time the view is recreated, and the observer is tied to the
        // view lifecycle, so a new view gets the current sections at once.
        adapter = SettingsAdapter(SettingsItemClickHandler(this))
        binding.recyclerView.adapter = adapter

        settingsViewModel.sections.observe(viewLifecycleOwner) { sections ->
            adapter?.submitList(sections.toSettingsItems())
        }

        // Each key must match the key the sending screen posts with; registering again for the
        // same key replaces the earlier listener.
        setFragmentResultListener("accountSettingSwitched", AccountSwitchedListener(this))

        setFragmentResultListener("isCardSwitched", CardSwitchedListener(this))

        setFragmentResultListener(Presenter.LIBRARY_CARD.name, LibraryCardResultListener(this))

        setFragmentResultListener(Presenter.PREFERRED_LOCATION.name, PreferredLocationResultListener(this))

        setFragmentResultListener(Presenter.FEEDBACK_LIST.name, FeedbackListResultListener(this))

        setFragmentResultListener(Presenter.FEEDBACK_INPUT_SUCCESS.name, FeedbackInputSuccessListener(this))
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.logScreen(AnalyticsScreenName.SETTINGS)
    }

    override fun onStop() {
        // Posted before super.onStop, so the "personalizedTitle" listener gets true whenever this
        // screen stops, including when another screen covers it.
        parentFragmentManager.setFragmentResult("personalizedTitle", bundleOf("personalizedTitle" to true))
        super.onStop()
    }

    companion object {
        const val startIndex = 0
    }
}
