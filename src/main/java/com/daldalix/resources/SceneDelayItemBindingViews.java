package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.SceneDelayItemBinding;

/**
 * SceneDelayItemBinding for item_scene_delay, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. A pause row shows its length,
 * opens its time picker on a tap and asks before its delete removes it.
 */
public final class SceneDelayItemBindingViews extends SceneDelayItemBinding {
  public SceneDelayItemBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.iv_delete),
        root.findViewById(R.id.iv_handle),
        root.findViewById(R.id.iv_sensor_icon),
        root.findViewById(R.id.tv_delay_label),
        root.findViewById(R.id.tv_pause_label));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.functions.PauseItem model) {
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
      setModel((com.daldalix.ui.session.client.functions.PauseItem) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.functions.PauseItem model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      tvDelayLabel.setText(model.getDisplayText());
      ivDelete.setOnClickListener(model::onRemoveClick);
      getRoot().setOnClickListener(model::onClick);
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
