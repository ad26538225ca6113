/*
 * Binds the fragment_connect_access_point layout, exposing its RecyclerView and holding a
 * ModelPresenter as the bindable model. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and then delegate to the
 * deprecated ones. setModel is left to a subclass, and getModel only reads the protected mModel
 * field.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.app.R;
import com.daldalix.ui.session.connect.ModelPresenter;

public abstract class FragmentConnectAccessPointBinding extends ViewDataBinding {
    /**
     * The list view from the layout. The binding only keeps the reference, and nothing here sets
     * its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvAccessPoints;

    /**
     * Null after construction; only code with access to this protected field, such as a subclass,
     * can assign it.
     */
    @Bindable
    protected ModelPresenter mModel;

    protected FragmentConnectAccessPointBinding(Object _bindingComponent, View root, int localFieldCount, RecyclerView rvAccessPoints) {
        super(_bindingComponent, root, localFieldCount);
        this.rvAccessPoints = rvAccessPoints;
    }

    public abstract void setModel(@Nullable ModelPresenter model);

    @Nullable
    public ModelPresenter getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentConnectAccessPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both three-argument paths end here: the component is handed to inflateInternal together with
     * the fixed layout id, root and attachToRoot.
     */
    @NonNull
    @Deprecated
    public static FragmentConnectAccessPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentConnectAccessPointBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.fragment_connect_access_point, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConnectAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and attachToRoot false, so the view comes back detached and the caller
     * must add it to a parent.
     */
    @NonNull
    @Deprecated
    public static FragmentConnectAccessPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentConnectAccessPointBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect_access_point,
                null, false, component);
    }

    public static FragmentConnectAccessPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes a view inflated elsewhere; that view's layout must be fragment_connect_access_point
     * for the cast to hold.
     */
    @Deprecated
    public static FragmentConnectAccessPointBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentConnectAccessPointBinding)bind(component, view, R.layout.fragment_connect_access_point);
    }
}
