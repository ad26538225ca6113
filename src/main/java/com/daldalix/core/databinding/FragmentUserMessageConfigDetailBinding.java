/*
 * Backs the fragment_user_message_config_detail layout with sixteen final view references and a
 * UserMessageConfigEditor model. The view references arrive through the constructor in one fixed
 * order and are never reassigned. The model is pushed in through the abstract setModel and read
 * through getModel. All six static factories funnel into ViewDataBinding with the same layout id;
 * they differ only in whether they inflate new views or bind existing ones, and in which binding
 * component they use.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;
import com.daldalix.ui.session.client.usermessages.UserMessageConfigEditor;

public abstract class FragmentUserMessageConfigDetailBinding extends ViewDataBinding {
    /**
     * The constructor takes these sixteen views in their declaration order, so callers must pass
     * them in exactly that order. Swapping two arguments of the same type, such as two of the
     * three Buttons, would still compile but wire the wrong view.
     */
    @NonNull
    public final Button btnActive;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSave;

    /**
     * The only editable view among the sixteen. The binding keeps just the reference and never
     * reads or writes its text.
     */
    @NonNull
    public final EditText etMessage;

    /**
     * ivEditContent, ivEditMessage and ivEditRule all share the ImageButton type, so only their
     * argument position tells them apart in the constructor.
     */
    @NonNull
    public final ImageButton ivEditContent;

    @NonNull
    public final ImageButton ivEditMessage;

    @NonNull
    public final ImageButton ivEditRule;

    @NonNull
    public final ImageView ivMessageIcon;

    /**
     * Eight TextViews follow, from tvContentHeadline to tvTriggersHeadline. They are the largest
     * run of one type, so constructor argument order matters most here.
     */
    @NonNull
    public final TextView tvContentHeadline;

    @NonNull
    public final TextView tvMessageActionHeadline;

    @NonNull
    public final TextView tvMessageDetailsHeadline;

    @NonNull
    public final TextView tvMessageHeadline;

    @NonNull
    public final TextView tvSelectRule;

    @NonNull
    public final TextView tvSelectType;

    @NonNull
    public final TextView tvSelectUser;

    @NonNull
    public final TextView tvTriggersHeadline;

    /**
     * Null until a subclass assigns it; the constructor does not touch it.
     */
    @Bindable
    protected UserMessageConfigEditor mModel;

    /**
     * After the super call passes root and localFieldCount to ViewDataBinding, each argument is
     * copied into the final field of the same name.
     */
    protected FragmentUserMessageConfigDetailBinding(Object _bindingComponent, View root, int localFieldCount, Button btnActive, Button btnDelete, Button btnSave,
                                                     EditText etMessage, ImageButton ivEditContent, ImageButton ivEditMessage, ImageButton ivEditRule,
                                                     ImageView ivMessageIcon, TextView tvContentHeadline, TextView tvMessageActionHeadline, TextView tvMessageDetailsHeadline,
                                                     TextView tvMessageHeadline, TextView tvSelectRule, TextView tvSelectType, TextView tvSelectUser,
                                                     TextView tvTriggersHeadline) {
        super(_bindingComponent, root, localFieldCount);
        this.btnActive = btnActive;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.etMessage = etMessage;
        this.ivEditContent = ivEditContent;
        this.ivEditMessage = ivEditMessage;
        this.ivEditRule = ivEditRule;
        this.ivMessageIcon = ivMessageIcon;
        this.tvContentHeadline = tvContentHeadline;
        this.tvMessageActionHeadline = tvMessageActionHeadline;
        this.tvMessageDetailsHeadline = tvMessageDetailsHeadline;
        this.tvMessageHeadline = tvMessageHeadline;
        this.tvSelectRule = tvSelectRule;
        this.tvSelectType = tvSelectType;
        this.tvSelectUser = tvSelectUser;
        this.tvTriggersHeadline = tvTriggersHeadline;
    }

    /**
     * Hook for attaching an editor, which a subclass must implement; the annotation permits null.
     */
    public abstract void setModel(@Nullable UserMessageConfigEditor model);

    @Nullable
    public UserMessageConfigEditor getModel() {
        return mModel;
    }

    /**
     * Three-argument entry point that supplies the default binding component and forwards to the
     * deprecated overload.
     */
    @NonNull
    public static FragmentUserMessageConfigDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserMessageConfigDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentUserMessageConfigDetailBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.fragment_user_message_config_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserMessageConfigDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent: root is null and attachToRoot is false, so the returned view tree
     * is detached.
     */
    @NonNull
    @Deprecated
    public static FragmentUserMessageConfigDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentUserMessageConfigDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_message_config_detail,
                null, false, component);
    }

    /**
     * Attaches a binding to a view that was already inflated from
     * fragment_user_message_config_detail, using the default component.
     */
    public static FragmentUserMessageConfigDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserMessageConfigDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserMessageConfigDetailBinding)bind(component, view, R.layout.fragment_user_message_config_detail);
    }
}
