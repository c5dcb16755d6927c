/*
 * Gives a Material bottom sheet dialog fragment a Hilt fragment component, built lazily, and a
 * context wrapper made from the host context. Both onAttach overloads build the wrapper and then,
 * once per instance, cast the component to BottomSheetInjector and run its injection call. After
 * that, getContext and onGetLayoutInflater hand out the wrapped context, so lookups and inflated
 * views go through the fragment's component. View models come from Hilt's fragment factory layered
 * over the superclass default.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.hilt.context.ContextChecks;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for RatingSheetFragment. It supplies the component, the wrapped context and a one-time
 * injection. The casts in onAttach throw unless this is a RatingSheetFragment.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Null until generatedComponent first runs; volatile so the unlocked null test there sees a
     * fully built manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Recorded along with the wrapper; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean isHiltContext;

    /**
     * Flipped before the injector call, so whichever attach path reaches the block first injects
     * and every later one skips.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second test under the lock stops two threads that both passed the first test
                // from each creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Creates the context wrapper once, on first use.
     */
    public final void ensureContextWrapper() {
        // Built only once, so the first attach's context is kept for the fragment's lifetime;
        // onAttach(Activity) rejects a later attach to another activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, /* fragment= */ this);
            isHiltContext = ContextChecks.hasContext(
                super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when detached and no Hilt context was recorded; otherwise the wrapper is built
        // or reused.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get the fragment's wrapped context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = this.contextWrapper;
        // On the first attach the wrapper is null and the check passes; afterwards the wrapper's
        // activity must be the one being attached, else IllegalStateException is thrown.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the generated component implements
            // BottomSheetInjector.
            BottomSheetInjector injector = ((BottomSheetInjector)
                    generatedComponent());
            RatingSheetFragment fragment = (RatingSheetFragment) this;
            injector.injectRatingDialogFragment();
        }
    }

    @Override
    public final void onAttach(Context onAttachContext) {
        super.onAttach(onAttachContext);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BottomSheetInjector injector = ((BottomSheetInjector)
                    generatedComponent());
            RatingSheetFragment fragment = (RatingSheetFragment) this;
            injector.injectRatingDialogFragment();
        }
    }

}
