package app.ui.talroto;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import hf.b_2;

/**
 * Wraps the context and builds one component manager per fragment, and injects once, on whichever
 * attach callback arrives first.
 */
public abstract class TalroToFragment extends androidx.fragment.app.l_2 implements b_2 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock;
    public volatile f_2 componentManager;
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
     * hasParentContext value even if super.Q() changes.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.Q(), this);
            this.hasParentContext = df.a_2.a(super.Q());
        }
    }

    @Override
    public final Context Q() {
        // Returns null only while super.Q() is null and no wrapper has been made with a parent
        // context. After that, the stored wrapper is returned.
        if (super.Q() == null && !this.hasParentContext) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final Object d() {
        // Double-checked locking. componentManager is volatile, so a thread that skips the lock
        // sees a fully built instance, and at most one f_2 is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final void e0(final Activity componentContext) {
        // marks the superclass attach callback as called
        this.M = true;
        final ViewComponentManager.FragmentContextWrapper componentContext2 = this.componentContext;
        boolean b = true;
        // b stays true on the first attach, when there is no wrapper yet, or when f_2.b of the
        // stored wrapper is the same Activity instance.
        if (componentContext2 != null && f_2.b(componentContext2) != componentContext) {
            b = false;
        }
        com.google.android.play.core.appupdate.d_2.v(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // injected is set before inject(), so only the first of e0 and f0 injects. The flag is not
        // guarded by componentLock.
        if (!this.injected) {
            this.injected = true;
            final InjectionCallback callback = (InjectionCallback) this.d();
            // only the concrete fragment may be injected
            final InjectedFragment fragment = (InjectedFragment) this;
            callback.inject();
        }
    }

    @Override
    public final void f0(final Context context) {
        super.f0(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final InjectionCallback callback = (InjectionCallback) this.d();
            // only the concrete fragment may be injected
            final InjectedFragment fragment = (InjectedFragment) this;
            callback.inject();
        }
    }

    @Override
    public final l0_2.b_2 g() {
        return ff.a_2.b(this, super.g());
    }

    @Override
    public final LayoutInflater l0(final Bundle bundle) {
        // Each call wraps the inflater context in a new wrapper that is separate from
        // componentContext.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.l0(bundle), this));
    }
}
