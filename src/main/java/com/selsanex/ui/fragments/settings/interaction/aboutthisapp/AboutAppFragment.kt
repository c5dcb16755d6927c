/*
 * Shows the about-this-app settings list. onCreateView inflates the binding, binds the view model
 * and makes the toolbar's back arrow act like the system back button. onViewCreated then attaches
 * an adapter and pushes each list that the view model's rows LiveData emits into it. Analytics run
 * from onResume, so every return to the screen logs a page view.
 */
package com.selsanex.ui.fragments.settings.interaction.aboutthisapp

import shelves.ShelvesBaseFragment as BaseFragment
import aboutapp.BaseSettingsClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.FragmentAboutThisAppBinding as AboutThisAppBinding
import extensions.makeTransparent
import settings.SettingsAdapter
import settings.toRowItems

class AboutAppFragment : BaseFragment() {

    private val viewModel: AboutAppViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Assigned in onCreateView and read in onViewCreated, so it depends on the framework calling
     * onCreateView first.
     */
    private lateinit var binding: AboutThisAppBinding
    private var settingsAdapter: SettingsAdapter? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AboutThisAppBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AboutAppFragment.viewModel

            toolbar.makeTransparent()
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPage(AnalyticsScreenName.ABOUT_THIS_APP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingsAdapter = SettingsAdapter(BaseSettingsClickListener(this))
        binding.recyclerView.adapter = settingsAdapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.rows.observe(viewLifecycleOwner) {
            settingsAdapter?.submitList(it.toRowItems())
        }
    }
}
