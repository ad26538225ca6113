/*
 * Binds the item_bundle_slot layout to a SelectableDeviceViewModel without exposing any view
 * fields, so the model is the binding's only typed state. Static inflate and bind methods supply
 * R.layout.item_bundle_slot to ViewDataBinding. The model passes through the abstract setModel and
 * is read back through getModel.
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

import com.daldalix.app.R;
import com.daldalix.ui.session.pairing.SelectableDeviceViewModel;

public abstract class ItemBundleSlotBinding extends ViewDataBinding {
    /**
     * The only field declared here. It stays null after construction until a subclass stores a
     * model.
     */
    @Bindable
    protected SelectableDeviceViewModel mModel;

    /**
     * Takes no views, so construction only passes root and localFieldCount on to ViewDataBinding.
     */
    protected ItemBundleSlotBinding(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    /**
     * Without view fields here, how the model reaches the layout rests entirely on the subclass
     * implementing this.
     */
    public abstract void setModel(@Nullable SelectableDeviceViewModel model);

    @Nullable
    public SelectableDeviceViewModel getModel() {
        return mModel;
    }

    /**
     * Adds the default component and forwards to the four-argument overload.
     */
    @NonNull
    public static ItemBundleSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBundleSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBundleSlotBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.item_bundle_slot, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBundleSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller gets a detached view tree.
     */
    @NonNull
    @Deprecated
    public static ItemBundleSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemBundleSlotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bundle_slot,
                null, false, component);
    }

    /**
     * Binds an already inflated item_bundle_slot view using the default component.
     */
    public static ItemBundleSlotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBundleSlotBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBundleSlotBinding)bind(component, view, R.layout.item_bundle_slot);
    }
}
