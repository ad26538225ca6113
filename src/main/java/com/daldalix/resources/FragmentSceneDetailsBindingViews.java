package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentSceneDetailsBinding;

/**
 * FragmentSceneDetailsBinding for fragment_scene_details, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. The tabs can't be swiped while
 * the scene's steps are sorted (busy); the header card is bound by fragment_details.
 */
public final class FragmentSceneDetailsBindingViews extends FragmentSceneDetailsBinding {
  public FragmentSceneDetailsBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.divider_1),
        root.findViewById(R.id.fl_tabs_container),
        root.findViewById(R.id.ll_detail_header),
        root.findViewById(R.id.tl_topmenu),
        root.findViewById(R.id.vp_viewPager));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.functions.SceneFunction model) {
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
      setModel((com.daldalix.ui.session.client.functions.SceneFunction) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.functions.SceneFunction model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      vpViewPager.setSwipeable(!model.isBusy());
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
