package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.DrawerDashboardBinding;

/**
 * DrawerDashboardBinding for drawer_dashboard, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. The header shows
 * the profile's name and user; a tap on it turns the drawer between its entries (front, expanded)
 * and the profile settings (back, collapsed), following the model's changes.
 */
public final class DrawerDashboardBindingViews extends DrawerDashboardBinding {
  public DrawerDashboardBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.fl_drawer_back_holder),
        root.findViewById(R.id.fl_drawer_front_holder),
        root.findViewById(R.id.ll_subtitle_area),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_user_name));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.ClientNameViewModel model) {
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
      setModel((com.daldalix.ui.session.client.ClientNameViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.ClientNameViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      tvName.setText(model.getName());
      tvUserName.setText(model.getUserName());
      flDrawerFrontHolder.setVisibility(model.getExpandedVisibility());
      getRoot().findViewById(R.id.tv_show_profile_settings).setVisibility(model.getExpandedVisibility());
      flDrawerBackHolder.setVisibility(model.getCollapsedVisibility());
      getRoot().findViewById(R.id.tv_show_menu).setVisibility(model.getCollapsedVisibility());
      llSubtitleArea.setOnClickListener(model::onToggleClicked);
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
