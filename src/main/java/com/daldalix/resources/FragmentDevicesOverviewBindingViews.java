package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentDevicesOverviewBinding;

/**
 * FragmentDevicesOverviewBinding for fragment_devices_overview, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class FragmentDevicesOverviewBindingViews extends FragmentDevicesOverviewBinding {
  public FragmentDevicesOverviewBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.no_devices_overlay),
        root.findViewById(R.id.rv_devices),
        root.findViewById(R.id.sv_search),
        root.findViewById(R.id.tv_no_results));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.client.myhome.DeviceListEmptyState model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.client.myhome.DeviceListEmptyState) variable);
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
