package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.core.databinding.FragmentLoginChallengeBinding;

/**
 * FragmentLoginChallengeBinding for fragment_login_challenge, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them, and the form: the user, password and access point name fields
 * write the model, the OK button calls its onConnectClicked and is enabled while its form is valid; "Forgot
 * password" opens the connect flow's password recovery. The fields show the model's values, once it is
 * refreshed, as a two-way binding does.
 * FeatureDataBinderMapper creates it.
 */
public final class FragmentLoginChallengeBindingViews extends FragmentLoginChallengeBinding {
  public FragmentLoginChallengeBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.btn_ok),
        root.findViewById(R.id.et_access_point_name),
        root.findViewById(R.id.et_password),
        root.findViewById(R.id.et_password_layout),
        root.findViewById(R.id.et_user),
        root.findViewById(R.id.lo_edittexts),
        root.findViewById(R.id.lo_textfields),
        root.findViewById(R.id.tv_access_point_name),
        root.findViewById(R.id.tv_header),
        root.findViewById(R.id.tv_password),
        root.findViewById(R.id.tv_user));
    setRootTag(root);
  }

  private boolean dirty;
  private Observable.OnPropertyChangedCallback formCallback;
  private View.OnAttachStateChangeListener formAttachListener;

  @Override
  public void setModel(com.daldalix.ui.session.connect.ConnectSessionViewModel model) {
    if (formCallback != null) {
      if (mModel != null) mModel.removeOnPropertyChangedCallback(formCallback);
      getRoot().removeOnAttachStateChangeListener(formAttachListener);
      formCallback = null;
      formAttachListener = null;
    }
    this.mModel = model;
    notifyPropertyChanged(BR.model);
    if (model == null) return;
    TextViewBindingAdapter.setTextWatcher(etUser, null, null, null, () -> model.setUsername(etUser.getText().toString()));
    TextViewBindingAdapter.setTextWatcher(etPassword, null, null, null, () -> model.setPassword(etPassword.getText().toString()));
    TextViewBindingAdapter.setTextWatcher(etAccessPointName, null, null, null,
        () -> model.setAccessPointName(etAccessPointName.getText().toString()));
    btnOk.setOnClickListener(model::onConnectClicked);
    getRoot().findViewById(R.id.tv_password_recovery).setOnClickListener(v -> model.getSession().showPasswordRecovery());
    btnOk.setEnabled(model.isFormValid());
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        btnOk.setEnabled(model.isFormValid());
      }
    };
    formCallback = callback;
    formAttachListener = new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        model.addOnPropertyChangedCallback(callback);
        btnOk.setEnabled(model.isFormValid());
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        model.removeOnPropertyChangedCallback(callback);
      }
    };
    getRoot().addOnAttachStateChangeListener(formAttachListener);
    model.addOnPropertyChangedCallback(callback);
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.connect.ConnectSessionViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.connect.ConnectSessionViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model == null) return;
    TextViewBindingAdapter.setText(etUser, model.getUsername());
    TextViewBindingAdapter.setText(etPassword, model.getPassword());
    TextViewBindingAdapter.setText(etAccessPointName, model.getAccessPointName());
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
