/*
 * Base binding fragment that sets up Hilt injection. onAttach wraps the fragment's context in a
 * component context, then injects once through a lazily built FragmentComponentManager. getContext
 * and onGetLayoutInflater hand out the wrapped context, and the default ViewModel factory goes
 * through Hilt's fragment factory. inject targets PT6100DiagnosticFragment through
 * DiagnosticFragmentInjector.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.function.Function3;
import dagger.hilt.internal.Preconditions;

import base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

/**
 * Binding fragment that creates its component lazily, wraps its context and inflater,
 * and injects itself once when attached.
 */
public abstract class HiltBindingFragment<VBinding extends ViewBinding>
        extends BaseBindingFragment<VBinding>
        implements GeneratedComponentManager {

    // ComponentSource implementation details.
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach, or both overloads running for one attach,
     * injects only once.
     */
    public boolean hiltInjected = false;
    public ContextWrapper componentContext;
    /**
     * Flag read from FragmentGetContextFix; when true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    public boolean contextInjected;

    public HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VBinding> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public void onAttach(Activity activity) {
        boolean check = true;
        super.onAttach(activity);
        Context context = componentContext;
        if (context != null) {
            // Unwrap down to the activity the context was created for.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // A previous wrapper that unwraps to a different activity means the fragment was kept
            // across hosts; checkState then throws IllegalStateException with the message below.
            if (context != activity) {
                check = false;
            }
        }

        Preconditions.checkState(check,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Builds the wrapper only on the first call and keeps it afterwards, which is why
     * onAttach(Activity) compares it with the new activity.
     */
    public final void initContext() {
        if (componentContext == null) {
            Context p = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(p, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach when the flag is false, this returns null like a plain
        // fragment.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!hiltInjected) {
            hiltInjected = true;
            ((DiagnosticFragmentInjector) generatedComponent()).inject((PT6100DiagnosticFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater receive the component-wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once set,
        // and the second null check keeps two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
