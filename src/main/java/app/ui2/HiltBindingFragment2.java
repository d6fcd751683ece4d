/*
 * Connects a view-binding fragment to Hilt. It lazily creates one FragmentComponentManager, wraps
 * the fragment's context and layout inflater so Hilt can resolve dependencies from them, and
 * performs member injection once on attach. Both onAttach overloads call ensureContextWrapper
 * before injectFragment, so the wrapper exists before the component is used. getContext and
 * onGetLayoutInflater hand out the wrapped forms, and getDefaultViewModelProviderFactory layers
 * Hilt's factory over the default one.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.function.Function3;
import base.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import valdatix.mobile.fstlib.ui.fragment.ConnectHistoryFragment;

public abstract class HiltBindingFragment2<VBinding extends ViewBinding> extends BaseBindingFragment<VBinding> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix; while it is false, getContext returns null once the fragment
     * is detached, even if a wrapper was created earlier.
     */
    public boolean contextInjected;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes injectFragment run its attach only once, however many times onAttach is called.
     */
    public boolean injected = false;

    public HiltBindingFragment2(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VBinding> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        Context context = this.contextWrapper;
        // The loop peels ContextWrapper layers until an Activity or a non-wrapper remains; if that
        // differs from the new activity, the kept wrapper belongs to an earlier host and
        // checkState fails.
        if (context != null) {
            // unwrap down to the hosting activity
            for (; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context)
                    .getBaseContext()) {}
            if (context != activity) {
                sameContext = false;
            }
        }
        Preconditions.checkState(
            sameContext,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock after creation, and the inner
        // check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Built only once per instance and reused on later attachments, which is why
        // onAttach(Activity) checks that the host has not changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper =
                FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            // The component must implement ConnectHistoryAttacher and this instance must be a
            // ConnectHistoryFragment, or the casts on the next line throw ClassCastException.
            injected = true;
            ((ConnectHistoryAttacher) generatedComponent()).attach((ConnectHistoryFragment) this);
        }
    }
}
