package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentTimerDetailsInfoTabBinding;

/**
 * FragmentTimerDetailsInfoTabBinding for fragment_timer_details_info_tab, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class FragmentTimerDetailsInfoTabBindingViews extends FragmentTimerDetailsInfoTabBinding {
  public FragmentTimerDetailsInfoTabBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.divider_1),
        root.findViewById(R.id.sw_dashboard_toggle),
        root.findViewById(R.id.tv_on_dashboard_label),
        root.findViewById(R.id.tv_room_name_label));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.client.functions.ActivationItem model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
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
