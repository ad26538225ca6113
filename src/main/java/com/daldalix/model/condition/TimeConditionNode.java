/*
 * Node for a time condition that holds a type, a start and end time and a selected-days value.
 * Times arrive from TimeCondition in seconds, are kept in milliseconds while parsing, and are
 * turned back into seconds when building. Setters call notifyChanged, which marks this node and
 * every parent up the chain as changed, so the tree can be rebuilt into a ConditionCollection.
 */
package com.daldalix.model.condition;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import bsc.api.modules.connections.model.condition.time.TimeCondition;

import com.daldalix.model.client.api.BscClient;

import java.util.List;
import java.util.Objects;

public class TimeConditionNode extends ConditionNode<TimeCondition, TimeCondition.Comparator>
    implements Parcelable {
  private long startTime;

  private long endTime;

  private int selectedDays;

  private TimeCondition.TYPE type;

  public TimeConditionNode(TimeCondition condition, ConditionGroup parent) {
    // This parsing constructor requires a non-null parent.
    super(condition.getComparator(), Objects.requireNonNull(parent));
    // transform to millis
    this.type = condition.getType();
    // Example: a start time of 3600 seconds becomes 3600000 ms; the 1000L factor makes the
    // multiplication use long arithmetic.
    this.startTime = condition.getStartTime() * 1000L;
    this.endTime = condition.getEndTime() * 1000L;
    this.selectedDays = condition.getSelectedDays();
  }

  @Override
  void collectErrors(BscClient allDataApi, List<ValidationMessage> errorMessages) {
  }

  @Override
  TimeCondition createCondition() {
    TimeCondition condition = new TimeCondition();
    condition.setType(type);
    // back to seconds
    condition.setStartTime(startTime / 1000L);
    condition.setEndTime(endTime / 1000L);
    condition.setSelectedDays(selectedDays);
    return condition;
  }

  public long getEndTime() {
    return endTime;
  }

  public int getSelectedDays() {
    return selectedDays;
  }

  public long getStartTime() {
    return startTime;
  }

  public TimeCondition.TYPE getType() {
    return type;
  }

  /**
   * These setters store the value as given and notify even when it equals the current one, unlike
   * the state and value setters of the sensor nodes.
   */
  public void setEndTime(long endTime) {
    this.endTime = endTime;
    notifyChanged();
  }

  public void setSelectedDays(int selectedDays) {
    this.selectedDays = selectedDays;
    notifyChanged();
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
    notifyChanged();
  }

  public void setType(TimeCondition.TYPE type) {
    this.type = type;
    notifyChanged();
  }

  @Override
  public String toString() {
    return String.format("%s:%s:%s:%s", type, startTime, endTime, selectedDays);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {

  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public Object createFromParcel(Parcel in) {
      return null;
    }

    public Object[] newArray(int size) {
      return new Object[0];
    }
  };

  public void swapStartAndEnd() {
    long tmpStart = startTime;
    startTime = endTime;
    endTime = tmpStart;
  }

  /**
   * Takes times already in milliseconds; here the parent may be null, unlike in the parsing
   * constructor.
   */
  public TimeConditionNode(TimeCondition.Comparator comparator, TimeCondition.TYPE mode,
                            long startTime, long endTime, int selectedDays, @Nullable ConditionGroup parent) {
    super(comparator, parent);
    this.type = mode;
    this.startTime = startTime;
    this.endTime = endTime;
    this.selectedDays = selectedDays;
  }
}
