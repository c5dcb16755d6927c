package com.selsanex.ui.activities.registration;

import app.callbacks.RegistrationDismissHandler;
import app.hilt.HiltActivity;
import app.rating.DialogMessage;
import app.ui.util.KeyboardUtils;

/**
 * RegistrationActivity's Hilt base. The activity component injects no members into it.
 */
public abstract class SandiegoWebViewActivity extends HiltActivity {

    /**
     * Observes RegistrationViewModel.error (as DispatchCallback case 0 does): shows the message as
     * a dialog whose dismissal RegistrationDismissHandler handles.
     */
    public final void presentAsAlertDialog(DialogMessage message) {
        KeyboardUtils.showDialog(this, message, null, new RegistrationDismissHandler((RegistrationActivity) this));
    }
}
