package com.daldalix.ui.session.client.functions;

import static com.daldalix.ui.session.SessionTestHost.find;
import static com.daldalix.ui.session.SessionTestHost.tap;
import static com.daldalix.ui.session.SessionTestHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.DelayExecutor;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.connections.model.executor.sensor.StateSensorExecutor;
import bsc.api.modules.connections.model.executor.sensor.ValueSensorExecutor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.timer.model.Timer;
import bsc.sdk.api.objects.manager.DeviceIdentifier;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.TimeUtils;
import com.daldalix.ui.base.RenameDialogFragment;
import com.daldalix.ui.base.TimePickerDialogFragment;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The functions screen from the session shell. Scenes: the list shows the controller's
 * scenes, a new scene is created at the controller and its actor container is followed, a pause
 * added to it is saved there as a delay step, a scene's row starts it there, and a deleted scene
 * is gone from the controller. A scene's row opens its screen, whose header renames it and, once
 * confirmed, deletes it at the controller; a pause picked there is listed with its length and its
 * row's delete removes it; a device row offers its delete and a pause row's tap opens its time picker. A switch's step and a dimmer's step picked by Add devices show below their
 * devices' names and are saved there. Sorting a scene's steps hides its add menu, and once the
 * controller is gone its save button greys out. A timer's info tab switch puts the timer on the dashboard or takes it off.
 * Timers: the Timers tab's add button creates a timer at the controller and opens it; its header's
 * rename names it there, and the header's delete, once confirmed, removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    private List<ExecutorCollection> controllerScenes() {
        return home.controller.getHome().getExecutorCollections();
    }

    private Object kitchenLight() {
        return ((OnSensor) ((ADevice) controllerDevice("3")).getSensorByID("1")).getState();
    }

    @Test
    public void listsCreatesEditsStartsAndDeletesScenesAtTheController() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        ConnectionRepository scenes = home.client().getConnectionRepository();
        UriFactory uris = home.client().getUriFactory();
        URI kitchen = uris.getExecutorCollectionUri("12");
        assertTrue("scenes not loaded", ModelTestSupport.await(() -> CollectionUtils.currentValue(scenes.observeScenesLoaded()), 20000));

        SceneOverviewAdapter list = new SceneOverviewAdapter(session);
        assertTrue("the list shows " + list.collectUris(), ModelTestSupport.await(() -> {
            home.idle();
            return list.collectUris().contains(kitchen) && list.collectUris().contains(uris.getExecutorCollectionUri("15"));
        }, 20000));
        // the alarm's tagged collection is not a scene
        assertFalse(list.collectUris().contains(uris.getExecutorCollectionUri("8")));

        int before = controllerScenes().size();
        List<URI> created = new ArrayList<>();
        session.getEntityCreator().createScene(created::add);
        assertTrue("no scene created", ModelTestSupport.await(() -> { home.idle(); return !created.isEmpty(); }, 20000));
        assertEquals(before + 1, controllerScenes().size());
        String id = controllerScenes().get(before).getID();
        assertEquals(uris.getExecutorCollectionUri(id), created.get(0));
        assertTrue("the new scene is not listed", ModelTestSupport.await(() -> { home.idle(); return list.collectUris().contains(created.get(0)); }, 20000));
        // its actor container, which the controller creates for it, is followed by the client
        List<ExecutorDevice> actor = new ArrayList<>();
        scenes.getExecutor(created.get(0)).observeActors().subscribe(a -> actor.add(a));
        assertTrue("the new scene's actor container is not followed " + actor, ModelTestSupport.await(() -> {
            home.idle();
            return !actor.isEmpty() && CollectionUtils.currentValue(actor.get(0).observePinned());
        }, 20000));

        // a pause added on the scene's settings tab is saved to the controller as a delay step
        SceneFunction editor = ContextSceneFunction.create(home.activity);
        editor.setSession(session);
        editor.setSceneUri(created.get(0));
        editor.getFunctionsViewModel().getState().addItemAndNotify(PauseItem.create(90, editor.getFunctionsViewModel()));
        editor.getFunctionsViewModel().save();
        assertTrue("the pause is not saved", ModelTestSupport.await(() -> {
            home.idle();
            List<AExecutor> steps = controllerScenes().get(before).getExecutors();
            return steps.size() == 1 && steps.get(0) instanceof DelayExecutor && ((DelayExecutor) steps.get(0)).getDelay() == 90000;
        }, 20000));

        // the kitchen scene's row starts it: its actor container runs the scene at the controller
        ActorContainerViewModel row = ActorContainerWithContext.create(home.activity);
        row.setSession(session);
        row.setTarget(scenes.getExecutor(kitchen));
        assertTrue("no actor container", ModelTestSupport.await(() -> {
            home.idle();
            return CollectionUtils.currentValue(scenes.getExecutor(kitchen).observeActive());
        }, 20000));
        row.onStartClicked(null);
        assertTrue("the kitchen light is not on", ModelTestSupport.await(() -> { home.idle(); return kitchenLight() == OnSensor.State.ON; }, 20000));

        // the repository's delete removes it at the controller and from the list
        scenes.deleteScene(created.get(0)).subscribe();
        assertTrue("the scene is not deleted", ModelTestSupport.await(() -> {
            home.idle();
            return controllerScenes().size() == before && !list.collectUris().contains(created.get(0));
        }, 20000));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void aSceneOpenedFromItsRowIsRenamedShowsAPauseAndIsDeletedFromItsScreen() throws Exception {
        home.openClientSession();
        View screen = open(R.string.functions_scenes_tab_header, "Kitchen light on", SceneDetailsFragment.class).getView();

        // renamed from its header
        screen.findViewById(R.id.btn_rename).performClick();
        home.idle();
        View dialog = find(home.activity.getSupportFragmentManager(), RenameDialogFragment.class).getView();
        ((EditText) dialog.findViewById(R.id.et_name_input)).setText("Dinner");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue("not renamed at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return "Dinner".equals(controllerScene("12").getName());
        }, 20000));

        // its device's row names the device and its rooms
        ViewGroup steps = screen.findViewById(R.id.rv_devices);
        assertTrue("the device row shows " + texts(steps), ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts(steps).contains("Kitchen light (Kitchen, Lights)");
        }, 20000));

        // a pause picked by its settings tab's "Add pause" is listed with its length; its row's delete, once confirmed, removes it
        String pause = addPause(screen);
        assertTrue("no pause row: " + texts(screen), ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return row(steps, pause) != null;
        }, 20000));
        assertEquals("Save", ((Button) screen.findViewById(R.id.btn_save)).getText().toString());
        row(steps, pause).findViewById(R.id.iv_delete).performClick();
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the pause row is not removed", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return row(steps, pause) == null;
        }, 20000));

        // the header's delete, once confirmed, removes it at the controller and leaves its screen
        screen.findViewById(R.id.btn_delete_device).performClick();
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the scene is not deleted", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return controllerScene("12") == null;
        }, 20000));
        assertTrue("the deleted scene's screen is still shown", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return find(home.activity.getSupportFragmentManager(), SceneDetailsFragment.class) == null;
        }, 20000));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void aScenesDeviceRowOffersItsDeleteAndAPauseRowsTapOpensItsTimePicker() throws Exception {
        home.openClientSession();
        View screen = open(R.string.functions_scenes_tab_header, "Kitchen light on", SceneDetailsFragment.class).getView();
        ViewGroup steps = screen.findViewById(R.id.rv_devices);
        assertTrue("the device row's delete is not offered: " + texts(steps), ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View device = row(steps, "Kitchen light (Kitchen, Lights)");
            return device != null && device.findViewById(R.id.iv_delete).isShown();
        }, 20000));
        String pause = addPause(screen);
        assertTrue("no pause row: " + texts(screen), ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return row(steps, pause) != null && find(home.activity.getSupportFragmentManager(), TimePickerDialogFragment.class) == null;
        }, 20000));
        row(steps, pause).performClick();
        home.idle();
        assertTrue("the pause row's tap opens no time picker", find(home.activity.getSupportFragmentManager(), TimePickerDialogFragment.class) != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScenesDeviceRowShowsItsStepWhichIsSetAndSavedAtTheController() throws Exception {
        home.openClientSession();
        View screen = open(R.string.functions_scenes_tab_header, "Kitchen light on", SceneDetailsFragment.class).getView();
        ViewGroup rows = screen.findViewById(R.id.rv_devices);
        CompoundButton[] step = new CompoundButton[1];
        assertTrue("no step shown: " + texts(screen), ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (int i = 0; i < rows.getChildCount(); i++) {
                ViewGroup steps = rows.getChildAt(i).findViewById(R.id.ll_executor_items);
                if (steps != null && steps.getChildCount() > 0) step[0] = steps.getChildAt(0).findViewById(R.id.switch1);
            }
            return step[0] != null && step[0].isShown();
        }, 20000));
        assertTrue(step[0].isChecked());
        // at the phone's size the step lies within the list (the header leaves room for it), and the add button lies clear of the list
        View add = ((View) rows.getParent()).findViewById(R.id.fam_add_item).findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button);
        assertTrue("the step is off the list", at(rows).contains(at(step[0])));
        assertFalse("the add button lies over the list", Rect.intersects(at(rows), at(add)));
        // the dimmer picked by Add devices gets a step whose slider is saved beside the switch's untouched one
        tap(screen, "Add devices");
        home.idle();
        View picker = ((DialogFragment) home.activity.getSupportFragmentManager().findFragmentByTag("pick-devices")).getView();
        picker.findViewById(R.id.rv_uri_items).scrollBy(0, 400); // swiped to the lamp
        home.idle();
        tap(picker, "Reading lamp");
        tap(picker, "Confirm selection");
        View[] lamp = new View[1];
        assertTrue("no dimmer step: " + texts(screen), ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            lamp[0] = row(rows, "Reading lamp (Living room, Lights)");
            return lamp[0] != null && lamp[0].findViewById(R.id.seek_bar).isShown();
        }, 20000));
        // each row shows its device's name, then its step below it; the switch's step shows no spinner beside its switch
        assertTrue("the step lies over the name", below(lamp[0].findViewById(R.id.tv_sensor_name), lamp[0].findViewById(R.id.tv_name)));
        ViewGroup switchStep = (ViewGroup) step[0].getParent();
        for (int i = 0; i < switchStep.getChildCount(); i++) {
            assertFalse("the switch's step shows a spinner", switchStep.getChildAt(i) instanceof Spinner && switchStep.getChildAt(i).isShown());
        }
        ((SeekBar) lamp[0].findViewById(R.id.seek_bar)).setProgress(40);
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue("the switch and dimmer steps are not saved: " + controllerScene("12").getExecutors(), ModelTestSupport.await(() -> {
            home.idle();
            List<AExecutor> saved = controllerScene("12").getExecutors();
            return saved.size() == 2 && ((StateSensorExecutor<?>) saved.get(0)).getState() == OnSensor.State.ON
                    && ((ValueSensorExecutor) saved.get(1)).getValue() == 40;
        }, 20000));
        step[0].performClick();
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue("the step is not saved", ModelTestSupport.await(() -> {
            home.idle();
            return ((StateSensorExecutor<?>) controllerScene("12").getExecutors().get(0)).getState() == OnSensor.State.OFF;
        }, 20000));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void sortingASceneHidesItsAddMenuAndItsSaveGreysOutOnceTheControllerIsGone() throws Exception {
        home.openClientSession();
        open(R.string.functions_scenes_tab_header, "Kitchen light on", SceneDetailsFragment.class);
        SceneSettingsTabFragment tab = find(home.activity.getSupportFragmentManager(), SceneSettingsTabFragment.class);
        View add = tab.getView().findViewById(R.id.fam_add_item);
        Button save = tab.getView().findViewById(R.id.btn_save);
        assertTrue("no add menu", shows(add, View.VISIBLE));
        tab.getViewModel().updateEditState(); // the sort entry of its menu
        assertTrue("the add menu is shown while sorting", shows(add, View.GONE));
        tab.getViewModel().updateEditState();
        assertTrue("no add menu after sorting", shows(add, View.VISIBLE));

        home.controller.stop();
        home.controller = null;
        String off = home.activity.getString(R.string.btn_saving_not_possible);
        assertTrue("the save button reads " + save.getText(), ModelTestSupport.await(() -> {
            home.idle();
            return off.contentEquals(save.getText());
        }, 20000));
        assertEquals("the save button keeps its colour", home.activity.getColor(R.color.button_inactive), ((ColorDrawable) save.getBackground()).getColor());
    }

    /** Waits until the view has that visibility. */
    private static boolean shows(View view, int visibility) throws InterruptedException {
        return ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return view.getVisibility() == visibility;
        }, 20000);
    }

    private ExecutorCollection controllerScene(String id) {
        return controllerScenes().stream().filter(s -> id.equals(s.getID())).findFirst().orElse(null);
    }

    /** Whether the view lies below the other in the window. */
    private static boolean below(View view, View other) {
        return at(view).top >= at(other).bottom;
    }

    /** The view's bounds in the window. */
    private static Rect at(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    /** The row in that list that shows the text, or null. */
    private static View row(ViewGroup rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        return null;
    }

    /** Adds a pause by the scene screen's "Add pause", its picker's time taken as shown; answers the pause's length text. */
    private String addPause(View screen) {
        SessionTestHost.tap(screen, "Add pause");
        home.idle();
        find(home.activity.getSupportFragmentManager(), TimePickerDialogFragment.class).getView().findViewById(R.id.btn_save).performClick();
        return TimeUtils.formatDuration(1);
    }

    /**
     * From the drawer's Functions, the tab of that title: taps what shows the text there (a row, or
     * the Add button) once it is shown, and waits for the screen that opens.
     */
    private <T> T open(int tab, String text, Class<T> screen) throws InterruptedException {
        home.drawerEntry("Functions");
        View window = home.activity.getWindow().getDecorView();
        tap(window, home.activity.getString(tab));
        home.settle();
        assertTrue("nothing shows " + text + ": " + texts(window), ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                tap(window, text);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        }, 20000));
        assertTrue(screen.getSimpleName() + " is not opened", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return find(home.activity.getSupportFragmentManager(), screen) != null;
        }, 20000));
        return find(home.activity.getSupportFragmentManager(), screen);
    }

    @Test
    public void aTimersInfoTabSwitchPutsItOnTheDashboard() throws Exception {
        home.openClientSession();
        open(R.string.functions_timers_tab_header, "Lights off at night", TimerInfoTabFragment.class);
        tap(home.activity.getWindow().getDecorView(), home.activity.getString(R.string.details_info_header));
        home.settle();
        URI timer = home.client().getUriFactory().deviceUri("20");
        CompoundButton onDashboard = find(home.activity.getSupportFragmentManager(), TimerInfoTabFragment.class).getView().findViewById(R.id.sw_dashboard_toggle);
        boolean before = CollectionUtils.currentValue(home.client().getDeviceManager().observeUris()).contains(timer);
        assertEquals(before, onDashboard.isChecked());
        onDashboard.performClick();
        assertTrue("the dashboard's timers are not changed", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return CollectionUtils.currentValue(home.client().getDeviceManager().observeUris()).contains(timer) != before;
        }, 20000));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void aTimersSettingsShowItsTimeAndAPickedTypeDayAndModeAndSaveThemAtTheController() throws Exception {
        home.openClientSession();
        open(R.string.functions_timers_tab_header, "Lights off at night", TimerSettingsTabFragment.class);
        tap(home.activity.getWindow().getDecorView(), home.activity.getString(R.string.details_settings_header));
        home.settle();
        View settings = find(home.activity.getSupportFragmentManager(), TimerSettingsTabFragment.class).getView();
        // the timer's time of day (22:00 at the controller), not the clock's
        assertEquals("22:00", ((TextView) settings.findViewById(R.id.tv_time)).getText().toString());
        assertTrue("the time is off the screen", SessionTestHost.onScreen(home.activity.getWindow().getDecorView(), "22:00"));

        // a picked type (with its day row, where a day is picked) and mode are shown at once, and
        // saved at the controller with the time of day
        settings.findViewById(R.id.tv_type).performClick();
        home.idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.activity.getString(R.string.SELECTED_DAYS));
        home.idle();
        assertEquals(home.activity.getString(R.string.SELECTED_DAYS), ((TextView) settings.findViewById(R.id.tv_type)).getText().toString());
        tap(settings, home.activity.getString(R.string.MONDAY));
        settings.findViewById(R.id.tv_astro).performClick();
        home.idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.activity.getString(R.string.SUNSET));
        home.idle();
        assertEquals(home.activity.getString(R.string.SUNSET), ((TextView) settings.findViewById(R.id.tv_astro)).getText().toString());
        settings.findViewById(R.id.btn_save).performClick();
        assertTrue("not saved at the controller: " + controllerDevice("20"), ModelTestSupport.await(() -> {
            home.idle();
            Timer timer = (Timer) controllerDevice("20");
            return timer.getType() == Timer.TYPE.SELECTED_DAYS && timer.getMode() == Timer.MODE.SUNSET
                    && timer.getSelectedDaysList().equals(Collections.singletonList(Enumerations.DAYS.MONDAY));
        }, 20000));
        assertEquals(22 * 3600000L, Long.parseLong(((Timer) controllerDevice("20")).getTime()) % (24 * 3600000L));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void aTimerAddedOnTheTimersTabIsRenamedAndDeletedFromItsScreenAtTheController() throws Exception {
        home.openClientSession();
        TimerDetailFragment screen = open(R.string.functions_timers_tab_header, "Add", TimerDetailFragment.class);
        URI timer = screen.getViewModel().getTarget().getUri();
        String id = timer.toString().substring(timer.toString().lastIndexOf(';') + 1);
        assertTrue("the controller has no timer " + id, controllerDevice(id) instanceof Timer);

        // renamed from its header: the name reaches the controller and the header
        assertTrue("no rename offered", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.getView().findViewById(R.id.btn_rename).getVisibility() == View.VISIBLE;
        }, 20000));
        tap(screen.getView(), home.activity.getString(R.string.btn_rename));
        home.idle();
        View dialog = find(home.activity.getSupportFragmentManager(), RenameDialogFragment.class).getView();
        ((EditText) dialog.findViewById(R.id.et_name_input)).setText("Morning");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue("not renamed at the controller: " + controllerDevice(id), ModelTestSupport.await(() -> {
            home.idle();
            return "Morning".equals(((Timer) controllerDevice(id)).getName());
        }, 20000));
        assertTrue("the header shows " + texts(screen.getView()), ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts(screen.getView()).contains("Morning");
        }, 20000));

        // the header's delete asks, yes deletes
        tap(screen.getView(), home.activity.getString(R.string.btn_delete));
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the timer is not deleted", ModelTestSupport.await(() -> {
            home.idle();
            return controllerDevice(id) == null && home.client().getDeviceManager().getTimer(timer) == null;
        }, 20000));
    }

    private Object controllerDevice(String id) {
        try {
            return DeviceIdentifier.createIdentifierInstance(id, home.controller.getHome().getEnvironment()).getObjectInstance();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
