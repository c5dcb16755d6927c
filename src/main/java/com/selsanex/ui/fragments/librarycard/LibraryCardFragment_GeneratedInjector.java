package com.selsanex.ui.fragments.librarycard;

/**
 * Implemented by the fragment component (DaggerAppComponent.FragmentCImpl).
 */
public interface LibraryCardFragment_GeneratedInjector {
    void injectLibraryCardFragment(LibraryCardFragment libraryCardFragment);
}
