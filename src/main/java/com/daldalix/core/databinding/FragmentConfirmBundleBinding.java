/*
 * Binds the fragment_confirm_bundle layout to three view references and a ConfirmBundleViewModel
 * slot. Callers get an instance from one of the static inflate or bind methods, and each of them
 * ends in ViewDataBinding with the fixed layout id. A model is then passed through setModel, which
 * a subclass implements, and getModel reads back the protected mModel field. The view fields are
 * fixed at construction, while the model can change afterwards.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;
import com.daldalix.ui.session.addbundle.ConfirmBundleViewModel;

public abstract class FragmentConfirmBundleBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConnect;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected ConfirmBundleViewModel mModel;

    /**
     * Passes root and localFieldCount unchanged to ViewDataBinding, then stores the three views in
     * final fields, so each reference is fixed for the life of the binding.
     */
    protected FragmentConfirmBundleBinding(Object _bindingComponent, View root, int localFieldCount, Button btnConnect, ImageView ivImage, TextView tvTitle) {
        super(_bindingComponent, root, localFieldCount);
        this.btnConnect = btnConnect;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable ConfirmBundleViewModel model);

    @Nullable
    public ConfirmBundleViewModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component. With a non-null root and attachToRoot false,
     * LayoutInflater takes layout parameters from root but does not add the view to it.
     */
    @NonNull
    public static FragmentConfirmBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfirmBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentConfirmBundleBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.fragment_confirm_bundle, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout parameters declared on the layout's root element have no
     * parent to resolve against.
     */
    @NonNull
    public static FragmentConfirmBundleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfirmBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentConfirmBundleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_bundle,
                null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the cast assumes that view came from
     * fragment_confirm_bundle.
     */
    public static FragmentConfirmBundleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConfirmBundleBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentConfirmBundleBinding)bind(component, view, R.layout.fragment_confirm_bundle);
    }
}
