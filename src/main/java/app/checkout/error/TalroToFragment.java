/*
 * Provides Hilt injection support for a dialog fragment whose component is reached through
 * FragmentInjector. The host context and the layout inflater are both wrapped in a
 * FragmentContextWrapper. A single FragmentComponentManager is created lazily under a lock. On the
 * first attach, the component is cast and its inject method runs. getContext returns the wrapper,
 * falling back to null only when no context exists and none was recorded. ViewModels use Hilt's
 * factory over the default DialogFragment factory.
 */
package app.checkout.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.hilt.context.ContextChecks;

public abstract class TalroToFragment extends DialogFragment implements GeneratedComponentManager<Object>
{
    /**
     * Built once by initContextWrapper and returned by getContext on every later call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from ContextChecks.hasContext when the wrapper is built. It decides whether getContext
     * may still return the wrapper once the real context is null.
     */
    public boolean hasContextFallback;
    public boolean injected;

    /**
     * Volatile, so that generatedComponent's unlocked first check sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Only the no-argument constructor exists here, so subclasses cannot pass a layout id through
     * this class.
     */
    public TalroToFragment()
    {
        super();
        injected = false;
    }

    /**
     * The first call fixes both the wrapper and the flag; repeated attaches keep them.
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
     * Without an attached context and with the flag false this returns null; otherwise it returns
     * the wrapper, building it if needed.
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
     * Double-checked locking guarantees at most one manager per fragment instance.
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
        // An earlier wrapper tied to another activity makes checkState throw
        // IllegalStateException.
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
        // Injection runs once, from whichever onAttach overload is called first.
        if (!injected)
        {
            injected = true;
            final FragmentInjector injector = ((FragmentInjector) generatedComponent());
            // Requires this instance to be an ErrorDialogFragment, and the component to be a
            // FragmentInjector; otherwise ClassCastException.
            ErrorDialogFragment fragment = (ErrorDialogFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context ctx)
    {
        super.onAttach(ctx);
        boolean bool = true;
        initContextWrapper();
        if (!injected)
        {
            // The flag is set before the component is fetched, so an attach that re-enters finds
            // injection already marked done.
            injected = bool;
            final FragmentInjector injector = ((FragmentInjector) generatedComponent());
            ErrorDialogFragment fragment = (ErrorDialogFragment) this;
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's factory handles its view models and delegates the rest to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment. LayoutInflater.from returns the
        // inflater provided by that wrapper.
        ViewComponentManager.FragmentContextWrapper wrappedInflater = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.from(wrappedInflater);
    }
}
