package com.daldalix.resources;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.daldalix.core.databinding.FragmentDeviceDetailsInfoTabBinding;

/**
 * FragmentDeviceDetailsInfoTabBinding for fragment_device_details_info_tab, whose binding has no Impl: the views by id, the
 * variables held for the code that reads them. FeatureDataBinderMapper creates it.
 * The device's info text and description, the teach-in (dimmer) and reset buttons, and the Alexa
 * live-update switch with its state and visibility.
 */
public final class FragmentDeviceDetailsInfoTabBindingViews extends FragmentDeviceDetailsInfoTabBinding {
  public FragmentDeviceDetailsInfoTabBindingViews(DataBindingComponent component, View root) {
    super(component, root, 1,
        root.findViewById(R.id.btn_pairing),
        root.findViewById(R.id.btn_unlock_pairing),
        root.findViewById(R.id.divider_1),
        root.findViewById(R.id.divider2),
        root.findViewById(R.id.iv_device_image),
        root.findViewById(R.id.sw_alexa_live_update),
        root.findViewById(R.id.sw_dashboard_toggle),
        root.findViewById(R.id.tv_alexa_update_label),
        root.findViewById(R.id.tv_details),
        root.findViewById(R.id.tv_info_header),
        root.findViewById(R.id.tv_meta_body),
        root.findViewById(R.id.tv_on_dashboard_label),
        root.findViewById(R.id.tv_room_name_label));
    setRootTag(root);
  }

  private boolean dirty = true;

  @Override
  public void setModel(com.daldalix.ui.session.client.DeviceDetailViewModel model) {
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
      setModel((com.daldalix.ui.session.client.DeviceDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    com.daldalix.ui.session.client.DeviceDetailViewModel model;
    synchronized (this) {
      dirty = false;
      model = mModel;
    }
    if (model != null) {
      tvMetaBody.setText(model.getDeviceInfoText());
      tvDetails.setText(model.getDescription());
      btnPairing.setEnabled(model.isOnline());
      btnPairing.setOnClickListener(model::onDimmerClick);
      btnUnlockPairing.setVisibility(model.getVisibility());
      btnUnlockPairing.setOnClickListener(model::onResetClick);
      swAlexaLiveUpdate.setChecked(model.isAlexaActive());
      swAlexaLiveUpdate.setVisibility(model.getAlexaVisibility());
      tvAlexaUpdateLabel.setVisibility(model.getAlexaVisibility());
      swAlexaLiveUpdate.setOnClickListener(model::onToggleAlexa);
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
