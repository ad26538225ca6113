package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentDeviceDetailsSettingsTabBinding;

/**
 * FragmentDeviceDetailsSettingsTabBinding for fragment_device_details_settings_tab, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class FragmentDeviceDetailsSettingsTabBindingViews extends FragmentDeviceDetailsSettingsTabBinding {
  public FragmentDeviceDetailsSettingsTabBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.btn_connect_device),
        root.findViewById(R.id.ll_device_settings),
        root.findViewById(R.id.ll_scenes),
        root.findViewById(R.id.ll_sensors),
        root.findViewById(R.id.tv_scenes_header),
        root.findViewById(R.id.tv_settings_header));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.client.SessionActionViewModel model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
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
