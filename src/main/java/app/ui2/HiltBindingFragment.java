package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.function.TernaryFunction;
import app.util.Checks;

import base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import settings.ContextSettings;

import viewmodels.DefaultFactories;

import androidx.viewbinding.ViewBinding;

/**
 * Binding fragment that creates its component lazily, wraps its context and inflater,
 * and injects itself once when attached.
 */
public abstract class HiltBindingFragment<VBinding extends ViewBinding>
        extends BaseBindingFragment<VBinding>
        implements GeneratedComponentManager {

    // ComponentSource implementation details.
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    /**
     * Guards only the first creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean hiltInjected = false;
    public ContextWrapper componentContext;
    public boolean contextInjected;

    public HiltBindingFragment(TernaryFunction<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VBinding> bindingInflater) {
        super(bindingInflater);
    }

    /**
     * Rejects attaching to a different activity than the one the wrapped context was built on,
     * then ensures context and injection.
     */
    @Override
    public void J(Activity activity) {
        boolean check = true;
        Q = true;
        Context context = componentContext;
        if (context != null) {
            // Unwrap down to the activity the context was created for.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Compares by identity, so only the same activity instance passes.
            if (context != activity) {
                check = false;
            }
        }

        Checks.checkState(check,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        initContext();
        inject();
    }

    @Override
    public void K(Context context) {
        super.K(context);
        initContext();
        inject();
    }

    /**
     * Wraps the base context only once; later calls keep the first wrapper and flag.
     */
    public final void initContext() {
        if (componentContext == null) {
            Context p = super.p();
            componentContext = new ViewComponentManager$FragmentContextWrapper(p, this);
            contextInjected = ContextSettings.readFlag(super.p());
        }
    }

    @Override
    public Context p() {
        // Returns null only while unattached and the flag is false; otherwise the wrapper is
        // created on demand.
        if (super.p() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.h0_2.b_2 q() {
        return DefaultFactories.forFragment(
                this, super.q());
    }

    /**
     * Both attach paths call this, and hiltInjected keeps injection to one run. The object must be
     * a PT6100DiagnosticFragment or the cast throws.
     */
    public void inject() {
        if (!hiltInjected) {
            hiltInjected = true;
            ((DiagnosticFragmentInjector) getComponent()).inject((PT6100DiagnosticFragment) this);
        }
    }

    @Override
    public LayoutInflater S(Bundle bundle) {
        LayoutInflater inflater = super.S(bundle);
        // The parent's inflater is rewrapped on every call; the wrapper is not cached.
        return LayoutInflater.from(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking. volatile makes the published manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.i();
    }

}
