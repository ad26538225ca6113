/*
 * Detail screen for a time condition node. Before inflation the node is handed to the presenter.
 * Once views exist, the title is set and one DayItem per weekday is added to the selector,
 * preselected from the node's stored days, and each item reports changes to the presenter. Back
 * while creating asks for confirmation first, and choosing delete discards the node. onDestroyView
 * detaches the day listeners before the view goes away.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;
import android.widget.LinearLayout;

import bsc.api.Enumerations;
import bsc.api.modules.timer.model.Timer;

import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.DayItem;
import com.daldalix.ui.screen.ScreenContext;
import com.daldalix.ui.session.client.ClientSessionFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EFragment
public class TimeConditionDetailsFragment extends ClientSessionFragment {

    @Bean
    TimeConditionViewModel presenter;

    @FragmentArg
    TimeConditionNode conditionNode;

    /**
     * True while the node is new; discardChanges clears it so the forced back press is not caught
     * again.
     */
    @FragmentArg
    boolean isCreating;

    /**
     * Decides whether discarding also clears the changed state of the parent tree.
     */
    @FragmentArg
    boolean isEditing;

    @ViewById(resName = "ll_weekday_selector")
    LinearLayout weekdaySelector;

    /**
     * Removes the node from its parent and, when not editing, clears the parent's changed tree
     * with false. Setting isCreating to false lets the next onBackPressed return false, so the
     * forced back press leaves the screen.
     */
    private void discardChanges() {
        conditionNode.deleteFromParent();
        if(!isEditing) {
            conditionNode.getParent().clearChangedTree(false);
        }
        isCreating = false;
        getSession().forceOnBackPressed();
    }

    private void setTitle() {
        setActionBarTitle(getString(R.string.rules_title_time_condition));
    }

    private void addWeekdayItems() {
        // Turns the node's stored selection into the list each DayItem checks its own day against.
        List<Enumerations.DAYS> days = Timer.getSeletedDaysList(conditionNode.getSelectedDays());
        // One item per DAYS value, in the enum's order, each one passing its changes to
        // onDaysSelected.
        for(Enumerations.DAYS day: Enumerations.DAYS.values()) {
            DayItem item = new DayItem(getContext(), day, days);
            item.setDayLabel(day);
            item.setOnSelectedChangedListener(presenter::onDaysSelected);
            weekdaySelector.addView(item);
        }
    }

    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_time_condition_details, presenter);
    }

    @Override
    protected void onBeforeInflate() {
        presenter.setCondition(conditionNode);
    }

    @org.androidannotations.annotations.AfterViews
    void onAfterViews() {
        setTitle();
        addWeekdayItems();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to consume the back press while the dialog is shown; navigation only
        // continues through discardChanges.
        if(isCreating) {
            ScreenContext screen = getSession().getScreenContext();
            final Context context = screen.getContext();
            // The edit label is both the keep action and an argument of the message text.
            final String actionKeepConnected = context.getString(R.string.btn_edit);
            screen.getConnectionManager().showConfirmDialog(context.getString(R.string.rules_title_confirm_abort_creating_time_condition),
                    context.getString(R.string.rules_message_confirm_abort_creating_time_condition, actionKeepConnected),
                    context.getString(R.string.btn_delete), actionKeepConnected, this::discardChanges);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Only DayItem children carry a listener to clear; other children of the selector are
        // skipped.
        for (int i = 0; i < weekdaySelector.getChildCount(); i++) {
            if(weekdaySelector.getChildAt(i) instanceof DayItem) {
                ((DayItem)weekdaySelector.getChildAt(i)).setOnSelectedChangedListener(null);
            }
        }
        super.onDestroyView();
    }
}
