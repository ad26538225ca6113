package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentDevicesOverviewBinding;

/**
 * FragmentDevicesOverviewBinding for fragment_devices_overview, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 * The no-devices overlay shows while the home holds no device, the no-results text while the
 * search leaves none.
 */
public final class FragmentDevicesOverviewBindingViews extends FragmentDevicesOverviewBinding {
  public FragmentDevicesOverviewBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.no_devices_overlay),
        root.findViewById(R.id.rv_devices),
        root.findViewById(R.id.sv_search),
        root.findViewById(R.id.tv_no_results));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.myhome.DeviceListEmptyState model) {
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
      setModel((com.daldalix.ui.session.client.myhome.DeviceListEmptyState) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.myhome.DeviceListEmptyState model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      noDevicesOverlay.setVisibility(model.getEditableVisibility());
      tvNoResults.setVisibility(model.getCollapsedVisibility());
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
