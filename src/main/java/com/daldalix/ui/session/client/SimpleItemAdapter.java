/*
 * Shows a list of items in a RecyclerView, one row per item, with each row's text taken from a
 * string resource named after the item or else the item's own text. ItemHolder resolves that text
 * through the adapter's context field, reports clicks to the optional OnItemClickListener and
 * toggles a checkbox when the row layout has one. CheckableItemAdapter extends it with another
 * layout and selection ticks.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

import timber.log.Timber;

public class SimpleItemAdapter<Object> extends RecyclerView.Adapter<SimpleItemAdapter.ItemHolder> {

    protected Context context;
    protected List<Object> items;
    protected List<Object> selectedItems;
    protected LayoutInflater inflater;
    protected OnItemClickListener itemClickListener;

    SimpleItemAdapter(Context context, List<Object> items) {
        // The constructor's context only builds the inflater; bind reads the context field, which
        // comes from setContext.
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    Object getItem(int id) {
        return items.get(id);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = items.get(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_simple, parent, false);
        return new ItemHolder<>(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSelectedItems(List<Object> items) {
        this.selectedItems = items;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected class ItemHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        CheckBox checkBox;

        ItemHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            // checkBox stays null for layouts without a cb_checkbox view, and onClick then only
            // reports the click.
            if (itemView.findViewById(R.id.cb_checkbox) != null) {
                checkBox = (CheckBox) itemView.findViewById(R.id.cb_checkbox);
            }
            itemView.setOnClickListener(this);
        }

        public void bind(T item) {
            String itemName = item.toString();
            try {
                // Example: an item whose text is "foo" looks up a string resource named foo in the
                // app package; getIdentifier returns 0 when there is none, so the raw text is
                // shown and an error is logged.
                int resourceId = context.getResources().getIdentifier(itemName, "string", context.getPackageName());
                if (resourceId == 0) {
                    Timber.e("translation for %s not found!", itemName);
                    titleView.setText(item.toString());
                } else {
                    titleView.setText(context.getResources().getString(resourceId));
                }
            } catch (Exception e) {
                // Any exception during the lookup, such as one from an unset context, also falls
                // back to the raw text.
                titleView.setText(itemName);
            }
        }

        @Override
        public void onClick(View v) {
            // The listener runs first with getAdapterPosition, then the box is flipped;
            // selectedItems is not touched here.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }

            if (checkBox != null) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        }

    }
}
