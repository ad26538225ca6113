/*
 * Models one settings page on which up to sixteen switches edit single bits of a one- or two-byte
 * data field read and written over Bluetooth. bind clears every slot, and updateFromItems decodes
 * the last telegram's field into a binary string, showing and titling one switch for each bit
 * position listed in config.valueNames. A click toggles a flag, notifies the views, and calls
 * refreshItems, which loads fresh responses. It then overwrites the second-to-last telegram's data
 * range with a frame built from the visible switches and sends it. After a short wait the data is
 * reloaded. All steps share the forty-eight container fields and the inherited config.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import com.daldalix.resources.R;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;
import com.daldalix.ui.ble.setting.BtSettingDescription;

import app.text.Language;

import org.androidannotations.annotations.EBean;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

/**
 * Sixteen parallel slots, numbered 0 to 15, each made of a checked flag, a title and a visibility.
 * Slot n maps to bit n of the data field, counted from the right, both when decoding in
 * updateFromItems and when encoding in buildCurrentFrame.
 */
@EBean
public class MscConfigPage2 extends BaseConfigItemModel {
  /**
   * Switch states. In buildCurrentFrame a visible slot writes '1' when its flag is true and '0'
   * when it is false.
   */
  private boolean container0Checked;
  private boolean container1Checked;
  private boolean container2Checked;
  private boolean container3Checked;
  private boolean container4Checked;
  private boolean container5Checked;
  private boolean container6Checked;
  private boolean container7Checked;
  private boolean container8Checked;
  private boolean container9Checked;
  private boolean container10Checked;
  private boolean container11Checked;
  private boolean container12Checked;
  private boolean container13Checked;
  private boolean container14Checked;
  private boolean container15Checked;

  /**
   * Titles come from config.valueNames, keyed by bit position and then by the item type's name.
   * bind resets them to empty strings.
   */
  private String container0Title;
  private String container1Title;
  private String container2Title;
  private String container3Title;
  private String container4Title;
  private String container5Title;
  private String container6Title;
  private String container7Title;
  private String container8Title;
  private String container9Title;
  private String container10Title;
  private String container11Title;
  private String container12Title;
  private String container13Title;
  private String container14Title;
  private String container15Title;

  /**
   * Hold View constants. Only slots set to VISIBLE contribute their flag to an outgoing frame, so
   * a slot that bind left GONE is sent as 0.
   */
  private int container0Visibility;
  private int container1Visibility;
  private int container2Visibility;
  private int container3Visibility;
  private int container4Visibility;
  private int container5Visibility;
  private int container6Visibility;
  private int container7Visibility;
  private int container8Visibility;
  private int container9Visibility;
  private int container10Visibility;
  private int container11Visibility;
  private int container12Visibility;
  private int container13Visibility;
  private int container14Visibility;
  private int container15Visibility;
  
  @Override
  public MscConfigPage2 bind(BtSettingDescription bluetoothConfigurationItem, Language language, BluetoothScreen session) {
    // Base binding runs first. The resets that follow clear anything left from an earlier bind, so
    // a reused instance shows no switch until updateFromItems marks its position visible.
    super.bind(bluetoothConfigurationItem, language, session);
    container0Visibility = View.GONE;
    container1Visibility = View.GONE;
    container2Visibility = View.GONE;
    container3Visibility = View.GONE;
    container4Visibility = View.GONE;
    container5Visibility = View.GONE;
    container6Visibility = View.GONE;
    container7Visibility = View.GONE;
    container8Visibility = View.GONE;
    container9Visibility = View.GONE;
    container10Visibility = View.GONE;
    container11Visibility = View.GONE;
    container12Visibility = View.GONE;
    container13Visibility = View.GONE;
    container14Visibility = View.GONE;
    container15Visibility = View.GONE;
    
    container0Checked = false;
    container1Checked = false;
    container2Checked = false;
    container3Checked = false;
    container4Checked = false;
    container5Checked = false;
    container6Checked = false;
    container7Checked = false;
    container8Checked = false;
    container9Checked = false;
    container10Checked = false;
    container11Checked = false;
    container12Checked = false;
    container13Checked = false;
    container14Checked = false;
    container15Checked = false;
    
    container0Title = "";
    container1Title = "";
    container2Title = "";
    container3Title = "";
    container4Title = "";
    container5Title = "";
    container6Title = "";
    container7Title = "";
    container8Title = "";
    container9Title = "";
    container10Title = "";
    container11Title = "";
    container12Title = "";
    container13Title = "";
    container14Title = "";
    container15Title = "";
    
    return this;
  }

  @Override
  void updateFromItems(List<WriteTelegram> writeTelegrams) {
    // Only the last telegram is decoded. readRange(config) gives the field as hex text, and
    // hexToBits turns it into a left-padded binary string. For example, "A" in one-byte mode
    // becomes "00001010".
    String bitString = writeTelegrams.get(writeTelegrams.size() - 1).readRange(config).toString();
    String binaryString = hexToBits(bitString, config);
    Map<Integer, Map<String, String>> valueNames = config.valueNames;
    
    // Each key is a bit position; positions missing from the map stay GONE and unchecked. bitAt
    // needs a position smaller than the binary string's length, and setContainerState ignores
    // positions above 15.
    for (int position : valueNames.keySet()) {
      String title = valueNames.get(position).get(itemType.name());
      // Example: binaryString "00001010" and position 1 read index 6, which holds '1', so slot 1
      // becomes visible and checked.
      boolean toggleState = bitAt(binaryString, position) == '1';
      setContainerState(position, View.VISIBLE, toggleState, title);
    }
  }
  
  private HexArray buildCurrentFrame() {
    // Starts from zeros in the same width hexToBits uses. Bits of hidden slots are therefore sent
    // as 0 whatever the field held before.
    String frame = emptyBitString();
    // Positions 8 to 15 need the 16-character frame. In an 8-character frame, replaceBit's index
    // for them would fall below zero.
    if (container0Visibility == View.VISIBLE)
      frame = replaceBit(frame, 0, boolToBit(container0Checked));
    if (container1Visibility == View.VISIBLE)
      frame = replaceBit(frame, 1, boolToBit(container1Checked));
    if (container2Visibility == View.VISIBLE)
      frame = replaceBit(frame, 2, boolToBit(container2Checked));
    if (container3Visibility == View.VISIBLE)
      frame = replaceBit(frame, 3, boolToBit(container3Checked));
    if (container4Visibility == View.VISIBLE)
      frame = replaceBit(frame, 4, boolToBit(container4Checked));
    if (container5Visibility == View.VISIBLE)
      frame = replaceBit(frame, 5, boolToBit(container5Checked));
    if (container6Visibility == View.VISIBLE)
      frame = replaceBit(frame, 6, boolToBit(container6Checked));
    if (container7Visibility == View.VISIBLE)
      frame = replaceBit(frame, 7, boolToBit(container7Checked));
    if (container8Visibility == View.VISIBLE)
      frame = replaceBit(frame, 8, boolToBit(container8Checked));
    if (container9Visibility == View.VISIBLE)
      frame = replaceBit(frame, 9, boolToBit(container9Checked));
    if (container10Visibility == View.VISIBLE)
      frame = replaceBit(frame, 10, boolToBit(container10Checked));
    if (container11Visibility == View.VISIBLE)
      frame = replaceBit(frame, 11, boolToBit(container11Checked));
    if (container12Visibility == View.VISIBLE)
      frame = replaceBit(frame, 12, boolToBit(container12Checked));
    if (container13Visibility == View.VISIBLE)
      frame = replaceBit(frame, 13, boolToBit(container13Checked));
    if (container14Visibility == View.VISIBLE)
      frame = replaceBit(frame, 14, boolToBit(container14Checked));
    if (container15Visibility == View.VISIBLE)
      frame = replaceBit(frame, 15, boolToBit(container15Checked));
    
    // buildFrame pads the string if needed and splits it into one or two TwoDigitByte values.
    return buildFrame(frame, config);
  }
  
  private void applyLoadedItems(List<BtResponse> responses) {
    // nimm die vorletzte Antwort und überschreibe ihren Datenbereich mit dem neuen Frame
    WriteTelegram responseWriteTelegram = (WriteTelegram)(responses.get(responses.size() - 2).telegram);
    WriteTelegram telegram = responseWriteTelegram.overwriteData(config, buildCurrentFrame());
    
    // Each response emitted by send goes to waitAndRefresh and an error goes to onFetchError.
    // Completion closes the loading dialog that refreshItems opened.
    onDisposeCascade(this.dataSource.send(telegram)
      .subscribe(responseText -> this.waitAndRefresh(responseText), this::onFetchError, () -> this.dismissLoading()));
  }
  
  private void waitAndRefresh(BtResponse response) {
    // wartet aktiv 200 ms, bevor neu geladen wird
    long waitUntil = 200L + System.currentTimeMillis();
    // The loop holds whichever thread delivers the response until the clock passes waitUntil. Only
    // then does loadData re-read the field, after which setEditable is attached as the change
    // listener.
    while (System.currentTimeMillis() < waitUntil) {}
    loadData();
    setChangeListener(this::setEditable);
  }
  
  private void dismissLoading() {
    // Closes the dialog that refreshItems showed once the send completes.
    getSession().dismissLoadingDialog();
  }
  
  private void dismissOnError(Throwable err) {
    // The throwable is not inspected. A load failure only closes the dialog, so no telegram is
    // built or sent.
    getSession().dismissLoadingDialog();
  }
  
  @Bindable
  public String getContainer0Title() {
    return container0Title;
  }
  
  @Bindable
  public String getContainer1Title() {
    return container1Title;
  }
  
  @Bindable
  public String getContainer2Title() {
    return container2Title;
  }
  
  @Bindable
  public String getContainer3Title() {
    return container3Title;
  }
  
  @Bindable
  public String getContainer4Title() {
    return container4Title;
  }
  
  @Bindable
  public String getContainer5Title() {
    return container5Title;
  }
  
  @Bindable
  public String getContainer6Title() {
    return container6Title;
  }
  
  @Bindable
  public String getContainer7Title() {
    return container7Title;
  }
  
  @Bindable
  public String getContainer8Title() {
    return container8Title;
  }
  
  @Bindable
  public String getContainer9Title() {
    return container9Title;
  }
  
  @Bindable
  public String getContainer10Title() {
    return container10Title;
  }
  
  @Bindable
  public String getContainer11Title() {
    return container11Title;
  }
  
  @Bindable
  public String getContainer12Title() {
    return container12Title;
  }
  
  @Bindable
  public String getContainer13Title() {
    return container13Title;
  }
  
  @Bindable
  public String getContainer14Title() {
    return container14Title;
  }
  
  @Bindable
  public String getContainer15Title() {
    return container15Title;
  }
  
  /**
   * Return View.VISIBLE or View.GONE as set by bind or setContainerState, read by layout bindings
   * through their BR ids.
   */
  @Bindable
  public int getContainer0Visibility() {
    return container0Visibility;
  }
  
  @Bindable
  public int getContainer1Visibility() {
    return container1Visibility;
  }
  
  @Bindable
  public int getContainer2Visibility() {
    return container2Visibility;
  }
  
  @Bindable
  public int getContainer3Visibility() {
    return container3Visibility;
  }
  
  @Bindable
  public int getContainer4Visibility() {
    return container4Visibility;
  }
  
  @Bindable
  public int getContainer5Visibility() {
    return container5Visibility;
  }
  
  @Bindable
  public int getContainer6Visibility() {
    return container6Visibility;
  }
  
  @Bindable
  public int getContainer7Visibility() {
    return container7Visibility;
  }
  
  @Bindable
  public int getContainer8Visibility() {
    return container8Visibility;
  }
  
  @Bindable
  public int getContainer9Visibility() {
    return container9Visibility;
  }
  
  @Bindable
  public int getContainer10Visibility() {
    return container10Visibility;
  }
  
  @Bindable
  public int getContainer11Visibility() {
    return container11Visibility;
  }
  
  @Bindable
  public int getContainer12Visibility() {
    return container12Visibility;
  }
  
  @Bindable
  public int getContainer13Visibility() {
    return container13Visibility;
  }
  
  @Bindable
  public int getContainer14Visibility() {
    return container14Visibility;
  }
  
  @Bindable
  public int getContainer15Visibility() {
    return container15Visibility;
  }
  
  /**
   * These are what the switches display. updateFromItems sets them from the decoded bits and
   * onClick flips them.
   */
  @Bindable
  public boolean getContainer0Checked() {
    return container0Checked;
  }
  
  @Bindable
  public boolean getContainer1Checked() {
    return container1Checked;
  }
  
  @Bindable
  public boolean getContainer2Checked() {
    return container2Checked;
  }
  
  @Bindable
  public boolean getContainer3Checked() {
    return container3Checked;
  }
  
  @Bindable
  public boolean getContainer4Checked() {
    return container4Checked;
  }
  
  @Bindable
  public boolean getContainer5Checked() {
    return container5Checked;
  }
  
  @Bindable
  public boolean getContainer6Checked() {
    return container6Checked;
  }
  
  @Bindable
  public boolean getContainer7Checked() {
    return container7Checked;
  }
  
  @Bindable
  public boolean getContainer8Checked() {
    return container8Checked;
  }
  
  @Bindable
  public boolean getContainer9Checked() {
    return container9Checked;
  }
  
  @Bindable
  public boolean getContainer10Checked() {
    return container10Checked;
  }
  
  @Bindable
  public boolean getContainer11Checked() {
    return container11Checked;
  }
  
  @Bindable
  public boolean getContainer12Checked() {
    return container12Checked;
  }
  
  @Bindable
  public boolean getContainer13Checked() {
    return container13Checked;
  }
  
  @Bindable
  public boolean getContainer14Checked() {
    return container14Checked;
  }
  
  @Bindable
  public boolean getContainer15Checked() {
    return container15Checked;
  }
  
  /**
   * The setters only assign and call no notifyPropertyChanged. Bound views see a new value only
   * when onDataChanged runs, as onClick does right after toggling.
   */
  public void setContainer0Checked(boolean container0Checked) {
    if (this.container0Checked != container0Checked) {
      this.container0Checked = container0Checked;
    }
  }
  
  public void setContainer1Checked(boolean container1Checked) {
    if (this.container1Checked != container1Checked) {
      this.container1Checked = container1Checked;
    }
  }
  
  public void setContainer2Checked(boolean container2Checked) {
    if (this.container2Checked != container2Checked) {
      this.container2Checked = container2Checked;
    }
  }
  
  public void setContainer3Checked(boolean container3Checked) {
    if (this.container3Checked != container3Checked) {
      this.container3Checked = container3Checked;
    }
  }
  
  public void setContainer4Checked(boolean container4Checked) {
    if (this.container4Checked != container4Checked) {
      this.container4Checked = container4Checked;
    }
  }
  
  public void setContainer5Checked(boolean container5Checked) {
    if (this.container5Checked != container5Checked) {
      this.container5Checked = container5Checked;
    }
  }
  
  public void setContainer6Checked(boolean container6Checked) {
    if (this.container6Checked != container6Checked) {
      this.container6Checked = container6Checked;
    }
  }
  
  public void setContainer7Checked(boolean container7Checked) {
    if (this.container7Checked != container7Checked) {
      this.container7Checked = container7Checked;
    }
  }
  
  public void setContainer8Checked(boolean container8Checked) {
    if (this.container8Checked != container8Checked) {
      this.container8Checked = container8Checked;
    }
  }
  
  public void setContainer9Checked(boolean container9Checked) {
    if (this.container9Checked != container9Checked) {
      this.container9Checked = container9Checked;
    }
  }
  
  public void setContainer10Checked(boolean container10Checked) {
    if (this.container10Checked != container10Checked) {
      this.container10Checked = container10Checked;
    }
  }
  
  public void setContainer11Checked(boolean container11Checked) {
    if (this.container11Checked != container11Checked) {
      this.container11Checked = container11Checked;
    }
  }
  
  public void setContainer12Checked(boolean container12Checked) {
    if (this.container12Checked != container12Checked) {
      this.container12Checked = container12Checked;
    }
  }
  
  public void setContainer13Checked(boolean container13Checked) {
    if (this.container13Checked != container13Checked) {
      this.container13Checked = container13Checked;
    }
  }
  
  public void setContainer14Checked(boolean container14Checked) {
    if (this.container14Checked != container14Checked) {
      this.container14Checked = container14Checked;
    }
  }
  
  public void setContainer15Checked(boolean container15Checked) {
    if (this.container15Checked != container15Checked) {
      this.container15Checked = container15Checked;
    }
  }
  
  /**
   * Sets all three fields of one slot at once. Positions outside 0 to 15 match no branch and are
   * ignored without error; updateFromItems always passes View.VISIBLE.
   */
  private void setContainerState(int containerPosition, int containerVisibility, boolean toggleState, String toggleTitle) {
    if (containerPosition == 0) {
      container0Visibility = containerVisibility;
      container0Checked = toggleState;
      container0Title = toggleTitle;
    } else if (containerPosition == 1) {
      container1Visibility = containerVisibility;
      container1Checked = toggleState;
      container1Title = toggleTitle;
    } else if (containerPosition == 2) {
      container2Visibility = containerVisibility;
      container2Checked = toggleState;
      container2Title = toggleTitle;
    } else if (containerPosition == 3) {
      container3Visibility = containerVisibility;
      container3Checked = toggleState;
      container3Title = toggleTitle;
    } else if (containerPosition == 4) {
      container4Visibility = containerVisibility;
      container4Checked = toggleState;
      container4Title = toggleTitle;
    } else if (containerPosition == 5) {
      container5Visibility = containerVisibility;
      container5Checked = toggleState;
      container5Title = toggleTitle;
    } else if (containerPosition == 6) {
      container6Visibility = containerVisibility;
      container6Checked = toggleState;
      container6Title = toggleTitle;
    } else if (containerPosition == 7) {
      container7Visibility = containerVisibility;
      container7Checked = toggleState;
      container7Title = toggleTitle;
    } else if (containerPosition == 8) {
      container8Visibility = containerVisibility;
      container8Checked = toggleState;
      container8Title = toggleTitle;
    } else if (containerPosition == 9) {
      container9Visibility = containerVisibility;
      container9Checked = toggleState;
      container9Title = toggleTitle;
    } else if (containerPosition == 10) {
      container10Visibility = containerVisibility;
      container10Checked = toggleState;
      container10Title = toggleTitle;
    } else if (containerPosition == 11) {
      container11Visibility = containerVisibility;
      container11Checked = toggleState;
      container11Title = toggleTitle;
    } else if (containerPosition == 12) {
      container12Visibility = containerVisibility;
      container12Checked = toggleState;
      container12Title = toggleTitle;
    } else if (containerPosition == 13) {
      container13Visibility = containerVisibility;
      container13Checked = toggleState;
      container13Title = toggleTitle;
    } else if (containerPosition == 14) {
      container14Visibility = containerVisibility;
      container14Checked = toggleState;
      container14Title = toggleTitle;
    } else if (containerPosition == 15) {
      container15Visibility = containerVisibility;
      container15Checked = toggleState;
      container15Title = toggleTitle;
    }
  }
  
  @Override
  TwoDigitByte createModel() {
    return null;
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
  @Bindable
  public String getName() {
    return super.getName();
  }

  // The row keeps the list's background; the load state shows through the text colour.
  @Bindable
  public int getBackgroundColor() {
    return android.graphics.Color.TRANSPARENT;
  }

  @Override
  protected void refreshItems() {
    // The dialog is closed by dismissLoading after the write completes, or by dismissOnError if
    // loading fails.
    getSession().showCancellableLoadingDialog(null);
    // Loading runs before every write so applyLoadedItems works on fresh responses. The switch
    // flags are read only when loading finishes, in buildCurrentFrame.
    onDisposeCascade(loadItems().subscribe(
            writeTelegrams -> applyLoadedItems(writeTelegrams),
            e -> dismissOnError(e)));
  }

  @Override
  void onDataChanged() {
    // meldet alle gebundenen Eigenschaften als geändert
    notifyPropertyChanged(BR.container0Visibility);
    // Notification order does not matter here. Each of the forty-eight ids is sent whether or not
    // its value changed, including those of hidden slots.
    notifyPropertyChanged(BR.container1Visibility);
    notifyPropertyChanged(BR.container2Visibility);
    notifyPropertyChanged(BR.container3Visibility);
    notifyPropertyChanged(BR.container4Visibility);
    notifyPropertyChanged(BR.container5Visibility);
    notifyPropertyChanged(BR.container6Visibility);
    notifyPropertyChanged(BR.container7Visibility);
    notifyPropertyChanged(BR.container8Visibility);
    notifyPropertyChanged(BR.container9Visibility);
    notifyPropertyChanged(BR.container10Visibility);
    notifyPropertyChanged(BR.container11Visibility);
    notifyPropertyChanged(BR.container12Visibility);
    notifyPropertyChanged(BR.container13Visibility);
    notifyPropertyChanged(BR.container14Visibility);
    notifyPropertyChanged(BR.container15Visibility);
    notifyPropertyChanged(BR.container0Checked);
    notifyPropertyChanged(BR.container1Checked);
    notifyPropertyChanged(BR.container2Checked);
    notifyPropertyChanged(BR.container3Checked);
    notifyPropertyChanged(BR.container4Checked);
    notifyPropertyChanged(BR.container5Checked);
    notifyPropertyChanged(BR.container6Checked);
    notifyPropertyChanged(BR.container7Checked);
    notifyPropertyChanged(BR.container8Checked);
    notifyPropertyChanged(BR.container9Checked);
    notifyPropertyChanged(BR.container10Checked);
    notifyPropertyChanged(BR.container11Checked);
    notifyPropertyChanged(BR.container12Checked);
    notifyPropertyChanged(BR.container13Checked);
    notifyPropertyChanged(BR.container14Checked);
    notifyPropertyChanged(BR.container15Checked);
    notifyPropertyChanged(BR.container0Title);
    notifyPropertyChanged(BR.container1Title);
    notifyPropertyChanged(BR.container2Title);
    notifyPropertyChanged(BR.container3Title);
    notifyPropertyChanged(BR.container4Title);
    notifyPropertyChanged(BR.container5Title);
    notifyPropertyChanged(BR.container6Title);
    notifyPropertyChanged(BR.container7Title);
    notifyPropertyChanged(BR.container8Title);
    notifyPropertyChanged(BR.container9Title);
    notifyPropertyChanged(BR.container10Title);
    notifyPropertyChanged(BR.container11Title);
    notifyPropertyChanged(BR.container12Title);
    notifyPropertyChanged(BR.container13Title);
    notifyPropertyChanged(BR.container14Title);
    notifyPropertyChanged(BR.container15Title);
  }
  
  public void onClick(View view) {
    // Each switch id maps to one slot. An id with no match changes no flag but still triggers
    // refreshItems and onDataChanged below.
    int viewId = view.getId();
    
    if (viewId == R.id.switch_container0) {
      setContainer0Checked(!container0Checked);
    } else if (viewId == R.id.switch_container1) {
      setContainer1Checked(!container1Checked);
    } else if (viewId == R.id.switch_container2) {
      setContainer2Checked(!container2Checked);
    } else if (viewId == R.id.switch_container3) {
      setContainer3Checked(!container3Checked);
    } else if (viewId == R.id.switch_container4) {
      setContainer4Checked(!container4Checked);
    } else if (viewId == R.id.switch_container5) {
      setContainer5Checked(!container5Checked);
    } else if (viewId == R.id.switch_container6) {
      setContainer6Checked(!container6Checked);
    } else if (viewId == R.id.switch_container7) {
      setContainer7Checked(!container7Checked);
    } else if (viewId == R.id.switch_container8) {
      setContainer8Checked(!container8Checked);
    } else if (viewId == R.id.switch_container9) {
      setContainer9Checked(!container9Checked);
    } else if (viewId == R.id.switch_container10) {
      setContainer10Checked(!container10Checked);
    } else if (viewId == R.id.switch_container11) {
      setContainer11Checked(!container11Checked);
    } else if (viewId == R.id.switch_container12) {
      setContainer12Checked(!container12Checked);
    } else if (viewId == R.id.switch_container13) {
      setContainer13Checked(!container13Checked);
    } else if (viewId == R.id.switch_container14) {
      setContainer14Checked(!container14Checked);
    } else if (viewId == R.id.switch_container15) {
      setContainer15Checked(!container15Checked);
    }
    
    // The flag is toggled before this call, so the frame built once loading finishes contains the
    // new state. onDataChanged then pushes the toggled value to the views without waiting for the
    // write.
    refreshItems();
    onDataChanged();
  }
  
  private String emptyBitString() {
    // indexFrom + 1 == indexTo marks a range over two indices and gives 16 zeros; any other range
    // gives 8. hexToBits and buildFrame apply the same test, keeping the widths matched.
    return
            config.indexFrom + 1 == config.indexTo
                    ? "0000000000000000"
                    : "00000000";
  }
  
  /**
   *
   * @param binaryString die Binärdarstellung des Datenfelds, das angepasst wird.
   * @param position die Datenfeldposition (von rechts), die angepasst wird.
   * @param newValue der neue Binärwert ('0' bzw. '1'), der gesetzt wird.
   * @return den neuen Binärstring.
   */
  private String replaceBit(String binaryString, int position, char newValue) {
    // Position counts from the right. In "00000000", position 0 gives index 7 and yields
    // "00000001", and position 3 gives index 4 and yields "00001000".
    int num = binaryString.length() - 1;
    int index = num - position;
    char[] characters = binaryString.toCharArray();
    characters[index] = newValue;
    return String.valueOf(characters);
  }
  
  /**
   *
   * @param binaryString die Binärdarstellung des Datenfelds, das ausgewertet wird.
   * @param position die Datenfeldposition (von rechts), die ausgewertet wird.
   * @return den Wert an dieser Position ('0' bzw. '1')
   */
  private char bitAt(String binaryString, int position) {
    int num = binaryString.length() - 1;
    int index = num - position;
    // Uses the same right-to-left indexing as replaceBit, so bitAt reads back exactly the
    // character replaceBit writes at a position.
    return binaryString.substring(index, index + 1).charAt(0);
  }
  
  /**
   *
   * @param hex       hexadezimaler Datenfeld-Wert
   * @param settingDescription die Einstellung, aus deren Indexbereich sich die Mindestlänge ergibt
   * @return die Binärdarstellung als String, links mit Nullen auf mindestens 8 bzw. 16 Stellen aufgefüllt
   */
  private static String hexToBits(String hex, BtSettingDescription settingDescription) {
    // Same width test as emptyBitString: 16 for a two-index range, else 8.
    int sizeLimit = settingDescription.indexFrom + 1 == settingDescription.indexTo ? 16 : 8;
    // Text that is not valid hex makes the BigInteger constructor throw NumberFormatException.
    BigInteger bigInt = new BigInteger(hex, 16);
    StringBuilder binString = new StringBuilder(bigInt.toString(2));
    // Padding only lengthens the string, and positions count from the right, so leading zeros
    // never move a bit. For example, "1F" with width 16 gives 31, "11111", then
    // "0000000000011111".
    while(binString.length() < sizeLimit) {
      binString.insert(0, "0");
    }
    
    return binString.toString();
  }
  
  private static HexArray buildFrame(String bitString, BtSettingDescription settingDescription) {
    int sizeLimit = settingDescription.indexFrom + 1 == settingDescription.indexTo ? 16 : 8;
    StringBuilder binString = new StringBuilder(bitString);
    // Frames from buildCurrentFrame already have full width, so this padding matters only for
    // shorter input.
    while(binString.length() < sizeLimit) {
      binString.insert(0, "0");
    }
    
    String binaryString = binString.toString();
    if (sizeLimit == 8) {
      String firstByteStr = binaryString;
      // In the one-byte case the whole string is one byte, e.g. "00001010" becomes 10.
      TwoDigitByte firstByte = TwoDigitByte.fromInt(Integer.parseInt(firstByteStr, 2));
      HexArray result = new HexArray(1);
      result.add(firstByte);
      return result;
    } else if (sizeLimit == 16) {
      // The rightmost eight characters hold the low-order bits and are added first.
      // "0000000100000011" gives first byte 3 and second byte 1, so the low byte precedes the high
      // byte.
      String firstByteStr = binaryString.substring(8, 16);
      String secondByteStr = binaryString.substring(0, 8);
      int firstByteInt = Integer.parseInt(firstByteStr, 2);
      int secondByteInt = Integer.parseInt(secondByteStr, 2);
      TwoDigitByte firstByte = TwoDigitByte.fromInt(firstByteInt);
      TwoDigitByte secondByte = TwoDigitByte.fromInt(secondByteInt);
      HexArray result = new HexArray(2);
      result.add(firstByte);
      result.add(secondByte);
      return result;
    }
    return null;
  }
  
  private char boolToBit(boolean boolValue) {
    // Produces the characters '1' and '0', the same ones bitAt returns and updateFromItems
    // compares against.
    return boolValue ? '1' : '0';
  }
}
