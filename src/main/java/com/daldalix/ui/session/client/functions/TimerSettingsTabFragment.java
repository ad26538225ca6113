/*
 * Settings tab of the timer details pager. It edits the parent's schedule model through weekday
 * toggle buttons and a start time that is set once for new timers. An UnsavedChangesGuard, created
 * before inflation, decides whether back or top-level navigation may leave the tab. Its save
 * callback defers to the activation hint of the hosting TimerDetailFragment before forcing back
 * navigation. Listeners on the day buttons are detached before the view is destroyed.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import android.widget.LinearLayout;

import bsc.api.Enumerations;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.DayItem;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.base.UnsavedChangesGuard;
import com.daldalix.ui.session.client.SessionView;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.List;

import timber.log.Timber;

@EFragment
public class TimerSettingsTabFragment extends TabFragment<TimerItem, SessionView> {
    /**
     * Stays null until onBeforeInflate, so canNavigateTopLevel and onBackPressed handle the null
     * case.
     */
    private UnsavedChangesGuard saveController;

    @ViewById(resName = "ll_weekday_selector")
    LinearLayout weekdaySelector;

    @ViewById(resName = "fam_add_item")
    FloatingActionsMenu addItemMenu;

    @FragmentArg
    boolean isNew;

    /**
     * Lives on the fragment, not the view, so when the view is recreated the start time is not
     * reset a second time.
     */
    private boolean startTimeInitialized;

    private void saveDays(List<Enumerations.DAYS> days) {
        // The model is marked dirty before the new day list is stored, so the guard sees an
        // unsaved change.
        getModel().markDirty();
        getModel().setDays(days);
    }

    private void populateWeekdays() {
        // Adds one DayItem for every DAYS value, in enum order, each starting from the model's
        // current selected days. Every toggle reports a complete day list to saveDays.
        for (Enumerations.DAYS day : Enumerations.DAYS.values()) {
            DayItem dayButton = new DayItem(getContext(), day, getModel().getSelectedDays());
            dayButton.setDayLabel(day);
            dayButton.setOnSelectedChangedListener(this::saveDays);
            weekdaySelector.addView(dayButton);
        }
    }

    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_timer_details_settings_tab, getModel());
    }

    @Override
    protected void onBeforeInflate() {
        // The guard gets the labels for an existing timer and for a new one, the isNew flag, the
        // model and the save callback. The guard is passed to onDisposeCascade.
        onDisposeCascade(saveController = new UnsavedChangesGuard(
            getSession(),
            R.string.timer_this_timer,
            R.string.timer_this_new_timer,
            isNew,
            getModel(),
            this::onSaveClicked));
    }

    @Override
    public boolean canNavigateTopLevel() {
        // Without a guard, leaving is always allowed.
        boolean canNavigate = saveController != null ? saveController.canLeave() : true;
        if (!canNavigate) {
            // Runs only when leaving is refused, so the model is adjusted while the user stays on
            // this tab.
            getModel().reverseSignIfNegative();
        }

        return canNavigate;
    }

    @Override
    public int getTabTitle() {
        return R.string.details_settings_header;
    }

    @AfterViews
    void onAfterViews() {
        populateWeekdays();

        // Only a new timer gets the current time, and only on the first view binding.
        if (isNew && !startTimeInitialized) {
            // A new timer starts at the current time the first time its views are bound.
            startTimeInitialized = true;
            getModel().setStartTimeToNow();
        }
    }

    public TimerDetailView getModel() {
        return getParentViewModel().getSchedule();
    }

    @UiThread
    protected void onSaveClicked() {
        // When the parent fragment shows the activation dialog, that dialog takes over navigation,
        // so nothing more happens here. This cast requires that the pager host is a
        // TimerDetailFragment.
        if (((TimerDetailFragment) getViewPagerFragment()).shouldShowActivateHint()) {
            return;
        }

        // With no hint needed, the screen is left at once, without another save check.
        getSession().forceOnBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        try {
            // Returns true, which consumes the back press, only when a guard exists and refuses to
            // leave; with no guard it returns false.
            return saveController != null ? !saveController.canLeave() : false;
        }
        catch (Exception e) {
            Timber.w("Attempting to access saveController but it is null! This should not happen.");
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the listener of every DayItem child before teardown, so day toggles can no longer
        // call saveDays. This uses weekdaySelector, which must still be set at this point.
        for (int i = 0; i < weekdaySelector.getChildCount(); i++) {
            if (weekdaySelector.getChildAt(i) instanceof DayItem) {
                ((DayItem) weekdaySelector.getChildAt(i)).setOnSelectedChangedListener(null);
            }
        }
        super.onDestroyView();
    }
}
