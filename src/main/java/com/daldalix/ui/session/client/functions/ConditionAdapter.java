package com.daldalix.ui.session.client.functions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import bsc.api.modules.connections.model.condition.ConditionOperator;

import com.daldalix.core.databinding.ItemConditionBinding;
import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.condition.ConditionNode;
import com.daldalix.model.condition.StateConditionNode;
import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.model.condition.ValueConditionNode;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtil;
import com.daldalix.ui.base.FormattedException;
import com.daldalix.ui.session.client.SessionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A RecyclerView adapter for [ConditionsFragment]. Shows the children of the root condition group
 * (which is provided at construction) and can append operator and sensor conditions to it.
 */
public class ConditionAdapter extends RecyclerView.Adapter<ConditionViewHolder> {

    private final SessionView session;
    private final List<SensorConditionViewModel> items;
    private final ConditionGroup conditions;

    private volatile boolean loading;
    private Runnable onChanged;


    /**
     * Creates a new adapter.
     * Any existing [ConditionNode]s in [conditions] will be displayed.
     *
     * @param conditions The root node.
     * @param session    The session state.
     * @param dirty      Whether bound items apply their changes until the list is edited.
     */
    ConditionAdapter(ConditionGroup conditions, SessionView session, boolean dirty) {
        // While loading is true, every bound row applies its changes; any edit through this
        // adapter clears it for good.
        this.loading = dirty;
        this.session = Objects.requireNonNull(session);
        this.items = new ArrayList<>();
        this.conditions = Objects.requireNonNull(conditions);

        refresh();
    }

    /**
     * A node SensorConditionViewModel cannot represent raises FormattedException here.
     */
    private SensorConditionViewModel createItem(ConditionNode node) throws FormattedException {
        SensorConditionViewModel result = SensorConditionViewModel.create(node, this.session);
        result.setListener(new SensorConditionViewModel.ConditionListener() {
            @Override
            public void onDelete(ConditionNode node) {
                // Clears loading so rows rebuilt after the delete do not apply their changes
                // again.
                loading = false;
                conditions.removeChild(node);
                refresh();
            }

            @Override
            public void onEdit(ConditionNode node) {
                if (node instanceof ConditionGroup) {
                    session.showSubConditions((ConditionGroup) node, false);
                }
                if (node instanceof TimeConditionNode)
                    session.showTimeConditionDetails((TimeConditionNode) node, false, node.getParent().isChanged());
            }
        });
        return result;
    }


    /**
     * Clears and recreates the view models.
     */
    private void refresh() {
        // Rebuilds all rows and calls onChanged afterward, so observers see the new count.
        items.clear();

        items.addAll(CollectionUtil.map(conditions.getChildren(), this::createItem));
        notifyDataSetChanged();


        if (onChanged != null) {
            onChanged.run();
        }
    }


    /**
     * @return the number of top-level conditions.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Appends a condition as a child of [conditions].
     *
     * @return The added condition.
     */
    public <N extends ConditionNode> N addCondition(N condition) {
        // Each addition triggers a full refresh; adding n sensors rebuilds the list n times.
        conditions.addChild(condition);
        refresh();
        return condition;
    }

    /**
     * Creates and returns a child group of [conditions] using [operator]
     *
     * @return The created group.
     */
    public ConditionGroup addOperatorCondition(ConditionOperator.Operator operator) {
        loading = false;
        return addCondition(new ConditionGroup(this.conditions, operator));
    }

    /**
     * Adds one or more conditions using the given sensors.
     */
    public void addSensorConditions(List<SensorInfo> sensors) {
        // Cleared before adding, so new rows are not applied while they bind.
        loading = false;

        boolean anyError = false;

        for (SensorInfo sensor : sensors) {
            try {
                // A sensor that is both value and state type gets two conditions; one that is
                // neither gets none.
                if (sensor instanceof ReactiveValueSensor) {
                    addCondition(new ValueConditionNode((ReactiveValueSensor) sensor, conditions));
                }
                if (sensor instanceof ReactiveStateSensor) {
                    addCondition(new StateConditionNode((ReactiveStateSensor) sensor, conditions));
                }
            } catch (Exception e) {
                timber.log.Timber.e(e, "Exception while trying to add sensor condition!");
                anyError = true;
            }
        }

        if (anyError) {
            session.getScreenContext().getDialogs().showErrorDialog(
                    session.getScreenContext().getContext().getString(R.string.rules_error_adding_sensor_condition),
                    "error-adding-condition"
            );
        }
    }


    public ConditionNode getConditions() {
        return this.conditions;
    }


    @Override
    public void onBindViewHolder(ConditionViewHolder condition, int position) {
        SensorConditionViewModel viewModel = items.get(position);
        condition.bindModel(viewModel);

        // While the list is still in its initial dirty state, binding a row also applies its
        // changes.
        if (loading) {
            viewModel.applyChanges();
        }
    }

    @Override
    public ConditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConditionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_condition, parent, false);
        return new ConditionViewHolder(binding);
    }

    /**
     * Not called for the refresh in the constructor, because it is set only afterward.
     */
    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

}
