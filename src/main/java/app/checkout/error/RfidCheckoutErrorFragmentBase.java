/*
 * Gives the RFID checkout error dialog the same Hilt setup as other dialog fragments. Context and
 * inflater are wrapped in a FragmentContextWrapper, and one FragmentComponentManager is built
 * lazily per instance and shared by every component lookup. Injection happens on the first attach
 * through either onAttach overload: the wrapper is built, the injected flag is set, then inject is
 * called on the component. getContext returns the wrapper rather than the raw context. ViewModels
 * are created by Hilt's factory, which falls back to the DialogFragment default.
 */
package app.checkout.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.selsanex.ui.fragments.checkout.error.RFIDCheckoutErrorFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.hilt.context.ContextChecks;

/**
 * Base for RFIDCheckoutErrorFragment; the generated component must be a
 * RfidCheckoutErrorFragmentInjector or the casts in onAttach fail.
 */
public abstract class RfidCheckoutErrorFragmentBase extends DialogFragment implements GeneratedComponentManager<Object>
{
    /**
     * Created once on first attach or first getContext call, then reused for the fragment's
     * lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper. It lets getContext keep returning the wrapper while the
     * real context is null.
     */
    public boolean hasContextFallback;
    /**
     * Starts false and is set once. Nothing in this class clears it, so later attaches never
     * inject again.
     */
    public boolean injected;

    /**
     * Volatile pairs with componentManagerLock so that the double-checked creation in
     * generatedComponent is published correctly across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public RfidCheckoutErrorFragmentBase()
    {
        super();
        injected = false;
    }

    /**
     * DialogFragment inflates this layout id in its default onCreateView.
     */
    public RfidCheckoutErrorFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    /**
     * Both the wrapper and the flag are fixed by the first call; e.g. a second attach leaves them
     * untouched because contextWrapper is no longer null.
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
     * Null is returned only when there is no attached context and the fallback flag is false. Any
     * other case yields the wrapper.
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
     * The lock is taken only while the manager is still null, so calls after the first skip
     * synchronization.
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
        // A wrapper from an earlier attach must point to the same activity; otherwise checkState
        // throws IllegalStateException with the message below.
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
        // androidx's onAttach(Context) invokes this overload when a host activity exists, so the
        // flag keeps injection to a single run.
        if (!injected)
        {
            injected = true;
            RfidCheckoutErrorFragmentInjector injector = (RfidCheckoutErrorFragmentInjector) this.generatedComponent();
            // Requires this instance to be an RFIDCheckoutErrorFragment; any other subclass fails
            // with ClassCastException.
            RFIDCheckoutErrorFragment fragment = (RFIDCheckoutErrorFragment) this;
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
            RfidCheckoutErrorFragmentInjector injector = (RfidCheckoutErrorFragmentInjector) this.generatedComponent();
            RFIDCheckoutErrorFragment fragment = (RFIDCheckoutErrorFragment) this;
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt-provided view models come from Hilt's factory; the rest fall through to the default
        // DialogFragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a context wrapped with this fragment,
        // which is what Hilt needs to inject views.
        ViewComponentManager.FragmentContextWrapper wrappedInflater = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.from(wrappedInflater);
    }
}
