/*
 * Holds the data binding for one condition row and attaches a SensorConditionViewModel to it.
 */
package com.daldalix.ui.session.client.functions;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.ItemConditionBinding;

/**
 * A ViewHolder for the [ConditionAdapter], responsible for a single condition view.
 */
class ConditionViewHolder extends RecyclerView.ViewHolder {

    private final ItemConditionBinding binding;


    ConditionViewHolder(ItemConditionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    /**
     * executePendingBindings applies the new model at once, so a recycled row does not briefly
     * show the previous model's values.
     */
    void bindModel(SensorConditionViewModel model) {
        binding.setModel(model);
        binding.executePendingBindings();
    }

}
