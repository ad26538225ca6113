/*
 * Ties the fragment_profile_picker layout to four view references (a FloatingActionsMenu, a
 * ConstraintLayout, a RecyclerView and a TextView) plus a WelcomeActions model. Construction fixes
 * the views. The model is supplied later through setModel, which a subclass implements, and is
 * read through getModel. The static methods differ only in whether they inflate a new view tree or
 * bind an existing one, and in which binding component they pass; all of them use the fixed
 * fragment_profile_picker layout id.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.app.R;
import com.daldalix.ui.session.welcome.WelcomeActions;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class FragmentProfilePickerBinding extends ViewDataBinding {
    /**
     * Typed as FloatingActionsMenu from the com.getbase library, so its API comes from that
     * library rather than the Android framework. The binding holds the reference but adds no items
     * or listeners.
     */
    @NonNull
    public final FloatingActionsMenu famAdd;

    @NonNull
    public final ConstraintLayout rlSelectProfile;

    @NonNull
    public final RecyclerView rvProfiles;

    @NonNull
    public final TextView tvInstruction;

    /**
     * Left null by the constructor; getModel returns null until a subclass writes a model here.
     */
    @Bindable
    protected WelcomeActions mModel;

    /**
     * Calls super first, so ViewDataBinding is set up with root and localFieldCount before any of
     * the four view fields is assigned.
     */
    protected FragmentProfilePickerBinding(Object _bindingComponent, View root, int localFieldCount, FloatingActionsMenu famAdd,
                                           ConstraintLayout rlSelectProfile, RecyclerView rvProfiles, TextView tvInstruction) {
        super(_bindingComponent, root, localFieldCount);
        this.famAdd = famAdd;
        this.rlSelectProfile = rlSelectProfile;
        this.rvProfiles = rvProfiles;
        this.tvInstruction = tvInstruction;
    }

    public abstract void setModel(@Nullable WelcomeActions model);

    @Nullable
    public WelcomeActions getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentProfilePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the two-argument variant, and both use
     * R.layout.fragment_profile_picker. Renaming the layout therefore means changing each of those
     * calls and the bind call.
     */
    @NonNull
    @Deprecated
    public static FragmentProfilePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentProfilePickerBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.fragment_profile_picker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfilePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentProfilePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_picker,
                null, false, component);
    }

    /**
     * Binds a view that already exists instead of inflating one, and uses the default component.
     */
    public static FragmentProfilePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfilePickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProfilePickerBinding)bind(component, view, R.layout.fragment_profile_picker);
    }
}
