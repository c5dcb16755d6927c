/*
 * Shows the screen where a signed-in user unregisters their account. onCreateView inflates the
 * data-binding layout, binds it to UnregisterAccountViewModel under the view lifecycle and sets up
 * the toolbar. onViewCreated then observes the view model's localized error, its completion flag
 * and its avatar URL. It also registers listeners under the keys accountSettingSwitched,
 * isCardSwitched and the library-card presenter name, and attaches the privacy, unregister and
 * card click actions. A page view is reported to the activity-scoped SharedViewModel on every
 * resume.
 */
package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import avatar.UnregisterAvatarState
import app.ui.util.setClickListener
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import app.databinding.FragmentUnregisterAccountBinding
import navigation.ToolbarNavigationListener
import observers.UnregisterAccountScreenState
import toolbars.disableToolbarSpace
import settings.unregisteraccount.handlers.AccountSwitchResultListener
import shelves.ShelvesBaseFragment as BaseFragment
import settings.unregisteraccount.handlers.CardSwitchResultListener
import settings.unregisteraccount.handlers.DismissResultListener
import settings.unregisteraccount.handlers.NavigateToLibraryCardAction
import settings.unregisteraccount.handlers.PrivacyLinkClickAction
import settings.unregisteraccount.handlers.UnregisterConfirmClickAction
import utils.ListUtils

class UnregisterAccountFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scoped to this fragment, while sharedViewModel is shared with every fragment of the host
     * activity.
     */
    val unregisterViewModel by viewModels<UnregisterAccountViewModel>()
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentUnregisterAccountBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUnregisterAccountBinding.inflate(layoutInflater, container, false).apply {
            // The view lifecycle is used so that bound LiveData stops updating the layout once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = unregisterViewModel
        }
        binding.toolbar.apply {
            setNavigationOnClickListener(ToolbarNavigationListener(16, this@UnregisterAccountFragment))
            disableToolbarSpace()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume rather than onViewCreated, so coming back to this screen from another
        // one reports the page again.
        sharedViewModel.trackPage(AnalyticsScreenName.UNREGISTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every observer is tied to viewLifecycleOwner. When the view is recreated, the old
        // observers are removed instead of piling up.
        unregisterViewModel.run {
            stringState.observe(viewLifecycleOwner, UnregisterAccountScreenState(22, this@UnregisterAccountFragment))
            booleanState.observe(viewLifecycleOwner, ListUtils())
            avatarImageUrl.observe(viewLifecycleOwner, UnregisterAvatarState(12, this@UnregisterAccountFragment))
        }
        // The keys must match those used by the screens that send these results. For example, the
        // third listener uses Presenter.LIBRARY_CARD.name.
        d_2.e0(this, "accountSettingSwitched", AccountSwitchResultListener(this))
        d_2.e0(this, "isCardSwitched", CardSwitchResultListener(this))
        d_2.e0(this, Presenter.LIBRARY_CARD.name, DismissResultListener(this))
        binding.privacyStatementButton.setClickListener(PrivacyLinkClickAction(this))
        binding.unregisterButton.setClickListener(UnregisterConfirmClickAction(this))
        binding.userCard.root.setClickListener(NavigateToLibraryCardAction(this))
    }
}
