/*
 * Shows a triggered alarm's conditions and executors through an injected editor, using the same
 * list setup as the editable details screen with a read-only layout. Right after injection,
 * picking is switched on in the editor. onBeforeInflate loads the alarm, registers row and change
 * callbacks, and creates the navigation guard with its new-alarm flag fixed to false. Once the
 * views exist, the adapters, layout managers and dividers are attached, and each bound row is
 * stretched to its list's width.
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

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.net.URI;

@EFragment
public class AlarmDetailsReadOnlyFragment extends ClientSessionFragment
{
    /**
     * Supplies both adapters and calls back into this fragment for each bound row and for each
     * change.
     */
    @Bean
    TimeConditionEditor viewModel;

    @FragmentArg
    URI alarmUri;

    /**
     * Read from the arguments and passed to load. The guard below is built with false no matter
     * what this holds.
     */
    @FragmentArg
    boolean isNew;

    @ViewById(resName = "rv_alarm_conditions")
    RecyclerView conditionsList;

    @ViewById(resName = "rv_alarm_executors")
    RecyclerView executorsList;

    private UnsavedChangesGuard ruleNavigation;

    /**
     * Called again on every change notice from the editor so replaced adapters appear. Both lists
     * must already be bound.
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
     * Sets the row's width to the list's measured width, which is 0 before the list has been
     * measured.
     */
    private void matchItemWidth(RecyclerView parent, View child, SeekBar seekBar)
    {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.width = parent.getMeasuredWidth();
        child.setLayoutParams(params);
    }

    /**
     * The guard's completion callback, run on the UI thread. It hides the keyboard for this
     * fragment's view, then has the session force a back navigation.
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
        return new ViewDelegate(R.layout.fragment_alarm_details_read_only, viewModel);
    }

    /**
     * Runs right after the editor is injected, so picking is already enabled before anything else
     * in this fragment uses the editor.
     */
    @AfterInject
    void enableReadOnlyMode()
    {
        viewModel.setPickingEnabled(true);
    }

    @Override
    public boolean onBackPressed()
    {
        // Returns true while the guard does not yet allow leaving and false once it does.
        return !ruleNavigation.canLeave();
    }

    @Override
    protected void onBeforeInflate()
    {
        super.onBeforeInflate();

        // The alarm is loaded before inflation, using the URI and new flag from the arguments.
        viewModel.load(alarmUri, isNew);

        viewModel.setConditionsListener(this::bindConditionItem);
        viewModel.setDevicesListener(this::bindExecutorItem);
        viewModel.setChangeListener(this::bindAdapters);

        // false is passed as the new-alarm flag, so the guard always treats this alarm as an
        // existing one.
        ruleNavigation = new UnsavedChangesGuard(getSession(), R.string.rules_this_rule, R.string.rules_this_new_rule, false, viewModel, this::onEditFinished);
    }

    /**
     * Top-level navigation follows the same guard check as back navigation.
     */
    @Override
    public boolean canNavigateTopLevel()
    {
        return ruleNavigation.canLeave();
    }

    @AfterViews
    void onAfterViews()
    {
        // Adapters are attached first, then each list gets a vertical linear layout and its own
        // divider decoration.
        bindAdapters();

        conditionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        executorsList.setLayoutManager(new LinearLayoutManager(getContext()));

        conditionsList.addItemDecoration(new DividerItemDecoration(getContext().getDrawable(R.drawable.divider_base), false));
        executorsList.addItemDecoration(new DividerItemDecoration(getContext().getDrawable(R.drawable.divider_base), false));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The title is always the triggered-overview string and does not depend on isNew.
        setActionBarTitle(getContext().getString(R.string.alarms_title_triggered_overview));
    }
}
