package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.SceneDelayItemBinding;

/**
 * SceneDelayItemBinding for item_scene_delay, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class SceneDelayItemBindingViews extends SceneDelayItemBinding {
  public SceneDelayItemBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.iv_delete),
        root.findViewById(R.id.iv_handle),
        root.findViewById(R.id.iv_sensor_icon),
        root.findViewById(R.id.tv_delay_label),
        root.findViewById(R.id.tv_pause_label));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.client.functions.PauseItem model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.client.functions.PauseItem) variable);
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
