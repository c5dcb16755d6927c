/*
 * Backs the screen that lists checked-out items. It holds the items assigned to it, a summary line
 * and lazily read list texts. When the banner flag is on, it loads the avatar style on creation.
 * updateItemCountText joins the count text with a "for user" text that carries the display name,
 * and passes the result to itemSummaryText.
 */
package com.selsanex.ui.fragments.checkout

import androidx.activity.e_2
import androidx.lifecycle.MutableLiveData as u_2
import androidx.lifecycle.j

import androidx.lifecycle.map

import com.selsanex.core.datamodels.CheckedOutDisplayItem
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.google.android.play.core.appupdate.d_2

import app.strings.CheckoutStringKey
import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider
import app.strings.SettingsStringKey

import app.features.CountCategory
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.Translator

import dismiss.DismissHandler
import dismiss.ManualDismissHandler

import app.navigation.CheckoutState

import app.prefs.UserPreferences

import app.cards.CardsStorageImpl

/**
 * Translator and DismissHandler members are forwarded to strings and actionHandler by Kotlin
 * interface delegation; featureProvider is left public.
 */
class DisplayCheckedOutItemsViewModel(
    private val strings: LocalizedStrings,
    private val actionHandler: ManualDismissHandler,
    repository: SavedLocaleProvider,
    val featureProvider: LibraryFeatures,
    sharedPreferenceStorage: UserPreferences,
    cardsStorage: CardsStorageImpl
) : BaseViewModel(cardsStorage, strings, sharedPreferenceStorage),
    Translator by strings,
    DismissHandler by actionHandler {

    private val repository: LocaleProvider = repository

    /**
     * A plain var rather than LiveData, so nothing here reacts when callers assign a new list.
     */
    var checkedOutItems: List<CheckedOutItem> = emptyList()

    val itemSummaryText = u_2<String>()

    private val _shelvesList = u_2<CheckoutState<ShelvesInfo>>(CheckoutState.Idle)

    /**
     * True only while _shelvesList holds Success; it starts as Idle, so it begins false.
     */
    val shelvesState = _shelvesList.map { it is CheckoutState.Success }

    private val _displayItems = u_2<List<CheckedOutDisplayItem>>()

    val displayItemsSource = _displayItems

    val listSubtitleText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_LIST_SUBTITLE.key) }

    val overdueTitleText by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKED_OUT_LIST_OVERDUE_HEADER.key) }

    private val showCheckoutBanner by lazy { featureProvider.showCheckoutBanner }

    val returnAllButtonText by lazy {
        getStringOrPlaceholder(CheckoutStringKey.CHECKED_OUT_LIST_RETURN_ALL_BUTTON.key)
    }

    /**
     * loadAvatarStyle runs only when the banner flag is on, as in CheckoutViewModel.
     */
    init {
        if (showCheckoutBanner) {
            loadAvatarStyle()
        }
    }

    /**
     * Builds the same text as CheckoutViewModel.buildAccountAccessibilityText, with an empty name
     * when no display name is stored.
     */
    fun buildAccountAccessibilityText(): String {
        val signedInKey = SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key
        val nameToken = sharedPreferenceStorage.userDisplayName ?: ""
        return e_2.k(
            d_2.K(strings, signedInKey, hashMapOf("name" to nameToken)),
            strings.getStringOrPlaceholder(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
        )
    }

    /**
     * For example, totalCount 2 with no display name gives formatCountString's text for 2, one
     * space, then the for-user text formatted with an empty name.
     */
    fun updateItemCountText(totalCount: Int) {
        val countText = formatCountString(
            hashMapOf(
                CountCategory.ZERO to CheckoutStringKey.CHECKOUT_ITEM_COUNT_ZERO.key,
                CountCategory.ONE to CheckoutStringKey.CHECKOUT_ITEM_COUNT_ONE.key,
                CountCategory.OTHER to CheckoutStringKey.CHECKOUT_ITEM_COUNT_MANY.key
            ), totalCount
        )
        val forUserKey = CheckoutStringKey.CHECKOUT_FOR_USER.key
        val nameToken = sharedPreferenceStorage.userDisplayName ?: ""
        itemSummaryText.j(
            countText + " " + d_2.K(strings, forUserKey, hashMapOf("name" to nameToken))
        )
    }
}
