/*
 * Supplies an androidx dialog fragment with a lazily created Hilt fragment component and a context
 * wrapped for that component. Attach builds the wrapper from the host context and, on the first
 * pass only, casts the component to RatingDialogInjector and calls its injection method.
 * getContext and onGetLayoutInflater then return the wrapped context, and view models are built by
 * Hilt's fragment factory over the superclass default. The cast of this to
 * RatingCommentDialogFragment throws for any other subclass.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment;

import app.hilt.context.ContextChecks;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first generatedComponent call; volatile for the unlocked check there.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set when the wrapper is built; when true, getContext still returns the wrapper after detach.
     */
    public boolean isHiltContext;

    /**
     * One-way flag, set before injecting, so the two onAttach overloads together inject at most
     * once per instance.
     */
    public boolean injected = false;

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        // Hands the layout id to DialogFragment, which inflates it as the fragment's view.
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so only one manager is ever created.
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
        // Keeps the first wrapper, so the context from the first attach stays in use.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, /* fragment= */ this);
            isHiltContext = ContextChecks.hasContext(
                super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless a Hilt context was found when the wrapper was built.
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
        // Passes on the first attach, when no wrapper exists; later the wrapper must resolve to
        // the same activity or IllegalStateException is thrown.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // ClassCastException if the component does not implement RatingDialogInjector.
            RatingDialogInjector injector = ((RatingDialogInjector)
                    generatedComponent());
            RatingCommentDialogFragment fragment = (RatingCommentDialogFragment) this;
            injector.injectRatingCommentDialogFragment();
        }
    }

    @Override
    public final void onAttach(Context onAttachContext) {
        super.onAttach(onAttachContext);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RatingDialogInjector injector = ((RatingDialogInjector)
                    generatedComponent());
            RatingCommentDialogFragment fragment = (RatingCommentDialogFragment) this;
            injector.injectRatingCommentDialogFragment();
        }
    }
}
