/*
 * Gives a plain Fragment, the search screen's base, the same Hilt wiring as the dialog bases. The
 * context and inflater are wrapped in a FragmentContextWrapper, and one FragmentComponentManager
 * is created lazily under a lock. On the first attach, the work runs through whichever onAttach
 * overload arrives first. Either overload builds the wrapper, sets the injected flag, casts the
 * component and triggers it. getContext returns the wrapper, or null when no context is attached
 * and none was recorded. ViewModels come from Hilt's factory layered on the default Fragment
 * factory.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.hilt.context.ContextChecks;

/**
 * Base for SearchFragment; on first attach the generated component is cast to SearchCallback and
 * asked to refresh results.
 */
public abstract class SearchFragmentBase extends Fragment implements GeneratedComponentManager<Object>
{
    /**
     * Wrapper around the host context. It is set on the first attach or the first getContext call
     * and kept for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured with the wrapper. While true, getContext keeps returning the wrapper after the real
     * context has gone.
     */
    public boolean hasContextFallback;
    /**
     * Guards the one-time call in onAttach. It is never reset here, so a re-attach does not
     * refresh results again.
     */
    public boolean injected;

    /**
     * Volatile so that the double-checked null test in generatedComponent is safe across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public SearchFragmentBase()
    {
        super();
        injected = false;
    }

    /**
     * Fragment inflates this layout id in its default onCreateView.
     */
    public SearchFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    /**
     * Later calls are no-ops, so the first attach fixes both the wrapper and the flag.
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
     * Returns null only when the real context is null and the flag is false; in every other case
     * it returns the wrapper.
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
     * The lock is taken only while no manager exists, giving exactly one manager per fragment.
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
        // On a re-attach, a wrapper whose activity differs from the new activity makes checkState
        // throw IllegalStateException.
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
        // androidx's onAttach(Context) calls this overload when a host activity exists; the flag
        // keeps refreshResults to a single call.
        if (!injected)
        {
            injected = true;
            SearchCallback callback = (SearchCallback) this.generatedComponent();
            // Requires this instance to be a SearchFragment; any other subclass fails with
            // ClassCastException.
            SearchFragment fragment = (SearchFragment) this;
            callback.refreshResults();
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
            SearchCallback callback = (SearchCallback) this.generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            callback.refreshResults();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's factory serves Hilt view models and passes the rest to the default Fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the result see a context wrapped with this fragment.
        ViewComponentManager.FragmentContextWrapper wrappedInflater = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.from(wrappedInflater);
    }
}
