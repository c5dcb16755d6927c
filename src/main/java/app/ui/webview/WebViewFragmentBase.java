package app.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.l0_2;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import hf.b_2;

/**
 * Same context, component and injection flow as TalroToFragment, but built on Fragment and
 * injecting through WebViewFragmentEntryPoint. The casts require the instance to be a
 * WebViewFragment.
 */
public abstract class WebViewFragmentBase extends Fragment implements b_2 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock;
    public volatile f_2 componentManager;
    public boolean hasParentContext;
    public boolean injected;

    public WebViewFragmentBase() {
        super();
        this.componentManager = null;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Keeps Fragment's layout-id constructor. Both constructors set up the same lock and flags.
     */
    public WebViewFragmentBase(final int contentLayoutId) {
        super(contentLayoutId);
        this.componentManager = null;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Runs only while componentContext is null, so the first super.Q() seen is the one kept.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.Q(), this);
            this.hasParentContext = df.a_2.a(super.Q());
        }
    }

    @Override
    public final Context Q() {
        // null is returned only before a wrapper exists with a parent context. Once
        // hasParentContext is true, the stored wrapper wins even if super.Q() is null.
        if (super.Q() == null && !this.hasParentContext) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final Object d() {
        // volatile plus a second check inside the lock means at most one f_2 per fragment, even
        // under concurrent d() calls.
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
        // A wrapper that already exists must map back to this exact Activity instance, or b
        // becomes false.
        if (componentContext2 != null && f_2.b(componentContext2) != componentContext) {
            b = false;
        }
        com.google.android.play.core.appupdate.d_2.v(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The flag is set before inject(), so a later f0 or e0 skips injection.
        if (!this.injected) {
            this.injected = true;
            final WebViewFragmentEntryPoint entryPoint = (WebViewFragmentEntryPoint) this.d();
            // only the concrete fragment may be injected
            final WebViewFragment fragment = (WebViewFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final void f0(final Context context) {
        super.f0(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final WebViewFragmentEntryPoint entryPoint = (WebViewFragmentEntryPoint) this.d();
            // only the concrete fragment may be injected
            final WebViewFragment fragment = (WebViewFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final l0_2.b_2 g() {
        return ff.a_2.b(this, super.g());
    }

    @Override
    public final LayoutInflater l0(final Bundle bundle) {
        // A fresh wrapper per inflater call, independent of componentContext.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.l0(bundle), this));
    }
}
