package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentDashboardViewpagerBinding;

/**
 * FragmentDashboardViewpagerBinding for fragment_dashboard_viewpager, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. The add button
 * shows as the model's fabVisibility says and runs the model's pending action on a tap, following
 * the model's changes.
 */
public final class FragmentDashboardViewpagerBindingViews extends FragmentDashboardViewpagerBinding {
  public FragmentDashboardViewpagerBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.fab_add),
        root.findViewById(R.id.tl_topmenu),
        root.findViewById(R.id.vp_viewPager));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.dashboard.DashboardViewPagerViewModel model) {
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
      setModel((com.daldalix.ui.session.client.dashboard.DashboardViewPagerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.dashboard.DashboardViewPagerViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      fabAdd.setVisibility(model.getFabVisibility());
      fabAdd.setOnClickListener(model::runPendingRunnable);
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
