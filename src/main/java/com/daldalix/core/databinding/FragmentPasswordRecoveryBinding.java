/*
 * Holds references to the OK button and header text of fragment_password_recovery, plus a
 * ConnectPresenter model slot for that layout. The static inflate methods create the views and the
 * binding together, while bind attaches a binding to views that already exist. All of them pass
 * the fixed layout id into ViewDataBinding. The model goes in through the abstract setModel and is
 * read back through getModel from the shared mModel field.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;
import com.daldalix.ui.session.connect.ConnectPresenter;

public abstract class FragmentPasswordRecoveryBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView tvHeader;

    @Bindable
    protected ConnectPresenter mModel;

    /**
     * Stores both views in final fields after handing root and localFieldCount to ViewDataBinding.
     * It takes no model, so mModel starts null.
     */
    protected FragmentPasswordRecoveryBinding(Object _bindingComponent, View root, int localFieldCount, Button btnOk, TextView tvHeader) {
        super(_bindingComponent, root, localFieldCount);
        this.btnOk = btnOk;
        this.tvHeader = tvHeader;
    }

    /**
     * Abstract here, so the implementing subclass decides how the model reaches the views; the
     * annotation allows null.
     */
    public abstract void setModel(@Nullable ConnectPresenter model);

    @Nullable
    public ConnectPresenter getModel() {
        return mModel;
    }

    /**
     * Convenience form that supplies DataBindingUtil.getDefaultComponent() and forwards to the
     * four-argument overload.
     */
    @NonNull
    public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPasswordRecoveryBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.fragment_password_recovery, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the same layout but with a null parent and attachToRoot false, so it returns an
     * unattached view tree.
     */
    @NonNull
    @Deprecated
    public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPasswordRecoveryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password_recovery,
                null, false, component);
    }

    /**
     * Default-component form of bind; the view it receives must have been inflated from
     * fragment_password_recovery for the cast to hold.
     */
    public static FragmentPasswordRecoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPasswordRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPasswordRecoveryBinding)bind(component, view, R.layout.fragment_password_recovery);
    }
}
