/*
 * Runs the launch screen. onCreate applies the window theme, binds the layout to SplashViewModel,
 * sends navigation events to SplashNavigationHandler and shows the device-rooted state as an alert
 * dialog. It then creates an update coordinator, registers it as a lifecycle observer and starts
 * an update check. onActivityResult lets that coordinator claim results first.
 */
package com.selsanex.ui.activities.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.selsanex.helpers.appupdate.GooglePlayAppUpdateCoordinator
import com.selsanex.sandiego.R
import app.databinding.ActivitySplashBinding
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import events.Event
import navigation.SplashNavigationHandler

@AndroidEntryPoint
class SplashActivity : BaseActivity() {
    private lateinit var appUpdateCoordinator: GooglePlayAppUpdateCoordinator
    private val viewModel: SplashViewModel by viewModels()
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(R.style.WindowBackgroundTheme)
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash).apply {
            lifecycleOwner = this@SplashActivity
            viewModel = this@SplashActivity.viewModel
        }
        viewModel.navigation.observe(
            this,
            Event.EventObserver(SplashNavigationHandler(this)),
        )

        viewModel.deviceRootedState.observe(this) { presentAsAlertDialog(it) }
        // This lateinit is assigned only in onCreate, and onActivityResult depends on it being
        // set.
        appUpdateCoordinator =
            GooglePlayAppUpdateCoordinator(viewModel, this, AppUpdateManagerFactory.create(this)).apply {
                lifecycle.addObserver(this)
                checkForUpdates()
            }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the coordinator claims the request and result codes, the result is consumed and
        // super is not called.
        if (appUpdateCoordinator.test(requestCode, resultCode)) return
        super.onActivityResult(requestCode, resultCode, data)
    }
}
