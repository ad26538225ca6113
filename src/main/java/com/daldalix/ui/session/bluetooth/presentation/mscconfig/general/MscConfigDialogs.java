/*
 * Builds the dialogs for an MSC general page and passes the user's choices to the page view model
 * given to the constructor, mostly through addDevice. showInputPicker starts a chain. The chosen
 * link function's channel list names the first step, and the rest of that list is stored as the
 * function's whitelist. Each later dialog takes the next whitelist entry to decide whether a
 * channel picker or a value picker follows. When no step is left, addDevice receives the function
 * number, a two-character channel and a two-character value. Cancelling any dialog switches off
 * the view that started it, which must be a Switch.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.general;

import com.daldalix.resources.R;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldalix.support.NumberPickerStyler;
import com.daldalix.ui.base.AlertDialogFragment;
import com.daldalix.ui.base.InputDialogFragment_;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;

import app.link.config.LinkFunction;
import app.link.config.PageRange;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MscConfigDialogs {

  /**
   * This is the view model that receives the results. The method parameters named owner are views
   * and hide this field, so the code reaches it as this.owner.
   */
  private final BtMscGeneralPageViewModel owner;

  MscConfigDialogs(BtMscGeneralPageViewModel ownerClass) {
    owner = ownerClass;
  }

  /**
   * Returns {smallest min internal value, largest max internal value, smallest internal offset,
   * largest storage offset} over all entries. Each running value starts at 0, so the first and
   * third elements never exceed 0 and the second and fourth never fall below 0. For entries with
   * min values 5 and 8, the first element is 0. An empty list yields {0, 0, 0, 0}.
   */
  private int[] computeBounds(final List<PageRange> entries) {
    int minIndex = 0;
    int maxIndex = 0;
    int rangeStart = 0;
    int rangeEnd = 0;
    for (PageRange element : entries) {
      int test = element.getMinInternalValue();
      if (minIndex > test) {
        minIndex = test;
      }
      test = element.getMaxInternalValue();
      if (maxIndex < test) {
        maxIndex = test;
      }
      test = element.getInternalOffset();
      if (rangeStart > test) {
        rangeStart = test;
      }
      test = element.getStorageOffset();
      if (rangeEnd < test) {
        rangeEnd = test;
      }
    }
    return new int[] {minIndex, maxIndex, rangeStart, rangeEnd};
  }

  /**
   * Shows a multi-choice list of channel labels. The checked item positions, not the label texts,
   * decide the channel code that is passed on.
   */
  private void showChannelPicker(final View owner, final List<String> indices, final LinkFunction entry) {
    AlertDialogFragment.show(this.owner.getSession().getScreenContext().getNavigator(), "bt_seekbar", (fragment, builder) -> {
      // Holds positions in click order. Unchecking removes the boxed Integer by value, not by
      // index.
      final List<Integer> selected = new ArrayList<>();

      builder.setTitle("Select Channel").setMultiChoiceItems(indices.toArray(new String[0]),
          null, (choiceDialog, oneIndex, oneSelected) -> {
            if (oneSelected) {
              selected.add(oneIndex);
            } else {
              selected.remove(Integer.valueOf(oneIndex));
            }
          }).setPositiveButton(owner.getContext().getString(R.string.btn_okay),
          (dialog, which) -> { // Selection created
            if (!selected.isEmpty()) {
              String channel;
              // One checked position gives "0" plus that position, so position 2 becomes "02". Two
              // or more positions map to the fixed code "03".
              if (selected.size() > 1) {
                channel = "03";
              } else {
                channel = "0" + selected.get(0);
              }

              // A missing or empty whitelist ends the chain here with value "00". Otherwise its
              // first entry is consumed, and the remainder, or null when nothing remains, is
              // stored back before the next dialog opens.
              int[] inputOrder = entry.getFunctionWhitelist();
              if (null == inputOrder || inputOrder.length <= 0) {
                this.owner.addDevice("" + entry.getNumber(), channel, "00");
              } else {
                int function = inputOrder[0];
                if (inputOrder.length <= 1) {
                  entry.setFunctionWhitelist(null);
                } else {
                  entry.setFunctionWhitelist(Arrays.copyOfRange(inputOrder, 1, inputOrder.length));
                }
                // Steps 1 and 2 both open a value picker for this channel, with bounds taken from
                // the function's entries. Step 0 and unknown steps only log.
                switch (function) {
                  case 0:
                    Timber.e("Invalid input order index.");
                    break;
                  case 2:
                  case 1:
                    showValuePicker(owner, channel, computeBounds(entry.getEntries()), entry);
                    break;
                  default:
                    Timber.e("Invalid input order index.");
                    break;
                }
              }
            }
            // This runs after every OK, even when nothing is checked; in that case no device is
            // added.
            owner.setEnabled(false);
          }).setNegativeButton(owner.getContext().getString(R.string.btn_cancel), (dialog, which) -> { // User cancels selection
            // The triggering view is assumed to be a Switch, and cancelling unchecks it.
            Switch theSwitch = (Switch) owner;
            theSwitch.setChecked(false);
          });
    });
  }

  /**
   * Lets the user pick a number between bounds[2] and bounds[3] from computeBounds, then scales it
   * by bounds[1] before sending or chaining.
   */
  private void showValuePicker(final View owner, final String channel, final int[] bounds, final LinkFunction entry) {
    AlertDialogFragment.show(this.owner.getSession().getScreenContext().getNavigator(), "bt_seekbar", (fragment, builder) -> {
      // This check runs inside the builder callback, so with a short array the builder is left
      // without a view or buttons.
      if (bounds.length < 4) {
        Timber.e("Invalid value array length.");
        return;
      }
      NumberPicker numPicker = new NumberPicker(fragment.getActivity());
      numPicker.setMaxValue(bounds[3]);
      numPicker.setMinValue(bounds[2]);
      int primaryColor = owner.getContext().getResources().getColor(R.color.white);
      NumberPickerStyler.styleNumberPicker(numPicker, primaryColor, 1, 16f, Typeface.DEFAULT);
      NumberPickerStyler.setDividerColor(numPicker, primaryColor);
      builder.setView(numPicker)
          .setTitle("Value")
          .setPositiveButton(owner.getContext().getString(R.string.btn_okay),
              (dialog, which) -> {
                int[] inputOrder = entry.getFunctionWhitelist();
                if (null == inputOrder || inputOrder.length <= 0) {
                  // The multiply runs before the integer division, so the picked value scales
                  // to 0..bounds[1]: with bounds[1] = 255, bounds[3] = 1500 and a picked 750, the
                  // result is 255 * 750 / 1500 = 127. It is sent as a hex byte, as the channel is.
                  this.owner.addDevice("" + entry.getNumber(), channel, TwoDigitByte.fromInt(bounds[1] * numPicker.getValue() / bounds[3]).toString());
                } else {
                  int function = inputOrder[0];
                  if (inputOrder.length <= 1) {
                    entry.setFunctionWhitelist(null);
                  } else {
                    entry.setFunctionWhitelist(Arrays.copyOfRange(inputOrder, 1, inputOrder.length));
                  }
                  // Only step 1 chains another value picker, which receives the scaled value as
                  // its channel argument. Steps 0, 2 and unknown steps only log.
                  switch (function) {
                    case 0:
                      Timber.e("Invalid input order index.");
                      break;
                    case 1:
                      int value = bounds[1] * numPicker.getValue() / bounds[3];
                      showValuePicker(owner, TwoDigitByte.fromInt(value).toString(), computeBounds(entry.getEntries()), entry);
                      break;
                    default:
                      Timber.e("Invalid input order index.");
                      break;
                  }
                }
              })
          .setNegativeButton(owner.getContext().getString(R.string.btn_cancel), (dialog, which) -> { // User cancels selection
            Switch theSwitch = (Switch) owner;
            theSwitch.setChecked(false);
          });
    });
  }

  /**
   * labels and links must line up by position, because the index picked from labels selects the
   * LinkFunction.
   */
  void showInputPicker(final View owner, final String[] labels, final List<LinkFunction> links) {
    AlertDialogFragment.show(this.owner.getSession().getScreenContext().getNavigator(), "bt_seekbar", (fragment, builder) -> {
      NumberPicker numPicker = new NumberPicker(fragment.getActivity());
      numPicker.setMaxValue(labels.length - 1);
      numPicker.setMinValue(0);
      numPicker.setDisplayedValues(labels);
      int primaryColor = owner.getContext().getResources().getColor(R.color.white);
      NumberPickerStyler.styleNumberPicker(numPicker, primaryColor, 1, 16f, Typeface.DEFAULT);
      NumberPickerStyler.setDividerColor(numPicker, primaryColor);
      builder.setView(numPicker)
          .setTitle(owner.getContext().getString(R.string.bt_add_id_function_header))
          .setMessage(owner.getContext().getString(R.string.bt_click_for_keyboard))
          .setPositiveButton(owner.getContext().getString(R.string.btn_okay), (dialog, which) -> { // User confirms the selection
            LinkFunction selected = links.get(numPicker.getValue());
            // Check for user input required
            int[] inputOrder = selected.getChannels();
            if (null == inputOrder || inputOrder.length <= 0) {
              this.owner.addDevice("" + selected.getNumber(), "00", "00");
            } else {
              int function = inputOrder[0];
              if (inputOrder.length > 1) {
                selected.setFunctionWhitelist(Arrays.copyOfRange(inputOrder, 1, inputOrder.length));
              }
              switch (function) {
                case 0:
                  // The distinct channel numbers from every page range become the choice labels,
                  // as strings in first-seen order. A range with channels 1 and 2 plus another
                  // with 2 and 3 gives "1", "2", "3".
                  List<String> channels = new ArrayList<>();
                  for (PageRange element : selected.getEntries()) {
                    for (int index : element.getChannels()) {
                      if (!channels.contains("" + index)) {
                        channels.add("" + index);
                      }
                    }
                  }
                  if (channels.isEmpty()) {
                    Timber.e("Channel is required user input, but is empty.");
                  } else {
                    showChannelPicker(owner, channels, selected);
                  }
                  break;
                case 1:
                  // Value steps that start here use channel "00".
                  showValuePicker(owner, "00", computeBounds(selected.getEntries()), selected);
                  break;
                case 2:
                  showValuePicker(owner, "00", computeBounds(selected.getEntries()), selected);
                  break;
                default:
                  Timber.e("Invalid input order index.");
                  break;
              }
            }
          }).setNegativeButton(owner.getContext().getString(R.string.btn_cancel), (dialog, which) -> { // User cancels selection
            Switch theSwitch = (Switch) owner;
            theSwitch.setChecked(false);
          });
    });
  }

  /**
   * Asks for a new PIN of up to eight characters using numeric input, and hands the entered text
   * to changePin.
   */
  void showPinDialog() {
    Context context = owner.getSession().getScreenContext().getContext();
    owner.getSession().getScreenContext().getNavigator().showDialog(InputDialogFragment_.builder()
            .setHeaderText(context.getString(R.string.bt_change_pin_dialog_header))
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .build()
            .setMaxInputLength(8)
            .setResultListener(owner::changePin),
        "enter-new-pin");
  }

  /**
   * Fills a builder supplied by the caller instead of showing a dialog itself, matching the
   * builder callback that AlertDialogFragment.show takes elsewhere in this class.
   */
  void showDurationPicker(final Fragment fragment, final AlertDialog.Builder builder, final View owner) {
    FragmentActivity activity = fragment.getActivity();
    NumberPicker numPicker = new NumberPicker(activity);
    numPicker.setMaxValue(255);
    numPicker.setMinValue(1);
    numPicker.setValue(2);
    int primaryColor = owner.getResources().getColor(R.color.white);
    NumberPickerStyler.styleNumberPicker(numPicker, primaryColor, 1, 16f, Typeface.DEFAULT);
    NumberPickerStyler.setDividerColor(numPicker, primaryColor);
    builder.setView(numPicker)
        .setTitle(owner.getResources().getString(R.string.bt_pairing_pick_duration_header))
        .setMessage(owner.getResources().getString(R.string.bt_click_for_keyboard))
        .setPositiveButton(owner.getResources().getString(R.string.btn_okay), (dialog, which) -> { // User OKs the screen
          owner.setEnabled(false);
          // The view is disabled before pairing starts. The picked value is multiplied by 60, so
          // the default of 2 passes 120.
          this.owner.enableTfPairing(numPicker.getValue() * 60);
        })
        .setNegativeButton(owner.getResources().getString(R.string.btn_cancel), (dialog, which) -> { // User cancels selection
          Switch theSwitch = (Switch) owner;
          theSwitch.setChecked(false);
        });
  }
}
