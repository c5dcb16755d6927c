/*
 * Holds the library card screen's state: stored cards are read from CardsStorage on creation and
 * again on onLogin or retry, then exposed as LiveData together with their n labels, and the first
 * card whose r is true is kept as activeCard. switchCard signs in through UserSessionManager with
 * the chosen card. On success it moves the r flag from the old active card to the new one, saves
 * both, and raises the switched, dialog and progress flags. On an error it posts a CardMessage.
 * removeCard deletes a card from storage and from the in-memory list, and dismiss labels come from
 * the injected handler.
 */
package com.selsanex.ui.fragments.librarycard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.network.AuthResult
import librarycard.RefreshReason as RemoveCardType
import com.selsanex.database.entities.LibraryCard
import com.selsanex.network.apicalls.login.NavigationTransition
import dismiss.DismissAction
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.strings.LibraryCardLabel as ErrorKey
import errors.toDialogMessage
import errors.toSnackbarMessage
import kotlinx.coroutines.launch
import app.rating.DialogMessage
import app.prefs.UserPreferences
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.LocalizedStrings as LocalizedStringsImpl
import app.checkout.CheckoutNavigator as CardService
import app.checkout.CheckoutNavigator
import app.logout.LogoutUtility
import app.session.UserSessionManager
import app.cards.CardsStorage
import app.cards.CardsStorageImpl

class LibraryCardViewModel(
    localizedStrings: LocalizedStringsImpl,
    dismissHandler: ManualDismissHandler,
    cardService: CheckoutNavigator,
    private val featureFlagProvider: LibraryFeatures,
    libraryCardDao: CardsStorageImpl,
    private val userSessionManager: UserSessionManager,
    private val sharedPreferenceStorage: UserPreferences,
    private val sessionTracker: LogoutUtility
) : ViewModel(), DismissHandler {

    /**
     * Constructor arguments are kept under their interface types, so the rest of the class sees
     * only LocalizedStrings, DismissHandler, CardService and CardsStorage.
     */
    private val localizedStrings: LocalizedStrings = localizedStrings
    private val dismissHandler: DismissHandler = dismissHandler
    private val cardService: CardService = cardService
    private val libraryCardDao: CardsStorage = libraryCardDao

    private val _cards = MutableLiveData<List<LibraryCard>>()
    val cards: LiveData<List<LibraryCard>> = _cards
    /**
     * Recomputed whenever _cards is set, for example cards with n "A" and "B" give ["A", "B"];
     * LiveData.map only runs while the result is observed.
     */
    val cardLabels: LiveData<List<String>> = cards.map {
        it.map { card -> card.n }
    }

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _dialogVisible = MutableLiveData<Boolean>()
    val dialogVisible: LiveData<Boolean> = _dialogVisible

    /**
     * Only ever set to true here, paired with the reason passed to removeCard.
     */
    private val _cardRemoved = MutableLiveData<Pair<Boolean, RemoveCardType>>()
    val cardRemoved: LiveData<Pair<Boolean, RemoveCardType>> = _cardRemoved

    var isRefreshing: Boolean = false
    /**
     * Written by init, refreshCards and switchCard; it is null until the first storage read
     * finishes or when no card has r set.
     */
    var activeCard: LibraryCard? = null
        private set
    private val _switching = MutableLiveData<Boolean>()
    /**
     * An identity map, so callers get a read-only view of _switching.
     */
    val switching: LiveData<Boolean> = _switching.map { it }

    private val _message = MutableLiveData<CardMessage>()
    val message: LiveData<CardMessage> = _message

    /**
     * The LiveData and the plain var below are set true together, only after a successful switch,
     * and nothing in this class resets them.
     */
    private val _cardSwitched = MutableLiveData<Boolean>(false)
    var cardSwitched: Boolean = false
    val mutableCardSwitched: LiveData<Boolean> = _cardSwitched

    /** Where the last switch-account tap came from (a card page); the card screen opens the switcher. */
    val switchAccountClickSource = MutableLiveData<librarycard.SwitchAccountClickSource>()

    /** Shown instead of the login screen once eight cards are stored. */
    val cardLimitMessage = MutableLiveData(localizedStrings.translate(ErrorKey.MAX_CARD_ADDED.key))

    fun setSwitchAccountClickSource(source: librarycard.SwitchAccountClickSource) {
        switchAccountClickSource.value = source
    }

    /**
     * Each label is translated on first read and then cached for the ViewModel's lifetime, so
     * later string changes are not picked up.
     */
    private val firstLabelInLayout by lazy {
        localizedStrings.translate(SLX.Headings.libraryCardDetail.firstSectionTitle)
    }

    private val secondLabelInLayout by lazy {
        localizedStrings.translate(SLX.Paragraphs.libraryCardDetail.firstSectionBody)
    }

    private val thirdLabelInLayout by lazy {
        localizedStrings.translate(SLX.Ctas.libraryCardDetail.findAddresses)
    }

    private val fourthLabelInLayout by lazy {
        localizedStrings.translate(SLX.Ctas.libraryCardDetail.findLibraries)
    }

    val headingLabel: String by lazy {
        localizedStrings.translate(SLX.Headings.selectWeb.selectSub)
    }

    private val sixthLabelInLayout by lazy {
        localizedStrings.translate(SLX.Paragraphs.currentCard)
    }

    val buttonLabelInLayout: String by lazy {
        localizedStrings.translate(SLX.Ctas.libraryCardDetail.cancelLogout)
    }

    private val eighthLabelInLayout by lazy {
        localizedStrings.translate(SLX.Labels.widget.undoTitle)
    }

    private val ninthLabelInLayout by lazy {
        localizedStrings.translate(SLX.Paragraphs.cardRemovedCard)
    }

    val subtitleLabel: String by lazy {
        localizedStrings.translate(SLX.Paragraphs.selectWeb.selectSubCard)
    }

    /**
     * The read runs in a coroutine, so cards has no value and activeCard stays null until it
     * completes.
     */
    init {
        viewModelScope.launch {
            // Read off the main thread (Room refuses main-thread reads).
            val storedCards = libraryCardDao.getAllCards()
            _cards.value = storedCards
            // The card flagged as active in storage is the current one
            activeCard = storedCards.firstOrNull { it.r }
        }
    }

    /** Back from adding a card (or asked to sign in again): the stored cards are read anew. */
    fun onLogin() {
        viewModelScope.launch { refreshCards() }
    }

    /**
     * Same as onLogin; the stored cards are reloaded.
     */
    fun retry() = onLogin()

    /**
     * Uses setValue, so it must run on the main thread; viewModelScope's default Main dispatcher
     * satisfies that for onLogin.
     */
    suspend fun refreshCards() {
        val storedCards = libraryCardDao.getAllCards()
        _cards.value = storedCards
        // If several cards have r set, the first in storage order wins; if none do, activeCard
        // becomes null.
        activeCard = storedCards.firstOrNull { it.r }
    }

    fun dismissDialog() {
        _dialogVisible.value = false
    }

    fun removeCard(
        card: LibraryCard,
        removeCardType: RemoveCardType
    ) {
        // REMOVE CARD FROM DB
        libraryCardDao.deleteCard(card)
        // Removes the first element equal to card from a copy; if cards has no value yet, the list
        // falls back to empty below.
        val cards = cards.value
            ?.toMutableList()
            ?.also { cards -> cards.remove(card) }

        _cards.value = cards ?: emptyList()
        _cardRemoved.value = true to removeCardType
    }

    fun switchCard(
        libraryCard: LibraryCard
    ) {
        // Both progress flags are raised before the coroutine starts, so the UI shows progress at
        // once.
        _switching.value = true
        _loading.value = true
        viewModelScope.launch {
            // Signs in with the card's n and o; the outcome below decides which flags and messages
            // change.
            when (val result = userSessionManager.login(
                libraryCard.n,
                libraryCard.o,
                NavigationTransition.NONE,
            )) {
                is AuthResult.LoginSuccess -> {
                    // The old card is cleared and saved before the new one is set. If the chosen
                    // card is already activeCard, the same object is cleared and then set again,
                    // so it ends with r true.
                    activeCard?.let {
                        it.r = false
                        libraryCardDao.updateCardStatus(it)
                    }

                    activeCard = libraryCard
                    libraryCard.let {
                        it.r = true
                        libraryCardDao.updateCardStatus(it)
                        // Copies the new active card's s into preferences.
                        sharedPreferenceStorage.assignedColor = it.s
                    }
                    // Tells observers the switch finished, shows the dialog and ends progress; the
                    // plain flag is set after the LiveData ones.
                    _cardSwitched.value = true
                    _switching.value = false
                    _dialogVisible.value = true
                    _loading.value = false

                    cardSwitched = true
                }
                is AuthResult.CardAddingError -> {
                    // The invalid-credentials key yields a Dialog that carries the card and is
                    // built with the REMOVE_CARD key; any other key yields a Snackbar.
                    _message.value =
                        if (result.value.descriptionKey == ErrorKey.SWITCH_CARD_INVALID_CREDENTIALS_ERROR.key) {
                            CardMessage.Dialog(
                                message = result.value.toDialogMessage(localizedStrings, ErrorKey.REMOVE_CARD.key),
                                libraryCard = libraryCard
                            )
                        } else {
                            CardMessage.Snackbar(result.value.toSnackbarMessage(localizedStrings))
                        }
                    _loading.value = false
                    _switching.value = false
                }
                is AuthResult.AuthError -> {
                    // AuthError is mapped to a message exactly like CardAddingError.
                    _message.value =
                        if (result.value.descriptionKey == ErrorKey.SWITCH_CARD_INVALID_CREDENTIALS_ERROR.key) {
                            CardMessage.Dialog(
                                message = result.value.toDialogMessage(localizedStrings, ErrorKey.REMOVE_CARD.key),
                                libraryCard = libraryCard
                            )
                        } else {
                            CardMessage.Snackbar(result.value.toSnackbarMessage(localizedStrings))
                        }
                    _loading.value = false
                    _switching.value = false
                }
                else -> {
                    // Any other result hides the dialog and clears progress without posting a
                    // message.
                    _dialogVisible.value = false
                    _loading.value = false
                    _switching.value = false
                }
            }
        }

    }

    /**
     * Delegates to the injected handler, so this ViewModel can be passed wherever a DismissHandler
     * is expected.
     */
    override fun dismissLabel(dismissAction: DismissAction): String {
        return dismissHandler.dismissLabel(dismissAction)
    }


    /**
     * Snackbar carries only text; Dialog also carries the card whose switch failed, so the
     * dialog's action can refer to it.
     */
    sealed class CardMessage {
        data class Snackbar(val message: DialogMessage): CardMessage()
        data class Dialog(
            val message: DialogMessage,
            val libraryCard: LibraryCard): CardMessage()
    }
}
