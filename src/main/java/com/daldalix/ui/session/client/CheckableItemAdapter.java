/*
 * Shows the same rows as SimpleItemAdapter but inflates the checkable row layout and, on each
 * bind, ticks a row's box exactly when its item is in selectedItems.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;


import java.util.List;

public class CheckableItemAdapter extends SimpleItemAdapter {

    public CheckableItemAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = items.get(position);
        holder.bind(item);
        // Membership is tested with equals against the list given to setSelectedItems, which has
        // to be set before rows bind.
        holder.checkBox.setChecked(selectedItems.contains(item));
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_checkable, parent, false);
        return new ItemHolder(view);
    }
}
