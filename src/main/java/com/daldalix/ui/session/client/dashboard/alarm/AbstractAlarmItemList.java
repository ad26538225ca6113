/*
 * Base adapter for editable alarm item lists that keeps one view model per item in a map, built on
 * first bind and reused afterwards. Adding or removing items, and change callbacks from any view
 * model, all go through refresh. refresh tells the owning editor it changed unless a bind is in
 * progress, schedules one debounced redraw, then lets the subclass react in onItemsChanged.
 * Subclasses decide how a sensor becomes an item and how an item gets its view model. Item edits
 * and view-model lookups synchronize on the map.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import androidx.databinding.ViewDataBinding;

import com.daldalix.support.Debouncer;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.UiThread;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.ui.base.BindingViewHolder;
import com.daldalix.ui.base.FormattedException;
import com.daldalix.ui.base.ItemListAdapter;
import com.daldalix.ui.session.client.SessionView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class AbstractAlarmItemList<B extends ViewDataBinding, VM extends AlarmEditorBase, I>
        extends ItemListAdapter<SessionView, B, VM, I>
{
    private final AlarmEditor owner;
    /**
     * Keyed by the item itself, so an item's equals and hashCode must stay stable while it is
     * listed; removeItem drops the entry together with the item.
     */
    public final Map<I, VM> viewModels;
    private final Debouncer refreshDebouncer;
    /**
     * True only during onBindViewHolder, so refresh can tell callbacks fired by binding from real
     * edits.
     */
    boolean updating;

    AbstractAlarmItemList(AlarmEditor owner, List<I> items, int resId)
    {
        // The items are copied into a LinkedList, so adds and removes here leave the caller's list
        // untouched.
        super(new LinkedList<>(items), resId , owner.getSession());
        this.owner = owner;
        viewModels = new HashMap<>();
        // Several changes within 200 ms cause a single notifyDataSetChanged call on the UI thread.
        refreshDebouncer = new Debouncer(UiThread.getScheduler(), 200L, this::notifyDataSetChanged);
        updating = false;
    }

    private void refresh()
    {
        // Changes caused by binding an item do not count as edits of the owner
        if (!updating)
        {
            owner.notifyChanged();
        }
        refreshDebouncer.trigger();
        // Runs on every call, while the redraw itself is deferred by the debouncer.
        onItemsChanged();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<SessionView, B, VM> holder, int position)
    {
        updating = true;
        super.onBindViewHolder(holder, position);
        updating = false;
    }

    void addItems(List<SensorInfo> sensorInfos)
    {
        synchronized (viewModels)
        {
            for (final SensorInfo info : sensorInfos)
            {
                // The index passed is getItemCount taken before this item is appended.
                final I item = toItem(info, getItemCount());
                getItems().add(item);
            }
        }
        refresh();
    }

    void removeItem(int position)
    {
        synchronized (viewModels)
        {
            I item = getItems().remove(position);
            viewModels.remove(item);
        }
        refresh();
    }

    abstract void onItemsChanged();

    final void disposeViewModels()
    {
        // Only items that were bound at least once have a view model, so unbound items are skipped
        // here.
        CollectionUtil.forEach(viewModels.values(), AlarmEditorBase::applyToCondition);
    }

    @Override
    protected VM createViewModel(I item, int position)
    {
        try
        {
            synchronized (viewModels)
            {
                VM vm = viewModels.get(item);
                if (vm == null)
                {
                    // Listener and callback are wired only when the view model is first built, so
                    // rebinding the same item never registers them twice.
                    vm = buildViewModel(item);
                    vm.setOwnerList(this);
                    vm.setValue(position);
                    vm.setListener(this::removeItem);
                    vm.setCallback(this::refresh);
                    viewModels.put(item, vm);
                }
                // Set again on every bind because a reused view model's item may sit at a new
                // position after a removal.
                vm.setValue(position);
                return vm;
            }
        }
        catch (Exception e)
        {
            // buildViewModel may throw the checked FormattedException, which this override cannot
            // declare.
            throw new RuntimeException(e);
        }
    }

    abstract VM buildViewModel(I item) throws FormattedException;

    abstract I toItem(SensorInfo sensor, int index);
}
