/*
 * Represents a fixed pause in a function's step list and supplies itself as the only executor
 * item. It shows its length as formatted text. It turns into a DelayEntry measured in
 * milliseconds. A time picker lets the user change the length, which notifies the display binding
 * and the state listener.
 */
package com.daldalix.ui.session.client.functions;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.executor.DelayEntry;
import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.resources.BR;
import com.daldalix.support.TimeUtils;
import com.daldalix.ui.base.TimePickerDialogFragment;

import org.androidannotations.annotations.EBean;

import java.util.Collections;
import java.util.List;

@EBean
public class PauseItem extends SceneDeviceView implements ExecutorItemProvider {

    private volatile boolean enabled = true;
    /**
     * The pause length, in whole seconds. It defaults to 60 until create or createFromDuration
     * sets it.
     */
    private volatile int seconds = 60;


    public static PauseItem create(int seconds, FunctionSettingsViewModel owner) {
        PauseItem result = PauseItemFactory.create(owner.getContext());
        result.seconds = seconds;
        result.setSession(owner.getSession());
        result.observeChanges();
        return result;
    }

    /**
     * The delay is in milliseconds and is rounded to the nearest second. Example: 1500 ms gives
     * 1.5f, which Math.round turns into 2.
     */
    public static PauseItem createFromDuration(DelayEntry d, FunctionSettingsViewModel owner) {
        PauseItem result = PauseItemFactory.create(owner.getContext());
        result.seconds = Math.round(d.getDelay() / 1000f);
        result.setSession(owner.getSession());
        result.observeChanges();
        return result;
    }

    /**
     * Besides updating the displayed text, this calls confirmStateListener after every change.
     */
    private void setSeconds(int seconds) {
        this.seconds = seconds;
        this.notifyPropertyChanged(BR.displayText);
        this.confirmStateListener();
    }

    @Bindable
    public String getDisplayText() {
        return TimeUtils.formatDuration(this.seconds);
    }

    @Override
    List<ExecutorItemProvider> getItems() {
        // The pause is a single step, so the list holds only this item.
        return Collections.<ExecutorItemProvider>singletonList(this);
    }

    @Override
    public String getName() {
        return getDisplayText();
    }

    @Override
    FunctionListAdapter.ItemType createAdapter() {
        return FunctionListAdapter.ItemType.DELAY;
    }

    @Override
    public ExecutorEntry itemAt(int position) {
        // Converts back to milliseconds with int arithmetic. Example: 60 seconds gives a delay of
        // 60000, stored with the given position.
        return new DelayEntry(seconds * 1000, position);
    }

    /**
     * Does nothing while the item is expanded. Otherwise it opens the picker only when isBusy()
     * returns true.
     */
    public void onClick(View clickedView) {
        if (isExpanded())
            return;

        if (isBusy()) {
            // The picker starts from the current seconds. Its result is narrowed with intValue
            // before being stored.
            TimePickerDialogFragment.show(getSession().getScreenContext().getDialogHost(), "select-pause-time", getSession(), TimePickerDialogFragment.TimePickerMode.PAUSE, seconds, (l) -> setSeconds(l.intValue()));
        }
    }
}
