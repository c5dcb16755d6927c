/*
 * Hosts the main screen: a bottom navigation bar bound to the nav host's controller, with tab
 * titles from MainViewModel.translate, plus NFC tag reading. A process-lifecycle observer is
 * registered in onCreate and removed in onDestroy. When the app leaves the foreground it records
 * the time and saves the session timer's remaining time to preferences. On return it restarts at
 * the splash screen after more than 30 minutes away; otherwise it puts the saved time back into
 * the timer. Tags reach nfcTagHandler through onNewIntent; nfcAdapter is set in isNfcEnabled, and
 * while it is null the enable and disable methods do nothing.
 */
package com.selsanex.ui.activities.main

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import databinding.ActivityMainBinding
import app.home.DashboardCallback
import app.session.UserSessionManager
import app.strings.TabKey
import com.selsanex.sandiego.R
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import callbacks.NfcReaderCallback
import callbacks.SessionObserver
import dagger.hilt.android.AndroidEntryPoint
import nfc.NfcTagListener
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object {
        const val initialFlag = 0
    }

    @Inject
    lateinit var userSessionManager: UserSessionManager
    /**
     * Assigned in setupNavigation; since it is lateinit, reading it before that call throws.
     */
    lateinit var navController: NavController
    lateinit var binding: ActivityMainBinding
    var nfcAdapter: NfcAdapter? = null
    /**
     * Receives tags and resets from onNewIntent; while it is null they are dropped.
     */
    var nfcTagHandler: NfcTagListener? = null
    @get:JvmName("mainViewModelByDelegate")
    private val mainViewModel: MainViewModel by viewModels()
    private val viewModel: SharedViewModel by viewModels()

    private inner class BackgroundObserver : DefaultLifecycleObserver {
        // Walks the nav host's child fragments and calls refresh on each one that implements
        // DashboardCallback.
        private fun notifyFragments(isInForeground: Boolean) {
            val activeFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val fragments = activeFragment.childFragmentManager.fragments
            fragments.forEach {
                if (it is DashboardCallback) {
                    it.refresh()
                }
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            val currentTime = Date()

            // Time since onStop last set lastBackgroundTime, or since the activity was created on
            // the first start. Integer division truncates, so 30 min 59 s gives minutes = 30 and
            // no restart, while 31 min gives 1860 s, minutes = 31, and the splash screen is
            // started.
            val diffInMillis = currentTime.time - lastBackgroundTime.time
            val seconds = diffInMillis / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24

            // Restart from the splash screen after more than 30 minutes in the background
            if (days > 0 || hours > 0 || minutes > 30) {
                val intent = Intent(this@MainActivity, SplashActivity::class.java)
                startActivity(intent)
                // Writing 0 makes the restore step below skip the timer.
                mainViewModel.sharedPreferenceStorage.lastEngagementTime = 0
            }
            notifyFragments(isInForeground = true)

            val timer = viewModel.sessionTimer
            val storage = viewModel.sharedPreferenceStorage
            // A non-zero saved value, written by onStop, becomes the timer's lastActiveTime again.
            if (storage.lastEngagementTime != 0L) {
                timer.lastActiveTime = storage.lastEngagementTime
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            lastBackgroundTime = Date()
            notifyFragments(isInForeground = false)


            // A null remaining time is stored as 0, which onStart treats as nothing to restore.
            val remainingTime = viewModel.sessionTimer.remainingTime ?: 0L
            mainViewModel.sharedPreferenceStorage.lastEngagementTime = remainingTime
        }
    }

    /**
     * Starts at activity creation and is replaced in every onStop.
     */
    private var lastBackgroundTime = Date()

    /** Registered with the process lifecycle in onCreate, removed in onDestroy. */
    private val backgroundObserver = BackgroundObserver()

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(backgroundObserver)
        // Clearing the saved time keeps a later onStart from restoring a timer value left by this
        // instance.
        viewModel.sharedPreferenceStorage.lastEngagementTime = 0
    }

    /**
     * Enables two paths at once. Foreground dispatch sends tags back to this activity as a
     * single-top intent handled in onNewIntent. Reader mode is limited to NFC-V tags, has platform
     * sounds off, and uses a 250 ms presence-check delay. An IllegalStateException from either
     * call is only printed, so if the second call fails, the first stays enabled.
     */
    fun enableNfcDispatch() {
        try {
            val intent = Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            nfcAdapter?.enableForegroundDispatch(this, pendingIntent, null, null)

            val options = Bundle().apply {
                putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 250)
            }

            nfcAdapter?.enableReaderMode(
                this,
                NfcReaderCallback(this),
                NfcAdapter.FLAG_READER_NFC_V or
                        NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
                options
            )

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes enableNfcDispatch; a failure is logged, not thrown.
     */
    fun disableNfcDispatch() {
        try {
            nfcAdapter?.disableForegroundDispatch(this)
            nfcAdapter?.disableReaderMode(this)
        } catch (e: IllegalStateException) {
            Log.e("NFC ADAPTER", "Error disabling NFC foreground dispatch", e)
        }
    }

    fun getMainViewModel(): MainViewModel {
        return mainViewModel
    }

    /**
     * Looks up the adapter again on every call; returns false when the device has no adapter or
     * NFC is off.
     */
    fun isNfcEnabled(): Boolean {
        val nfcManager = getSystemService(NFC_SERVICE) as NfcManager
        nfcAdapter = nfcManager.defaultAdapter
        return nfcAdapter?.isEnabled ?: false
    }

    /**
     * Runs from onCreate only on a fresh start and from onRestoreInstanceState after recreation,
     * so it runs once per activity instance.
     */
    fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val navView: BottomNavigationView = findViewById(R.id.nav_view)!!
        navView.setupWithNavController(navController)


        // The five tabs count as top-level destinations, so the action bar shows no Up arrow on
        // them.
        val topLevelDestinations: Set<Int> =
            setOf(
                R.id.home_navigation,
                R.id.my_borrowing_navigation,
                R.id.search_navigation,
                R.id.my_shelves_navigation,
                R.id.locations_navigation
            )
        // A fallback that returns false leaves Up unhandled once the graph has nowhere to go.
        val appBarConfiguration = AppBarConfiguration(
            topLevelDestinations,
            fallbackOnNavigateUpListener = { false }
        )


        setupActionBarWithNavController(
            navController,
            appBarConfiguration
        )

        // Each tab title is the translated text for its TabKey, replacing the menu resource's
        // title.
        val menu = binding.navView.menu
        var item = menu.findItem(R.id.home_navigation)
        item.setTitle(mainViewModel.translate(TabKey.HOME.key))
        item.contentDescription = null
        item = menu.findItem(R.id.my_borrowing_navigation)
        item.setTitle(mainViewModel.translate(TabKey.BORROWING.key))
        item.contentDescription = null
        item = menu.findItem(R.id.search_navigation)
        item.setTitle(mainViewModel.translate(TabKey.SEARCH.key))
        item.contentDescription = null
        item = menu.findItem(R.id.my_shelves_navigation)
        item.setTitle(mainViewModel.translate(TabKey.SHELVES.key))
        item.contentDescription = null
        item = menu.findItem(R.id.locations_navigation)
        item.setTitle(mainViewModel.translate(TabKey.LOCATIONS.key))
        item.contentDescription = null
        // Observes session state for as long as this activity's lifecycle is active.
        userSessionManager.sessionState.observe(this, SessionObserver(0, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        supportActionBar?.hide()
        if (savedInstanceState == null) {
            setupNavigation()
        }
        // Observing the process lifecycle, not the activity's, means onStart and onStop follow the
        // whole app moving between foreground and background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundObserver)
    }

    /**
     * An intent with a tag extra goes to onTagDiscovered; one without a tag resets the handler.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val tag = intent.getParcelableExtra<Tag?>(
            NfcAdapter.EXTRA_TAG,
            Tag::class.java
        )
        if (tag != null) {
            nfcTagHandler?.onTagDiscovered(tag)
        } else {
            nfcTagHandler?.onReset()
        }
    }

    /**
     * Navigates to the destination whose id matches the item in the controller of
     * onboarding_nav_host_fragment, falling back to default handling when there is no match.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return item.onNavDestinationSelected(
            findNavController(
                R.id.onboarding_nav_host_fragment
            )
        ) || super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
    }
}
