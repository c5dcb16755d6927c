/*
 * Hosts the registration web page and finishes sign-in once the page reports success. onCreate
 * reads the url, credentials and transition from the intent, passes them to
 * RegistrationViewModel.startRegistration, binds the layout to that view model and sets up the web
 * view with a deep-link client. The view model's errors are shown as alert dialogs. When the
 * deep-link client reports back through handle, a SUCCESS result marks the view model completed
 * and starts a login in the view model's coroutine scope, using the credentials it stored.
 */
package com.selsanex.ui.activities.registration

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.callbacks.RegistrationMainNavigator
import app.callbacks.retryLogin
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.network.apicalls.login.NavigationTransition
import app.databinding.ActivityRegistrationBinding
import com.selsanex.ui.fragments.shared.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLinkHandler
import deeplink.DeepLinkResult
import deeplink.RegistrationDeepLinkWebViewClient as StandardDeepLinkWebViewClient
import events.Event
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegistrationActivity : SandiegoWebViewActivity(), DeepLinkHandler<DeepLinkResult> {
    private lateinit var binding: ActivityRegistrationBinding
    private val viewModel: RegistrationViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by viewModels()

    companion object {
        private const val REGISTRATION_URL = "REGISTRATION_URL"
        private const val USERNAME = "USERNAME"
        private const val PASSWORD = "PASSWORD"
        private const val FROM = "FROM"
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Destructures a three-item list, so any missing extra becomes null; startRegistration
        // turns any null among these into a load error.
        val (url, username, password) = listOf(REGISTRATION_URL, USERNAME, PASSWORD).map { intent.extras?.getString(it) }
        val from = intent.extras?.let {
            when {
                // API 33 and later use the typed getSerializable; older versions use the
                // deprecated untyped call, which the @Suppress above covers, and the safe cast
                // yields null when the type does not match.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(FROM, NavigationTransition::class.java)
                else -> it.getSerializable(FROM) as? NavigationTransition
            }
        }
        viewModel.startRegistration(url, username, password, from)
        binding = ActivityRegistrationBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@RegistrationActivity
            viewModel = this@RegistrationActivity.viewModel
            // Applies the bindings at once instead of waiting for the next frame.
            executePendingBindings()
        }
        setContentView(binding.root)
        // LiveData gives a new observer its latest value, so an error posted by startRegistration
        // above still opens this dialog.
        viewModel.error.observe(this) { presentAsAlertDialog(it) }
        // A navigation event (signed in after registering) opens the main screen.
        viewModel.navigation.observe(this, Event.EventObserver(RegistrationMainNavigator(this)))
        setSupportActionBar(binding.toolbar)
        // The function reference lets the web view build localized error dialogs from an
        // ErrorStringKey.
        binding.webView.configure(
            viewModel::errorState,
            StandardDeepLinkWebViewClient(this, viewModel.accountRepository, viewModel.checkoutNavigator)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's Up arrow acts the same as the system back action.
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPage(AnalyticsScreenName.REGISTRATION)
    }

    override fun handle(state: DeepLinkResult) {
        when (state) {
            DeepLinkResult.SUCCESS -> with(viewModel) {
                // completed is set before the credential checks, so it stays true even when a
                // missing username or password returns early and no login is started.
                completed = true
                // A missing transition falls back to NavigationTransition.NONE; results other than
                // SUCCESS are ignored.
                nativeLogin(viewModel.username ?: return, viewModel.password ?: return, viewModel.transition ?: NavigationTransition.NONE)
            }
            else -> Unit
        }
    }

    private fun nativeLogin(username: String, password: String, from: NavigationTransition) {
        with(viewModel) {
            // The login runs in viewModelScope, so it is tied to the view model's lifetime rather
            // than to this activity instance.
            viewModelScope.launch {
                retryLogin(username, password, from)
            }
        }
    }
}
