/*
 * Holds the shelves screen state: ShelvesInfo load states that start Idle, a dashboard section,
 * and lazily built lists, counts and rows. Loading and refreshing both launch ShelvesCoroutine in
 * viewModelScope, so the work stops when the view model is cleared; only loadShelves first shows
 * Loading. Translated strings come through the Translator delegated to settingsStrings.
 */
package com.selsanex.ui.fragments.mainfragments.shelves

import app.cards.CardsStorageImpl as SettingsActions
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bib.coroutines.BibManagerImpl
import com.bc.analytics.AnalyticsManager
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.bindingadapters.RefreshListener as RefreshableViewModel
import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter
import common.ViewState as ResourceState
import dashboard.DashboardManagerImpl
import kotlinx.coroutines.launch
import androidx.lifecycle.map
import app.prefs.UserPreferences
import app.network.BibRepository
import app.network.DashboardRepository
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.Translator
import app.features.format as translateWithReplacements
import shelves.ShelfCountsInitializer
import shelves.ShelfListsInitializer
import shelves.ShelfRowsInitializer
import shelves.ShelvesCoroutine
import shelves.ShelvesEnabledInitializer
import app.strings.SettingsStringKey

class MyShelvesViewModel(
    settingsStrings: LocalizedStrings,
    dashboardRepository: DashboardManagerImpl,
    bibRepository: BibManagerImpl,
    checkoutRouter: CheckoutRouter,
    sharedPreferenceStorage: UserPreferences,
    analyticsManager: AnalyticsManager,
    featureFlagProvider: LibraryFeatures,
    settingsActions: SettingsActions
) : BaseViewModel(settingsActions, settingsStrings, sharedPreferenceStorage), RefreshableViewModel,
    Translator by settingsStrings {

    /**
     * Implementations are held through their interface types, so this class sees only those
     * interfaces' members.
     */
    private val dashboardRepository: DashboardRepository = dashboardRepository
    val bibRepository: BibRepository = bibRepository
    private val checkoutRouter: CheckoutNavigator = checkoutRouter

    /**
     * Each initializer receives this view model and runs on first access, not at construction.
     */
    val shelfLists by lazy(
        ShelfListsInitializer(this)
    )
    private val shelfCounts by lazy(
        ShelfCountsInitializer(this)
    )

    val shelfRows by lazy(
        ShelfRowsInitializer(this)
    )

    /**
     * Read in init, so the feature flag is evaluated as soon as the view model is built.
     */
    val shelvesEnabled by lazy(
        ShelvesEnabledInitializer(featureFlagProvider)
    )

    var shelvesInfo: ShelvesInfo? = null

    @JvmField val shelvesInfoState = MutableLiveData<ResourceState<ShelvesInfo>>(ResourceState.Idle)
    /**
     * The identity map gives observers a separate read-only LiveData while writers keep the
     * mutable field.
     */
    val shelvesInfoStream = shelvesInfoState.map { it }

    private val dashboardSectionState = MutableLiveData<DashboardSection>()
    /**
     * Unlike shelvesInfoStream, this is the same MutableLiveData instance, not a read-only view.
     */
    val dashboardSection = dashboardSectionState

    private val unusedLiveData = MutableLiveData<Any>()

    init {
        if (shelvesEnabled)
            loadAvatarStyle()
    }

    override fun onRefresh() {
        // Unlike loadShelves, a refresh leaves the current state untouched and only relaunches the
        // fetch.
        viewModelScope.launch(block = ShelvesCoroutine(this, null))
    }

    /**
     * Shows the loading state unless shelves were already loaded, then fetches shelves and the avatar style.
     */
    fun loadShelves() {
        // Any state other than Success becomes Loading; after a Success the old data stays shown
        // while the fetch reruns.
        if (shelvesInfoState.value !is ResourceState.Success<*>) {
            shelvesInfoState.value = ResourceState.Loading
        }
        viewModelScope.launch(block = ShelvesCoroutine(this, null))
        // Runs whether or not shelves are enabled; when they are, init has already called it once.
        loadAvatarStyle()
    }

    /**
     * Recomputed on each read; a null display name becomes empty for the name replacement, and the
     * change-account text is appended with no separator.
     */
    val signedInAccessibilityText: String
        get() = (sharedPreferenceStorage.userDisplayName ?: "").let { name ->
            translateWithReplacements(SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key, hashMapOf("name" to name)) +
                getStringOrPlaceholder(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
        }

    /** The translated text for [key]; null when the strings have none. */
    fun localizedString(key: String): String? = getStringOrDefault(key, "").ifEmpty { null }

    /** What screen readers announce while the shelves load. */
    fun loadingMessage(): String = getLoadingLabel()

    /** The snackbar shown after the account (card) was switched. */
    fun switchSuccessMessage(): String = getStringOrPlaceholder("libraryCardSwitchSuccessful")
}
