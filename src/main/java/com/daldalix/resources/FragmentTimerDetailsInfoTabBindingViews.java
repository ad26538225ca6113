package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentTimerDetailsInfoTabBinding;

/**
 * FragmentTimerDetailsInfoTabBinding for fragment_timer_details_info_tab, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. The
 * switch shows whether the timer is on the dashboard, and a tap puts it there or takes it off.
 */
public final class FragmentTimerDetailsInfoTabBindingViews extends FragmentTimerDetailsInfoTabBinding {
  public FragmentTimerDetailsInfoTabBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.divider_1),
        root.findViewById(R.id.sw_dashboard_toggle),
        root.findViewById(R.id.tv_on_dashboard_label),
        root.findViewById(R.id.tv_room_name_label));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.functions.ActivationItem model) {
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
      setModel((com.daldalix.ui.session.client.functions.ActivationItem) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.functions.ActivationItem model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      swDashboardToggle.setOnCheckedChangeListener(null);
      swDashboardToggle.setChecked(model.isActive());
      swDashboardToggle.setOnCheckedChangeListener((button, checked) -> {
        if (checked != model.isActive()) {
          model.setActive(checked);
        }
      });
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
