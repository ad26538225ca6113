/*
 * Backs a seek-bar setting. The current value is kept as an offset from valueFrom, so progress
 * runs from 0 to valueTo minus valueFrom, and createModel adds valueFrom back before encoding the
 * byte. bind reads the limits from the setting description and decides whether the display uses a
 * scaled range. Dragging only updates the shown value; the device is written through refreshItems
 * when the drag stops or when the number picker is confirmed. Values read back from the device
 * arrive in updateFromItems.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import com.daldalix.resources.R;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.support.NumberPickerStyler;
import com.daldalix.ui.base.AlertDialogFragment;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;
import com.daldalix.ui.ble.setting.BtSettingDescription;

import app.text.Language;

import org.androidannotations.annotations.EBean;

import java.util.List;

@EBean
public class SeekBarValuePageModel extends BaseConfigItemModel implements SeekBar.OnSeekBarChangeListener {

  private Integer minValue;
  private Integer maxValue;
  private Double minRawValue;
  private Double maxRawValue;
  /**
   * Holds the offset from minValue, not the raw value; it is 0 after bind.
   */
  private Double currentValue;
  private boolean scaled;
  private double scaleFactor;

  private int getRange() {
    return maxValue - minValue;
  }

  @Override
  TwoDigitByte createModel() {
    return TwoDigitByte.fromInt(currentValue.intValue() + minValue);
  }

  private int getMaxValue() {
    return maxValue;
  }

  private int getMinValue() {
    return minValue;
  }

  /**
   * Gives display units per progress step. For example, valueFrom 0, valueTo 100 and a scaling
   * range of 0 to 10 give 10 / 100 = 0.1.
   */
  private double computeScale() {
    int rawDiff = getRange();
    double scaledDiff = maxRawValue - minRawValue;
    return scaledDiff / rawDiff;
  }

  /**
   * Removes the ".0" that Double.toString adds to whole numbers, so 10.0 shows as "10".
   */
  private String stripTrailingZeros(String base) {
    String result = base;
    if (null != result) {
      if (result.endsWith(".0")) {
        result = result.replace(".0", "");
      } else if (result.endsWith(".00")) {
        result = result.replace(".00", "");
      }
    }
    return result;
  }

  @Override
  void updateFromItems(List<WriteTelegram> items) {
    // Only the last telegram counts. A read value of 30 with valueFrom 10 stores an offset of 20.
    this.currentValue = (double) (items.get(items.size() - 1).getValue(this.config) - this.minValue);
  }

  @Bindable
  public int getProgress() {
    return this.currentValue.intValue();
  }

  @Override
  @Bindable
  public String getName() {
    return super.getName();
  }

  @Override
  @Bindable
  public String getDescription() {
    return super.getDescription();
  }

  @Override
  @Bindable
  public int getVisibility() {
    return super.getVisibility();
  }

  @Bindable
  public String getDisplayValue() {
    int value;
    if (scaled) {
      // Scaled display maps progress linearly. With a factor of 0.1 and a scaling start of 0,
      // progress 50 shows 5; the int cast drops any fraction.
      value = (int) ((this.currentValue * scaleFactor) + minRawValue);
    } else {
      value = (int) (this.currentValue + minValue);
    }
    String sValue = ((Integer) value).toString();
    String unit = config.valueUnit;
    if (null != unit && !unit.isEmpty()) {
      sValue = String.format("%s %s", sValue, config.valueUnit);
    }
    return sValue;
  }

  @Bindable
  public int getProgressMax() {
    return maxValue - minValue;
  }

  @Bindable
  public String getMaxLabel() {
    if (scaled) {
      return stripTrailingZeros(maxRawValue.toString());
    } else {
      return maxValue.toString();
    }
  }

  @Bindable
  public String getMinLabel() {
    if (scaled) {
      return stripTrailingZeros(minRawValue.toString());
    } else {
      return minValue.toString();
    }
  }

  public void showPicker(View view) {
    AlertDialogFragment.show(getSession().getScreenContext().getNavigator(), "bt_seekbar", (fragment, builder) -> {
      Activity activity = fragment.getActivity();
      NumberPicker numPicker = new NumberPicker(activity);
      // The picker works in raw units from valueFrom to valueTo, so the stored offset is converted
      // on the way in and on the way out.
      numPicker.setMaxValue(this.getMaxValue());
      numPicker.setMinValue(this.getMinValue());
      numPicker.setValue(this.currentValue.intValue() + minValue);
      int primaryColor = activity.getResources().getColor(R.color.white);
      NumberPickerStyler.styleNumberPicker(numPicker, primaryColor, 1, 16f, Typeface.DEFAULT);
      NumberPickerStyler.setDividerColor(numPicker, primaryColor);
      builder.setView(numPicker)
          .setTitle(this.getName())
          .setMessage(activity.getString(R.string.bt_click_for_keyboard))
          .setPositiveButton(activity.getString(R.string.btn_okay), (dialog, which) -> {
            this.currentValue = (double) (numPicker.getValue() - minValue);
            notifyPropertyChanged(BR.displayValue);
            notifyPropertyChanged(BR.progress);
            this.refreshItems(); // Only send to unit if OK has been pressed
          })
          .setNegativeButton(activity.getString(R.string.btn_cancel), null);
    });
  }

  @Override
  void onDataChanged() {
    notifyPropertyChanged(BR.displayValue);
    notifyPropertyChanged(BR.progress);
  }

  @Override
  public SeekBarValuePageModel bind(BtSettingDescription config, Language language, BluetoothScreen session) {
    super.bind(config, language, session);
    minValue = config.valueFrom;
    maxValue = config.valueTo;
    minRawValue = config.valueScalingFrom;
    maxRawValue = config.valueScalingTo;
    currentValue = (double) 0;
    Double displayFrom = (double) minValue.intValue();
    Double displayTo = (double) maxValue.intValue();
    // Scaling applies as soon as either end of the scaling range differs from the raw range. A raw
    // range of 0 to 255 against a scaling range of 0.0 to 255.0 stays unscaled.
    scaled = (!displayFrom.equals(minRawValue)) || (!displayTo.equals(maxRawValue));
    scaleFactor = computeScale();
    return this;
  }


  // OnSeekBarChangeListener
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Updates the display only; nothing is sent until the touch ends.
    this.currentValue = (double) progress;
    notifyPropertyChanged(BR.displayValue);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    this.refreshItems();
  }

}
