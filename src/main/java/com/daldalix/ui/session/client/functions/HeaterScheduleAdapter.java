/*
 * Lists schedule groups in a selectable list. The base class gets the row layout and the
 * repository's schedule group URIs, turns each URI into a group through resolveItem, and wraps the
 * group in a row view model from createItem. Each bound row removes its group on long press and
 * passes touches to the base class's onTouch.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.core.databinding.ItemHeaterSchedulesOverviewBinding;
import com.daldalix.model.schedule.ScheduleGroup;
import com.daldalix.resources.R;
import com.daldalix.ui.base.BindingViewHolder;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.client.SessionView;

import java.net.URI;

public class HeaterScheduleAdapter extends
        SelectableListViewModel<SessionView,
                ItemHeaterSchedulesOverviewBinding,
                HeaterScheduleItemViewModel,
                ScheduleGroup> {

    HeaterScheduleAdapter(SessionView screen) {
        super(R.layout.item_heater_schedules_overview,
                screen,
                screen.getModel().getConnectionRepository().getScheduleGroupUris());
    }

    @Override
    protected HeaterScheduleItemViewModel createItem(ScheduleGroup scheduleGroup) {
        // Built with this adapter's context; the session is attached before the target.
        HeaterScheduleItemViewModel viewModel =
                HeaterScheduleItemWithContext.create(getContext());

        viewModel.setSession(getScreen());
        viewModel.setTarget(scheduleGroup);
        return viewModel;
    }

    @Override
    protected ScheduleGroup resolveItem(URI uri) {
        return getScreen().getModel()
                .getConnectionRepository()
                .getScheduleGroup(uri);
    }

    @Override
    protected void onItemBound(BindingViewHolder<SessionView,
            ItemHeaterSchedulesOverviewBinding, HeaterScheduleItemViewModel> holder,
                             HeaterScheduleItemViewModel t) {
        // The long-press listener returns whatever onUriRemoved returns, and that value tells the
        // view whether the press was consumed.
        holder.getBinding().getRoot().setOnLongClickListener(v -> onUriRemoved(t.getUri()));
        // The listener is set again on each bind, so it always refers to the current holder.
        holder.getBinding().getRoot().setOnTouchListener((v, e) -> onTouch(holder, v, e));
    }

    @Override
    protected void bindItem(ItemHeaterSchedulesOverviewBinding binding,
                            HeaterScheduleItemViewModel heaterScheduleItemViewModel) {
        // Hands the row's view model to the generated binding.
        binding.setModel(heaterScheduleItemViewModel);
    }
}
