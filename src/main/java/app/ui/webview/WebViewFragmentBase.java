package app.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.hilt.context.ContextChecks;

/**
 * Same context, component and injection flow as TalroToFragment, but built on Fragment and
 * injecting through WebViewFragmentEntryPoint. The casts require the instance to be a
 * WebViewFragment.
 */
public abstract class WebViewFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean hasParentContext;
    public boolean injected;

    public WebViewFragmentBase() {
        super();
        this.componentManager = null;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Keeps Fragment's layout-id constructor. Both constructors set up the same lock and flags.
     */
    public WebViewFragmentBase(final int contentLayoutId) {
        super(contentLayoutId);
        this.componentManager = null;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Runs only while componentContext is null, so the first super.getContext() seen is the one kept.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = ContextChecks.hasContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // null is returned only before a wrapper exists with a parent context. Once
        // hasParentContext is true, the stored wrapper wins even if super.getContext() is null.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // volatile plus a second check inside the lock means at most one FragmentComponentManager per
        // fragment, even under concurrent generatedComponent() calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(final Activity componentContext) {
        // marks the superclass attach callback as called
        super.onAttach(componentContext);
        final ViewComponentManager.FragmentContextWrapper componentContext2 = this.componentContext;
        boolean b = true;
        // A wrapper that already exists must map back to this exact Activity instance, or b
        // becomes false.
        if (componentContext2 != null && FragmentComponentManager.findActivity(componentContext2) != componentContext) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The flag is set before inject(), so a later onAttach skips injection.
        if (!this.injected) {
            this.injected = true;
            final WebViewFragmentEntryPoint entryPoint = (WebViewFragmentEntryPoint) this.generatedComponent();
            // only the concrete fragment may be injected
            final WebViewFragment fragment = (WebViewFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final WebViewFragmentEntryPoint entryPoint = (WebViewFragmentEntryPoint) this.generatedComponent();
            // only the concrete fragment may be injected
            final WebViewFragment fragment = (WebViewFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // A fresh wrapper per inflater call, independent of componentContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
