/*
 * Holds the views of the fragment_room_details layout together with a RoomDetailModel, extending
 * ViewDataBinding. Its twelve view fields include an AppBarLayout and a CollapsingToolbarLayout
 * from the Material library and an AddFloatingActionButton from the getbase library. All twelve
 * are set once in the constructor. New instances come from inflate, which creates the view tree,
 * or from bind, which reuses one. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.myhome.RoomDetailModel;
import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentRoomDetailsBinding extends ViewDataBinding {
  @Bindable
  protected RoomDetailModel mModel;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btnChangeImage;

  @NonNull
  public final ImageButton btnDeleteRoom;

  @NonNull
  public final ImageButton btnRoomEdit;

  @NonNull
  public final Button button2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AddFloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvEmptyOverlay;

  @NonNull
  public final View upwardsShadow;

  /**
   * Stores all twelve views in declaration order with no null checks; the binding component, root
   * and local field count pass straight to ViewDataBinding.
   */
  protected FragmentRoomDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageButton btnChangeImage, ImageButton btnDeleteRoom,
      ImageButton btnRoomEdit, Button button2, CollapsingToolbarLayout collapsingToolbar,
      AddFloatingActionButton fabAdd, ImageView ivHeader, LinearLayout llButtonContainer,
      RecyclerView rvDevices, TextView tvEmptyOverlay, View upwardsShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnChangeImage = btnChangeImage;
    this.btnDeleteRoom = btnDeleteRoom;
    this.btnRoomEdit = btnRoomEdit;
    this.button2 = button2;
    this.collapsingToolbar = collapsingToolbar;
    this.fabAdd = fabAdd;
    this.ivHeader = ivHeader;
    this.llButtonContainer = llButtonContainer;
    this.rvDevices = rvDevices;
    this.tvEmptyOverlay = tvEmptyOverlay;
    this.upwardsShadow = upwardsShadow;
  }

  /**
   * Abstract here, so the concrete binding class decides how a new model reaches the views; null
   * is an accepted argument.
   */
  public abstract void setModel(@Nullable RoomDetailModel model);

  @Nullable
  public RoomDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the returned root is already inside root; with false, root only lends
   * its layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomDetailsBinding>inflateInternal(inflater, R.layout.fragment_room_details, root, attachToRoot, component);
  }

  /**
   * Passes null and false, so the caller gets a detached tree and must add getRoot() to a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomDetailsBinding>inflateInternal(inflater, R.layout.fragment_room_details, null, false, component);
  }

  public static FragmentRoomDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses or creates the binding for view; if it belongs to another binding class, the cast
   * throws ClassCastException.
   */
  @Deprecated
  public static FragmentRoomDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoomDetailsBinding)bind(component, view, R.layout.fragment_room_details);
  }
}
