/*
 * Shows one library message full-screen and records it as read. While the view is built, the
 * message from the navigation arguments goes into the view model's LiveData and its read time is
 * saved in the user preferences list. The binding then gets the view model. Resume reports a page
 * view, and pause posts fragment results to the parent manager.
 */
package com.selsanex.ui.fragments.librarymessage.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import talroto.BaseHiltFragment as BaseFragment
import base.MessageDetailArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import app.databinding.FragmentLibraryMessageDetailBinding
import java.util.Date
import app.logging.CheckoutUtils

class LibraryMessageDetailFragment : BaseFragment() {

    companion object {
        @StyleRes
        private val THEME_RES_ID = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }

    override fun getTheme(): Int {
        return LibraryMessageDetailFragment.THEME_RES_ID
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onPause() {
        // The read result is posted on every pause, so listeners may receive it more than once;
        // the dismissal only when the screen is being removed.
        parentFragmentManager.setFragmentResult("messageDetailListenerKey", bundleOf("isRead" to true))
        if (isRemoving) parentFragmentManager.setFragmentResult(Presenter.LIBRARY_MESSAGES_DETAIL.name, bundleOf("isDismissed" to true))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen reports the page view again.
        sharedViewModel.trackPage(AnalyticsScreenName.LIBRARY_MESSAGE_DETAILS)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentLibraryMessageDetailBinding.inflate(layoutInflater, container, false).apply {
            // Set the system message and mark it as read
            this@LibraryMessageDetailFragment.viewModel.systemMessageLiveData.value = navArgs.systemMessageData
            with (navArgs.systemMessageData) {
                // A message with a null id is still shown but is never recorded as read.
                id?.let { id ->
                    with (this@LibraryMessageDetailFragment.viewModel.sharedPreferenceStorage) {
                        // Only the first stored entry with this id is found and updated.
                        val message = readMessagesData?.firstOrNull { it.id == id }
                        if (message != null) {
                            // For a known message only readTimeStamp moves to now, and
                            // updateTimeStamp keeps its stored value. Assigning the list back runs
                            // the readMessagesData setter, which editing the list in place would
                            // not.
                            readMessagesData = readMessagesData?.also { messages ->
                                messages.withIndex().firstOrNull { it.value.id == message.id }?.run { value.readTimeStamp = Date(); messages[index] = value }
                            }
                        } else {
                            // A null stored list starts empty, so the first read message gives a
                            // one-entry list such as [ReadMessageData(id, updatedDateTime, now)].
                            readMessagesData = (readMessagesData ?: arrayListOf()).apply { add(ReadMessageData(id = id, updateTimeStamp = updatedDateTime, readTimeStamp = Date())) }
                        }
                    }
                }
            }

            // Bind data
            viewModel = this@LibraryMessageDetailFragment.viewModel

            // Set up the toolbar
            with (toolbar) {
                this.setNavigationOnClickListener { dismiss() }
                CheckoutUtils.configureToolbar(this)
            }

        }.also {
            // The binding is lateinit, so reading it before onCreateView throws.
            this.binding = it
            d_2.D(this)
        }.root
    }

    private lateinit var binding: FragmentLibraryMessageDetailBinding

    /**
     * This view model is scoped to this fragment, while sharedViewModel is scoped to the activity.
     */
    private val viewModel: LibraryMessageDetailViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val navArgs: MessageDetailArgs by navArgs()
}
