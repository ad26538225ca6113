/*
 * Connects the fragment_create_room layout to a CreateRoomPresenter and exposes the layout's name
 * EditText and title TextView as final fields. Instances come only from the static bind and
 * inflate methods, which pass the layout id to the base ViewDataBinding and cast the result. The
 * presenter is handed over through setModel after creation, and getModel returns it. Any overload
 * without a component argument uses the process-wide default component.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.addroom.CreateRoomPresenter;

public abstract class FragmentCreateRoomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNameInput;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CreateRoomPresenter mModel;

  /**
   * Only the two views named in the layout are passed in and kept. _localFieldCount is left to the
   * base class.
   */
  protected FragmentCreateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNameInput, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNameInput = etNameInput;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable CreateRoomPresenter model);

  @Nullable
  public CreateRoomPresenter getModel() {
    return mModel;
  }

  /**
   * Goes through the deprecated two-argument form with the default component. Both paths reach the
   * same base bind call.
   */
  public static FragmentCreateRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateRoomBinding)bind(component, view, R.layout.fragment_create_room);
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All public inflate overloads end here or in the overload below. Only the parent and the attach
   * flag differ between them.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCreateRoomBinding)inflateInternal(inflater, R.layout.fragment_create_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCreateRoomBinding)inflateInternal(inflater, R.layout.fragment_create_room, null, false, component);
  }
}
