/*
 * Gives the fragment_user_messages_overview layout typed access to two buttons, a RelativeLayout
 * and a RecyclerView, with a UserMessageListViewModel held as the bindable model. The constructor
 * is protected, so outside code gets instances only from the static inflate and bind methods,
 * which hand the fixed layout id to ViewDataBinding. The model flows in through the abstract
 * setModel and out through getModel.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.app.R;
import com.daldalix.ui.session.client.usermessages.UserMessageListViewModel;

public abstract class FragmentUserMessagesOverviewBinding extends ViewDataBinding {
    /**
     * btnAcknowledgeAll and btnDeleteAll are both Buttons and sit next to each other in the
     * constructor, so swapping those two arguments compiles but mixes up the views.
     */
    @NonNull
    public final Button btnAcknowledgeAll;

    @NonNull
    public final Button btnDeleteAll;

    /**
     * The binding holds this RelativeLayout but never changes its visibility; any showing or
     * hiding happens outside this class.
     */
    @NonNull
    public final RelativeLayout rlNoUseMessages;

    /**
     * Only the reference is kept here, and no adapter is attached.
     */
    @NonNull
    public final RecyclerView rvUserMessages;

    /**
     * Starts null, and getModel returns whatever has been stored here since then.
     */
    @Bindable
    protected UserMessageListViewModel mModel;

    protected FragmentUserMessagesOverviewBinding(Object _bindingComponent, View root, int localFieldCount, Button btnAcknowledgeAll, Button btnDeleteAll,
                                                  RelativeLayout rlNoUseMessages, RecyclerView rvUserMessages) {
        super(_bindingComponent, root, localFieldCount);
        this.btnAcknowledgeAll = btnAcknowledgeAll;
        this.btnDeleteAll = btnDeleteAll;
        this.rlNoUseMessages = rlNoUseMessages;
        this.rvUserMessages = rvUserMessages;
    }

    public abstract void setModel(@Nullable UserMessageListViewModel model);

    @Nullable
    public UserMessageListViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentUserMessagesOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that takes an explicit component; the three-argument overload calls it
     * with the default component.
     */
    @NonNull
    @Deprecated
    public static FragmentUserMessagesOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentUserMessagesOverviewBinding)ViewDataBinding.
                inflateInternal(inflater, R.layout.fragment_user_messages_overview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserMessagesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root and attachToRoot false, nothing is attached and no parent layout parameters
     * apply.
     */
    @NonNull
    @Deprecated
    public static FragmentUserMessagesOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentUserMessagesOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_messages_overview,
                null, false, component);
    }

    /**
     * Reuses an existing view; the cast in the two-argument form expects a binding for
     * fragment_user_messages_overview.
     */
    public static FragmentUserMessagesOverviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserMessagesOverviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserMessagesOverviewBinding)bind(component, view, R.layout.fragment_user_messages_overview);
    }
}
