package com.selsanex.ui.fragments.librarymessage.list;

/**
 * Implemented by the fragment component (DaggerAppComponent.FragmentCImpl).
 */
public interface LibraryMessageListFragment_GeneratedInjector {
    void injectLibraryMessageListFragment(LibraryMessageListFragment libraryMessageListFragment);
}
