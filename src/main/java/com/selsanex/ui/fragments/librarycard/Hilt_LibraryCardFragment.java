/*
 * Injects the library card dialog fragment through Hilt: on attach it wraps the host context once,
 * then has a lazily built fragment component inject the fragment's members, no more than once per
 * instance. getContext and onGetLayoutInflater hand out Hilt context wrappers built around this
 * fragment, and the default view model factory is Hilt's fragment factory layered over the stock
 * one.
 */
package com.selsanex.ui.fragments.librarycard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.context.ContextChecks;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * LibraryCardFragment's Hilt base: the fragment component sets its members on attach.
 */
public abstract class Hilt_LibraryCardFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once by initContextWrapper and then kept; onAttach(Activity) compares its activity
     * with the newly attached one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasContext;

    /**
     * volatile together with componentLock gives double-checked creation in generatedComponent, so
     * concurrent callers see a single fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Built once, from the first base context seen.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same first context; it later lets getContext return the wrapper even
            // while the fragment has no base context.
            this.hasContext = ContextChecks.hasContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null while detached, as for a plain fragment, unless the component's flag says otherwise.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads that both saw null build only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the fragment, already wrapped for one activity, attaches to a different one,
        // as a retained fragment would; the first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload skips the activity check, so a first attach through it builds the
        // wrapper without comparison.
        initContextWrapper();
        inject();
    }

    /**
     * Both attach overloads can run; the flag keeps injection to the first.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LibraryCardFragment_GeneratedInjector) generatedComponent()).injectLibraryCardFragment(UnsafeCasts.<LibraryCardFragment>unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it provides and hands the rest to the stock
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a fragment-aware wrapper around the inflater's
        // own context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
