package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentDeviceDetailsSettingsTabBinding;

/**
 * FragmentDeviceDetailsSettingsTabBinding for fragment_device_details_settings_tab, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 * The connect button shows while the device offers a connection and opens its picker.
 */
public final class FragmentDeviceDetailsSettingsTabBindingViews extends FragmentDeviceDetailsSettingsTabBinding {
  public FragmentDeviceDetailsSettingsTabBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.btn_connect_device),
        root.findViewById(R.id.ll_device_settings),
        root.findViewById(R.id.ll_scenes),
        root.findViewById(R.id.ll_sensors),
        root.findViewById(R.id.tv_scenes_header),
        root.findViewById(R.id.tv_settings_header));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.SessionActionViewModel model) {
    updateRegistration(0, model);
    this.mModel = model;
    synchronized (this) {
      dirty = true;
    }
    notifyPropertyChanged(BR.model);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.client.SessionActionViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.SessionActionViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      btnConnectDevice.setVisibility(model.getVisibility());
      btnConnectDevice.setOnClickListener(model::onActionClicked);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      dirty = true;
    }
    return true;
  }
}
