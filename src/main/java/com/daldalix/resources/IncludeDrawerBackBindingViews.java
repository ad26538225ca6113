package com.daldalix.resources;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.IncludeDrawerBackBinding;
import com.daldalix.ui.session.client.ProfileSettingsViewModel;

/**
 * IncludeDrawerBackBinding for include_drawer_back, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it. The drawer's back
 * shows the profile's settings: the title (its taps unlock the debug options), the controller's
 * state, and an entry for each of the model's actions, shown as the model's visibilities say,
 * following the model's changes.
 */
public final class IncludeDrawerBackBindingViews extends IncludeDrawerBackBinding {
  private final TextView title;
  private boolean dirty = true;

  public IncludeDrawerBackBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1);
    title = root.findViewById(R.id.tv_title);
    setRootTag(root);
  }

  @Override
  public void setModel(ProfileSettingsViewModel model) {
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
      setModel((ProfileSettingsViewModel) variable);
      return true;
    }
    return false;
  }

  private void bind(int id, int visibility, View.OnClickListener listener) {
    View view = getRoot().findViewById(id);
    view.setVisibility(visibility);
    view.setOnClickListener(listener);
  }

  @Override
  protected void executeBindings() {
    ProfileSettingsViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model == null) {
      return;
    }
    title.setText(model.getTitle());
    title.setTextColor(model.getTintColor());
    title.setOnClickListener(model::onTitleTap);
    getRoot().findViewById(R.id.tv_status_online).setVisibility(model.getOnlineVisibility());
    getRoot().findViewById(R.id.tv_status_offline).setVisibility(model.getOfflineVisibility());
    getRoot().findViewById(R.id.tv_status_disconnected).setVisibility(model.getDisconnectedVisibility());
    bind(R.id.tv_rename_profile, model.getConnectedVisibility(), model::renameProfile);
    bind(R.id.tv_set_location, model.getConnectedVisibility(), model::openSetLocationDialog);
    bind(R.id.tv_change_password, model.getAuthorizedVisibility(), model::changePassword);
    bind(R.id.tv_show_qr_code, model.getAuthorizedVisibility(), model::showQrCode);
    bind(R.id.tv_user_management, model.getAuthorizedVisibility(), model::disconnect);
    bind(R.id.tv_open_details, View.VISIBLE, model::openDetailsScreen);
    bind(R.id.tv_end_session, model.getHiddenVisibility(), model::logout);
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
