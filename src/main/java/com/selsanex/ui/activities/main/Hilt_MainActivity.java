package com.selsanex.ui.activities.main;

import app.hilt.HiltActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * MainActivity's Hilt base: the activity component sets its userSessionManager.
 */
public abstract class Hilt_MainActivity extends HiltActivity {

    @Override
    protected void inject() {
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
}
