package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentSceneDetailsBinding;

/**
 * FragmentSceneDetailsBinding for fragment_scene_details, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 */
public final class FragmentSceneDetailsBindingViews extends FragmentSceneDetailsBinding {
  public FragmentSceneDetailsBindingViews(DataBindingComponent component, View root) {
    super(component, root, 0,
        root.findViewById(R.id.divider_1),
        root.findViewById(R.id.fl_tabs_container),
        root.findViewById(R.id.ll_detail_header),
        root.findViewById(R.id.tl_topmenu),
        root.findViewById(R.id.vp_viewPager));
    setRootTag(root);
  }

  @Override
  public void setModel(com.daldalix.ui.session.client.functions.SceneFunction model) {
    this.mModel = model;
    notifyPropertyChanged(BR.model);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.model) {
      setModel((com.daldalix.ui.session.client.functions.SceneFunction) variable);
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
