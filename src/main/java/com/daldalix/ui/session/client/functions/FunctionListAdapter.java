package com.daldalix.ui.session.client.functions;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.executor.DelayEntry;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.model.executor.SensorEntry;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.MoveSwipeCallback;
import com.daldalix.support.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The steps of a scene in their order: one row per device (with its sensor settings) and one per
 * pause. Rows can be added, removed and, in selection mode, dragged by their handle; any change
 * marks the list as changed.
 */
public class FunctionListAdapter extends RecyclerView.Adapter<FunctionListAdapter.ItemHolder>
        implements MoveSwipeCallback.OnItemMoveListener {

    public enum ItemType {
        DEVICE(R.layout.item_scene_device),
        DELAY(R.layout.item_scene_delay);

        final int layoutId;

        ItemType(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    private final FunctionSettingsViewModel owner;
    private final List<SceneDeviceView> items = new ArrayList<>();
    private volatile boolean selectionMode;
    private volatile boolean changed;
    private volatile boolean removable = true;
    private Consumer<Boolean> changeListener;
    private Consumer<ItemHolder> selectionListener;

    public FunctionListAdapter(ExecutorCollectionModel scene, FunctionSettingsViewModel owner) {
        this.owner = owner;
        if (scene != null) {
            Collection<ExecutorEntry> entries = CollectionUtils.currentValue(scene.observeExecutors());
            if (entries != null) {
                load(entries);
            }
        }
    }

    /**
     * Consecutive sensor steps of one device share a row; a pause gets its own row.
     */
    private void load(Collection<ExecutorEntry> entries) {
        DeviceSceneModel current = null;
        for (ExecutorEntry entry : entries) {
            if (entry instanceof DelayEntry) {
                current = null;
                addItem(PauseItem.createFromDuration((DelayEntry) entry, owner));
            } else if (entry instanceof SensorEntry) {
                SensorEntry sensorEntry = (SensorEntry) entry;
                if (current == null || !current.isForDevice(sensorEntry.getDeviceUri())) {
                    current = DeviceSceneModel.createWithoutSensors(owner, sensorEntry.getDeviceUri());
                    if (current == null) {
                        continue;
                    }
                    addItem(current);
                }
                current.addSensorEntry(owner, sensorEntry);
            }
        }
    }

    private void addItem(SceneDeviceView item) {
        item.setStateListener(active -> setChanged(true));
        item.setExpanded(selectionMode);
        items.add(item);
    }

    public void addItemAndNotify(SceneDeviceView item) {
        if (item == null) {
            return;
        }
        addItem(item);
        notifyItemInserted(items.size() - 1);
        setChanged(true);
    }

    private void removeItem(SceneDeviceView item) {
        int position = items.indexOf(item);
        if (position < 0) {
            return;
        }
        items.remove(position);
        item.dispose();
        notifyItemRemoved(position);
        setChanged(true);
    }

    public List<SceneDeviceView> getItems() {
        return Collections.unmodifiableList(items);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).createAdapter().ordinal();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                ItemType.values()[viewType].layoutId, parent, false);
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (!selectionMode || fromPosition < 0 || toPosition < 0
                || fromPosition >= items.size() || toPosition >= items.size()) {
            return false;
        }
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        setChanged(true);
        return true;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /** In selection mode the rows collapse to their handles so they can be reordered. */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        for (SceneDeviceView item : items) {
            item.setExpanded(selectionMode);
        }
        notifyDataSetChanged();
        notifyChangeListener();
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
        notifyChangeListener();
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
        notifyDataSetChanged();
    }

    /** Binds every row again, e.g. after the sensors of a device changed. */
    public void releaseHolders() {
        notifyDataSetChanged();
    }

    public void setChangeListener(Consumer<Boolean> listener) {
        this.changeListener = listener;
    }

    public void setSelectionListener(Consumer<ItemHolder> listener) {
        this.selectionListener = listener;
    }

    private void notifyChangeListener() {
        Consumer<Boolean> listener = changeListener;
        if (listener != null) {
            try {
                listener.accept(selectionMode);
            } catch (Exception e) {
                Timber.e(e, "Exception in change listener");
            }
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("ClickableViewAccessibility")
        void bind(SceneDeviceView item) {
            item.bind(binding, owner.getSession(), () -> removeItem(item));

            View delete = itemView.findViewById(R.id.iv_delete);
            if (delete != null) {
                delete.setVisibility(ViewBindings.toVisibility(removable && !selectionMode));
            }
            View handle = itemView.findViewById(R.id.iv_handle);
            if (handle != null) {
                handle.setVisibility(ViewBindings.toVisibility(selectionMode));
                handle.setOnTouchListener((v, event) -> {
                    if (selectionMode && event.getActionMasked() == MotionEvent.ACTION_DOWN
                            && selectionListener != null) {
                        try {
                            selectionListener.accept(this);
                        } catch (Exception e) {
                            Timber.e(e, "Exception in selection listener");
                        }
                    }
                    return false;
                });
            }

            LinearLayout executorItems = itemView.findViewById(R.id.ll_executor_items);
            if (executorItems != null) {
                executorItems.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                for (Object setting : item.getItems()) {
                    ViewDataBinding settingBinding = DataBindingUtil.inflate(inflater,
                            R.layout.include_sensor_executor_item, executorItems, false);
                    ViewBindings.bindModel(setting, settingBinding);
                    executorItems.addView(settingBinding.getRoot());
                }
            }
        }
    }
}
