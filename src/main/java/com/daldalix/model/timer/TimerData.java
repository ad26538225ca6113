package com.daldalix.model.timer;

import com.daldalix.model.device.base.ExecutorHolder;

/**
 * Interface for holding all data from a timer entry in the persistence layer.
 */
public interface TimerData extends ExecutorHolder {
    /**
     * Sets the offset integer value.
     *
     * @param offset The Integer value of the offset.
     */
    void setOffset(Integer offset);

    /**
     * Sets the type of the timer.
     *
     * @param type The Type of the timer.
     */
    void setType(String type);

    /**
     * Returns the selected days as an Integer value.
     *
     * @return The selected days.
     */
    Integer getSelectedDays();

    /**
     * Returns the time.
     *
     * @return The time.
     */
    Long getTime();

    /**
     * Returns the offset integer value.
     *
     * @return The Integer value of the offset.
     */
    Integer getOffset();

    /**
     * Returns the Mode
     *
     * @return The String value of a Mode object.
     */
    String getMode();

    /**
     * Returns the type of the timer.
     *
     * @return The String value of a type object.
     */
    String getType();

    /**
     * Returns the Executor-id.
     *
     * @return The Executor-id as a String object.
     */
    String getExecutorId();

    /**
     * Sets the executor-id.
     *
     * @param executorId The executor-id.
     */
    void setExecutorId(String executorId);

    /**
     * Sets the time.
     *
     * @param time The time.
     */
    void setTime(Long time);

    /**
     * Returns true, if the timer is enabled, false, if not.
     *
     * @return True if timer is enabled, false, if not.
     */
    Boolean isEnabled();

    /**
     * Set if the timer is enabled.
     *
     *
     * @param isEnabled Set true, if enabled, false, if not.
     */
    void setEnabled(Boolean isEnabled);

    /**
     * Sets the period for the timer.
     *
     * @param period The period of the timer.
     */
    void setPeriod(Integer period);

    /**
     * Returns the period for the timer.
     *
     * @return The period of the timer.
     */
    Integer getPeriod();

    /**
     * Sets the mode for the timer.
     *
     * @param mode The mode of the timer.
     */
    void setMode(String mode);

    /**
     * Sets the configured days.
     *
     * @param selectedDays The selected days of the timer as an Integer value.
     */
    void setSelectedDays(Integer selectedDays);
}
