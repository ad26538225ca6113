/*
 * Shows and edits one alarm's conditions and executor devices in two lists fed by an injected
 * AlarmEditor. onBeforeInflate loads the alarm from its URI and registers row and change callbacks
 * on the editor. Once the views exist, the adapters, layout managers and dividers are attached.
 * Whenever the editor reports a change the adapters are reattached, and each bound row is
 * stretched to its list's measured width. Back and top-level navigation go through an
 * UnsavedChangesGuard, whose completion callback hides the keyboard and has the session go back.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.AlarmConditionItemBinding;
import com.daldalix.core.databinding.AlarmExecutorItemBinding;
import com.daldalix.resources.R;
import com.daldalix.support.ViewUtils;
import com.daldalix.support.DividerItemDecoration;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.UnsavedChangesGuard;
import com.daldalix.ui.session.client.ClientSessionFragment;
import com.daldalix.ui.session.client.SessionView;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.net.URI;

@EFragment
public class AlarmDetailsFragment extends ClientSessionFragment
{
    /**
     * Holds the alarm being edited. It supplies both list adapters and calls back into this
     * fragment for each bound row and for each change.
     */
    @Bean
    AlarmEditor viewModel;

    @FragmentArg
    URI alarmUri;

    @FragmentArg
    boolean isNew;

    @ViewById(resName = "rv_alarm_conditions")
    RecyclerView conditionsList;

    @ViewById(resName = "rv_alarm_executors")
    RecyclerView executorsList;

    @ViewById(resName = "fam_add_item")
    FloatingActionsMenu addItemMenu;

    /**
     * Created in onBeforeInflate. The back and navigation checks below dereference it, so they
     * assume that step has already run.
     */
    private UnsavedChangesGuard ruleNavigation;

    /**
     * Called again on every change notice from the editor, so an adapter the editor has replaced
     * shows up in the list. Both lists must already be bound to views.
     */
    private void bindAdapters()
    {
        conditionsList.setAdapter(viewModel.getConditionsAdapter());
        executorsList.setAdapter(viewModel.getDevicesAdapter());
    }

    private void bindConditionItem(AlarmConditionItemBinding itemBinding)
    {
        matchItemWidth(conditionsList, itemBinding.clItemHolder, itemBinding.sbSensorValue);
    }

    private void bindExecutorItem(AlarmExecutorItemBinding itemBinding)
    {
        matchItemWidth(executorsList, itemBinding.clItemHolder, itemBinding.sbSensorValue);
    }

    /**
     * Copies the list's current measured width into the row's layout width. A list that has not
     * been measured yet reports 0, so rows bound before measurement get a width of 0.
     */
    private void matchItemWidth(RecyclerView parent, View child, SeekBar seekBar)
    {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.width = parent.getMeasuredWidth();
        child.setLayoutParams(params);
    }

    /**
     * Passed to the guard as its completion callback and run on the UI thread. It hides the
     * keyboard for this fragment's view, then asks the session to force a back navigation.
     */
    @UiThread
    void onEditFinished()
    {
        ViewUtils.hideKeyboard(getView());

        getSession().forceOnBackPressed();
    }

    @Nullable
    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate()
    {
        return new ViewDelegate(R.layout.fragment_alarm_details, viewModel);
    }

    @Override
    protected void onBeforeInflate()
    {
        super.onBeforeInflate();

        // The editor is loaded from the URI before inflation. isNew tells it whether the URI names
        // an alarm that already exists.
        viewModel.load(alarmUri, isNew);

        viewModel.setConditionsListener(this::bindConditionItem);
        viewModel.setDevicesListener(this::bindExecutorItem);
        viewModel.setChangeListener(this::bindAdapters);

        // The guard receives the session, both rule string ids, the isNew flag, the editor and
        // onEditFinished as the action to run when editing ends.
        ruleNavigation = new UnsavedChangesGuard(getSession(), R.string.rules_this_rule, R.string.rules_this_new_rule, isNew, viewModel, this::onEditFinished);
    }

    @Override
    public boolean canNavigateTopLevel()
    {
        // Top-level navigation is allowed only when the guard reports that the screen may be left.
        return ruleNavigation.canLeave();
    }

    @AfterViews
    void onAfterViews()
    {
        // Picking a device collapses the add-item menu.
        viewModel.setDevicePickAction(addItemMenu::collapse);

        bindAdapters();

        conditionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        executorsList.setLayoutManager(new LinearLayoutManager(getContext()));

        conditionsList.addItemDecoration(new DividerItemDecoration(getContext().getDrawable(R.drawable.divider_base), false));
        executorsList.addItemDecoration(new DividerItemDecoration(getContext().getDrawable(R.drawable.divider_base), false));
    }

    @Override
    public boolean onBackPressed()
    {
        // Inverts the guard's answer: this returns true while leaving is not yet allowed and false
        // once it is.
        return !ruleNavigation.canLeave();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The title is picked from isNew on every resume, choosing either the new-alarm or the
        // edit-alarm string.
        setActionBarTitle(getContext().getString(isNew ? R.string.alarms_title_new_alarm : R.string.alarms_title_edit_alarm));
    }
}
