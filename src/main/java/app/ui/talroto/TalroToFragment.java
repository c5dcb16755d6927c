package app.ui.talroto;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.hilt.context.ContextChecks;

/**
 * Wraps the context and builds one component manager per fragment, and injects once, on whichever
 * attach callback arrives first.
 */
public abstract class TalroToFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean hasParentContext;
    public boolean injected;

    public TalroToFragment() {
        super();
        this.componentManager = null;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is made only once, so later calls keep the first wrapper and the first
     * hasParentContext value even if super.getContext() changes.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = ContextChecks.hasContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while super.getContext() is null and no wrapper has been made with a parent
        // context. After that, the stored wrapper is returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so a thread that skips the lock
        // sees a fully built instance, and at most one FragmentComponentManager is
        // ever created.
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
        // b stays true on the first attach, when there is no wrapper yet, or when findActivity of
        // the stored wrapper is the same Activity instance.
        if (componentContext2 != null && FragmentComponentManager.findActivity(componentContext2) != componentContext) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // injected is set before inject(), so only the first onAttach injects. The flag is not
        // guarded by componentLock.
        if (!this.injected) {
            this.injected = true;
            final InjectionCallback callback = (InjectionCallback) this.generatedComponent();
            // the fragment being injected
            final TalroToFragment fragment = this;
            callback.inject();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final InjectionCallback callback = (InjectionCallback) this.generatedComponent();
            // the fragment being injected
            final TalroToFragment fragment = this;
            callback.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Each call wraps the inflater context in a new wrapper that is separate from
        // componentContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
