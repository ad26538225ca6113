/*
 * On/off setting row. Its state comes from the last write telegram of each read. A click flips the
 * state and writes it to the device, and the bindable enabled flag and state label follow the
 * state.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import app.text.Language;

import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;
import com.daldalix.ui.ble.setting.BtSettingDescription;

import org.androidannotations.annotations.EBean;

import java.util.List;

@EBean
public class ToggleItemModel extends BaseConfigItemModel {
  private boolean enabled;

  @Override
  void updateFromItems(List<WriteTelegram> items) {
    int size = items.size();
    // Only the last write telegram decides the state.
    this.enabled = items.get(size - 1).isOn(config);
  }

  @Override
  @Bindable
  public int getVisibility() {
    return super.getVisibility();
  }

  @Override
  @Bindable
  public String getDescription() {
    return super.getDescription();
  }

  public void onClick(View currentView) {
    // The flip is local first. refreshItems then reads the block and writes the new state, and
    // onDataChanged updates the view at once, before the device answers.
    setEnabled(!enabled);
    refreshItems();
    onDataChanged();
  }

  @Bindable
  public boolean isEnabled() {
    return enabled;
  }

  @Bindable
  public String getStateLabel() {
    return enabled
        ? getStringOrEmpty(R.string.on_short)
        : getStringOrEmpty(R.string.off_short);
  }

  @Override
  public ToggleItemModel bind(BtSettingDescription config, Language itemType, BluetoothScreen host) {
    super.bind(config, itemType, host);
    // Each bind starts off, until the first read reports the device's state.
    enabled = false;
    return this;
  }

  @Override
  @Bindable
  public String getName() {
    return super.getName();
  }

  @Override
  void onDataChanged() {
    notifyPropertyChanged(BR.enabled);
    notifyPropertyChanged(BR.stateLabel);
  }

  @Override
  TwoDigitByte createModel() {
    // The write value is built from the flag alone.
    return (new TwoDigitByte(this.enabled));
  }

  public void setEnabled(boolean newEnabled) {
    if (enabled == newEnabled) {
      return;
    }

    enabled = newEnabled;
  }

}
