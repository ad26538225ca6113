/*
 * Item model with no control of its own. It ignores loaded telegrams, does nothing on data change
 * and returns null as the value to write. It declares name, description and visibility bindable
 * for its layout.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import androidx.databinding.Bindable;

import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;

import org.androidannotations.annotations.EBean;

import java.util.List;

@EBean
public class PlaceholderItemModel extends BaseConfigItemModel {
  @Override
  void updateFromItems(List<WriteTelegram> items) {
  }

  @Override
  void onDataChanged() {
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

  @Override
  @Bindable
  public String getName() {
    return super.getName();
  }

  @Override
  TwoDigitByte createModel() {
    return null;
  }

}
