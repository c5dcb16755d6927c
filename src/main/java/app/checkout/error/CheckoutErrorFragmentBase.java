/*
 * Supplies Hilt dependency-injection plumbing for a dialog fragment. It wraps the fragment's
 * context and layout inflater in Hilt's FragmentContextWrapper, lazily creates a single
 * FragmentComponentManager per instance, and injects once when the fragment is attached. Either
 * onAttach overload first builds the context wrapper. It then checks the injected flag, fetches
 * the generated component, casts it to CheckoutErrorFragmentInjector and calls inject. getContext
 * hands out the wrapper instead of the raw context, and view models come from Hilt's factory
 * layered over the default one. Every override is final, so subclasses cannot skip this setup.
 */
package app.checkout.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.hilt.context.ContextChecks;

/**
 * Base for CheckoutErrorFragment; the generated component must implement
 * CheckoutErrorFragmentInjector.
 */
public abstract class CheckoutErrorFragmentBase extends DialogFragment implements GeneratedComponentManager<Object>
{
    /**
     * Hilt wrapper around the host context. initContextWrapper creates it once, and getContext
     * returns it from then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of ContextChecks.hasContext, captured when the wrapper is built. While this is true,
     * getContext keeps returning the wrapper even when the fragment's own context is null.
     */
    public boolean hasContextFallback;
    public boolean injected;

    /**
     * Volatile so that the unlocked null test in generatedComponent sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public CheckoutErrorFragmentBase()
    {
        super();
        injected = false;
    }

    /**
     * Passes the layout id to DialogFragment, whose default onCreateView inflates it.
     */
    public CheckoutErrorFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    /**
     * Builds the wrapper and the flag only on the first call. Later calls keep the original pair,
     * even after the fragment is detached and attached again.
     */
    public final void initContextWrapper()
    {
        if (contextWrapper == null)
        {
            Context ctx = super.getContext();
            final ViewComponentManager.FragmentContextWrapper w = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(ctx, this);
            contextWrapper = w;
            hasContextFallback = ContextChecks.hasContext(super.getContext());
        }
    }

    /**
     * Returns null only when no context is attached and the captured flag is false. Otherwise it
     * makes sure the wrapper exists and returns that wrapper instead of the raw context.
     */
    @Override
    public final Context getContext()
    {
        if (super.getContext() == null && !hasContextFallback)
        {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Double-checked locking creates at most one FragmentComponentManager per fragment. That
     * manager's generatedComponent supplies the component used for injection.
     */
    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper cw = contextWrapper;
        boolean bool;
        // Only a re-attach can find an existing wrapper. If the activity found in that wrapper
        // differs from the new one, checkState throws IllegalStateException.
        if (cw != null && FragmentComponentManager.findActivity(cw) != activity)
        {
            bool = false;
        }
        else
        {
            bool = true;
        }
        Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // In androidx, onAttach(Context) calls this overload when a host activity exists. The flag
        // stops the other overload from injecting a second time.
        if (!injected)
        {
            injected = true;
            CheckoutErrorFragmentInjector injector = (CheckoutErrorFragmentInjector) this.generatedComponent();
            // This cast requires the instance to be a CheckoutErrorFragment; any other subclass
            // fails here with ClassCastException.
            CheckoutErrorFragment fragment = (CheckoutErrorFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context ctx)
    {
        super.onAttach(ctx);
        initContextWrapper();
        if (!injected)
        {
            injected = true;
            CheckoutErrorFragmentInjector injector = (CheckoutErrorFragmentInjector) this.generatedComponent();
            CheckoutErrorFragment fragment = (CheckoutErrorFragment) this;
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's factory serves its own view models and delegates the rest to the DialogFragment
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater with this fragment so that inflated views get a Hilt-aware context.
        // LayoutInflater.from then returns the inflater that this wrapper supplies.
        ViewComponentManager.FragmentContextWrapper wrappedInflater = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.from(wrappedInflater);
    }
}
