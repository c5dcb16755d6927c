/*
 * Decides where the splash screen goes next and which loading or error state it shows.
 * Construction first runs a root check, whose result gates every later refresh, and then starts
 * loading global settings. Update-check callbacks drive the flow: they set a loading state, show a
 * required-update error, or call refresh. Refresh works in a coroutine: it checks for reset
 * errors, then whether the site has apps disabled, and only then refreshes the user session.
 * Results land in uiState, and each success is also forwarded as a one-shot navigation event.
 * Error-button taps either open the site's home link or retry the refresh.
 */
package com.selsanex.ui.activities.splash

import accounts.AccountRepository
import app.crash.CrashReporter as AnalyticsTracker
import android.os.Build
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.bindingadapters.ErrorActionListener
import com.google.android.play.core.appupdate.d_2
import common.AppNameProvider
import common.DeviceEvents
import events.Event
import app.support.CheckoutRouter as LibraryInformationRepository
import common.ViewState
import kotlinx.coroutines.launch
import livedata.LiveDataTransformations
import results.LoginResult
import results.toLoginResult
import results.ResetResult
import security.RootChecks
import app.session.UserSessionManager
import app.features.GlobalSettingsProvider
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.Translator
import app.network.LoadError
import splashstate.SplashDestination
import storage.MultiAccountAction
import storage.SharedPreferenceStorage
import storage.ToggleState
import app.strings.ErrorStringKey
import app.strings.CommonStringKey as GeneralStringKey
import update.UpdateOutcome
import update.UpdateState
import update.UpdateStateListener
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Implements UpdateStateListener and ErrorActionListener so the screen can forward update results
 * and error-button taps here. Translator calls made on this object are delegated to localizer,
 * which is why error titles and messages are given this view model.
 */
class SplashViewModel(
    private val globalSettingsProvider: GlobalSettingsProvider,
    private val userSessionManager: UserSessionManager,
    private val appNameProvider: AppNameProvider,
    private val libraryInformationRepository: LibraryInformationRepository,
    deviceEvents: DeviceEvents,
    private val analyticsTracker: AnalyticsTracker,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val featureFlagProvider: LibraryFeatures,
    private val multiAccountAction: MultiAccountAction,
    private val accountRepository: AccountRepository,
    private val localizer: Translator
) : ViewModel(), UpdateStateListener, ErrorActionListener, Translator by localizer {

    private val lazyUiMapper = lazy { SplashUiMapper(localizer) }
    private val lazyErrorMapper = lazy { SplashErrorMapper(localizer) }
    private val lazyStateMapper = lazy { SplashStateMapper(localizer) }

    private val uiState = MutableLiveData<ViewState<SplashDestination>>(ViewState.Idle)
    val displayState = LiveDataTransformations.map(uiState) {
        it
    }

    /**
     * Receives an event for every Success in uiState, wired in init, plus the website destination
     * set directly by onErrorActionClicked.
     */
    private val mutableNavigation = MediatorLiveData<Event<SplashDestination>>()
    val navigation: MediatorLiveData<Event<SplashDestination>> = mutableNavigation

    private val deviceRooted = MutableLiveData<Boolean>()
    val deviceRootedState: MutableLiveData<Boolean> = deviceRooted

    /** The rooted-device dialog's texts (BaseActivity.presentAsAlertDialog). */
    val rootedDialogTitle = MutableLiveData(getStringOrPlaceholder(ErrorStringKey.ROOTED_DEVICE_TITLE.key))
    val rootedDialogMessage = MutableLiveData(getStringOrPlaceholder(ErrorStringKey.ROOTED_DEVICE_MESSAGE.key))
    val rootedDialogAction = MutableLiveData(getStringOrPlaceholder(GeneralStringKey.DONE.key))

    /**
     * Holds the last error from refresh so onErrorActionClicked can choose between opening the
     * website and retrying.
     */
    private val errorState = MutableLiveData<LoadError>()

    init {
        // The rooted flag has to be set here because refresh does nothing until it holds a value,
        // and does no work at all when it is true.
        if (isDeviceRooted()) {
            deviceRooted.value = true
            analyticsTracker.track(deviceEvents.rootedDevice)
        } else {
            deviceRooted.value = false
        }
        // Each Success state becomes a one-shot navigation event; Idle, Loading and Error states
        // produce none.
        mutableNavigation.addSource(uiState) { state ->
            if (state is ViewState.Success) {
                mutableNavigation.value = Event(state.data)
            }
        }

        // Builds other than the universal one are bound to a single site in production
        if ("riverton" != "universal") {
            sharedPreferenceStorage.environment = Environment.PROD
            sharedPreferenceStorage.siteId = "riverton"
        }

        globalSettingsProvider.loadSettings()
    }

    /**
     * This method checks if the device is rooted.
     * */
    private fun isDeviceRooted(): Boolean {
        // The checks run in order and stop at the first hit: the bypass overrides everything, then
        // RootChecks indicators, test-keys build tags, known su paths and finally a which-su
        // process.
        if (RootChecks.isRootCheckBypassed()) return false
        if (RootChecks.hasRootIndicators()) return true
        val buildTags = Build.TAGS
        // Build.TAGS can be null, hence the null check before looking for test-keys.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        for (path in paths) {
            // Any single existing path is enough to report the device as rooted.
            if (File(path).exists()) return true
        }
        return checkSuBinary()
    }

    private fun checkSuBinary(): Boolean {
        var res = false
        var process: java.lang.Process? = null
        try {
            // which prints a path only when su is on its search path, so any first output line
            // counts as a hit. A failed exec or read lands in the catch and leaves res false, and
            // the process is destroyed in either case.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val br = BufferedReader(InputStreamReader(process.inputStream))
            if (br.readLine() != null) res = true
        } catch (e: Throwable) {
            // su could not be located, treated as not rooted
        } finally {
            process?.destroy()
        }
        return res
    }

    private fun refresh() {
        // With the flag true, refresh leaves uiState untouched, so a rooted device never moves
        // past its current state.
        deviceRooted.value?.let {
            if (it == false) {
                uiState.value = ViewState.Loading
                d_2.L(this).launch {
                    when (val result = resolveRefreshOutcome()) {
                        is Outcome.Success -> {
                            uiState.value = ViewState.Success(result.value)
                        }
                        // Not produced by resolveRefreshOutcome (a success always has a destination).
                        Outcome.SuccessWithNoResponseBody -> Unit
                        is Outcome.Error -> {
                            val error = result.value as LoadError
                            errorState.value = error
                            val title = error.getTitle(this@SplashViewModel)
                            val message = error.getMessage(this@SplashViewModel)
                            // The icon and the button label follow the error type. For example,
                            // SiteDisabled gets the hand-wave icon and the visit-website label,
                            // while Generic gets the alert icon and the refresh label.
                            val icon = when (error) {
                                is LoadError.SiteDisabled -> R.drawable.ic_hand_wave
                                is LoadError.Generic, is LoadError.Maintenance -> R.drawable.ic_error_alert
                            }
                            // Maintenance errors are given a null action label, unlike the other
                            // two types.
                            uiState.value = if (error is LoadError.Maintenance) {
                                ViewState.Error(message, icon, title, null)
                            } else {
                                ViewState.Error(
                                    message,
                                    icon,
                                    title,
                                    getStringOrPlaceholder(
                                        when (error) {
                                            is LoadError.SiteDisabled -> GeneralStringKey.VISIT_WEBSITE.key
                                            is LoadError.Generic, is LoadError.Maintenance -> ErrorStringKey.REFRESH_BUTTON.key
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun checkForMultiAccountState() {

        // The stored toggle records that the multiple-accounts flag was on at the last check. When
        // the flag is now off but the stored value is still ENABLED, the callback fires if more
        // than one account exists. The toggle is then reset to DISABLED so later launches skip
        // this branch. Example: the flag is off, the stored value is ENABLED and there are three
        // accounts, so the callback runs and DISABLED is stored. On the next launch, with the flag
        // still off, nothing happens.
        if (!featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)) {
            // Check for multi accounts
            val state = sharedPreferenceStorage.multipleAccountsState
            if (state == ToggleState.ENABLED) {
                val list = accountRepository.getAccounts().size
                if (list > 1) {
                    multiAccountAction.onMultipleAccounts.invoke()
                }
                sharedPreferenceStorage.multipleAccountsState = ToggleState.DISABLED
                return
            }
        }
        // Remember that the feature is enabled.
        if (featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)) {
            sharedPreferenceStorage.multipleAccountsState = ToggleState.ENABLED
        }
    }

    private suspend fun resolveRefreshOutcome(): Outcome<SplashDestination, LoadError> {
        // Any reset error takes precedence. With no reset error, library information with apps
        // disabled yields SiteDisabled. Only when both give null, including when the library
        // information itself is null, does the session refresh run. Example: reset() returns null
        // and isAppsEnabled is false, so the result is Outcome.Error(SiteDisabled(fullName,
        // homeLink)) and the session is never touched.
        return (libraryInformationRepository.reset()?.let {
            when (it) {
                is ResetResult.SiteDisabledError -> {
                    LoadError.SiteDisabled(
                        it.metadata.fullName, it.metadata.homeLink
                    )
                }

                is ResetResult.GenericError -> {
                    LoadError.Generic(it.value)
                }

                is ResetResult.MaintenanceError -> {
                    LoadError.Maintenance(it.value)
                }
            }
        } ?: libraryInformationRepository.getLibraryInformation()?.let {
            if (!it.isAppsEnabled) {
                LoadError.SiteDisabled(it.fullName, it.homeLink)
            } else {
                null
            }
        })?.let {
            Outcome.Error(it)
        } ?: blockingRefreshOutcome()
    }

    private suspend fun blockingRefreshOutcome(): Outcome<SplashDestination, LoadError> {
        // The multi-account check runs before the session refresh, so its callback fires before
        // any destination is emitted.
        checkForMultiAccountState()
        return with(userSessionManager.refreshSession().toLoginResult()) {
            // Only LoggedOut maps to the logged-out destination; every other login result, not
            // just LoggedIn, leads to LoggedIn.
            val loggedOut = this is LoginResult.LoggedOut
            if (this is LoginResult.LoggedIn) {
                this.session.analyticsEvent?.let {
                    // The event is logged only for a LoggedIn result whose session carries one,
                    // tagged as an automated action.
                    analyticsTracker.logEvent(it, mapOf("Action" to "automated"))
                }
            }
            Outcome.Success(
                if (loggedOut) SplashDestination.LoggedOut else SplashDestination.LoggedIn
            )
        }
    }

    override fun onUpdateStateChanged(state: UpdateState) {
        when (state) {
            // PerformingCheck only shows loading. A check that finds no update needed, a failed
            // check and any completion other than UPDATE_PREVENTED all continue to refresh.
            UpdateState.PerformingCheck -> {
                uiState.value = ViewState.Loading
            }
            UpdateState.UpdateNotNeeded -> {
                refresh()
            }
            UpdateState.UpdateCheckError -> {
                refresh()
            }
            is UpdateState.Completed -> {
                if (state.outcome == UpdateOutcome.UPDATE_PREVENTED) {
                    // The required-update error is built from only a message and an icon, and
                    // refresh is not called, so no navigation follows from this branch.
                    uiState.value = ViewState.Error(
                        d_2.K(
                            this,
                            ErrorStringKey.APP_UPDATE_REQUIRED.key,
                            hashMapOf("appName" to appNameProvider.getAppName())
                        ), R.drawable.ic_error_alert
                    )
                } else {
                    refresh()
                }
            }
        }
    }

    override fun onErrorActionClicked() {
        val error = errorState.value
        // A SiteDisabled error without a home link makes the tap do nothing. Any other error, or
        // no stored error, retries refresh.
        if (error is LoadError.SiteDisabled) {
            error.homeLink?.let {
                mutableNavigation.value = Event(SplashDestination.OpenWebsite(it))
            }
        } else {
            refresh()
        }
    }
}
