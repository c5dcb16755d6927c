package com.selsanex.ui.activities.splash;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.HiltActivity;
import app.rating.DialogMessage;
import app.splash.SplashDismissHandler;
import app.ui.util.KeyboardUtils;

/**
 * SplashActivity's Hilt base. The activity component injects no members into it.
 */
public abstract class BaseActivity extends HiltActivity {

    /**
     * Observes SplashViewModel.deviceRootedState (as DispatchCallback case 1 does). Only true shows
     * the dialog, with the view model's title, message and button text; a null value throws on
     * unboxing.
     */
    public final void presentAsAlertDialog(Boolean isRooted) {
        if (isRooted) {
            // The same instance as SplashActivity's viewModels() delegate: same store, same key.
            SplashViewModel viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
            KeyboardUtils.showDialog(this, new DialogMessage(viewModel.getRootedDialogTitle().getValue(), viewModel.getRootedDialogMessage().getValue(), viewModel.getRootedDialogAction().getValue(), null, null), null, new SplashDismissHandler((SplashActivity) this));
        }
    }
}
