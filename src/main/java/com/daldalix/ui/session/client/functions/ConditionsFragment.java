/*
 * Backs the screen that edits one condition group. setCondition must run first: it creates the
 * ConditionAdapter for the group and registers refreshBindings as the adapter's change callback.
 * The add actions take different paths. Operator and sensor conditions go through the adapter,
 * which refreshes its rows. Time conditions are added to the group directly, and their details
 * screen opens at once. The empty and multiple visibility bindings are derived from the adapter's
 * item count.
 */
package com.daldalix.ui.session.client.functions;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import bsc.api.modules.connections.model.condition.ConditionOperator;
import bsc.api.modules.connections.model.condition.time.TimeCondition;

import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.model.device.base.ExecutorBackedDevice;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.resources.BR;
import com.daldalix.support.LogUtil;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.FloatingMenuViewModel;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EBean;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * The "Conditions" section: edits the children of a condition group.
 */
@EBean
public class ConditionsFragment extends FloatingMenuViewModel<SessionView> {

    /**
     * Stays null until setCondition runs. The empty-visibility getter treats null as an empty
     * list.
     */
    private ConditionAdapter adapter;
    private ConditionGroup condition;


    /**
     * Recomputes both visibility bindings that depend on the adapter's item count. The adapter
     * also calls this after each of its refreshes.
     */
    private void refreshBindings() {
        notifyPropertyChanged(BR.emptyVisibility);
        notifyPropertyChanged(BR.multipleVisibility);
    }

    /**
     * The adapter appends the new group and refreshes. The session then opens the new group's
     * sub-conditions, passing true.
     */
    private void addCondition(ConditionOperator.Operator operator) {
        ConditionGroup added = adapter.addOperatorCondition(operator);
        refreshBindings();
        getSession().showSubConditions(added, true);
    }


    private void addSensorConditions(List<SensorInfo> selected) {
        adapter.addSensorConditions(selected);
        refreshBindings();
    }


    private void pickOperator(Consumer<ConditionOperator.Operator> callback) {
        PickConditionOperatorDialogFragment.show(getSession().getScreenContext().getDialogHost(), "pick-operator", getSession(), callback);
    }

    void deleteCondition() {
        LogUtil.logCondition(condition.buildCondition());
    }

    public void onAddOperatorClick(View v) {
        notifyListenerStateChanged();
        pickOperator(this::addCondition);
    }


    /**
     * The item filter returns false for any URI whose device is an ExecutorBackedDevice. The
     * chosen sensors are passed on to addSensorConditions.
     */
    public void onAddSensorClick(View v) {
        notifyListenerStateChanged();
        PickUriBasedItemDialogFragment.pickDevicesAndSensors(getSession(),
                (builder) -> {
                    builder.setItemFilter((uri) -> {
                        return !(getSession().getClient().getDeviceManager().getDevice(uri) instanceof ExecutorBackedDevice);

                    });
                },
                null, this::addSensorConditions);
    }


    public void onAddTimeClick(View v) {
        notifyListenerStateChanged();
        Calendar rightNow = Calendar.getInstance();
        // Builds an EQUAL, DAYS_TIME condition whose two time values are both the current moment
        // in milliseconds. The remaining argument is 0.
        TimeConditionNode node = new TimeConditionNode(TimeCondition.Comparator.EQUAL, TimeCondition.TYPE.DAYS_TIME, rightNow.getTimeInMillis(), rightNow.getTimeInMillis(), 0, getCondition());
        // Read before addChild, so the details screen gets the group's changed flag as it was
        // before this node was added.
        boolean initialChange = getCondition().isChanged();
        // Adds the node straight to the group, not through the adapter. This call does not rebuild
        // the adapter's rows or run its change callback.
        getCondition().addChild(node);
        getSession().showTimeConditionDetails(node, true, initialChange);
    }

    public void onDoneClick(View v) {
        getSession().forceOnBackPressed();
    }

    public void onOperatorClick(View v) {
        // Replaces the group's comparator with the picked operator, then notifies the displayText
        // binding.
        pickOperator((operator) -> {
            condition.setComparator(operator);
            notifyPropertyChanged(BR.displayText);
        });
    }

    @Bindable
    public ConditionAdapter getAdapter() {
        return adapter;
    }

    public ConditionGroup getCondition() {
        return condition;
    }

    @Bindable
    public int getEmptyVisibility() {
        // Reads the field into a local so the null check and the count use the same adapter.
        // Example: with 0 items, toVisibility receives true.
        ConditionAdapter adapter = this.adapter;
        return ViewBindings.toVisibility(adapter == null || adapter.getItemCount() == 0);
    }

    @Bindable
    public String getConditionText() {
        return condition.getComparator().toString();
    }

    @Bindable
    public int getMultipleVisibility() {
        // toVisibility receives true only when there are two or more items. With exactly one item
        // it receives false.
        return ViewBindings.toVisibility(adapter.getItemCount() > 1);
    }


    /**
     * Each call builds a fresh adapter, so rows come from the new group. The changed flag becomes
     * the adapter's dirty flag: while set, each bound row applies its changes, until the list is
     * edited. The callback is registered after the adapter's first fill, so that fill does not
     * call refreshBindings.
     */
    public void setCondition(@NonNull ConditionGroup condition, boolean changed) {
        this.condition = Objects.requireNonNull(condition);
        adapter = new ConditionAdapter(condition, getSession(), changed);
        adapter.setOnChanged(this::refreshBindings);
        notifyPropertyChanged(BR.adapter);
    }
}
