/*
 * Base view model for one device setting row. It reads the setting's block of records over a
 * connection monitor, turns the write telegrams among the replies into subclass state, and writes
 * a changed value back. loadData requests every index in the block and passes the replies to
 * onItemsFetched. refreshItems reads the block again and applies the subclass's createModel to the
 * last record's write telegram. After a write completes or fails, the data is read again. bind
 * must run before loadData, because the range comes from config.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import app.text.Language;
import app.link.config.BasicSetting.SettingType;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.bluetooth.telegram.Telegram;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;
import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.ble.setting.SettingsBlock;
import com.daldalix.ui.ble.actor.ConnectionMonitor;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"Anonymous2MethodRef", "Convert2MethodRef"})
@EBean
public abstract class BaseConfigItemModel extends BaseViewModel<BluetoothScreen> {
  // Receives true whenever the load state becomes LOADED or ERROR, and false when it is set back
  // to NOT_LOADING.
  public Consumer<Boolean> changeEmitter;
  protected BtSettingDescription config;
  protected Language itemType;
  // Only ever changed while the setting is not read-only; see setEditable.
  protected boolean editable;
  private String name;
  private String description;
  private int visibility;
  // Starts as NOT_LOADING, so the text stays grey until the first read ends.
  private LoadState loadState = LoadState.NOT_LOADING;
  // The shown subclasses built through their create factories assign this from
  // ConnectionMonitorFactory.
  @Bean
  ConnectionMonitor dataSource;

  // Used when the read before a write fails: only the loading dialog goes away, and no state
  // changes.
  private void dismissOnError(Throwable ignoredError) {
    getSession().dismissLoadingDialog();
  }

  // Writes back through the second-to-last response: each record read answers with the record (a
  // write telegram) and then the device's reply, so that is the last record's write telegram.
  private void applyLoadedItems(List<BtResponse> responses) {
    // With fewer than two responses this index is negative, and get throws; RxJava passes that to
    // dismissOnError through the subscriber.
    int sequencePosition = responses.size() - 2;
    BtResponse responseToChange = responses.get(sequencePosition);
    Telegram telegramToChange = responseToChange.telegram;
    WriteTelegram telegramWriteToChange = (WriteTelegram) telegramToChange;

    // createModel supplies the new value and config tells overwriteByte where it goes. The reply
    // or the failure of this single send both lead to a fresh loadData.
    WriteTelegram changedItem = telegramWriteToChange.overwriteByte(this.config, this.createModel());
    onDisposeCascade(
        dataSource
            .send(changedItem)
            .subscribe(this::onFetchSuccess, this::onFetchError, this::dismissLoading));
  }

  private void dismissLoading() {
    getSession().dismissLoadingDialog();
  }

  private void showError(Throwable error) {
    // A failed read keeps the old subclass state but turns the text red and reports true to the
    // listener.
    setLoadState(LoadState.ERROR);
    notifyPropertyChanged(BR.textColor);
    onDataChanged();
  }

  private Flowable<BtResponse> requestValue(TwoDigitByte value) {
    return dataSource.request(value);
  }

  // Receives only the write telegrams from a read, in response order.
  abstract void updateFromItems(List<WriteTelegram> items);

  abstract void onDataChanged();

  // Value that refreshItems writes into the last write telegram.
  abstract TwoDigitByte createModel();

  protected void onItemsFetched(List<BtResponse> loadedItems) {
    List<WriteTelegram> formItems = new ArrayList<>();
    // Non-write telegrams are dropped before the subclass sees the list.
    for (BtResponse loadedItem : loadedItems) {
      Telegram telegram = loadedItem.telegram;
      if (telegram.isWrite()) {
        WriteTelegram writeTelegram = (WriteTelegram) telegram;
        formItems.add(writeTelegram);
      }
    }
    updateFromItems(formItems);

    // LOADED reports true to the change listener, which the adapter counts toward its done total.
    setLoadState(LoadState.LOADED);
    notifyPropertyChanged(BR.textColor);
    onDataChanged();
    getSession().dismissLoadingDialog();
  }

  enum LoadState {
    LOADED,
    NOT_LOADING,
    ERROR
  }

  protected void setLoadState(LoadState loadState) {
    this.loadState = loadState;
    try {
      // Any exception from the listener is printed and dropped, so the new state stands. This
      // includes the NullPointerException thrown while no listener is set.
      changeEmitter.accept(loadState != LoadState.NOT_LOADING);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  @Bindable
  public int getTextColor() {
    // NOT_LOADING is grey, ERROR is dark red and LOADED is white.
    if (this.loadState.equals(LoadState.NOT_LOADING)) {
      return getColorOrZero(R.color.grey4);
    }

    if (this.loadState.equals(LoadState.ERROR)) {
      return getColorOrZero(R.color.dark_red);
    }

    return getColorOrZero(R.color.white);
  }

  public void onCancelClick(View currentView) {
    getSession().showCancellableLoadingDialog(null);
  }

  protected void onFetchError(Throwable error) {
    getSession().dismissLoadingDialog();
    // Reads again after a failed write, so the row shows what the device reports.
    loadData();
  }

  protected void onFetchSuccess(BtResponse response) {
    getSession().dismissLoadingDialog();
    loadData();
  }

  public String getDescription() {
    return description;
  }

  public int getVisibility() {
    return visibility;
  }

  @Bindable
  public boolean isInteractive() {
    // A read-only setting is never interactive, whatever editable holds.
    if (config.readonly) {
      return false;
    }

    return editable;
  }

  public SettingType getControlType() {
    return config.type;
  }

  private static List<TwoDigitByte> buildRangeValues(BtSettingDescription item) {
    List<TwoDigitByte> result = new ArrayList<>();
    SettingsBlock valueRange = item.getSettingsBlock();
    // The range is inclusive: fromIndex 3 and toIndex 5 give count 3 and the values 3, 4 and 5. A
    // toIndex below fromIndex gives an empty list.
    int count = valueRange.toIndex - valueRange.fromIndex + 1;
    for (int index = 0; index < count; index++) {
      TwoDigitByte value = TwoDigitByte.fromInt(valueRange.fromIndex + index);
      result.add(value);
    }
    return result;
  }

  Flowable<List<BtResponse>> loadItems() {
    List<TwoDigitByte> list = buildRangeValues(this.config);
    // Emits the list once and flattens it into single indexes, then sends one request per index.
    // toList emits all responses as one list after every request completes; any request error ends
    // the whole load.
    return Flowable.just(list).flatMapIterable((io.reactivex.functions.Function<List<TwoDigitByte>, List<TwoDigitByte>>) ListPassthroughFunction.INSTANCE).flatMap(this::requestValue).toList().toFlowable();
  }

  public BaseConfigItemModel loadData() {
    onDisposeCascade(
        loadItems()
            .subscribe(this::onItemsFetched, this::showError));
    return this;
  }

  public String getName() {
    return this.name;
  }

  protected void refreshItems() {
    getSession().showCancellableLoadingDialog(null);
    onDisposeCascade(
        loadItems()
            .subscribe(this::applyLoadedItems, this::dismissOnError));
  }

  public void setEditable(boolean edit) {
    // A read-only setting keeps its editable value, but the interactive property is still
    // refreshed.
    if (!config.readonly) {
      this.editable = edit;
    }
    notifyPropertyChanged(BR.interactive);
  }

  public void setChangeListener(Consumer<Boolean> listener) {
    this.changeEmitter = listener;
  }

  public BaseConfigItemModel bind(BtSettingDescription config, Language itemType, BluetoothScreen host) {
    this.config = config;
    this.itemType = itemType;
    this.setSession(host);
    // The name and description maps are keyed by the language constant's name; a missing key gives
    // null.
    this.name = config.name.get(itemType.name());
    Map<String, String> desc = config.description;
    // Without a description map the description is hidden. With one it is shown, even when the
    // entry for this language is missing.
    if (desc == null) {
      description = "";
      visibility = View.GONE;
    } else {
      description = desc.get(itemType.name());
      visibility = View.VISIBLE;
    }
    return this;
  }

}
