/*
 * Holds one row's binding for a SceneItemViewModel. bindModel sets the model and runs pending
 * bindings at once, so the row shows the new model's data immediately.
 */
package com.daldalix.ui.session.client.functions;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.ItemConditionConnectionBinding;

public class SettingItemViewHolder extends RecyclerView.ViewHolder
{
    private final ItemConditionConnectionBinding binding;

    public SettingItemViewHolder(ItemConditionConnectionBinding binding)
    {
        super(binding.getRoot());
        this.binding = binding;
    }

    void bindModel(SceneItemViewModel model) {
        binding.setModel(model);
        binding.executePendingBindings();
    }
}
