/*
 * Holds the borrowing screen's state as LiveData and starts loads for it. borrowingResource
 * carries the current Resource and starts at Loading. loadingState and borrowingData are derived
 * from it, and borrowingData keeps only successful results. loadBorrowing launches the load block
 * and refreshes the account-switch display, and onRefresh sends pull-to-refresh down the same
 * path. String lookups are delegated to the injected linkResolver, and render timing goes to the
 * performance tracker.
 */
package com.selsanex.ui.fragments.mainfragments.borrowing

import androidx.lifecycle.map
import app.network.DashboardRepository as AccountDataSource

import dashboard.DashboardManagerImpl as AccountDataSourceImpl

import androidx.activity.e_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import borrowing.AccountNameInitializer
import borrowing.AccountSwitchFlagInitializer
import borrowing.BorrowingData
import borrowing.BorrowingLoadBlock
import borrowing.BorrowingRepository
import app.loader.LibraryDataLoader as BorrowingRepositoryImpl
import borrowing.CachedValueInitializer

import com.bc.analytics.AnalyticsManager
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.bindingadapters.RefreshListener
import com.google.android.play.core.appupdate.d_2

import app.support.CheckoutRouter as ActiveLibraryDataManager
import common.ViewState as Resource



import analytics.AnalyticsTracker as PerformanceTracker
import analytics.AnalyticsAction as TraceEvent
import analytics.AnalyticsCategory as TraceScreen
import analytics.AnalyticsSource as TraceSource
import analytics.LoadState as TraceStatus

import app.features.LibraryFeatures as FeatureFlagProvider
import app.features.Translator as StringProvider
import app.features.LocalizedStrings as StringProviderImpl

import app.cards.CardsStorageImpl as ELibraryConfigRepository
import kotlinx.coroutines.launch

import storage.SharedPreferenceStorage

import app.strings.SettingsStringKey as StringKey

class BorrowingViewModel
(
    borrowingRepository: BorrowingRepositoryImpl,
    accountViewModel: AccountDataSourceImpl,
    performanceTracker: PerformanceTracker,
    sharedPreferenceStorage: SharedPreferenceStorage,
    activeLibraryDataManager: ActiveLibraryDataManager,
    featureFlagProvider: FeatureFlagProvider,
    eLibraryConfigRepository: ELibraryConfigRepository,
    linkResolver: StringProviderImpl,
    analyticsManager: AnalyticsManager

) : BaseViewModel(eLibraryConfigRepository, linkResolver, sharedPreferenceStorage), RefreshListener,
    StringProvider by linkResolver {

    // Exposed under the interface types BorrowingRepository and AccountDataSource rather than the
    // concrete constructor types.
    val repository: BorrowingRepository = borrowingRepository
    val accountDataSource: AccountDataSource = accountViewModel
    val performanceTracker: PerformanceTracker = performanceTracker
    // Each lazy initializer runs once, on first read. isAccountSwitchEnabled is read in init, so
    // its value is fixed at construction. accountName is first read when the fragment builds its
    // toolbar.
    val accountName: String by lazy(AccountNameInitializer(this))
    val cachedValue by lazy(CachedValueInitializer(this))
    val isAccountSwitchEnabled: Boolean by lazy(AccountSwitchFlagInitializer(featureFlagProvider))
    // Because this starts as Loading, loadingState is true until another Resource is posted.
    // loadingState is true only for Loading and false for every other Resource.
    val borrowingResource = MutableLiveData<Resource<BorrowingData>>(Resource.Loading)
    val loadingState = borrowingResource.map { it is Resource.Loading }
    // borrowingData is this same object under another name.
    val mediatorData = MediatorLiveData<BorrowingData>()
    val borrowingData = mediatorData

    init {

        // Only Success updates the data, so a later Loading or failure keeps the last list on
        // screen. As with any MediatorLiveData source, this one is observed only while
        // borrowingData has an active observer.
        borrowingData.addSource(borrowingResource) { if (it is Resource.Success) mediatorData.value = it.data }

        // When the switch is enabled, accounts refresh here and again on every loadBorrowing, so
        // the first load refreshes them twice.
        if (isAccountSwitchEnabled) refreshAccounts()
    }

    fun loadBorrowing() {
        // launched with the default context and start
        d_2.L(this).launch(block = BorrowingLoadBlock(this, null))
        refreshAccounts()
    }

    // Pull-to-refresh reloads the list and the account display together.
    override fun onRefresh() {
        loadBorrowing()
    }

    /** The account switch's avatar, initials and label, from the signed-in card. */
    fun refreshAccounts() = loadAvatarStyle()

    // Screen, event and source are fixed; only the status varies, and the fragment passes START.
    fun trackRender(value: TraceStatus) {
        performanceTracker.track(
            TraceScreen.MY_BORROWING,
            TraceEvent.MY_BORROWING_RENDER,
            value,
            TraceSource.NATIVE
        )
    }

    // The signed-in text key is paired with a map that binds "name" to the stored display name, or
    // to an empty string when none is stored. The result is passed to e_2.k together with the
    // change-account text. Here sharedPreferenceStorage is the base class's member, because a
    // plain constructor parameter is not visible inside a function.
    fun getAccountAccessibilityText(): String {
        val selectedSignedInText = StringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key
        val name = sharedPreferenceStorage.userDisplayName.orEmpty()
        val map = hashMapOf("name" to name)
        return e_2.k(
            d_2.K(this, selectedSignedInText, map),
            getString(StringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
        )
    }
}
