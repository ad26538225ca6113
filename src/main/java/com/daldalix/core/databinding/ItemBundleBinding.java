/*
 * Binds the item_bundle layout, holding its icon and title views and a BundleItemViewModel. Each
 * static inflate or bind path passes R.layout.item_bundle to ViewDataBinding and casts the result
 * to this type. The view references are fixed at construction, while the model moves through the
 * abstract setModel and is read back by getModel from mModel.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;
import com.daldalix.ui.session.addbundle.BundleItemViewModel;

public abstract class ItemBundleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBundleIcon;

    @NonNull
    public final TextView tvBundleTitle;

    /**
     * Null after construction; a subclass holds the only write access outside this package.
     */
    @Bindable
    protected BundleItemViewModel mModel;

    /**
     * Hands root and localFieldCount to ViewDataBinding first, then fixes the icon and title
     * references in final fields.
     */
    protected ItemBundleBinding(Object _bindingComponent, View root, int localFieldCount, ImageView ivBundleIcon, TextView tvBundleTitle) {
        super(_bindingComponent, root, localFieldCount);
        this.ivBundleIcon = ivBundleIcon;
        this.tvBundleTitle = tvBundleTitle;
    }

    /**
     * Subclasses decide how a BundleItemViewModel reaches the icon and title; the annotation
     * allows null.
     */
    public abstract void setModel(@Nullable BundleItemViewModel model);

    @Nullable
    public BundleItemViewModel getModel() {
        return mModel;
    }

    /**
     * Takes a parent and attachToRoot and supplies the default binding component. Passing the
     * parent with attachToRoot false lets the inflated view pick up that parent's layout
     * parameters without being added to it.
     */
    @NonNull
    public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBundleBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.item_bundle, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and attachToRoot false, the returned view is detached and has no parent
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemBundleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bundle,
                null, false, component);
    }

    /**
     * Wraps an existing view with the default component; the cast expects that view to come from
     * item_bundle.
     */
    public static ItemBundleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBundleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBundleBinding)bind(component, view, R.layout.item_bundle);
    }
}
