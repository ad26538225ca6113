/*
 * RecyclerView adapter that turns device setting descriptions into item models, one per setting,
 * and binds each to a layout picked by its view type. addItems creates a model for each
 * description, starts its read at once and registers onItemDone as its change listener. Every true
 * report from a model raises doneCount. When the count equals the number of items, the done
 * callback runs and all items become editable. Binding sets the host screen on each model before
 * handing the model to its data binding and refreshing it.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import com.daldalix.resources.R;
import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.text.Language;
import app.link.config.BasicSetting.SettingType;

import com.daldalix.core.databinding.BitmaskItemBinding;
import com.daldalix.core.databinding.BtInputFieldBinding;
import com.daldalix.core.databinding.BtSeekbarItemBinding;
import com.daldalix.core.databinding.BtToggleItemBinding;
import com.daldalix.core.databinding.ItemBtPasswordBinding;
import com.daldalix.core.databinding.ItemBtSimpleBinding;
import com.daldalix.core.databinding.ItemBtSpinnerBinding;
import com.daldalix.support.DoneCallback;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.mscconfig.viewtype.ViewTypeResolver;
import com.daldalix.ui.mscconfig.viewtype.ViewTypeResolver.ViewType;

import java.util.ArrayList;
import java.util.List;

public class ConfigItemAdapter extends RecyclerView.Adapter<ConfigItemAdapter.ItemViewHolder> {
  private final Context context;
  private final LayoutInflater inflater;
  private final BluetoothScreen host;
  private final Language language;
  private List<BaseConfigItemModel> items;
  /**
   * Counts true reports from the item listeners since the last reset; a model that reports true
   * more than once counts each time.
   */
  private int doneCount = 0;
  /**
   * Must be set with setDoneCallback before the count reaches the number of items, since
   * onItemDone calls it directly.
   */
  private DoneCallback doneCallback;

  ConfigItemAdapter(@NonNull Context newContext, @NonNull BluetoothScreen newHost,
      Language newLanguage) {
    context = newContext;
    inflater = LayoutInflater.from(context);
    host = newHost;
    language = newLanguage;
    // reset creates the list, so items is not null once construction ends.
    reset();
  }

  /**
   * Picks the model class from the setting type. onBindViewHolder casts by the same type, so each
   * class created here must fit the class cast to there; ToggleItem, ValueItem, SpinnerItem and
   * FallbackItem extend the classes they are cast to.
   */
  private BaseConfigItemModel createItemModel(BtSettingDescription item) {
    if (item.type == SettingType.TOGGLE) {
      return ToggleItem.create(context).bind(item, language, host);
    } else if (item.type == SettingType.STRING) {
      return ContextTextEntryPageModel.create(context).bind(item, language, host);
    } else if (item.type == SettingType.VALUE) {
      return ValueItem.create(context).bind(item, language, host);
    } else if (item.type == SettingType.STATE) {
      return SpinnerItem.create(context).bind(item, language, host);
    } else if (item.type == SettingType.PIN) {
      return ContextDefaultTextEntryPageModel.create(context).bind(item, language, host);
    } else if (item.type == SettingType.BITMASK) {
      return PageModelWithContext.create(context).bind(item, language, host);
    }

    // Any type not listed above becomes a FallbackItem.
    return FallbackItem.create(context).bind(item, language, host);
  }

  /**
   * With 3 items, the third true report makes doneCount 3, and the callback fires. A false report
   * still runs the comparison, so it fires the callback again when the count already equals the
   * size.
   */
  private void onItemDone(boolean done) {
    if (done) {
      doneCount++;
    }

    if (doneCount == items.size()) {
      doneCallback.done();
      for (BaseConfigItemModel item : items) {
        item.setEditable(true);
      }
    }
  }

  void addItems(@NonNull List<BtSettingDescription> newItems) {
    for (BtSettingDescription item : newItems) {
      // loadData starts the read before the listener is attached. If the read finishes inside
      // loadData, setLoadState has no listener yet, and that report is not counted.
      BaseConfigItemModel withData = createItemModel(item).loadData();
      withData.setChangeListener(this::onItemDone);
      items.add(withData);
    }
    // Items are appended, so earlier items stay until reset.
    notifyDataSetChanged();
    host.dismissLoadingDialog();
  }

  @SuppressWarnings("unchecked")
  void reset() {
    doneCount = 0;
    // The raw ArrayList is the reason for the unchecked suppression.
    items = new ArrayList();
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The code ViewTypeResolver returns must match one of the codes checked in onCreateViewHolder,
    // or the row gets the simple layout.
    return ViewTypeResolver.getViewType(this.items, position);
  }

  @SuppressWarnings("SuspiciousMethodCalls")
  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    // Dispatches on the setting type. The layout inflated for this view type must have the binding
    // class that each setter below casts to, or a ClassCastException follows.
    BaseConfigItemModel item = items.get(position);
    if (item.getControlType() == SettingType.VALUE) {
      holder.bindValue((SeekBarValuePageModel) item);
    } else if (item.getControlType() == SettingType.PIN) {
      holder.bindPin((DefaultTextEntryPageModel) item);
    } else if (item.getControlType() == SettingType.TOGGLE) {
      holder.bindToggle((ToggleItemModel) item);
    } else if (item.getControlType() == SettingType.STRING) {
      holder.bindString((TextEntryPageModel) item);
    } else if (item.getControlType() == SettingType.STATE) {
      holder.bindState((SpinnerItemModel) item);
    } else if (item.getControlType() == SettingType.BITMASK) {
      holder.bindBitmask((MscConfigPage2) item);
    } else {
      // Every other type, the fallback included, is bound as a PlaceholderItemModel.
      holder.bindDefault((PlaceholderItemModel) item);
    }
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Unknown view type codes keep the simple layout.
    int layoutId = R.layout.item_bt_simple;
    if (viewType == ViewType.VIEW_TYPE_TOGGLE.code) {
      layoutId = R.layout.item_bt_toggle;
    } else if (viewType == ViewType.VIEW_TYPE_DIMMER.code) {
      layoutId = R.layout.item_bt_seekbar;
    } else if (viewType == ViewType.VIEW_TYPE_PASSWORD.code) {
      layoutId = R.layout.item_bt_password;
    } else if (viewType == ViewType.VIEW_TYPE_INPUT_FIELD.code) {
      layoutId = R.layout.item_bt_inputfield;
    } else if (viewType == ViewType.VIEW_TYPE_SPINNER.code) {
      layoutId = R.layout.item_bt_spinner;
    } else if (viewType == ViewType.VIEW_TYPE_BITMASK.code) {
      layoutId = R.layout.item_bt_bitmask;
    }
    // attachToParent is false because RecyclerView attaches the item view itself.
    return new ItemViewHolder(DataBindingUtil.inflate(this.inflater, layoutId, parent, false));
  }

  void setDoneCallback(DoneCallback callback) {
    this.doneCallback = callback;
  }

  /**
   * Holds one row's binding and the text watcher now on its input field, so a reused row can drop
   * the previous model's watcher.
   */
  class ItemViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;
    private TextWatcher textWatcher;

    ItemViewHolder(ViewDataBinding newBinding) {
      super(newBinding.getRoot());
      binding = newBinding;
    }

    /**
     * Removes the watcher this holder added last before adding the new one, so a reused row does
     * not update two models.
     */
    private void attachTextWatcher(EditText field, TextWatcher watcher) {
      if (textWatcher != null) {
        field.removeTextChangedListener(textWatcher);
      }
      field.addTextChangedListener(watcher);
      textWatcher = watcher;
    }

    private void setBitmaskModel(MscConfigPage2 model) {
      ((BitmaskItemBinding) binding).setModel(model);
    }

    private void setStringModel(TextEntryPageModel model) {
      BtInputFieldBinding casted = ((BtInputFieldBinding) binding);
      casted.setModel(model);
    }

    private void setPinModel(DefaultTextEntryPageModel model) {
      ItemBtPasswordBinding casted = ((ItemBtPasswordBinding) binding);
      casted.setModel(model);
    }

    private void setValueModel(SeekBarValuePageModel model) {
      ((BtSeekbarItemBinding) binding).setModel(model);
    }

    private void setDefaultModel(PlaceholderItemModel model) {
      ((ItemBtSimpleBinding) binding).setModel(model);
    }

    private void setStateModel(SpinnerItemModel model) {
      ItemBtSpinnerBinding casted = ((ItemBtSpinnerBinding) binding);
      casted.setModel(model);
    }

    private void setBooleanModel(ToggleItemModel model) {
      ((BtToggleItemBinding) binding).setModel(model);
    }

    @SuppressWarnings("Convert2Lambda")
    void bindBitmask(MscConfigPage2 model) {
      // Each bind sets the host first, then the binding model, and calls refresh last.
      model.setSession(host);

      setBitmaskModel(model);
      model.refresh();
    }

    @SuppressWarnings("Convert2Lambda")
    void bindString(TextEntryPageModel model) {
      model.setSession(host);
      // Each bind replaces the text listener of the model this view showed earlier.
      EditText input_field = binding.getRoot().findViewById(R.id.bt_input_field);
      // A layout without the field gets no watcher but still binds the model.
      if (input_field != null) {
        attachTextWatcher(input_field, model);
      }

      setStringModel(model);
      model.refresh();
    }

    void bindPin(DefaultTextEntryPageModel model) {
      model.setSession(host);
      // Same steps as bindString, on the same field id in the password layout.
      EditText input_field = binding.getRoot().findViewById(R.id.bt_input_field);
      if (input_field != null) {
        attachTextWatcher(input_field, model);
      }

      setPinModel(model);
      model.refresh();
    }

    @SuppressWarnings("Convert2Lambda")
    void bindValue(SeekBarValuePageModel model) {
      model.setSession(host);
      // Setting the seek bar listener replaces the previous one, like the text listeners above.
      SeekBar seekbar = binding.getRoot().findViewById(R.id.bt_sb_sensor_value);
      // A layout without the seek bar still binds the model.
      if (seekbar != null) {
        seekbar.setOnSeekBarChangeListener(model);
      }

      setValueModel(model);
      model.refresh();
    }

    void bindDefault(PlaceholderItemModel model) {
      model.setSession(host);
      setDefaultModel(model);
      model.refresh();
    }

    void bindState(SpinnerItemModel model) {
      model.setSession(host);
      AppCompatSpinner spinnerView = binding.getRoot().findViewById(R.id.bt_spinner);
      if (spinnerView != null) {
        // The adapter is built new from the model's current entries before the model starts
        // listening. SpinnerItemModel ignores a selection equal to its current index.
        spinnerView.setAdapter(model.getSpinnerAdapter());
        spinnerView.setOnItemSelectedListener(model);
      }

      setStateModel(model);
      model.refresh();
    }

    @SuppressWarnings("Convert2Lambda")
    void bindToggle(ToggleItemModel model) {
      // Only the host and the binding model are set; no view listener is wired here.
      model.setSession(host);

      setBooleanModel(model);
      model.refresh();
    }

  }

  /**
   * Listener receiving a boolean state change.
   */
  public interface DoneListener {
    void onChanged(boolean state);
  }

}
