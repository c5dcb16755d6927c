package com.selsanex.ui.fragments.mainfragments.home;

/**
 * Implemented by the fragment component (DaggerAppComponent.FragmentCImpl).
 */
public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
