/*
 * Base fragment for Hilt injection. It wraps the fragment's context and layout inflater in
 * component-aware contexts and runs member injection on the first onAttach. getContext and both
 * onAttach overloads go through injectIfNeeded, which builds the context wrapper only once per
 * instance. generatedComponent builds the component manager lazily under a lock. The instance must
 * be a BarcodeEditorFragment, and its component a BarcodeEditorFragment_GeneratedInjector, or the
 * casts in onAttach throw.
 */
package app.checkout;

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

public abstract class TalroToFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created from the base context the first time it is needed and then reused; it is never
     * replaced. onAttach(Activity) therefore rejects being attached to a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Records whether the base context passed ContextChecks.hasContext when the wrapper was made.
     * getContext uses this to keep returning the wrapper after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards the injector call, so repeated attaches through either overload inject only once.
     */
    public boolean injectionDone;

    public TalroToFragment() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = ContextChecks.hasContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, with no base context and no recorded context, this returns
        // null, just as the framework method would.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: only the first caller that still finds the manager null
            // creates it, and later calls skip the lock.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A second attach to a different activity fails this check. Reattaching to the same
        // activity, or attaching before any wrapper exists, passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injectionDone) {
            injectionDone = true;
            BarcodeEditorFragment_GeneratedInjector injector = (BarcodeEditorFragment_GeneratedInjector) generatedComponent();
            BarcodeEditorFragment fragment = (BarcodeEditorFragment) this;
            // The injector's onStateChanged is called once per instance, and only after the
            // context wrapper exists.
            injector.onStateChanged();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injectionDone) {
            injectionDone = true;
            BarcodeEditorFragment_GeneratedInjector injector = (BarcodeEditorFragment_GeneratedInjector) generatedComponent();
            BarcodeEditorFragment fragment = (BarcodeEditorFragment) this;
            injector.onStateChanged();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through the default factory go through Hilt's fragment factory,
        // which is given the framework's default factory to delegate to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt on a context wrapped with this fragment, so views inflated from
        // this fragment's layouts run inside its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
