package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.DrawerDashboardBinding;

/**
 * DrawerDashboardBinding for drawer_dashboard, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class DrawerDashboardBindingViews extends DrawerDashboardBinding {
  public DrawerDashboardBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.fl_drawer_back_holder),
        root.findViewById(R.id.fl_drawer_front_holder),
        root.findViewById(R.id.ll_subtitle_area),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_user_name));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.client.ClientNameViewModel model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.client.ClientNameViewModel) variable);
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
