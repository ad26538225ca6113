package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.IncludeDrawerBackBinding;

/**
 * IncludeDrawerBackBinding for include_drawer_back, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class IncludeDrawerBackBindingViews extends IncludeDrawerBackBinding {
  public IncludeDrawerBackBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0);
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.client.ProfileSettingsViewModel model) {
    this.mModel = model;
    android.widget.TextView title = getRoot().findViewById(R.id.tv_title);
    title.setOnClickListener(model == null ? null : model::onTitleTap);
    if (model != null) {
      title.setText(model.getTitle());
      model.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
          if (propertyId == BR.title) title.setText(model.getTitle());
        }
      });
    }
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.client.ProfileSettingsViewModel) variable);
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
