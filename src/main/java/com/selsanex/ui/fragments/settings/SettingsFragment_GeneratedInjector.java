package com.selsanex.ui.fragments.settings;

/**
 * Implemented by the fragment component (DaggerAppComponent.FragmentCImpl).
 */
public interface SettingsFragment_GeneratedInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
