package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.TabOverviewBinding;

/**
 * TabOverviewBinding for fragment_tab_overview, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class TabOverviewBindingViews extends TabOverviewBinding {
  public TabOverviewBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.rv_items),
        root.findViewById(R.id.tv_no_items));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.base.SearchViewModel model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.base.SearchViewModel) variable);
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
