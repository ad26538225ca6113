/*
 * Shows two on/off channels of one device side by side and lets a two-button dialog switch each.
 * initialize registers consumers for the sensors named Channel1 and Channel2. Each bound sensor
 * gets a state subscription, kept under its own key in the disposables, and a ToggleTrigger. Every
 * state update stores the channel's value, rebuilds the two-part text and retints the tile. A tap
 * opens the dialog, and the touched button's position picks which channel to toggle.
 */
package com.daldalix.ui.base.display;

import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.OnSensor;

import com.daldalix.app.R;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.support.ToggleTrigger;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.device.ButtonDialogFragment;
import com.daldalix.ui.base.device.ButtonViewModel;
import com.daldalix.ui.screen.ModelScreen;

import java.util.Objects;

public class ChannelPairTile<VM extends ItemViewModel<Device2, ModelScreen>>
    extends SensorConsumerTile<VM>
{
  private ReactiveStateSensor<OnSensor.State>[] channels;
  private OnSensor.State[] channelStates;
  private ToggleTrigger<OnSensor.State> channel1Trigger;
  private ToggleTrigger<OnSensor.State> channel2Trigger;

  private volatile String stateText;

  ChannelPairTile(@NonNull VM model) {
    super(model);
    Objects.requireNonNull(model);
    Objects.requireNonNull(model.getSession());
    notifyChanged();
  }

  @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
  private String getChannelLabel(int channel) {
    // A null state, meaning nothing received yet, or any value other than ON and OFF, ends with
    // resource still at -1 and falls back to the unknown label.
    final OnSensor.State state = channelStates[channel];
    int resource = -1;
    if (state != null) {
      switch (state) {
        case OFF: resource = R.string.off; break;
        case ON:  resource = R.string.on; break;
      }
    }

    if (resource == -1)
      resource = R.string.unknown;

    return getContext().getString(resource);
  }

  /**
   * Position 0 toggles the first channel and any other position the second. A channel whose sensor
   * isn't bound yet has no trigger, so its button does nothing.
   */
  private void onButtonTouch(ButtonViewModel.ButtonTouchEvent evt) {
    if (evt.position == 0) {
      if (channel1Trigger != null)
        channel1Trigger.toggleOn().subscribe(new LoggingCompletableObserver(toString()));
    } else {
      if (channel2Trigger != null)
        channel2Trigger.toggleOn().subscribe(new LoggingCompletableObserver(toString()));
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void bindChannel(int channel, SensorInfo sensor) {
    if (!(sensor instanceof ReactiveStateSensor)) {
      timber.log.Timber.e("Channel sensor %s has unexpected type: %s", channel, sensor.getClass());
      return;
    }

    // Both consumers can bind at different times. The lock makes sure the arrays are created only
    // once, so the second channel does not replace the arrays holding the first one's sensor.
    synchronized (this) {
      if (channels == null) {
        channelStates = new OnSensor.State[2];
        channels = (ReactiveStateSensor<OnSensor.State>[]) new ReactiveStateSensor[2];
      }
    }

    channels[channel] = (ReactiveStateSensor<OnSensor.State>) sensor;
    // The key includes the channel index, so each channel's subscription is stored separately in
    // the disposables.
    getDisposables().put("Channel" + channel, ((ReactiveStateSensor<OnSensor.State>)channels[channel])
        .getState()
        .subscribe(s -> updateChannelState(channel, s)));

    if (channel == 0) {
      channel1Trigger = new ToggleTrigger<>(channels[0], OnSensor.State.ON, OnSensor.State.OFF);
      channel1Trigger.setEnabled(false);
    } else {
      channel2Trigger = new ToggleTrigger<>(channels[1], OnSensor.State.ON, OnSensor.State.OFF);
      channel2Trigger.setEnabled(false);
    }
  }

  private void updateChannelState(int ch, OnSensor.State state) {
    channelStates[ch] = state;
    // Example: channel 0 reports ON while channel 1 has sent nothing yet; the text becomes the on
    // label, a slash, then the unknown label.
    stateText = String.format("%s/%s", getChannelLabel(0), getChannelLabel(1));
    updateTintColor();
    notifyChanged();
  }

  // The tile counts as active as soon as either channel is on.
  private void updateTintColor() {
    boolean active = channelStates[0] == OnSensor.State.ON || channelStates[1] == OnSensor.State.ON;
    setTintColor(active ? getActiveColor() : getInactiveColor());
  }

  @Override
  protected void onUpdate() {
    // The dialog reports each button touch back through onButtonTouch.
    ButtonDialogFragment.showDouble(getStatusText(), getScreen(), evt -> onButtonTouch(evt));
  }

  @Override
  protected void initialize() {
    super.initialize();
    addConsumer("Channel1", sensor -> bindChannel(0, sensor));
    addConsumer("Channel2", sensor -> bindChannel(1, sensor));
  }

  @Override
  public String getValueText() {
    // Shows unknown until the first state from either channel arrives.
    if (stateText == null)
      return getContext().getString(R.string.unknown);

    return stateText;
  }
}
