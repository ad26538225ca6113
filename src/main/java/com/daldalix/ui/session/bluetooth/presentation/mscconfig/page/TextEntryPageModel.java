/*
 * Backs a text setting stored across several device channels. Reads arrive in updateFromItems,
 * which joins the telegrams' hex strings in order and decodes them as ASCII. Edits arrive through
 * the TextWatcher callbacks and only update the text. onCancelClick checks the text, splits it
 * into one write telegram per channel of the settings block, and sends them as one batch. On
 * success the data is reloaded after a short pause.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.support.ByteUtils;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;
import com.daldalix.ui.ble.setting.SettingsBlock;

import org.androidannotations.annotations.EBean;

import java.util.List;
import java.util.Vector;

@EBean
public class TextEntryPageModel extends BaseConfigItemModel implements TextWatcher {

  private String text;

  /**
   * Slice a string.
   *
   * @param index of the slice
   * @param sliceLen number of characters to slice
   * @return the requested slice
   */
  private String sliceText(int index, int sliceLen) {
    // Returns slice number index of width sliceLen, cut short at the end of the text. For
    // "ABCDEFGHIJ" with width 4, slices 0, 1, 2 and 3 give "ABCD", "EFGH", "IJ" and "".
    int fullLen = text.length();
    int fromIndex = index * sliceLen;
    int toIndex = fromIndex + sliceLen;
    String local;
    if ((fullLen > fromIndex) && (fullLen >= toIndex)) {
      local = text.substring(fromIndex, toIndex);
    } else if ((fullLen > fromIndex) && (fullLen < toIndex)) {
      local = text.substring(fromIndex);
    } else {
      local = "";
    }
    return local;
  }

  private void refreshAfterPause(BtResponse response) {
    // Busy-waits for at least one millisecond before reloading.
    long current = System.currentTimeMillis();
    long start = current;
    while (current < start + 1) {
      current = System.currentTimeMillis();
    }
    loadData();
    setChangeListener(this::setEditable);
  }

  @Override
  TwoDigitByte createModel() {
    // This page has no single byte value; its text is written by onCancelClick instead.
    return null;
  }

  @Bindable
  public String getText() {
    return this.text;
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

  @Override
  public void onCancelClick(View view) {
    // Sends only when text has been set and the item is editable.
    if ((null != text) && editable) {
      super.onCancelClick(view);
      SettingsBlock sblock = this.config.getSettingsBlock();
      // There is one telegram per channel from fromIndex to toIndex inclusive. charsPerTelegram
      // rounds up, so 10 entries over 3 telegrams gives up to 4 characters each.
      int numTelegrams = sblock.toIndex - sblock.fromIndex + 1;

      int allowedEntries = this.config.indexTo - this.config.indexFrom + 1;
      int charsPerTelegram = (allowedEntries + numTelegrams - 1) / numTelegrams;

      // If the text is not ASCII, or is longer than the setting's index range allows, the loading
      // dialog is dismissed and nothing is sent.
      if (!ByteUtils.isAscii(text)) {
        getSession().dismissLoadingDialog();
        return;
      }

      if (text.length() > allowedEntries) {
        getSession().dismissLoadingDialog();
        return;
      }

      WriteTelegram command;
      Vector<WriteTelegram> teleList = new Vector<>();
      // Channel numbers count up from the block's fromIndex. Every telegram is built, even when
      // its slice is empty.
      for (int index = 0; index < numTelegrams; index++) {
        TwoDigitByte channel = TwoDigitByte.fromInt(this.config.getSettingsBlock().fromIndex + index);
        HexArray data = HexArray.fromAscii(this.sliceText(index, charsPerTelegram));
        HexArray.padLeft(data, 8);
        command = new WriteTelegram(channel, data);
        teleList.add(command);
      }

      TextEntryPageModel self = this;
      // On success the page reloads via refreshAfterPause; failures go to onFetchError.
      onDisposeCascade(dataSource.send(teleList)
          .subscribe(self::refreshAfterPause, self::onFetchError));
    }
  }

  @Override
  void updateFromItems(List<WriteTelegram> items) {
    StringBuilder full = new StringBuilder();
    for (WriteTelegram element : items) {
      full.append(element.hexString());
    }
    this.text = ByteUtils.hexToAscii(full.toString());
    onDataChanged();
  }

  @Override
  void onDataChanged() {
    notifyPropertyChanged(BR.text);
  }

  @Override
  public void onTextChanged(CharSequence chars, int start, int before, int count) {
    // Keeps text in step with the edit field; nothing is sent from here.
    text = chars.toString();
    onDataChanged();
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }

  @Override
  public void beforeTextChanged(CharSequence chars, int start, int before, int count) {

  }

}
