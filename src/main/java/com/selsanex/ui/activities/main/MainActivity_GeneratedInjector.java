package com.selsanex.ui.activities.main;

/**
 * Implemented by the activity component (DaggerAppComponent.ActivityCImpl).
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
