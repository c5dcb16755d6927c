/*
 * Hosts onboarding: it inflates the data-bound layout and, when the companion flag is raised,
 * shows a snackbar with the view model's third-screen text before lowering the flag.
 */
package com.selsanex.ui.activities.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.sandiego.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PlainBinding
import app.ui.util.StatusTone
import app.ui.util.ViewUtils

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    private val viewModel: OnboardingViewModel by viewModels()
    private lateinit var binding: PlainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // The flag lives in the companion, so every instance shares it; clearing it right after
        // showing means a rotation or relaunch does not repeat the snackbar.
        if (showSnackbar) {
            ViewUtils.showSnackbar(binding.root, viewModel.thirdScreenText.value, StatusTone.NEUTRAL, 28)
            showSnackbar = false
        }

        // Runs only on a fresh start, not when restoring saved state.
        if (savedInstanceState == null) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
        }

    }

    companion object {
        var showSnackbar = false
    }
}
