package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentDebuggingOptionsBinding;

/**
 * FragmentDebuggingOptionsBinding for fragment_debugging_options, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class FragmentDebuggingOptionsBindingViews extends FragmentDebuggingOptionsBinding {
  public FragmentDebuggingOptionsBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0);
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.base.DebugViewModel model) {
    this.mModel = model;
    getRoot().findViewById(R.id.btn_debug_logging).setOnClickListener(model == null ? null : model::onDebugClicked);
    getRoot().findViewById(R.id.btn_compress_logs).setOnClickListener(model == null ? null : model::onCompressLogsClicked);
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.base.DebugViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
