/*
 * Connects the fragment_add_to_room layout to a DeviceAddressViewModel: the static factories
 * inflate or bind that layout and return an instance exposing its two buttons, add button, room
 * list and two text views as final fields. Callers set the model with setModel and read it with
 * getModel. The component-free overloads pass DataBindingUtil's default component to the
 * deprecated overloads, so all four inflate paths and both bind paths reach the same layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.app.R;
import com.daldalix.ui.session.pairing.DeviceAddressViewModel;
import com.getbase.floatingactionbutton.AddFloatingActionButton;

public abstract class AddToRoomBinding extends ViewDataBinding {
  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  /**
   * Add button from the floating action button library; its clicks must be wired by the caller,
   * since nothing here attaches a listener.
   */
  @NonNull
  public final AddFloatingActionButton fabAdd;

  /**
   * Only the view is held here; an adapter and layout manager must be set on it before rooms
   * appear.
   */
  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DeviceAddressViewModel mModel;

  /**
   * Views arrive in the same order as the fields are declared, so button4 is the fourth argument
   * and tvTitle the last; swapping two arguments of the same type compiles yet binds the wrong
   * view.
   */
  protected AddToRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button4, Button button5, AddFloatingActionButton fabAdd, RecyclerView rvRooms,
      TextView textView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button4 = button4;
    this.button5 = button5;
    this.fabAdd = fabAdd;
    this.rvRooms = rvRooms;
    this.textView = textView;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DeviceAddressViewModel model);

  @Nullable
  public DeviceAddressViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AddToRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root at once; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddToRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddToRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddToRoomBinding>inflateInternal(inflater, R.layout.fragment_add_to_room, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddToRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means default layout parameters, which suits views that are added to a container
    // later.
    return ViewDataBinding.<AddToRoomBinding>inflateInternal(inflater, R.layout.fragment_add_to_room, null, false, component);
  }

  public static AddToRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddToRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_add_to_room, since the library picks the binding
    // type from the layout id.
    return (AddToRoomBinding)bind(component, view, R.layout.fragment_add_to_room);
  }
}
