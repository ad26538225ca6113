/*
 * Binds the login challenge form: typed references to its text fields, labels, layouts and OK
 * button, plus a nullable ConnectSessionViewModel for binding expressions. inflate creates the
 * fragment_login_challenge view tree, and bind attaches to one that already exists. The simple
 * overloads add DataBindingUtil's default component and pass through to the deprecated ones, which
 * call ViewDataBinding and cast. The protected constructor only records the views. The model is
 * written through the abstract setModel and read back with getModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.connect.ConnectSessionViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginChallengeBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final Button btnOk;

  @androidx.annotation.NonNull
  public final EditText etAccessPointName;

  /**
   * The password entry is a Material TextInputEditText, while user and access point name use plain
   * EditText. Material-specific calls therefore apply only to this field and the TextInputLayout
   * below.
   */
  @androidx.annotation.NonNull
  public final TextInputEditText etPassword;

  @androidx.annotation.NonNull
  public final TextInputLayout etPasswordLayout;

  @androidx.annotation.NonNull
  public final EditText etUser;

  @androidx.annotation.NonNull
  public final LinearLayout loEdittexts;

  @androidx.annotation.NonNull
  public final LinearLayout loTextfields;

  @androidx.annotation.NonNull
  public final TextView tvAccessPointName;

  @androidx.annotation.NonNull
  public final TextView tvHeader;

  @androidx.annotation.NonNull
  public final TextView tvPassword;

  @androidx.annotation.NonNull
  public final TextView tvUser;

  /**
   * The view model shared by the form. It stays null until assigned, so callers of getModel must
   * handle null.
   */
  @androidx.databinding.Bindable
  protected ConnectSessionViewModel mModel;

  /**
   * The parameters come in the same order as the field declarations. Swapping two of the same
   * type, such as the four TextViews, would still compile but store the wrong view in each field.
   */
  protected FragmentLoginChallengeBinding(Object bindingComponent, View root, int localFieldCount,
      Button btnOk, EditText etAccessPointName, TextInputEditText etPassword,
      TextInputLayout etPasswordLayout, EditText etUser, LinearLayout loEdittexts,
      LinearLayout loTextfields, TextView tvAccessPointName, TextView tvHeader, TextView tvPassword,
      TextView tvUser) {
    super(bindingComponent, root, localFieldCount);
    this.btnOk = btnOk;
    this.etAccessPointName = etAccessPointName;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.etUser = etUser;
    this.loEdittexts = loEdittexts;
    this.loTextfields = loTextfields;
    this.tvAccessPointName = tvAccessPointName;
    this.tvHeader = tvHeader;
    this.tvPassword = tvPassword;
    this.tvUser = tvUser;
  }

  public abstract void setModel(@androidx.annotation.Nullable ConnectSessionViewModel model);

  public @androidx.annotation.Nullable ConnectSessionViewModel getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static FragmentLoginChallengeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, and ends in inflateInternal with a null root and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentLoginChallengeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentLoginChallengeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates fragment_login_challenge. The downcast holds only while that layout maps to a
    // subclass of this type.
    return (FragmentLoginChallengeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_challenge, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentLoginChallengeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (FragmentLoginChallengeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_challenge, null, false, component);
  }

  public static FragmentLoginChallengeBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginChallengeBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an existing view. A view from another layout makes the cast fail.
    return (FragmentLoginChallengeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_login_challenge);
  }
}
