/*
 * Shows the library messages as a full-screen dialog list, filled from LibraryMessageListViewModel
 * through LibraryMessageAdapter. onViewCreated sets up the adapter, the fragment-result listeners
 * and the LiveData observers, and only then calls viewModel.load(), so every observer is in place
 * before loading starts. The detail screen sends its read flag back as a fragment result, which is
 * held in isRead and passed on to this screen's opener in onPause. A dismissal from the detail
 * screen also closes this list, and tapping a message opens the detail screen with this list as
 * its presenter.
 */
package com.selsanex.ui.fragments.librarymessage.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import common.CameraController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentLibraryMessageListBinding
import extensions.navigate
import extensions.setupToolbar
import javax.inject.Inject
import librarymessage.BaseDialogFragment
import app.librarymessage.LibraryMessageAdapter
import app.librarymessage.LibraryMessageListFragmentArgs
import app.librarymessage.ToLibraryMessageDetail
import app.prefs.UserPreferences

@AndroidEntryPoint
class LibraryMessageListFragment : BaseDialogFragment(), LibraryMessageAdapter.MessageSelectionListener {

  @Inject
  lateinit var sharedPreferenceStorage: UserPreferences

  lateinit var libraryMessageListAdapter: LibraryMessageAdapter
  /**
   * Last read flag received from the detail screen; it stays false until such a result arrives.
   */
  var isRead: Boolean = false
  private lateinit var binding: FragmentLibraryMessageListBinding
  /**
   * Snapshot of the stored read messages, taken in onViewCreated; a null stored list becomes an
   * empty list.
   */
  lateinit var messages: List<ReadMessageData>

  private val sharedViewModel: SharedViewModel by activityViewModels()

  // Navigation arguments of this screen; not read here
  private val args: LibraryMessageListFragmentArgs by navArgs()
  val viewModel: LibraryMessageListViewModel by viewModels()

  override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentLibraryMessageListBinding.inflate(layoutInflater, container, false)
    binding.viewModel = viewModel
    // Uses the view's lifecycle so binding expressions follow the view model's LiveData only while
    // the view exists.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.libraryMessageToolbar.setupToolbar()
    d_2.D(this)
    return binding.root
  }

  // Report the read and dismissed state to the screen that opened this list
  override fun onPause() {
    // Runs on every pause, so the opener gets the read result each time this screen leaves the
    // foreground, and the dismissal only when it closes.
    val readMessageResult = bundleOf("isRead" to isRead)
    setFragmentResult("messageReadList", readMessageResult)
    val isDismissedResult = bundleOf("isDismissed" to true)
    if (isRemoving) setFragmentResult(Presenter.LIBRARY_MESSAGES_LIST.name, isDismissedResult)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back from the detail screen records the page view again.
    sharedViewModel.trackPage(AnalyticsScreenName.LIBRARY_MESSAGES)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The fragment passes itself as the selection listener, which ties row taps to
    // onMessageSelected.
    libraryMessageListAdapter = LibraryMessageAdapter(sharedPreferenceStorage, viewModel, this)
    binding.messageList.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = libraryMessageListAdapter
    }
    // The key must match the one the detail screen sets; a bundle without "isRead" gives false.
    setFragmentResultListener("messageDetailListenerKey") { _, bundle ->
      isRead = bundle.getBoolean("isRead", false)
    }
    // The bundle is ignored. Any result under the detail screen's key forwards a dismissal to this
    // screen's opener under the list key and then closes the list, so both screens close together.
    setFragmentResultListener(Presenter.LIBRARY_MESSAGES_DETAIL.name) { _, _ ->
      setFragmentResult(Presenter.LIBRARY_MESSAGES_LIST.name, bundleOf("isDismissed" to true))
      dismiss()
    }
    // Each message is marked read or unread against the stored read list as it is shown.
    viewModel.unreadMessages.observe(viewLifecycleOwner) { messages ->
      libraryMessageListAdapter.updateMessages(messages)
    }
    // Only errors are handled here, as a snackbar; the list contents come through unreadMessages,
    // and Idle, Loading and Value states do nothing.
    viewModel.messagesLiveData.observe(viewLifecycleOwner) { messageState ->
      when (messageState) {
        is CameraController.Error -> showSnackBar(messageState.error)
        else -> {
        }
      }
    }
    binding.libraryMessageToolbar.setNavigationOnClickListener {
      dismiss()
    }
    messages = sharedPreferenceStorage.readMessagesData.orEmpty()
    // Called last, after every observer and listener above is registered.
    viewModel.load()
  }

  /** The detail screen was closed as dismissed: the list closes too. */
  fun onDismissed() = dismiss()

  override fun onMessageSelected(message: SystemMessageData) {
    // Passes LIBRARY_MESSAGES_LIST as the presenter, which is the key the detail screen's
    // dismissal result is later matched against.
    navigate(ToLibraryMessageDetail(message, Presenter.LIBRARY_MESSAGES_LIST))
  }
}
