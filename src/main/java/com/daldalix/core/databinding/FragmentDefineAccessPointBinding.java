/*
 * Holds typed references to the views of the fragment_define_access_point layout and an
 * AccessPointSetupViewModel as its bindable model. Instances come from inflate, which builds a new
 * view tree, or from bind, which wraps a tree that already exists. Both routes pass the same
 * layout id to ViewDataBinding, so that id must name the XML this class describes. The two
 * buttons, five text inputs and the header are fixed once in the constructor. The model changes
 * only through the abstract setModel.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.res.R;
import com.daldalix.ui.session.onboarding.AccessPointSetupViewModel;

public abstract class FragmentDefineAccessPointBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFillIn;

  @NonNull
  public final Button btnSetup;

  @NonNull
  public final EditText etEmailAgainInput;

  @NonNull
  public final EditText etEmailInput;

  @NonNull
  public final EditText etNameInput;

  @NonNull
  public final EditText etPwAgainInput;

  @NonNull
  public final EditText etPwInput;

  @NonNull
  public final TextView tvHeader;

  @Bindable
  protected AccessPointSetupViewModel mModel;

  /**
   * A concrete subclass calls this with views it has already found in the inflated tree.
   * _localFieldCount goes to the base class, which uses it to size its tracking of observed
   * fields.
   */
  protected FragmentDefineAccessPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFillIn, Button btnSetup, EditText etEmailAgainInput,
      EditText etEmailInput, EditText etNameInput, EditText etPwAgainInput, EditText etPwInput,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFillIn = btnFillIn;
    this.btnSetup = btnSetup;
    this.etEmailAgainInput = etEmailAgainInput;
    this.etEmailInput = etEmailInput;
    this.etNameInput = etNameInput;
    this.etPwAgainInput = etPwAgainInput;
    this.etPwInput = etPwInput;
    this.tvHeader = tvHeader;
  }

  /**
   * Implemented by a concrete subclass. getModel returns whatever that implementation keeps in
   * mModel.
   */
  public abstract void setModel(@Nullable AccessPointSetupViewModel model);

  @Nullable
  public AccessPointSetupViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDefineAccessPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null if
    // none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDefineAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false. The XML root's layout parameters are therefore
    // not applied against a container, and the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDefineAccessPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDefineAccessPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDefineAccessPointBinding>inflateInternal(inflater, R.layout.fragment_define_access_point, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDefineAccessPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDefineAccessPointBinding>inflateInternal(inflater, R.layout.fragment_define_access_point, null, false, component);
  }

  @Deprecated
  public static FragmentDefineAccessPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_define_access_point tree. The base bind result is
    // cast to this type.
    return (FragmentDefineAccessPointBinding)bind(component, view, R.layout.fragment_define_access_point);
  }
}
