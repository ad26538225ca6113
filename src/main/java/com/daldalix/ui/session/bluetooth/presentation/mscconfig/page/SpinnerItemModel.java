package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.databinding.Bindable;

import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Spinner control for STATE settings; the selected value is read from and written to the device,
 * and the selected index is the position of the entry whose key it is.
 */
@EBean
public class SpinnerItemModel extends BaseConfigItemModel implements AdapterView.OnItemSelectedListener {
  private int selectedValue = 0;

  private List<String> spinnerEntries;

  private final List<Integer> spinnerKeys = new ArrayList<>();

  @Override
  void updateFromItems(List<WriteTelegram> items) {
    int size = items.size();
    selectedValue = items.get(size - 1).getValue(config);
  }

  @Bindable
  public int getSelectedIndex() {
    return spinnerKeys.indexOf(selectedValue);
  }

  public void setSelectedIndex(int selected) {
    this.selectedValue = spinnerKeys.get(selected);
  }

  @Override
  void onDataChanged() {
    // The row's binding sets the selection together with its adapter, on spinnerAdapter; the
    // adapter entries are rebuilt each time getSpinnerAdapter is called.
    notifyPropertyChanged(BR.spinnerAdapter);
  }

  @Override
  @SuppressWarnings("Convert2MethodRef")
  public SpinnerAdapter getSpinnerAdapter() {
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getSession().getScreenContext().getContext(),
        R.layout.spinner_item, this.getSpinnerItems());
    adapter.setDropDownViewResource(R.layout.item_bt_spinner_item);

    return adapter;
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

  /**
   * Entry order follows the iteration order of the valueNames key set; each entry's key is kept at
   * its position in spinnerKeys.
   */
  @Override
  public String[] getSpinnerItems() {
    spinnerEntries = new ArrayList<>();
    spinnerKeys.clear();
    final String key = this.itemType.name();

    final Map<Integer, Map<String, String>> valueNames = config.valueNames;
    if (null != valueNames) {
      Set<Integer> indexes = valueNames.keySet();
      for (Integer index : indexes) {
        Map<String, String> spinnerOption = config.valueNames.get(index);
        // A null option map is logged and skipped.
        if (spinnerOption == null) {
          Timber.e("'BtMscConfigItemSpinnerViewModel getSpinnerEntries #ERR (null): Invalid 'valueNames' object.");
          continue;
        }
        String spinnerEntry = spinnerOption.get(key);
        // Entries that are null or empty in the current language are left out.
        if (spinnerEntry != null && !spinnerEntry.isEmpty()) {
          this.spinnerEntries.add(spinnerEntry);
          spinnerKeys.add(index);
        }
      }
    }

    return this.spinnerEntries.toArray(new String[0]);
  }

  @Override
  TwoDigitByte createModel() {
    return TwoDigitByte.fromInt(this.selectedValue);
  }

  @Override
  @Bindable
  public String getName() {
    return super.getName();
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
    // The spinner also fires when the adapter is set; returning on an unchanged index stops that
    // from writing to the device.
    if (this.getSelectedIndex() == index) {
      return;
    }

    this.setSelectedIndex(index);
    refreshItems();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // Consume event.
  }
}
