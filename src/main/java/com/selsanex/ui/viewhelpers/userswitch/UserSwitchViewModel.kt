package com.selsanex.ui.viewhelpers.userswitch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.CardsStorage
import app.cards.CardsStorageImpl
import app.features.LocalizedStrings
import app.features.Translator
import app.prefs.UserPreferences
import app.userswitch.LibraryCardComparator
import com.selsanex.database.entities.LibraryCard
import kotlinx.coroutines.launch

/**
 * The account switcher sheet: the signed-in user's name and the stored cards, the active one
 * first. Choosing a card is left to the sheet's LibraryCardListener.
 */
class UserSwitchViewModel(
    cardsStorage: CardsStorageImpl,
    localizedStrings: LocalizedStrings,
    sharedPreferenceStorage: UserPreferences
) : ViewModel(), Translator by localizedStrings {

    private val cardsStorage: CardsStorage = cardsStorage

    val userName: LiveData<String?> = MutableLiveData(sharedPreferenceStorage.userDisplayName)

    private val mutableCards = MutableLiveData<List<LibraryCard>>()
    val cards: LiveData<List<LibraryCard>> = mutableCards

    init {
        viewModelScope.launch {
            mutableCards.value = cardsStorage.getAllCards().sortedWith(LibraryCardComparator<LibraryCard>())
        }
    }
}
