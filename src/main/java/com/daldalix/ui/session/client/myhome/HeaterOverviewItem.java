/*
 * List view model for the heater overview, fed by the device manager's URI list. resolveItem turns
 * each URI into a HeaterSensorAssignment, and createItem wraps that in a HeaterItemModel. Each
 * model is then bound into a row of item_heaters_overview.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.resources.R;
import com.daldalix.core.databinding.ItemHeatersOverviewBinding;
import com.daldalix.model.device.heater.HeaterSensorAssignment;
import com.daldalix.ui.base.BindingViewHolder;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;

public class HeaterOverviewItem extends SelectableListViewModel<SessionView,
        ItemHeatersOverviewBinding, HeaterItemModel, HeaterSensorAssignment>
{
    

    HeaterOverviewItem(SessionView session) {
        super(R.layout.item_heaters_overview, session,
                session.getClient().getDeviceManager().getUriList());
    }

    

    @Override
    protected HeaterItemModel createItem(HeaterSensorAssignment sensor) {
        // Each row model gets its own Context-bound instance; the session is set before the
        // target.
        HeaterItemModelWithContext model = HeaterItemModelWithContext.create(getContext());
        
        model.setSession(getScreen());
        model.setTarget(sensor);
        return model;
    }


    @Override
    protected HeaterSensorAssignment resolveItem(URI uri) {
        // The cast throws ClassCastException when the device at a URI is of another type.
        return (HeaterSensorAssignment) getScreen().getClient().getDeviceManager().getDevice(uri);
    }

    

    @Override
    protected void onItemBound(BindingViewHolder<SessionView, ItemHeatersOverviewBinding, HeaterItemModel> holder, HeaterItemModel model) {
        // The handle view is looked up once per holder and cached, since holders are reused across
        // rows. The touch listener is set on every bind so it refers to the current holder.
        if(holder.imageView == null) {
            holder.imageView = holder.itemView.findViewById(R.id.iv_handle);
        }
        holder.imageView.setOnTouchListener((view, event) -> onTouch(holder, view, event));
    }

    @Override
    protected void bindItem(ItemHeatersOverviewBinding binding, HeaterItemModel model) {
        binding.setModel(model);
    }
}
