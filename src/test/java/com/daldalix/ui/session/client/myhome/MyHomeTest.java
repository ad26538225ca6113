package com.daldalix.ui.session.client.myhome;

import static com.daldalix.ui.session.SessionTestHost.find;
import static com.daldalix.ui.session.SessionTestHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.core.model.Group;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.sdk.api.objects.manager.DeviceIdentifier;
import bsc.api.modules.timer.model.Timer;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.ui.base.ProgressDialogFragment;
import com.daldalix.ui.base.RenameDialogFragment;
import com.daldalix.ui.base.SelectableListViewModel;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * My home, opened from the session shell: its tabs list the controller's devices and heaters, a
 * room from the rooms tab shows the room's devices as tiles and is renamed and deleted at the controller
 * by its buttons, and a picked image becomes the room's header; a heater's detail shows its temperature and set point,
 * and its slider sets the set point at the controller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MyHomeTest {
    private final SessionTestHost home = new SessionTestHost();
    private MyHomeViewPagerFragment myHome;

    @Before
    public void openMyHome() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        session.showMyHome();
        assertTrue("My home is not shown", ModelTestSupport.await(() -> {
            home.idle();
            myHome = find(home.activity.getSupportFragmentManager(), MyHomeViewPagerFragment.class);
            return myHome != null && myHome.getView() != null;
        }, 30000));
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void theTabsListTheControllersDevicesAndHeaters() throws Exception {
        Set<String> devices = controllerDevices(d -> !(d instanceof ServerInterface) && !(d instanceof Timer)
                && d.getDeviceType() != Enumerations.DeviceType.ActorContainer
                && d.getDeviceType() != Enumerations.DeviceType.ScheduleDevice
                && !com.daldalix.model.util.AlarmTags.isAlarm(d));
        assertTrue("devices tab shows " + shownNames(DevicesOverviewFragment.class), ModelTestSupport.await(() -> {
            home.idle();
            return shownNames(DevicesOverviewFragment.class).containsAll(devices);
        }, 20000));
        assertTrue(shownNames(DevicesOverviewFragment.class).stream().noneMatch(controllerDevices(d -> d instanceof ServerInterface || d instanceof Timer)::contains));
        View devicesTab = find(myHome.getChildFragmentManager(), DevicesOverviewFragment.class).getView();
        assertTrue(texts(rowOf(devicesTab, "Ceiling light")).contains("Status: Off"));
        assertEquals(View.GONE, devicesTab.findViewById(R.id.tv_no_results).getVisibility());

        SessionTestHost.tap(myHome.getView(), "Heating");
        Set<String> heaters = controllerDevices(d -> d.getDeviceType() == Enumerations.DeviceType.HeaterControl);
        assertTrue("heaters tab shows " + shownNames(HeatersOverviewFragment.class), ModelTestSupport.await(() -> {
            home.idle();
            return shownNames(HeatersOverviewFragment.class).equals(heaters);
        }, 20000));
        View heatersTab = find(myHome.getChildFragmentManager(), HeatersOverviewFragment.class).getView();
        assertTrue(texts(heatersTab).contains("18.5 °C /20.0 °C"));
        assertEquals(View.GONE, heatersTab.findViewById(R.id.tv_no_items).getVisibility());
    }

    @Test
    public void eachDeviceShowsItsStatusAndTheShuttersDetailItsDirection() throws Exception {
        View devicesTab = find(myHome.getChildFragmentManager(), DevicesOverviewFragment.class).getView();
        String[][] statuses = {{"Bedroom window", "Status: Closed"}, {"Climate sensor", "Status: 21.5°C/45.0%"},
                {"Motion detector", "Status: " + home.activity.getString(R.string.motion_detection_undetected)},
                {"Radiator", "Status: 21.0°C"}, {"Shutter", "Status: Open"}};
        for (String[] status : statuses) {
            assertTrue(status[0] + " shows " + texts(rowOf(devicesTab, status[0])), ModelTestSupport.await(() -> {
                home.idle();
                View row = rowOf(devicesTab, status[0]);
                return row != null && texts(row).contains(status[1]);
            }, 20000));
        }
        rowOf(devicesTab, "Shutter").performClick();
        home.idle();
        View detail = home.activity.getWindow().getDecorView();
        assertTrue("the shutter's detail shows " + texts(detail), ModelTestSupport.await(() -> {
            home.idle();
            ViewGroup sensors = detail.findViewById(R.id.ll_sensors);
            for (int i = 0; sensors != null && i < sensors.getChildCount(); i++) {
                View row = sensors.getChildAt(i);
                if (texts(row).contains("Direction") && row.findViewById(R.id.sw_switch).isShown()) {
                    return texts(detail).containsAll(Arrays.asList("Shutter", "Open", "Position"));
                }
            }
            return false;
        }, 20000));
    }

    @Test
    public void aRoomShowsItsDevicesAndIsRenamedAtTheController() throws Exception {
        RoomDetailsFragment room = openRoom("Living room");
        Group atController = home.group("Living room");
        Set<String> members = controllerDevices(d -> d.getGrpIDs() != null && d.getGrpIDs().contains(atController.getId()));
        assertTrue("room shows " + texts(room.getView()), ModelTestSupport.await(() -> {
            home.idle();
            return texts(room.getView()).containsAll(members);
        }, 20000));
        assertTrue(texts(room.getView()).stream().noneMatch(controllerDevices(d -> d.getName() != null && !members.contains(d.getName()))::contains));
        assertTrue("sort is not offered in the room", ModelTestSupport.await(() -> {
            home.idle();
            return ((Toolbar) home.activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_sort).isVisible();
        }, 20000));

        assertTrue("the room's buttons are off the screen", SessionTestHost.onScreen(room.getView(), "Rename room")
                && SessionTestHost.onScreen(room.getView(), "Change room image") && SessionTestHost.onScreen(room.getView(), "Delete room"));
        SessionTestHost.tap(room.getView(), "Rename room");
        home.idle();
        View dialog = find(home.activity.getSupportFragmentManager(), RenameDialogFragment.class).getView();
        ((EditText) dialog.findViewById(R.id.et_name_input)).setText("Lounge");
        dialog.findViewById(R.id.btn_save).performClick();
        home.idle();
        assertTrue("not renamed at the controller", ModelTestSupport.await(() -> "Lounge".equals(
                home.controller.getHome().getEnvironment().getObjectManager().getAllGroups().stream()
                        .filter(g -> g.getId() == atController.getId()).findFirst().get().getName()), 20000));
    }

    @Test
    public void aRoomDeletedByItsButtonIsGoneAtTheControllerAndFromTheRoomsTab() throws Exception {
        RoomDetailsFragment room = openRoom("Lights");
        int id = home.group("Lights").getId();
        SessionTestHost.tap(room.getView(), "Delete room");
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not deleted at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return home.controller.getHome().getEnvironment().getObjectManager().getAllGroups().stream().noneMatch(g -> g.getId() == id);
        }, 20000));
        assertTrue("the rooms tab of the same session still lists it", ModelTestSupport.await(() -> {
            home.idle();
            MyHomeViewPagerFragment shown = find(home.activity.getSupportFragmentManager(), MyHomeViewPagerFragment.class);
            RoomsOverviewFragment tab = shown == null ? null : find(shown.getChildFragmentManager(), RoomsOverviewFragment.class);
            return tab != null && tab.getView() != null && texts(tab.getView()).contains("Kitchen") && !texts(tab.getView()).contains("Lights");
        }, 20000));
    }

    @Test
    public void aPickedImageBecomesTheRoomsHeader() throws Exception {
        RoomDetailsFragment room = openRoom("Kitchen");
        PickImageDialogFragment picker = pickFromGallery(room);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home.activity).getNextStartedActivityForResult().intent.getAction());
        picker.imagesRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        picker.imagesRecyclerView.layout(0, 0, 600, 600);
        picker.imagesRecyclerView.getChildAt(0).performClick();
        assertTrue("no image set", ModelTestSupport.await(() -> {
            home.idle();
            return "file".equals(room.presenter.getImageUri().getScheme());
        }, 20000));
        assertTrue(new File(room.presenter.getImageUri().getPath()).length() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPortraitPictureIsScaledToTheScreensWidth() throws Exception {
        RoomDetailsFragment room = openRoom("Kitchen");
        pickFromGallery(room);
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home.activity).receiveResult(shadowOf(home.activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue("no image set", ModelTestSupport.await(() -> {
            home.idle();
            return "file".equals(room.presenter.getImageUri().getScheme());
        }, 20000));
        assertEquals(home.activity.getResources().getDisplayMetrics().widthPixels,
                BitmapFactory.decodeFile(room.presenter.getImageUri().getPath()).getWidth());
    }

    @Test
    public void aPickedPictureThatCantBeReadClosesItsProgress() throws Exception {
        pickFromGallery(openRoom("Kitchen"));
        // The gallery names a picture that can't be read (since deleted).
        File gone = File.createTempFile("picture", ".jpg");
        gone.delete();
        shadowOf(home.activity).receiveResult(shadowOf(home.activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        assertTrue("the progress stays", ModelTestSupport.await(() -> {
            home.idle();
            return find(home.activity.getSupportFragmentManager(), ProgressDialogFragment.class) == null;
        }, 20000));
    }

    @Test
    public void theHeaterDetailShowsItsValuesAndItsSliderSetsTheSetPointAtTheController() throws Exception {
        SessionTestHost.tap(myHome.getView(), "Heating");
        View heaters = find(myHome.getChildFragmentManager(), HeatersOverviewFragment.class).getView();
        assertTrue("no heater", ModelTestSupport.await(() -> { home.idle(); return texts(heaters).contains("Floor heating"); }, 20000));
        rowOf(heaters, "Floor heating").performClick();
        home.idle();
        HeaterDetailFragment heater = find(home.activity.getSupportFragmentManager(), HeaterDetailFragment.class);
        assertTrue("the heater did not open", heater != null);
        assertTrue("the detail shows " + texts(heater.getView()), ModelTestSupport.await(() -> {
            home.idle();
            return texts(heater.getView()).containsAll(Arrays.asList("Floor heating", "18.5 °C /20.0 °C"))
                    && heater.sensorsContainer.getChildCount() > 0;
        }, 20000));
        for (String shown : Arrays.asList("Floor heating", "Temperature sensor", "Set point sensor", "Switching actor")) {
            assertTrue(shown + " is off the screen", SessionTestHost.onScreen(heater.getView(), shown));
        }

        SeekBar slider = heater.sensorsContainer.getChildAt(0).findViewById(R.id.seek_bar3);
        assertTrue("the set point's slider is hidden", slider.isShown());
        slider.setProgress(35);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertTrue("the set point did not reach the controller", ModelTestSupport.await(() -> {
            // The slider hands on its value after half a second on the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return controllerSetPoint() == 22.5;
        }, 20000));
        assertTrue("the detail shows " + texts(heater.getView()), ModelTestSupport.await(() -> { home.idle(); return texts(heater.getView()).contains("18.5 °C /22.5 °C"); }, 20000));
    }

    @Test
    public void theHeatersSwitchFollowsWhetherItIsPinned() throws Exception {
        SessionTestHost.tap(myHome.getView(), "Heating");
        View heaters = find(myHome.getChildFragmentManager(), HeatersOverviewFragment.class).getView();
        assertTrue("no heater", ModelTestSupport.await(() -> { home.idle(); return texts(heaters).contains("Floor heating"); }, 20000));
        rowOf(heaters, "Floor heating").performClick();
        home.idle();
        HeatingControlItem heater = find(home.activity.getSupportFragmentManager(), HeaterDetailFragment.class).viewModel;
        assertTrue("the heater did not open", ModelTestSupport.await(() -> heater.getTarget() != null, 20000));
        heater.toggleSwitch(true);
        assertTrue(heater.isSwitchOn() && home.client().getDeviceManager().observePinnedUris().blockingFirst().contains(heater.getTarget().getUri()));
        // Unpinned elsewhere, as the dashboard's picker does with a device taken off it.
        heater.getTarget().unpin();
        assertFalse("the switch stays on", heater.isSwitchOn());
    }

    @Test
    public void theRoomsTabOffersSortAndListsTheRoomsInTheSavedOrder() throws Exception {
        SessionTestHost.tap(myHome.getView(), "Rooms");
        RecyclerView rooms = find(myHome.getChildFragmentManager(), RoomsOverviewFragment.class).getView().findViewById(R.id.rv_items);
        assertTrue("no rooms", ModelTestSupport.await(() -> { home.idle(); return rooms.getChildCount() >= 2; }, 20000));
        String first = texts(rooms.getChildAt(0)).get(0), second = texts(rooms.getChildAt(1)).get(0);
        Menu menu = ((Toolbar) home.activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue("sort is not offered", menu.findItem(R.id.action_sort).isVisible());
        menu.performIdentifierAction(R.id.action_sort, 0);
        home.idle();
        // A drag of the first row onto the second, as the list's touch helper reports it.
        ((SelectableListViewModel<?, ?, ?, ?>) rooms.getAdapter()).onItemMove(0, 1);
        menu.performIdentifierAction(R.id.action_sort, 0);
        assertTrue("the order is not kept", ModelTestSupport.await(() -> {
            home.idle();
            return texts(rooms.getChildAt(0)).get(0).equals(second) && texts(rooms.getChildAt(1)).get(0).equals(first);
        }, 20000));
    }

    @Test
    public void sortingShowsTheSaveButton() throws Exception {
        SessionTestHost.tap(myHome.getView(), "Rooms");
        Menu menu = ((Toolbar) home.activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue("sort is not offered", ModelTestSupport.await(() -> { home.idle(); return menu.findItem(R.id.action_sort).isVisible(); }, 20000));
        View save = myHome.getView().findViewById(R.id.btn_save_changes);
        assertEquals(View.GONE, save.getVisibility());
        menu.performIdentifierAction(R.id.action_sort, 0);
        home.idle();
        assertEquals("the save button is hidden while sorting", View.VISIBLE, save.getVisibility());
    }

    @Test
    public void theActorDevicesThatTheAppCreatesForTheScenesCarryTheirNames() throws Exception {
        Predicate<ADevice> actor = d -> d.getDeviceType() == Enumerations.DeviceType.ActorContainer;
        assertTrue("no actor devices at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return home.controller.getHome().getEnvironment().getObjectManager().getAllDevices().stream().anyMatch(actor);
        }, 40000));
        for (ADevice device : home.controller.getHome().getEnvironment().getObjectManager().getAllDevices()) {
            if (!actor.test(device)) continue;
            String scene = device.getMetaInformation("CONNECTIONS->EXECUTOR_ID");
            assertEquals(home.controller.getHome().getExecutorCollections().stream().filter(c -> c.getID().equals(scene))
                    .findFirst().get().getName(), device.getName());
        }
    }

    private double controllerSetPoint() {
        try {
            ADevice heater = (ADevice) DeviceIdentifier.createIdentifierInstance("30", home.controller.getHome().getEnvironment()).getObjectInstance();
            return ((AValueSensor) heater.getSensorByID("1")).getValue();
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private RoomDetailsFragment openRoom(String name) throws Exception {
        SessionTestHost.tap(myHome.getView(), "Rooms");
        View rooms = find(myHome.getChildFragmentManager(), RoomsOverviewFragment.class).getView();
        assertTrue("no room " + name + " in " + texts(rooms), ModelTestSupport.await(() -> { home.idle(); return texts(rooms).contains(name); }, 20000));
        View row = rowOf(rooms, name);
        row.performClick();
        home.idle();
        RoomDetailsFragment room = find(home.activity.getSupportFragmentManager(), RoomDetailsFragment.class);
        assertTrue("the room did not open", room != null);
        return room;
    }

    /** The room's image picker, opened by "Change room image", after its gallery entry's tap. */
    private PickImageDialogFragment pickFromGallery(RoomDetailsFragment room) {
        SessionTestHost.tap(room.getView(), "Change room image");
        home.idle();
        PickImageDialogFragment picker = find(home.activity.getSupportFragmentManager(), PickImageDialogFragment.class);
        SessionTestHost.tap(picker.getView(), "Pick an image from the gallery");
        return picker;
    }

    /** The names of the controller's devices that match. */
    private Set<String> controllerDevices(Predicate<ADevice> filter) {
        return home.controller.getHome().getEnvironment().getObjectManager().getAllDevices().stream()
                .filter(filter).map(ADevice::getName).collect(Collectors.toCollection(TreeSet::new));
    }

    /** The names that the tab's rows show. */
    private Set<String> shownNames(Class<? extends Fragment> tab) {
        Fragment fragment = find(myHome.getChildFragmentManager(), tab);
        Set<String> names = new TreeSet<>();
        if (fragment == null || fragment.getView() == null) return names;
        ViewGroup list = fragment.getView().findViewById(tab == DevicesOverviewFragment.class ? R.id.rv_devices : R.id.rv_items);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(String.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()));
        }
        return names;
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    private static View rowOf(View view, String text) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }
}
