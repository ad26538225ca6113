package com.daldalix.ui.session.client.functions;

import static com.daldalix.ui.session.SessionTestHost.find;
import static com.daldalix.ui.session.SessionTestHost.tap;
import static com.daldalix.ui.session.SessionTestHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.manager.DeviceIdentifier;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.device2.DeviceBase;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.base.RenameDialogFragment;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Heating schedules from the session shell: the functions' heating tab lists the controller's
 * schedule device, a long press on its row opens its screen with one page a weekday, a name given
 * there and its confirmed delete reach the controller; a day page shows its day, and the add
 * button opens the event dialog with its weekdays and default times. The tab's note says the
 * schedules load once the controller is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatingSchedulesTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    private ADevice controllerSchedule() {
        return controllerSchedule("31");
    }

    private ADevice controllerSchedule(String deviceID) {
        try {
            return (ADevice) DeviceIdentifier.createIdentifierInstance(deviceID, home.controller.getHome().getEnvironment()).getObjectInstance();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theControllersScheduleIsListedOpensWithItsDaysIsRenamedAndDeleted() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        URI schedule = home.client().getUriFactory().deviceUri("31");
        HeaterScheduleAdapter list = new HeaterScheduleAdapter(session);
        assertTrue("the list shows " + list.collectUris(), ModelTestSupport.await(() -> {
            home.idle();
            return Collections.singletonList(schedule).equals(list.collectUris());
        }, 20000));

        // the functions' heating tab lists the schedule; a long press on its row opens it
        home.drawerEntry("Functions");
        tap(home.activity.getWindow().getDecorView(), home.activity.getString(R.string.myhome_heating_tab_header));
        home.settle();
        HeaterSchedulesOverviewFragment tab = find(home.activity.getSupportFragmentManager(), HeaterSchedulesOverviewFragment.class);
        assertNotNull("no heating schedules tab", tab);
        String name = controllerSchedule().getName();
        assertTrue("the heating tab shows " + texts(tab.getView()), ModelTestSupport.await(() -> {
            home.idle();
            return row(tab.getView(), name) != null;
        }, 20000));
        row(tab.getView(), name).performLongClick();
        home.idle();
        HeaterScheduleDetailFragment screen = find(home.activity.getSupportFragmentManager(), HeaterScheduleDetailFragment.class);
        assertNotNull("no schedule screen", screen);
        PagerAdapter days = screen.dayPager.getAdapter();
        assertEquals(7, days.getCount());
        assertEquals(home.activity.getString(R.string.MONDAY), days.getPageTitle(0));
        assertEquals(home.activity.getString(R.string.TUESSDAY), days.getPageTitle(1));

        // the name given in the screen's rename dialog reaches the controller
        screen.viewModel.onRenameClick(null);
        home.idle();
        RenameDialogFragment rename = find(home.activity.getSupportFragmentManager(), RenameDialogFragment.class);
        assertNotNull("no rename dialog", rename);
        ((EditText) rename.getView().findViewById(R.id.et_name_input)).setText("Winter plan");
        rename.getView().findViewById(R.id.btn_save).performClick();
        assertTrue("the controller's schedule is named " + controllerSchedule().getName(), ModelTestSupport.await(() -> {
            home.idle();
            return "Winter plan".equals(controllerSchedule().getName());
        }, 20000));

        // the app hears of the new name before the schedule is deleted (a user takes longer)
        assertTrue("the app's schedule is not renamed", ModelTestSupport.await(() -> {
            home.idle();
            return "Winter plan".equals(CollectionUtils.unwrap(((DeviceBase) home.client().getDeviceManager().getDevice(schedule)).observeUser()));
        }, 20000));

        // the screen's delete, once confirmed, removes the schedule at the controller
        screen.viewModel.onDeleteClick(null);
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        boolean deleted = ModelTestSupport.await(() -> {
            home.idle();
            return controllerSchedule() == null && list.collectUris().isEmpty();
        }, 60000);
        assertTrue("the schedule is not deleted: " + controllerSchedule() + ", " + list.collectUris(), deleted);
    }

    @Test
    public void theHeatingTabsAddButtonCreatesAScheduleAtTheControllerAndOpensIt() throws Exception {
        home.openClientSession();
        home.drawerEntry("Functions");
        View window = home.activity.getWindow().getDecorView();
        tap(window, home.activity.getString(R.string.myhome_heating_tab_header));
        home.settle();
        tap(window, "Add");
        assertTrue("no schedule screen opens: " + texts(window), ModelTestSupport.await(() -> {
            home.idle();
            return find(home.activity.getSupportFragmentManager(), HeaterScheduleDetailFragment.class) != null;
        }, 20000));
        URI added = find(home.activity.getSupportFragmentManager(), HeaterScheduleDetailFragment.class).scheduleUri;
        ADevice device = controllerSchedule(added.toString().substring(added.toString().lastIndexOf(';') + 1));
        assertEquals("Heizplan x", device.getName());
        assertEquals(bsc.api.Enumerations.DeviceType.ScheduleDevice, device.getDeviceType());
    }

    /** The heating tab's note follows the connection: with the controller gone it says the schedules load. */
    @Test
    public void theHeatingTabsNoteSaysTheSchedulesLoadOnceTheControllerIsGone() throws Exception {
        home.openClientSession();
        home.drawerEntry("Functions");
        tap(home.activity.getWindow().getDecorView(), home.activity.getString(R.string.myhome_heating_tab_header));
        home.settle();
        TextView note = find(home.activity.getSupportFragmentManager(), HeaterSchedulesOverviewFragment.class).getView().findViewById(R.id.tv_no_schedules);
        assertTrue("the note reads " + note.getText(), ModelTestSupport.await(() -> {
            home.idle();
            return home.activity.getString(R.string.no_schedules).contentEquals(note.getText());
        }, 20000));
        home.controller.stop();
        home.controller = null;
        assertTrue("the note reads " + note.getText(), ModelTestSupport.await(() -> {
            home.idle();
            return home.activity.getString(R.string.heating_schedule_progress_loading_schedules).contentEquals(note.getText());
        }, 20000));
    }

    /** A plain tap on a schedule's row leaves the tab as it is (it opens by a long press). */
    @Test
    public void aTapOnAScheduleRowKeepsTheTab() throws Exception {
        home.openClientSession();
        home.drawerEntry("Functions");
        tap(home.activity.getWindow().getDecorView(), home.activity.getString(R.string.myhome_heating_tab_header));
        home.settle();
        View tab = find(home.activity.getSupportFragmentManager(), HeaterSchedulesOverviewFragment.class).getView();
        String name = controllerSchedule().getName();
        assertTrue("the heating tab shows " + texts(tab), ModelTestSupport.await(() -> { home.idle(); return row(tab, name) != null; }, 20000));
        row(tab, name).performClick();
        home.idle();
        assertNotNull("the row is gone", row(tab, name));
    }

    /** The row of the tab's list that shows the text, or null. */
    private static View row(View tab, String text) {
        ViewGroup rows = tab.findViewById(R.id.rv_schedules);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aDayPageShowsItsDayAndTheAddButtonOpensTheEventDialog() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        URI schedule = home.client().getUriFactory().deviceUri("31");
        HeaterScheduleAdapter list = new HeaterScheduleAdapter(session);
        assertTrue("the schedule is not known", ModelTestSupport.await(() -> {
            home.idle();
            return list.collectUris().contains(schedule);
        }, 20000));
        session.showDetails(schedule, false);
        home.idle();
        HeaterScheduleDetailFragment screen = find(home.activity.getSupportFragmentManager(), HeaterScheduleDetailFragment.class);
        HeaterScheduleDayFragment monday = (HeaterScheduleDayFragment) ((FragmentPagerAdapter) screen.dayPager.getAdapter()).getItem(0);
        assertEquals(home.activity.getString(R.string.MONDAY), ((TextView) monday.getView().findViewById(R.id.mbound_view1)).getText().toString());

        // opened at 15:00 (the zone is set so), the new slot ends an hour later, not before it starts
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone((int) (Math.floorMod(3 * 3600000L - System.currentTimeMillis(), 86400000L) - 43200000L), "15h"));
        try {
            tap(screen.getView(), "Add event");
            home.idle();
        } finally {
            TimeZone.setDefault(zone);
        }
        CreateHeaterScheduleEventDialogFragment dialog = find(home.activity.getSupportFragmentManager(), CreateHeaterScheduleEventDialogFragment.class);
        assertNotNull("no event dialog", dialog);
        for (String shown : Arrays.asList("Change start time", "Change end time", "Save")) {
            assertTrue(shown + " is off the dialog", SessionTestHost.onScreen(dialog.getView(), shown));
        }
        assertEquals(7, dialog.weekdayContainer.getChildCount());
        assertEquals(home.activity.getString(R.string.MONDAY), ((TextView) dialog.weekdayContainer.getChildAt(0)).getText().toString());
        assertEquals("15:", dialog.tvStartTime.getText().toString().substring(0, 3));
        assertEquals("16:", dialog.tvEndTime.getText().toString().substring(0, 3));
    }

}
