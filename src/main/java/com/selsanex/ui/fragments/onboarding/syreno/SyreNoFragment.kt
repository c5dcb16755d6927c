/*
 * Shows a full-screen dialog with a learn-more button and a visit-website button, bound to
 * SyreNoViewModel through data binding. onCreateView builds the binding, and onViewCreated then
 * attaches click actions to it. Each onResume re-enables both buttons and logs a page view, with a
 * source tag chosen from the presenter argument. When the fragment is being removed, onPause posts
 * a NO_LIBRARY_CARD result to the parent fragment manager. The binding exists only after
 * onCreateView, so every later callback and setLinksEnabled depend on that order.
 */
package com.selsanex.ui.fragments.onboarding.syreno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import databinding.FragmentNoLibraryCardBinding
import extensions.setupToolbar
import talroto.BaseHiltFragment as BaseDialogFragment
import app.syreno.SyreNoFragmentArgs
import app.syreno.SyreNoLearnMoreClick
import app.syreno.SyreNoVisitWebsiteClick
import app.strings.OnboardingSource
import app.ui.util.ViewUtils
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2

class SyreNoFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment; onCreateView hands this same instance to the layout binding.
     */
    val viewModel: SyreNoViewModel by viewModels()

    /**
     * Activity-scoped, so it outlives this dialog; here it is used only for page tracking.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private val cache = mutableMapOf<Any, Any?>()

    private val args by navArgs<SyreNoFragmentArgs>()

    /**
     * Assigned in onCreateView; reading it earlier, for example through setLinksEnabled, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNoLibraryCardBinding

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the framework attaches the returned root itself.
        binding = FragmentNoLibraryCardBinding.inflate(layoutInflater, container, false).apply {
            // Data-bound expressions in the layout follow the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SyreNoFragment.viewModel
            toolbar.setupToolbar()
            // Dismissing removes the fragment, so the next onPause sends the isDismissed result.
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
        d_2.D(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clear the cache when the view is destroyed
        cache.clear()
    }

    /**
     * This runs on every pause, but the NO_LIBRARY_CARD listener only gets isDismissed = true when
     * the fragment is being removed.
     */
    override fun onPause() {
        super.onPause()

        // A plain pause, such as backgrounding the app, leaves isRemoving false, so no result is
        // sent.
        if (!isRemoving) return

        parentFragmentManager.setFragmentResult(
            Presenter.NO_LIBRARY_CARD.name,
            d_2.l(
                "isDismissed" to true
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Any disabled state set through setLinksEnabled lasts only until the next resume.
        setLinksEnabled(true)

        // ONBOARDING maps to FROM_ONBOARDING, and every other presenter value maps to FROM_LOGIN.
        val onboardingSource = when (args.presenter) {
            Presenter.ONBOARDING -> OnboardingSource.FROM_ONBOARDING
            else -> OnboardingSource.FROM_LOGIN
        }

        // This runs on every resume, so returning to the screen logs the page again.
        sharedViewModel.trackPage(AnalyticsScreenName.NO_CARD, sourceTag = onboardingSource)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setOnClickAction(binding.learnMoreButton, SyreNoLearnMoreClick(this))
        ViewUtils.setOnClickAction(binding.visitWebsiteButton, SyreNoVisitWebsiteClick(this))
    }

    /**
     * Set the clickable state of the buttons.
     */
    fun setLinksEnabled(enabled: Boolean) {
        binding.learnMoreButton.isEnabled = enabled
        binding.visitWebsiteButton.isEnabled = enabled
    }
}
