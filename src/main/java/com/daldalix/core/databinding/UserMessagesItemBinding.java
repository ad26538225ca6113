/*
 * Binds the item_user_messages_overview layout, exposing acknowledge and delete ImageButtons with
 * their TextViews, an icon, an edit row and body and date texts, along with a bindable
 * UserMessageViewModel. Bindings are made via the static inflate overloads or attached to an
 * existing view via bind. Each path passes R.layout.item_user_messages_overview to
 * ViewDataBinding. setModel is abstract, and getModel returns mModel as last stored.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.usermessages.UserMessageViewModel;

public abstract class UserMessagesItemBinding extends ViewDataBinding {
  /**
   * ImageButton is focusable and clickable by default, unlike the plain ImageView ivItemIcon.
   */
  @NonNull
  public final ImageButton ivAcknowledgeMessage;

  @NonNull
  public final ImageButton ivDeleteMessage;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessageAcknowledge;

  @NonNull
  public final TextView tvMessageDelete;

  /**
   * Null until assigned; getModel returns it unchanged.
   */
  @Bindable
  protected UserMessageViewModel mModel;

  /**
   * Views are stored in parameter order; several adjacent TextViews share a type, so misordered
   * arguments compile but swap fields such as tvBody and tvDate.
   */
  protected UserMessagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivAcknowledgeMessage, ImageButton ivDeleteMessage, ImageView ivItemIcon,
      LinearLayout llEdit, TextView tvBody, TextView tvDate, TextView tvMessageAcknowledge,
      TextView tvMessageDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAcknowledgeMessage = ivAcknowledgeMessage;
    this.ivDeleteMessage = ivDeleteMessage;
    this.ivItemIcon = ivItemIcon;
    this.llEdit = llEdit;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvMessageAcknowledge = tvMessageAcknowledge;
    this.tvMessageDelete = tvMessageDelete;
  }

  /**
   * Abstract; the concrete subclass decides how the view model is stored and what it refreshes.
   */
  public abstract void setModel(@Nullable UserMessageViewModel model);

  @Nullable
  public UserMessageViewModel getModel() {
    return mModel;
  }

  /**
   * If root is a RecyclerView, attachToRoot must be false, because the adapter attaches item views
   * itself.
   */
  @NonNull
  public static UserMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For an already inflated or reused item view; the view must come from this layout or the
   * layout-id lookup does not match.
   */
  public static UserMessagesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common end point for parented inflation with the layout id fixed.
    return ViewDataBinding.<UserMessagesItemBinding>inflateInternal(inflater, R.layout.item_user_messages_overview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates an unattached root with no parent layout parameters.
    return ViewDataBinding.<UserMessagesItemBinding>inflateInternal(inflater, R.layout.item_user_messages_overview, null, false, component);
  }

  @Deprecated
  public static UserMessagesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's base return type.
    return (UserMessagesItemBinding)bind(component, view, R.layout.item_user_messages_overview);
  }
}
