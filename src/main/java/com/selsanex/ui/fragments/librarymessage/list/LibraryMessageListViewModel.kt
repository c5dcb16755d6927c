/*
 * Loads system messages from the repository and hands them to the list screen as LiveData, along
 * with string helpers for the row text. load() sets messagesState to Loading, then fetches inside
 * viewModelScope and posts either a Value or an Error. messagesLiveData and readMessages both
 * derive from that single messagesState. Translation and dismissal handling are delegated to the
 * injected translator and ManualDismissHandler.
 */
package com.selsanex.ui.fragments.librarymessage.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.ui.viewhelpers.bindingadapters.MessageListActions
import common.CameraController
import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import formatting.join
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.features.LocalizedStrings
import app.features.Translator
import network.RemoteMessageRepository
import repository.MessageRepository
import app.strings.GeneralStrings.MORE_CONTENT
import app.strings.GeneralStrings.READ_MESSAGE
import app.strings.GeneralStrings.UNREAD_MESSAGE
import app.strings.SavedLocaleProvider
import app.timeago.RelativeTimeFormatter
import app.state.MessagesState

@HiltViewModel
class LibraryMessageListViewModel @Inject constructor(
  localeProvider: SavedLocaleProvider,
  translator: LocalizedStrings,
  messageRepository: RemoteMessageRepository,
  sessionService: CheckoutRouter,
  preferenceStorage: ManualDismissHandler
) : ViewModel(),
  MessageListActions,
  DismissHandler by preferenceStorage,
  Translator by translator {

  val messageRepository: MessageRepository = messageRepository
  private val sessionService: CheckoutNavigator = sessionService
  val sessionRepository: CheckoutNavigator get() = sessionService
  val localizedStrings: LocalizedStrings = translator

  /** What the list shows after loadSystemMessages: the messages, or the empty or error message. */
  val state = MutableLiveData<MessagesState>()

  fun translate(key: String) = getStringOrPlaceholder(key)

  /**
   * Uses the saved locale, and falls back to the device default when none is saved.
   */
  val dateFormatter = RelativeTimeFormatter(
    translator, localeProvider.locale ?: Locale.getDefault()
  )

  /**
   * Read once, on first access; later changes in the session service are not reflected here.
   */
  @get:JvmName("getSessionLibraryName") val libraryName: String by lazy { this.sessionService.libraryName }

  private val isSignedIn: Boolean by lazy { this.sessionService.isSignedIn }

  /**
   * Joins the read status, title, topic and "more" text in that order. Example: source
   * "news.weekly" gives topic "news", and a source with no dot gives the whole string.
   */
  fun formatMessageLine(title: String, source: String, isRead: Boolean): String {
    val topic = source.split(".").first()
    val readStatus = getStringOrPlaceholder(
      if (isRead) {
        READ_MESSAGE
      } else {
        UNREAD_MESSAGE
      }.key
    )
    val readMore = getStringOrPlaceholder(MORE_CONTENT.key)

    return listOf(readStatus, title, topic, readMore).join()
  }

  /**
   * Starts as Idle until load() runs; this is the single source that the two LiveData below read
   * from.
   */
  private val messagesState =
    MutableLiveData<CameraController<ArrayList<SystemMessageData>>>(CameraController.Idle)
  val messagesLiveData = messagesState.map { state ->
    when (state) {
      is CameraController.Value -> CameraController.Value(
        state.value.map { messageData ->
          messageData
        })

      is CameraController.Error -> state
      is CameraController.Idle -> CameraController.Idle
      is CameraController.Loading -> CameraController.Loading
    }
  }

  /**
   * Emits the loaded list on Value and an empty list on any other state, so Loading or Error
   * clears the rows shown.
   */
  val readMessages = MediatorLiveData<ArrayList<SystemMessageData>>().apply {
    addSource(messagesState) { state ->
      value = when (state) {
        is CameraController.Value -> state.value
        else -> ArrayList()
      }
    }
  }
  /**
   * Same instance as readMessages, so both names observe identical values.
   */
  val unreadMessages = readMessages

  override fun load() {
    // Set directly before the coroutine starts, so observers see Loading at once; the result is
    // sent with postValue.
    messagesState.value = CameraController.Loading
    viewModelScope.launch {
      // The success branch copies the returned messages into a new ArrayList, and a failure
      // becomes an Error that carries the error value.
      val messages = messageRepository.getMessages().fold({
        CameraController.Value(ArrayList(it))
      }, { error ->
        CameraController.Error(error)
      })
      messagesState.postValue(messages)
    }
  }
}
