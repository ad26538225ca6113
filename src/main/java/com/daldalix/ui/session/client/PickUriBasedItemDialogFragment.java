/*
 * Shows a dialog listing items identified by URIs, lets the user pick one or several, and hands
 * the chosen URI set to a result listener. Static factories each supply a stream of URI lists, a
 * function that resolves a URI to a BaseClient for display, a loading-finished stream, string
 * resources, and a listener that turns the URIs into domain objects for the caller's consumer.
 * Fluent setters set selection mode, the no-item and create buttons, the item filter and the
 * initial selection, and must run before the dialog is shown. onResume builds the ItemAdapter over
 * the filtered stream and a ToggleLabel for the loading and empty text. The selection set is
 * shared by the setters, row creation and click handling, which all lock on it.
 */
package com.daldalix.ui.session.client;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.core.databinding.UriPickerItemBinding;
import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DividerItemDecoration;
import com.daldalix.support.RxUtils;
import com.daldalix.support.ToggleLabel;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.base.UriListViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.androidannotations.annotations.Bean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

@EFragment(resName = "dialog_pick_uri")
public class PickUriBasedItemDialogFragment extends DialogFragmentWithResult<Set<URI>, SessionView> {

    /**
     * Any exception thrown by the consumer is logged and swallowed rather than propagated, so a
     * failing consumer cannot break the picker chain that called it.
     */
    private static void notifyConsumer(List<SensorInfo> devices, @NonNull Consumer<List<SensorInfo>> devicesConsumer) {
        try {
            devicesConsumer.accept(devices);
        } catch (Exception e1) {
            Timber.e(e1, "Exception in consumer.");
        }
    }

    /**
     * All factories go through this method. The string resource ids become fragment arguments
     * through the generated builder, while the streams, finder, listener and session are set as
     * plain fields on the built instance. The requireNonNull calls make a missing stream, finder,
     * listener or session fail here with a NullPointerException instead of later, when the dialog
     * resumes.
     */
    public static PickUriBasedItemDialogFragment create(@NonNull Observable<List<URI>> observable,
                                                        @NonNull Function<URI, BaseClient> itemFinder,
                                                        @NonNull Observable<Boolean> loadingFinishedObservable,
                                                        int headerRes,
                                                        int instructionsRes,
                                                        int emptyMessageRes,
                                                        int progressMessageRes,
                                                        int noItemButtonRes,
                                                        int createButtonRes,
                                                        @NonNull SessionView session,
                                                        @NonNull Consumer<Set<URI>> resultListener) {

        // Each builder setter stores an int as a fragment argument. The setters chained after
        // build() each return the same instance, so the whole expression yields the configured
        // dialog.
        PickUriBasedItemDialogFragment dialog = PickUriBasedItemDialogFragment_.builder()
                .setHeaderText(headerRes)
                .setInstructionsText(instructionsRes)
                .setNoItemsText(emptyMessageRes)
                .setItemsLoadingText(progressMessageRes)
                .setSelectNoItemButtonText(noItemButtonRes)
                .setCreateItemButtonText(createButtonRes)
                .build()
                .setItemFinder(Objects.requireNonNull(itemFinder))
                .setObservable(Objects.requireNonNull(observable))
                .setLoadingFinishedObservable(Objects.requireNonNull(loadingFinishedObservable));

        dialog.setResultListener(Objects.requireNonNull(resultListener));
        dialog.setSession(Objects.requireNonNull(session));
        return dialog;
    }

    /**
     * Groups each device's connected URIs that resolve as sensors, builds a sensor picker over all
     * of them and lets the interceptor adjust it. The picker is then either shown or skipped and
     * the sensors delivered directly. Example: device A with s1 and s2 plus device B with s3 shows
     * the picker. A with only s1 plus B with only s3 delivers [s1, s3] without any UI.
     */
    private static void pickSensorsForDevices(@NonNull SessionView session, List<Device2> devices, @Nullable Consumer<PickUriBasedItemDialogFragment> sensorChooserInterceptor, @NonNull Consumer<List<SensorInfo>> sensorsConsumer) {

        List<URI> sensorUris = new ArrayList<>();
        Map<URI, Set<URI>> sensorDeviceMap = new HashMap<>();
        DeviceManager deviceManager = session.getModel().getDeviceManager();

        // An empty device list delivers an empty sensor list to sensorsConsumer and returns.
        if (devices.isEmpty()) {
            notifyConsumer(Collections.emptyList(), sensorsConsumer);
            return;
        }

        for (Device2 device : devices) {
            // Connected URIs that getSensor does not resolve are skipped, so a device with no
            // sensors adds no entry to sensorDeviceMap.
            for (URI actorUri : CollectionUtils.checkNotNull(device.getConnectedUris())) {

                BaseClient actor = deviceManager.getSensor(actorUri);

                if (actor == null) {
                    continue;
                }

                sensorUris.add(actor.getUri());
                Set<URI> actorSet = sensorDeviceMap.get(device.getUri());
                if (actorSet == null) {
                    actorSet = new HashSet<>();
                    sensorDeviceMap.put(device.getUri(), actorSet);
                }
                actorSet.add(actor.getUri());
            }
        }

        // Delivery goes through notifyConsumer, so exceptions from the caller's consumer are only
        // logged.
        Consumer<List<SensorInfo>> deliverResults = sensors -> notifyConsumer(sensors, sensorsConsumer);

        // The chooser is built even when it is never shown, because its item filter is needed
        // below. With includeSingleDeviceSensors set to true, pickSensors also removes lone
        // sensors from sensorUris and auto-selects them on its own.
        PickUriBasedItemDialogFragment sensorChooser = pickSensors(session,
                sensorUris,
                true,
                deliverResults);

        // The interceptor runs before the show-or-deliver decision, so a filter it installs with
        // setItemFilter decides which sensors count for each device.
        if (null != sensorChooserInterceptor) {
            try {
                sensorChooserInterceptor.accept(sensorChooser);
            } catch (Exception e1) {
                Timber.e(e1, "Error in interceptor!");
            }
        }

        List<URI> autoSensors = new LinkedList<>();
        boolean sensorPickerRequired = false;

        // the picker is only shown if some device still offers more than one sensor to choose from
        for (Set<URI> actorSet : sensorDeviceMap.values()) {

            // The filter is read straight from the chooser's field. With the default filter every
            // sensor of the device is kept.
            List<URI> allActors = CollectionUtil.filter(actorSet, sensorChooser.itemFilter);

            if (allActors.size() > 1) {
                sensorPickerRequired = true;
                break;
            } else {
                autoSensors.addAll(allActors);
            }
        }

        // If no device had a resolvable sensor, the map is empty and the else branch delivers an
        // empty list. After the break, autoSensors holds only part of the sensors, but it is used
        // only when no picker is needed.
        if (sensorPickerRequired) {
            sensorChooser.show("pick-sensors");
        } else {
            deliverSensors(autoSensors, session, sensorsConsumer);
        }
    }

    /**
     * Single-choice room picker. It matches pickRoom except for its instructions text.
     */
    public static PickUriBasedItemDialogFragment moveToRoom(@NonNull SessionView session, @NonNull Consumer<GroupDevice> newRoomConsumer) {

        DeviceManager deviceManager = session.getModel().getDeviceManager();

        return create(
                RxUtils.mapCollection(deviceManager.observeGroups(), BaseClient::getUri),
                deviceManager::getGroup,
                deviceManager.observeLoaded(),
                R.string.rooms_picker_header,
                R.string.rooms_picker_move_to_room_instructions,
                R.string.myhome_rooms_empty_message,
                R.string.myhome_rooms_progress_loading_rooms,
                R.string.rooms_picker_btn_selcet_no_room,
                R.string.rooms_btn_create_room,
                session,
                uris -> {
                    // Null is what the no-item button forwards. Both null and an empty set give
                    // the consumer null.
                    if ((null == uris) || uris.isEmpty()) {
                        newRoomConsumer.accept(null);
                        return;
                    }

                    // Because multiple items are disabled, a row click forwards a singleton set,
                    // so the first element is the clicked room.
                    URI uri = uris.iterator().next();
                    newRoomConsumer.accept(session.getModel().getDeviceManager().getGroup(uri));
                }
        ).setMultipleItemsAllowed(false);
    }

    /**
     * Multi-select picker over the executor collections connected to the given condition
     * collection. Executors of active connections start out selected, and both null and an empty
     * result reach sceneConsumer as null.
     */
    public static PickUriBasedItemDialogFragment pickConnections(@NonNull SessionView session,
                                                                 @NonNull URI conditionCollectionId,
                                                                 @NonNull Consumer<Set<URI>> sceneConsumer) {

        ConnectionRepository connectionManager = session.getModel().getConnectionRepository();

        List<URI> activeUris = new ArrayList<>();
        // A one-element array lets the mapping lambda reach a dialog that only exists after create
        // returns.
        final PickUriBasedItemDialogFragment[] dialogHolder = new PickUriBasedItemDialogFragment[1];

        // activeUris is filled as a side effect of this mapping. The dialog subscribes only later,
        // so the active connections of the first emission are handed to its selection from here.
        Observable<List<URI>> observable = connectionManager.getConnectionsWithDetails().map(connections -> {

            // Only connections whose condition collection URI equals conditionCollectionId are
            // kept. A connection whose executor collection the repository cannot resolve is
            // dropped from both the item list and the preselection.
            List<URI> items = new ArrayList<>();

            for (ConnectionEntry connectionEntry : connections) {

                Connection connection = (Connection) CollectionUtils.checkNotNull(connectionEntry.getObservable());
                URI sceneCond = session.getModel().getClient().getUriFactory().getConditionCollectionUri(connection.getConditionCollectionID());
                if (conditionCollectionId.equals(sceneCond)) {
                    URI executorCollectionID = session.getModel().getClient().getUriFactory().getExecutorCollectionUri(connection.getExecutorCollectionID());
                    BaseClient executor = session.getModel().getConnectionRepository().getExecutor(executorCollectionID);
                    if (executor != null) {
                        items.add(executor.getUri());
                        if (connection.isActive()) {
                            activeUris.add(executor.getUri());
                        }
                    }
                }
            }
            // The holder is cleared after use, so only the first emission that runs after the
            // holder is assigned pushes activeUris into the selection. An emission that runs
            // before that point finds null and pushes nothing.
            PickUriBasedItemDialogFragment dialog = dialogHolder[0];
            if (dialog != null) {
                dialogHolder[0] = null;
                dialog.setInitialSelection(activeUris);
            }
            return items;
        });
        CollectionUtils.checkNotNull(observable);
        PickUriBasedItemDialogFragment dialog = create(
                observable,
                connectionManager::getExecutor,
                connectionManager.observeScenesLoaded(),
                R.string.rules_scenes_activate_or_deactivate_scenes_header,
                R.string.rules_scenes_activate_or_deactivate_scenes_instructions,
                R.string.functions_scenes_empty_message,
                R.string.functions_scenes_progress_loading_scenes,
                R.string.rules_btn_deactivate_all_scenes,
                R.string.scene_picker_btn_create_new_scene,
                session,
                uris -> {
                    if ((null == uris) || uris.isEmpty()) {
                        sceneConsumer.accept(null);
                        return;
                    }

                    sceneConsumer.accept(uris);
                }
        ).setMultipleItemsAllowed(true).setInitialSelection(activeUris).setIsNoItemAllowed(true);
        dialogHolder[0] = dialog;
        return dialog;
    }

    /**
     * Multi-select picker over non-alarm devices. A null result, from the no-item button, gives an
     * empty list. Otherwise each URI is mapped with getDeviceByUri. createButtonRes 0 makes
     * updateTexts leave the create button's text alone.
     */
    public static PickUriBasedItemDialogFragment pickDevices(@NonNull SessionView session, @NonNull Consumer<List<Device2>> devicesConsumer) {

        DeviceManager deviceManager = session.getModel().getDeviceManager();

        return create(
                RxUtils.mapCollection(deviceManager.observeNonAlarmDevices(), BaseClient::getUri),
                deviceManager::getDevice,
                deviceManager.observeLoaded(),
                R.string.device_picker_header,
                R.string.device_picker_pick_devices_instructions,
                R.string.myhome_devices_empty_message,
                R.string.myhome_devices_progress_loading_devices,
                R.string.device_picker_select_no_device,
                0,
                session,
                uris -> {
                    if (null == uris) {
                        devicesConsumer.accept(Collections.emptyList());
                        return;
                    }

                    devicesConsumer.accept(CollectionUtil.map(uris, deviceManager::getDeviceByUri));
                }
        ).setShowGroupsForGroupElements(true).setMultipleItemsAllowed(true).setIsNoItemAllowed(true);
    }

    /**
     * Same flow as pickDevices with the scene-element strings. pickDevicesAndSensors uses it as
     * its first step.
     */
    public static PickUriBasedItemDialogFragment pickDevicesAndScenes(@NonNull SessionView session, @NonNull Consumer<List<Device2>> devicesConsumer) {

        DeviceManager deviceManager = session.getModel().getDeviceManager();

        return create(
                RxUtils.mapCollection(deviceManager.observeNonAlarmDevices(), BaseClient::getUri),
                deviceManager::getDevice,
                deviceManager.observeLoaded(),
                R.string.scenes_element_picker_header,
                R.string.scenes_element_picker_instructions,
                R.string.scenes_device_picker_empty_message,
                R.string.scenes_device_picker_progress_loading_elements,
                R.string.scenes_device_picker_select_no_device,
                0,
                session,
                uris -> {
                    if (null == uris) {
                        devicesConsumer.accept(Collections.emptyList());
                        return;
                    }

                    devicesConsumer.accept(CollectionUtil.map(uris, deviceManager::getDeviceByUri));
                }
        ).setShowGroupsForGroupElements(true).setMultipleItemsAllowed(true).setIsNoItemAllowed(true);
    }

    public static void pickDevicesAndSensors(@NonNull SessionView session, @Nullable Consumer<PickUriBasedItemDialogFragment> devicePickerInterceptor, @Nullable Consumer<PickUriBasedItemDialogFragment> sensorPickerInterceptor, @NonNull Consumer<List<SensorInfo>> sensorConsumer) {

        // The device consumer calls pickSensorsForDevices, so the sensor step starts only after
        // the device picker delivers its result. The extra setMultipleItemsAllowed(true) repeats
        // what pickDevicesAndScenes already sets.
        PickUriBasedItemDialogFragment devicePicker = pickDevicesAndScenes(session, devices -> pickSensorsForDevices(session, devices, sensorPickerInterceptor, sensorConsumer)).setMultipleItemsAllowed(true);
        // The interceptor can reconfigure the device picker, for example its filter or create
        // action, before it is shown. Its exceptions are logged and the picker is still shown.
        if (null != devicePickerInterceptor) {
            try {
                devicePickerInterceptor.accept(devicePicker);
            } catch (Exception e1) {
                Timber.e(e1, "Error in interceptor!");
            }
        }


        devicePicker.show("pick-devices");
    }

    /**
     * Single-choice room picker. Null or empty gives the consumer null. Otherwise the clicked
     * group is resolved from the device manager.
     */
    public static PickUriBasedItemDialogFragment pickRoom(@NonNull SessionView session, @NonNull Consumer<GroupDevice> roomConsumer) {

        DeviceManager deviceManager = session.getModel().getDeviceManager();

        return create(
                RxUtils.mapCollection(deviceManager.observeGroups(), BaseClient::getUri),
                deviceManager::getGroup,
                deviceManager.observeLoaded(),
                R.string.rooms_picker_header,
                R.string.rooms_picker_instructions,
                R.string.myhome_rooms_empty_message,
                R.string.myhome_rooms_progress_loading_rooms,
                R.string.rooms_picker_btn_selcet_no_room,
                R.string.rooms_btn_create_room,
                session,
                uris -> {
                    if ((null == uris) || uris.isEmpty()) {
                        roomConsumer.accept(null);
                        return;
                    }

                    URI uri = uris.iterator().next();
                    roomConsumer.accept(session.getModel().getDeviceManager().getGroup(uri));
                }
        ).setMultipleItemsAllowed(false);
    }

    /**
     * Picks a condition collection URI and passes the URI itself to the consumer, unresolved.
     * Multiple items stay disabled, so a row click returns a singleton set. The no-item button
     * yields null.
     */
    public static PickUriBasedItemDialogFragment pickRule(@NonNull SessionView session, @NonNull Consumer<URI> roomConsumer) {

        ConnectionRepository connectionManager = session.getModel().getConnectionRepository();

        return create(
                connectionManager.getConditionCollectionUris(),
                connectionManager::getConnectionConditions,
                connectionManager.observeConditionsLoaded(),
                R.string.usermessages_picker_select_rule,
                R.string.usermessages_picker_instructions,
                R.string.usermessages_picker_no_rules,
                R.string.usermessages_picker_progress_loading_rules,
                R.string.usermessages_picer_btn_deselect_rules,
                R.string.usermessages_picker_btn_create_rule,
                session,
                uris -> {
                    if (null == uris) {
                        roomConsumer.accept(null);
                        return;
                    }

                    URI result = uris.iterator().next();
                    roomConsumer.accept(result);
                }
        ).setIsNoItemAllowed(true);
    }

    /**
     * Single-choice scene picker. The clicked URI is resolved to an ExecutorCollectionModel
     * through the connection repository, and null or empty gives null.
     */
    public static PickUriBasedItemDialogFragment pickScene(@NonNull SessionView session, @NonNull Consumer<ExecutorCollectionModel> sceneConsumer) {

        ConnectionRepository connectionManager = session.getModel().getConnectionRepository();

        return create(
                RxUtils.mapCollection(connectionManager.getScenes(), BaseClient::getUri),
                connectionManager::getExecutor,
                connectionManager.observeScenesLoaded(),
                R.string.scene_picker_header,
                R.string.scene_picker_instructions,
                R.string.functions_scenes_empty_message,
                R.string.functions_scenes_progress_loading_scenes,
                R.string.scene_picker_btn_select_no_scene,
                R.string.scene_picker_btn_create_new_scene,
                session,
                uris -> {
                    if ((null == uris) || uris.isEmpty()) {
                        sceneConsumer.accept(null);
                        return;
                    }

                    URI uri = uris.iterator().next();
                    sceneConsumer.accept(session.getModel().getConnectionRepository().getExecutor(uri));
                }
        ).setMultipleItemsAllowed(false);
    }

    /**
     * The list comes from a BehaviorSubject created with sensorIds as its default value, so the
     * dialog shows that one collection object rather than a live source. That is why removals from
     * sensorIds must happen before the subject is created.
     */
    public static PickUriBasedItemDialogFragment pickSensors(@NonNull SessionView session, final Collection<URI> sensorIds, boolean includeSingleDeviceSensors, @NonNull Consumer<List<SensorInfo>> sensorsConsumer) {

        DeviceManager deviceManager = session.getModel().getDeviceManager();
        Set<URI> sensorsAutoSelected = new HashSet<>();

        // sensors that are the only one of their device are selected automatically and not offered in the picker
        if (includeSingleDeviceSensors) {
            Map<URI, Set<URI>> sensorDeviceMap = new HashMap<>();
            DeviceManager devManager = session.getModel().getDeviceManager();
            for (URI actorUri : sensorIds) {
                // Each id must resolve through getSensor here. The ids are grouped by their
                // sensor's device URI so that lone sensors can be found.
                SensorInfo baseClient = devManager.getSensor(actorUri);

                URI deviceUri = baseClient.getDeviceUri();
                Set<URI> actorSet = sensorDeviceMap.get(deviceUri);
                if (actorSet == null) {
                    actorSet = new HashSet<>();
                    sensorDeviceMap.put(deviceUri, actorSet);
                }
                actorSet.add(actorUri);
            }

            for (Set<URI> actorSet : sensorDeviceMap.values()) {
                if (actorSet.size() == 1) {
                    sensorsAutoSelected.addAll(actorSet);
                }
            }
            // Removal changes the caller's own collection. Example: s1 alone on device A and s2,
            // s3 on device B gives sensorsAutoSelected {s1}, and the picker lists only s2 and s3.
            sensorIds.removeAll(sensorsAutoSelected);
        }

        return create(
                RxUtils.collectToList(io.reactivex.subjects.BehaviorSubject.createDefault(sensorIds)),
                deviceManager::getSensor,
                deviceManager.observeLoaded(),
                R.string.rules_pick_sensor_header,
                R.string.rules_pick_sensor_instructions,
                R.string.rules_pick_sensor_btn_pick_no_sensor,
                R.string.myhome_devices_progress_loading_devices,
                R.string.rules_pick_sensor_btn_pick_no_sensor,
                0,
                session,
                sensorUris -> {

                    // The no-item button still delivers the auto-selected sensors. In the example
                    // above, picking nothing yields [s1].
                    if (null == sensorUris) {
                        sensorUris = new HashSet<>();
                    }

                    sensorUris.addAll(sensorsAutoSelected);
                    // Every URI, picked or auto-selected, is resolved with getSensor before
                    // delivery.
                    sensorsConsumer.accept(CollectionUtil.map(sensorUris, deviceManager::getSensor));
                }
        ).setMultipleItemsAllowed(true).setIsNoItemAllowed(true);
    }

    /**
     * Multi-select picker over a concatenation of four URI streams. A null result becomes an empty
     * set, and any other set is passed on as is.
     */
    public static PickUriBasedItemDialogFragment pickUriObjects(@NonNull SessionView session, @NonNull Consumer<Set<URI>> itemsConsumer) {
        DeviceManager deviceManager = session.getModel().getDeviceManager();
        ConnectionRepository connectionRepository = session.getModel().getConnectionRepository();

        return create(
            Observable.combineLatest(deviceManager.getDeviceUris(), deviceManager.getUris(), connectionRepository.getConditionCollectionUris(), deviceManager.getAllUris(), (devices, sensors, scenes, rooms) -> {
                ArrayList<URI> result = new ArrayList<>(devices);
                result.addAll(sensors);
                result.addAll(rooms);
                for (URI scene : scenes) {
                    result.add(scene);
                }

                return result;
            }),
            deviceManager::getDevice,
            deviceManager.observeLoaded(),
            R.string.device_picker_header,
            R.string.device_picker_instructions,
            R.string.myhome_devices_empty_message,
            R.string.myhome_devices_progress_loading_devices,
            R.string.device_picker_select_no_device,
            0,
            session,
            uris -> {

                if (null == uris) {
                    itemsConsumer.accept(Collections.emptySet());
                    return;
                }

                itemsConsumer.accept(uris);
            }
        ).setMultipleItemsAllowed(true).setIsNoItemAllowed(true);
    }

    /**
     * Wraps the single sensor in a one-element list and delivers it through notifyConsumer.
     */
    private static void deliverSingleSensor(@NonNull SensorInfo sensor, @NonNull Consumer<List<SensorInfo>> sensorsConsumer) {
        notifyConsumer(Collections.singletonList(sensor), sensorsConsumer);
    }

    /**
     * Resolves each URI with getSensor and delivers the list through notifyConsumer, so consumer
     * exceptions are logged instead of thrown.
     */
    private static void deliverSensors(@NonNull Collection<URI> sensorUris, @NonNull SessionView session, @NonNull Consumer<List<SensorInfo>> sensorsConsumer) {
        notifyConsumer(CollectionUtil.map(sensorUris, session.getModel().getDeviceManager()::getSensor), sensorsConsumer);
    }

    /**
     * The current selection. The set is also the lock for every read and write from setters, row
     * creation and clicks, which can run on different threads.
     */
    private final Set<URI> selectedUris = new HashSet<>();
    /**
     * The finder, the URI stream and the loading stream are set by create. onResume needs the
     * first two to build the adapter.
     */
    private Function<URI, BaseClient> itemFinder;
    private Observable<List<URI>> observable;
    private Observable<Boolean> loadingFinishedObservable;
    /**
     * Built on the first onResume and reused on later resumes, so the stream is not subscribed
     * again and rows are not rebuilt.
     */
    private ItemAdapter adapter;
    @Bean
    AppModel model;
    @FragmentArg
    int headerRes;
    @FragmentArg
    int instructionsRes;
    @FragmentArg
    int emptyMessageRes;
    @FragmentArg
    int progressMessageRes;
    @FragmentArg
    int noItemButtonRes;
    /**
     * A value of 0 means no create text is set.
     */
    @FragmentArg
    int createButtonRes;
    @ViewById(resName = "rv_uri_items")
    RecyclerView itemList;
    @ViewById(resName = "tv_no_content")
    TextView emptyView;
    @ViewById(resName = "btn_no_item")
    Button noItemButton;
    @ViewById(resName = "btn_create_item")
    Button createButton;
    @ViewById(resName = "btn_confirm_selection")
    Button confirmButton;
    @ViewById(resName = "tv_header")
    TextView headerView;
    @ViewById(resName = "tv_instructions")
    TextView instructionsView;
    /**
     * Switches the empty view's text between the progress and the empty message following
     * loadingFinishedObservable. It is created once in onResume and disposed in onDestroy.
     */
    private ToggleLabel loadingTracker;
    /**
     * While this is null the create button is hidden.
     */
    private Runnable createRunnable = null;
    /**
     * Accepts every URI by default. It is applied to the stream only when the adapter is built, so
     * it must be set before the first onResume. pickSensorsForDevices also reads it directly.
     */
    private io.reactivex.functions.Predicate<URI> itemFilter = uri -> true;
    /**
     * The flags are volatile because the factory chain writes them while UI-thread code reads
     * them. They decide which buttons show, whether clicks toggle or finish, and whether rows show
     * a summary.
     */
    private volatile boolean noItemAllowed = false;
    private volatile boolean multipleItemsAllowed = false;
    private volatile boolean showGroupsForGroupElements = true;

    @Click(resName = "btn_no_item")
    void onNoItemClicked(View noItemButton) {
        // Null means no item and is distinct from an empty confirmed set. The factory listeners
        // handle both.
        forwardResult(null);
    }

    @UiThread
    void updateEmptyView(boolean visible) {
        // The null check skips the update while the view is not bound.
        if (emptyView != null)
            emptyView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @UiThread
    void updateTexts() {
        headerView.setText(headerRes);
        instructionsView.setText(instructionsRes);
        noItemButton.setText(noItemButtonRes);
        // A value of 0 is not a valid string resource, and setText(0) would throw, so the create
        // button keeps its layout text.
        if (0 != createButtonRes) {
            createButton.setText(createButtonRes);
        }
    }

    @UiThread
    void updateButtonVisibility() {
        // Visibility is worked out from the flags as they are at this call. The setters do not
        // call this method themselves.
        noItemButton.setVisibility(noItemAllowed ? View.VISIBLE : View.GONE);
        createButton.setVisibility((null != createRunnable) ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(multipleItemsAllowed ? View.VISIBLE : View.GONE);
    }

    @Click(resName = "btn_confirm_selection")
    void onConfirmClicked() {
        // The result is the live selection set, not a copy taken here.
        forwardResult(selectedUris);
    }

    @UiThread
    void updateConfirmButton() {
        // The confirm button is enabled only while something is selected. It is null before views
        // are bound, for example when a factory sets the initial selection, so onAfterViews calls
        // this method again.
        synchronized (selectedUris) {
            if (confirmButton != null) {
                confirmButton.setEnabled(!selectedUris.isEmpty());
            }
        }
    }

    @UiThread
    void updateLoadingText() {
        // loadingTracker must already exist. This runs from onResume right after the tracker is
        // created, and from its change listener.
        emptyView.setText(loadingTracker.getText());
    }

    @AfterViews
    void onAfterViews() {
        updateButtonVisibility();
        updateTexts();
        updateConfirmButton();
    }

    @Override
    public void onDestroy() {
        // The tracker stays null if the dialog never resumed.
        if (loadingTracker != null) {
            loadingTracker.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter == null) {
            // The filter wraps the stream, so each emitted list is filtered before the adapter
            // sees it. The finder's checked exceptions surface through resolveItem.
            adapter = new ItemAdapter(RxUtils.filterCollection(observable, itemFilter), itemFinder::apply);
        }

        // On every resume the adapter is attached again and a fresh layout manager is set, since
        // the view may have been recreated.
        itemList.setAdapter(adapter);
        itemList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        itemList.addItemDecoration(new DividerItemDecoration(getContext().getDrawable(R.drawable.divider_dialogs), true));

        // The tracker is created only once, so resuming again does not subscribe a second one.
        if (null == loadingTracker) {
            loadingTracker = new ToggleLabel(loadingFinishedObservable, progressMessageRes, emptyMessageRes, getContext());
            loadingTracker.setOnChangeListener(x -> updateLoadingText());
        }

        updateLoadingText();
    }

    @Click(resName = "btn_create_item")
    void onCreateClicked(View createButton) {
        // The dialog is dismissed whether or not a create action exists.
        if (null != createRunnable) {
            createRunnable.run();
        }

        dismiss();
    }

    public PickUriBasedItemDialogFragment setCreateRunnable(Runnable createRunnable) {
        this.createRunnable = createRunnable;
        return this;
    }

    /**
     * Adds to the current selection rather than replacing it. A null list adds nothing but still
     * refreshes the confirm button.
     */
    public PickUriBasedItemDialogFragment setInitialSelection(List<URI> selection) {

        synchronized (selectedUris) {
            if (selection != null)
                selectedUris.addAll(selection);
            updateConfirmButton();
            return this;
        }
    }

    public PickUriBasedItemDialogFragment setIsNoItemAllowed(boolean noItemAllowed) {
        this.noItemAllowed = noItemAllowed;
        return this;
    }

    /**
     * Must be called before the first onResume to affect the list. Through an interceptor it also
     * decides whether the sensor picker is needed.
     */
    public PickUriBasedItemDialogFragment setItemFilter(io.reactivex.functions.Predicate<URI> itemFilter) {
        this.itemFilter = itemFilter;
        return this;
    }

    public PickUriBasedItemDialogFragment setItemFinder(Function<URI, BaseClient> itemFinder) {
        this.itemFinder = itemFinder;
        return this;
    }

    public PickUriBasedItemDialogFragment setLoadingFinishedObservable(Observable<Boolean> loadingFinishedObservable) {
        this.loadingFinishedObservable = loadingFinishedObservable;
        return this;
    }

    public PickUriBasedItemDialogFragment setMultipleItemsAllowed(boolean multipleItemsAllowed) {
        this.multipleItemsAllowed = multipleItemsAllowed;
        return this;
    }

    public PickUriBasedItemDialogFragment setObservable(Observable<List<URI>> observable) {
        this.observable = observable;
        return this;
    }

    public PickUriBasedItemDialogFragment setShowGroupsForGroupElements(boolean showGroupsForGroupElements) {
        this.showGroupsForGroupElements = showGroupsForGroupElements;
        return this;
    }

    /**
     * Shows the dialog through the session's navigator, so the session must already be set, which
     * create does.
     */
    public PickUriBasedItemDialogFragment show(String tag) {
        getSession().getScreenContext().getNavigator().showDialog(this, tag);
        return this;
    }

    /**
     * A null URI returns at once without touching the confirm button, unlike the list overload.
     */
    public PickUriBasedItemDialogFragment setInitialSelection(URI selectedItem) {

        if (null == selectedItem) {
            return this;
        }

        synchronized (selectedUris) {
            selectedUris.add(selectedItem);
            updateConfirmButton();
            return this;
        }
    }

    /**
     * Resolves each URI through the finder and wraps the resulting BaseClient in a
     * GroupPickerDialog row, built by DeviceContextSetter.create. Rows are ordered by getAddress,
     * and a click either toggles the selection or finishes the dialog.
     */
    private class ItemAdapter extends UriListViewModel<SessionView, UriPickerItemBinding, GroupPickerDialog, BaseClient> {
        private final Function<URI, BaseClient> finder;

        ItemAdapter(Observable<List<URI>> observable, Function<URI, BaseClient> finder) {
            super(R.layout.item_uri_picker, getSession(), observable);
            this.finder = finder;
        }

        @Override
        protected BaseClient resolveItem(URI uri) {
            try {
                return finder.apply(uri);
            } catch (Exception e) {
                // Function.apply declares a checked Exception, which this override cannot throw,
                // so it is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }

        @Override
        protected void onItemsUpdated(List<GroupPickerDialog> items) {
            // An empty list shows the empty view, whose text the loading tracker supplies.
            updateEmptyView(items.isEmpty());
        }

        @Override
        protected void bindItem(UriPickerItemBinding binding, GroupPickerDialog item) {
            binding.setModel(item);
        }

        @Override
        protected int compareItems(GroupPickerDialog item1, GroupPickerDialog item2) {
            // Rows compare by their address's natural order.
            return item1.getAddress().compareTo(item2.getAddress());
        }

        @Override
        protected GroupPickerDialog createItem(BaseClient target) {
            GroupPickerDialog item = DeviceContextSetter.create(getContext());
            item.setSession(getScreen());
            // The summary follows showGroupsForGroupElements, which defaults to true.
            item.setHasSummary(showGroupsForGroupElements);
            item.setTarget(target);
            // The listener ignores its argument and acts on the row's own item.
            item.setSelectionListener(uri -> onItemClicked(item));

            synchronized (selectedUris) {
                // The checked state is read from the selection when the row is created.
                item.setChecked(selectedUris.contains(target.getUri()));
            }

            return item;
        }

        private void onItemClicked(GroupPickerDialog item) {
            URI uri = item.getUri();
            synchronized (selectedUris) {
                // In multi mode a click toggles membership and keeps the dialog open. Example:
                // with {a} selected, clicking a empties the set and disables confirm. In single
                // mode the clicked URI is forwarded as a singleton outside the lock, and the
                // dialog is dismissed.
                if (multipleItemsAllowed) {
                    if (selectedUris.contains(uri)) {
                        selectedUris.remove(uri);
                        item.setChecked(false);
                    } else {
                        selectedUris.add(uri);
                        item.setChecked(true);
                    }
                    updateConfirmButton();
                    return;
                }
            }
            forwardResult(Collections.singleton(uri));
            dismiss();
        }
    }
}
