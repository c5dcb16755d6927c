package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * This base fragment wraps its context so injection can run from either attach callback. Injection
 * happens at most once per instance, guarded by injectionDone.
 */
public abstract class TalroToFragment extends androidx.fragment.app.l_2 implements hf.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public boolean injectionDone;

    public TalroToFragment() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    public final void injectIfNeeded() {
        // The wrapper is created once and reused on later calls, even if the underlying context
        // changes.
        if (this.contextWrapper == null) {
            Context context = super.Q();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextInjected = df.a_2.a(super.Q());
        }
    }

    @Override
    public final Context Q() {
        // Returns null only while there is no host context and the wrapper was never set up.
        // Otherwise callers always get the wrapper, never the raw context.
        if (super.Q() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final Object d() {
        // Double-checked locking: componentManager is volatile, so a manager built under
        // componentLock is visible to other threads, and only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final void e0(Activity activity) {
        this.M = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition requires that a second attach uses the same activity the wrapper was first
        // built for.
        com.google.android.play.core.appupdate.d_2.v(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Both attach callbacks share injectionDone, so whichever runs first injects and the other
        // skips.
        if (!injectionDone) {
            injectionDone = true;
            BarcodeEditorFragment_GeneratedInjector injector = (BarcodeEditorFragment_GeneratedInjector) d();
            BarcodeEditorFragment fragment = (BarcodeEditorFragment) this;
            injector.onStateChanged();
        }
    }

    @Override
    public final void f0(Context context) {
        super.f0(context);
        injectIfNeeded();
        if (!injectionDone) {
            injectionDone = true;
            BarcodeEditorFragment_GeneratedInjector injector = (BarcodeEditorFragment_GeneratedInjector) d();
            BarcodeEditorFragment fragment = (BarcodeEditorFragment) this;
            injector.onStateChanged();
        }
    }

    @Override
    public final androidx.lifecycle.l0_2.b_2 g() {
        return ff.a_2.b(this, super.g());
    }

    @Override
    public final LayoutInflater l0(Bundle bundle) {
        LayoutInflater layoutInflater = super.l0(bundle);
        // Inflated views also get the wrapped context, so their lookups resolve through this
        // fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }
}
