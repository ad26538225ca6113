/*
 * Runs one client session screen. It chooses and shows top-level fragments, and it stores the last
 * top-level tab in shared preferences, keyed by the profile URI. To open a detail fragment, it
 * looks up a model by URI and picks the fragment from the model's type. It also listens to the
 * profile's connection manager and feeds a BehaviorSubject that turns true only when the alarm
 * connection, conditions, scenes, connections and the client connection all report ready.
 * Snackbars for triggered alarms and newly discovered devices are tracked per device. onAttached
 * creates the entity creator, onViewReady subscribes and picks the initial fragment and then polls
 * until it is resumed before connecting, and dispose removes the listeners again.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;
import bsc.api.modules.alvazo.model.DeviceDiscovered;

import com.daldalix.model.NetworkStateMonitor;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.alarm.recovery.Alarm;
import com.daldalix.model.alarm.recovery.AlarmConnection;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.schedule.ScheduleGroup;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.device.base.GroupMember;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.model.device.heater.HeaterSensorAssignment;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.LogUtil;
import com.daldalix.support.ModelLookup;
import com.daldalix.support.RxUtils;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.base.UriBackedViewModel;
import com.daldalix.ui.screen.ConnectionFailureListener;
import com.daldalix.ui.session.addroom.CreateRoomScreen;
import com.daldalix.ui.session.client.about.ImprintDialogFragment;
import com.daldalix.ui.session.client.dashboard.DashboardViewPagerFragment;
import com.daldalix.ui.session.client.dashboard.DashboardViewPagerFragment_;
import com.daldalix.ui.session.client.dashboard.alarm.AlarmDetailsFragment_;
import com.daldalix.ui.session.client.dashboard.alarm.AlarmDetailsReadOnlyFragment_;
import com.daldalix.ui.session.client.dashboard.extras.DashboardDevicesOverviewFragment_;
import com.daldalix.ui.session.client.dashboard.extras.DashboardPseudoDevice;
import com.daldalix.ui.session.client.functions.FunctionsViewPagerFragment;
import com.daldalix.ui.session.client.functions.FunctionsViewPagerFragment_;
import com.daldalix.ui.session.client.functions.HeaterScheduleDetailFragment_;
import com.daldalix.ui.session.client.functions.RuleDetailsFragment_;
import com.daldalix.ui.session.client.functions.SceneDetailsFragment_;
import com.daldalix.ui.session.client.functions.SubConditionFragment_;
import com.daldalix.ui.session.client.functions.TimeConditionDetailsFragment_;
import com.daldalix.ui.session.client.functions.TimerDetailFragment_;
import com.daldalix.ui.session.client.myhome.HeaterDetailFragment_;
import com.daldalix.ui.session.client.myhome.MyHomeViewPagerFragment;
import com.daldalix.ui.session.client.myhome.MyHomeViewPagerFragment_;
import com.daldalix.ui.session.client.myhome.RoomDetailsFragment_;
import com.daldalix.ui.session.client.usermanagement.UserManagementFragment_;
import com.daldalix.ui.session.client.usermessages.UserMessageConfigDetailFragment_;
import com.daldalix.ui.session.client.usermessages.UserMessagesViewPagerFragment;
import com.daldalix.ui.session.client.usermessages.UserMessagesViewPagerFragment_;
import com.daldalix.ui.session.pairing.PairingFlow;
import com.daldalix.ui.session.pairing.PairingPresenter;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class ClientSessionPresenter extends UriBackedViewModel<SessionView>
		implements SessionView {
	/**
	 * Tab indices stored under the initial-fragment key. onViewReady maps them back to fragments,
	 * and any value without its own case, such as ROOMS_TAB or MY_HOME_TAB, opens my home.
	 */
	private static final int USER_MESSAGES_TAB = 2;
	private static final int FUNCTIONS_TAB = 3;
	private static final int MY_HOME_TAB = 4;
	/**
	 * The full key is this prefix followed by the profile URI, so each profile remembers its own
	 * last tab.
	 */
	private static final String DEFAULT_INITIAL_FRAGMENT_PREFIX = "default_initial_fragment.";
	private static final int DASHBOARD_TAB = 0;
	private static final int ROOMS_TAB = 1;
	/**
	 * Used as the name of the shared preferences file that holds the last tab.
	 */
	private static final String PRESENTER_INTERFACE_NAME = SessionView.class.getCanonicalName();

	/**
	 * Starts false. It is set to false on connecting or on a failed connect, and otherwise follows
	 * the combined readiness from observeSessionState. isLoading returns it.
	 */
	private final BehaviorSubject<Boolean> connectedSubject;

	/**
	 * Shown alarm snackbars by trigger device ID. Every read and write happens inside a
	 * synchronized block on this map.
	 */
	private final Map<String, Snackbar> alarmSnackbars;
	/**
	 * Trigger-state subscriptions for the current alarm list. They are cleared and rebuilt on each
	 * list update and disposed together with the presenter.
	 */
	private final DisposableBag alarmSubscriptions;

	/**
	 * Receives true when a group move starts and false when it completes or fails.
	 */
	private SessionView.BooleanCallback listener;
	private DrawerViewController viewDelegate;
	private String emptyFragmentTag;
	private EntityCreator entityCreator;
	/**
	 * Set by moveToNewRoom and read once room creation reports the new group's URI.
	 */
	private GroupMember memberToMove;
	/**
	 * Comes from the constructor or is chosen from preferences in onViewReady. It must be non-null
	 * before showInitialFragment and scheduleFragmentReady run.
	 */
	private FullScreenFragment<SessionView> initialFragment;
	/**
	 * A top-level fragment that was requested while the current fragment refused top-level
	 * navigation. Only the latest request is kept.
	 */
	private FullScreenFragment<SessionView> pendingFragment;
	private final ClientSessionPresenter.DrawerStateListener drawerListener = new ClientSessionPresenter.DrawerStateListener();
	private ConnectionFailureListener connectionListener;
	/**
	 * Replaced on every onConnected and disposed on connecting or a failed connect, so an older
	 * session cannot push a stale value into connectedSubject.
	 */
	private volatile Disposable connectionSubscription;

	/**
	 * Only the close event has an effect, which is to close the view delegate.
	 */
	private class DrawerStateListener implements DrawerLayout.DrawerListener {

		@Override
		public void onDrawerClosed(View arg0) {
			viewDelegate.close();
		}

		@Override
		public void onDrawerOpened(View arg0) {

		}

		@Override
		public void onDrawerStateChanged(int arg0) {

		}

		@Override
		public void onDrawerSlide(View arg0, float arg1) {

		}

	}

	public ClientSessionPresenter(@NonNull URI uri) {
		this(uri, null);
	}

	public ClientSessionPresenter(@NonNull URI uri, FullScreenFragment<SessionView> fragment) {
		super(uri);
		initialFragment = fragment;
		connectedSubject = BehaviorSubject.createDefault(false);
		// Bridges connection manager events into connectedSubject and the session-state
		// subscription.
		connectionListener = new ConnectionFailureListener(this) {
			@Override
			public void onConnected(ConnectionManager model) {
				observeSessionState(model.getClient());
			}

			@Override
			public void onConnecting(ConnectionManager model) {
				super.onConnecting(model);
				connectedSubject.onNext(false);
				if (connectionSubscription != null) {
					// Drops the previous combined readiness stream, so it cannot turn
					// connectedSubject back to true while a new connection is being made.
					connectionSubscription.dispose();
				}
			}

			@Override
			public void onConnectFailed(ConnectionManager model, String message) {
				super.onConnectFailed(model, message);
				timber.log.Timber.e("onConnectionFailed: Connection failed - translated: %s",
						ClientSessionPresenter.this.getContext().getString(R.string.connection_error_while_connection, message));
				connectedSubject.onNext(false);
				if (connectionSubscription != null) {
					connectionSubscription.dispose();
				}
				// Stops listening to this manager after a failed connect.
				model.removeListener(this);
			}
		};

		alarmSnackbars = new HashMap<>();
		// Named after this presenter's toString so it can be told apart. Cascading it means
		// disposing the presenter also disposes every alarm subscription.
		alarmSubscriptions = new DisposableBag(toString() + "/alarm-subscriptions");
		onDisposeCascade(alarmSubscriptions);
	}

	@Override
	public void moveToGroup(GroupMember device, URI groupUri) {
		// Reports busy before the move starts. Both callbacks read the listener field again, so a
		// listener swapped in meanwhile through setMoveBusyListener still gets the final false.
		SessionView.BooleanCallback callback = listener;
		if (callback != null) {
			callback.onResult(true);
		}

		// Success and error both end the busy state. The subscription is tied to the presenter's
		// disposal.
		onDisposeCascade(device.moveToGroup(groupUri).subscribe(() -> {
			SessionView.BooleanCallback current = listener;
			if (current != null) {
				current.onResult(false);
			}
		}, e -> {
			SessionView.BooleanCallback current = listener;
			if (current != null) {
				current.onResult(false);
			}
		}));
	}

	@Override
	public void clear() {
		// Pops the back stack down to the empty placeholder fragment before the base clear, then
		// disposes the presenter.
		detachEmptyFragment();
		super.clear();
		dispose();
	}

	@Override
	public void showFunctions() {
		showTopLevelFragment(FunctionsViewPagerFragment_.builder().build());
	}

	@Override
	public void showMyHome() {
		showTopLevelFragment(MyHomeViewPagerFragment_.builder().build());
	}

	private void showUserMessages() {
		// Does nothing if user messages are already the current fragment.
		if (!(getCurrentFragment() instanceof UserMessagesViewPagerFragment)) {
			showTopLevelFragment(UserMessagesViewPagerFragment_.builder().build());
		}
	}

	private void showSecurityDashboard() {
		// When the dashboard is already shown, only its tab is switched, and no new fragment is
		// pushed.
		if (getCurrentFragment() instanceof DashboardViewPagerFragment) {
			((DashboardViewPagerFragment) getCurrentFragment()).setCurrentTab(DashboardViewPagerFragment.DashboardViewPagerTab.SECURITY);
		}
		else {
			showTopLevelFragment(DashboardViewPagerFragment_.builder().setInitialTab(DashboardViewPagerFragment.DashboardViewPagerTab.SECURITY).setUri(getCurrentUri())
					.build());
		}
	}

	@Override
	public void showUserManagement() {
		showTopLevelFragment(UserManagementFragment_.builder().setUri(getCurrentUri()).build());
	}

	@Override
	public void showAlarmDetails(@NonNull URI uri) {
		BaseClient item = ModelLookup.findModel(getClient(), uri);
		// Only Alarm models open the read-only view; other URIs are ignored silently.
		if (item instanceof Alarm) {
			showFragment(AlarmDetailsReadOnlyFragment_.builder().withAlarmUri(uri).build());
		}
	}

	@Override
	public boolean navigateTo(@NonNull String screenUid, @Nullable Bundle params) {
		// Only these two screen IDs are handled here. They are handled only when the params name
		// this client's session key and user. For example, "user_messages" for a different user
		// falls through to the base navigateTo.
		boolean isSecurity = "dashboard.security".equals(screenUid);
		boolean isUserMessages = "user_messages".equals(screenUid);
		if (isSecurity || isUserMessages) {
			String vid = SessionScreenBase.getServerVid(params);
			String user = SessionScreenBase.getUserId(params);
			BscClient client = getModel().getClient();
			if (client.getSessionKey().equals(vid)
					&& client.getUser().equals(user)) {
				if (isSecurity) {
					showSecurityDashboard();
				}
				else {
					showUserMessages();
				}
				return true;
			}
		}
		return super.navigateTo(screenUid, params);
	}

	@Override
	public void setServerUri(URI serverUri) {
		super.setServerUri(serverUri);
	}

	@Override
	protected void onAttached() {
		super.onAttached();
		entityCreator = new EntityCreator(this);
		getNavigator().addDrawerListener(drawerListener);
	}

	@Override
	protected void onViewReady() {
		ConnectionManager profile = getModel();
		// Without a profile, no listener is added and no connection is started.
		if (profile == null) {
			getDialogFactory().showErrorDialog(getContext().getString(R.string.error_internal_error, "profile missing"), "profile-missing");
			return;
		}
		profile.addListener(connectionListener);

		if (initialFragment == null) {
			// MY_HOME_TAB is the fallback when nothing is stored yet. A stored 1 (ROOMS_TAB) has
			// no case and also lands on my home.
			int defaultTab = getPreferences().getInt(getInitialFragmentKey(), MY_HOME_TAB);
			switch (defaultTab) {
				default:
					initialFragment = MyHomeViewPagerFragment_.builder().build();
					break;

				case FUNCTIONS_TAB:
					initialFragment = FunctionsViewPagerFragment_.builder().build();
					break;

				case DASHBOARD_TAB:
					initialFragment = DashboardViewPagerFragment_.builder().setUri(getCurrentUri()).build();
					break;

				case USER_MESSAGES_TAB:
					initialFragment = UserMessagesViewPagerFragment_.builder().build();
					break;
			}
		}

		NetworkStateMonitor.broadcastPushToken(FirebaseInstanceId.getInstance().getToken(), getContext());

		AlarmConnection alarmConnection = getClient().getAlarmConnection();
		// Three subscriptions follow. The alarm list, built from the ordered device URIs, drives
		// the alarm snackbars. The alarm-active flag drives the navigator's alarm mode. The
		// discovered-device map drives the discovery snackbar.
		onDisposeCascade(CollectionUtils.mapCollection(alarmConnection.getOrderedDeviceUris(), alarmConnection::getAlarm).subscribe(this::updateAlarmSnackbars),
				alarmConnection.getAlarmActive().subscribe(getNavigator()::setAlarmMode),
				getClient().getDeviceManager().getDiscoveredMap().subscribe(this::showDeviceDiscovered));

		// Connecting is deferred until the initial fragment is resumed.
		scheduleFragmentReady();
	}

	private void showDeviceDiscovered(java.util.TreeMap<String, DeviceDiscovered> deviceMap) {
		if (deviceMap.isEmpty()) {
			return; // There are no values!
		}
		DeviceDiscovered discoveredDevice;
		long maxTime = 0;

		// Starts from the last entry, then keeps the entry with the largest time. Because the test
		// is >=, ties go to the later entry in key order, and a time of 0 still wins over the
		// starting 0. For example, times a:5, b:9, c:9 select c.
		discoveredDevice = deviceMap.lastEntry().getValue();
		for (DeviceDiscovered model : deviceMap.values()) {
			long modelTime = model.getTime();
			if (modelTime >= maxTime) {
				discoveredDevice = model;
				maxTime = modelTime;
			}
		}

		if (discoveredDevice == null) {
			return; // There is no devices discovered at the moment
		}

		// Shows the snackbar only for devices DeviceHelper reports as new.
		if (!DeviceHelper.isNewDevice(discoveredDevice, this)) {
			return;
		}

		String id = discoveredDevice.getReferenceID();
		// Uses the text after the last dot as the display name, so "x.y.plug" gives "plug". An ID
		// without a dot gives lastIndexOf -1 and keeps the whole ID.
		String deviceName = id.substring(id.lastIndexOf(".") + 1);

		Snackbar snackbar = createSnackbar(getContext().getString(R.string.device_discovered_snackbar, deviceName),
				R.integer.device_discovered_triggered_snackbar_duration_seconds);
		// Null means there was no fragment view to attach to, so nothing is shown.
		if (snackbar != null) {
			snackbar.setAction(R.string.device_discovered_snackbar_action, view -> openPlugAndPlay(snackbar));

			// Now style the snackbar
			try {
				View mv = snackbar.getView();
				mv.setOnClickListener(v -> snackbar.dismiss());
				mv.setBackgroundColor(getContext().getResources().getColor(R.color.white));
				ViewBindings.setTextViewColor(com.google.android.material.R.id.snackbar_text, mv, R.color.telnevex_blue_dark);
				ViewBindings.setTextViewColor(com.google.android.material.R.id.snackbar_action, mv, R.color.telnevex_blue);
			}
			catch (Exception ex) {
				timber.log.Timber.e(ex, "Exception while trying to modify the snackbar style.");
			}
			snackbar.show();
		}
	}

	private void openPlugAndPlay(Snackbar snackbar) {
		// The dismiss is posted to the UI thread, and pairing opens right away.
		UiThread.post(snackbar::dismiss);
		openPairing(PairingFlow.PairingMode.PLUG_AND_PLAY);
	}

	private void observeSessionState(BscClient model) {
		// combineLatest emits only after each of the five sources has emitted at least once. It
		// then pushes true only while all five are true, so a single false source, such as the
		// connection, makes the whole value false.
		connectionSubscription = Observable.combineLatest(model.getAlarmConnection().getReady(), model.getConnectionRepository().observeConditionsLoaded(),
					model.getConnectionRepository().observeScenesLoaded(), model.getConnectionRepository().observeConnectionsLoaded(), model.observeConnected(), (a,b,c,d,e) -> a && b && c && d && e)
				.subscribe(connectedSubject::onNext);
		// Also cascaded, so disposing the presenter ends this stream even if no connection event
		// disposes it first.
		onDisposeCascade(connectionSubscription);
	}

	private void updateAlarmSnackbars(List<Alarm> alarms) {
		// Rebuilds everything from scratch on each list. Every alarm gets a fresh trigger
		// subscription, and snackbars for devices no longer in the list are dismissed.
		synchronized (alarmSnackbars) {
			// Cancel all previous alarm trigger subscriptions
			alarmSubscriptions.clear();

			// Find list of devices that have active alarms
			Set<String> knownDevices = new HashSet<>();

			// Subscribe to trigger state of all active alarms
			for (Alarm alarm : alarms) {
				alarmSubscriptions.add(alarm.getTrigger().getState().subscribe(state -> onAlarmStateChanged(alarm, state)));
				knownDevices.add(alarm.getTrigger().getDeviceID());
			}

			// Find snackbars to dismiss
			Set<String> removedDevices = new HashSet<>();
			for (String deviceUid : alarmSnackbars.keySet()) {
				Snackbar alarmSnackbar = alarmSnackbars.get(deviceUid);
				if (alarmSnackbar != null && !knownDevices.contains(deviceUid)) {
					alarmSnackbar.dismiss();
					removedDevices.add(deviceUid);
				}
			}

			// Removal runs after the keySet loop, so the map is not changed while it is being
			// iterated.
			for (String device : removedDevices) {
				alarmSnackbars.remove(device);
			}
		}
	}

	private void onAlarmStateChanged(Alarm alarm, Object state) {
		// Non-TriggerSensor states and any other enum constants are ignored.
		if (state != null && state instanceof TriggerSensor.State) {
			switch ((TriggerSensor.State) state) {
				case TRIGGERED:
					showAlarmSnackbar(alarm);
					break;

				case NOT_TRIGGERED:
					dismissAlarmSnackbar(alarm);
					break;
			}
		}
	}

	private void showAlarmSnackbar(Alarm alarm) {
		// Uses the name observable's current value for the message.
		String deviceName = CollectionUtils.unwrap(alarm.observeName());
		Snackbar snackbar = createSnackbar(
				getContext().getString(R.string.alarms_message_alarm_triggered, deviceName),
				R.integer.alarm_triggered_snackbar_duration_seconds);
		if (snackbar != null) {
			// While the alarm system is ready, the action opens this alarm's details; otherwise it
			// only opens the dashboard.
			if (getClient().getAlarmConnection().isSystemReady()) {
				snackbar.setAction(R.string.alarms_button_snackbar_action_to_alarm, v -> openAlarmFromSnackbar(snackbar, alarm));
			}
			else {
				snackbar.setAction(R.string.alarms_button_snackbar_action_to_dashboard, v -> showDashboard());
			}

			String deviceId = alarm.getTrigger().getDeviceID();
			synchronized (alarmSnackbars) {
				// Registered by device ID, so updateAlarmSnackbars and dismissAlarmSnackbar can
				// find it later.
				alarmSnackbars.put(deviceId, snackbar);
			}
			// Removes the entry when the snackbar goes away on its own, such as on timeout or a
			// tap, so the map only holds visible snackbars.
			snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
				@Override
				public void onDismissed(Snackbar transientBottomBar, int event) {
					super.onDismissed(transientBottomBar, event);
					// Snackbars close themselves, make sure they are removed from the "known snackbars" list then
					synchronized (alarmSnackbars) {
						alarmSnackbars.remove(deviceId);
					}
				}
			});

			// Now style the snackbar
			try {
				View mv = snackbar.getView();
				mv.setOnClickListener(v -> snackbar.dismiss());
				mv.setBackgroundColor(getContext().getResources().getColor(R.color.bright_purple));
				ViewBindings.setTextViewColor(com.google.android.material.R.id.snackbar_text, mv, R.color.white);
				ViewBindings.setTextViewColor(com.google.android.material.R.id.snackbar_action, mv, R.color.cyan);
			}
			catch (Exception ex) {
				timber.log.Timber.e(ex, "Exception while trying to modify the snackbar style.");
			}
			snackbar.show();
		}
	}

	private void openAlarmFromSnackbar(Snackbar snackbar, Alarm alarm) {
		UiThread.post(snackbar::dismiss);

		// Opens the editable alarm details, not the read-only ones, with isNew false.
		showDetails(alarm.getUri(), false);
	}

	private void dismissAlarmSnackbar(Alarm alarm) {
		String deviceUid = alarm.getTrigger().getDeviceID();
		synchronized (alarmSnackbars) {
			// Removing first and then dismissing means a device with no entry is a no-op.
			Snackbar alarmSnackbar = alarmSnackbars.remove(deviceUid);
			if (alarmSnackbar != null) {
				alarmSnackbar.dismiss();
			}
		}
	}

	/**
	 * Needs the current fragment's view as the snackbar anchor. Without one it returns null, and
	 * every caller then skips the snackbar.
	 */
	private Snackbar createSnackbar(String text, int durationResId) {
		Fragment fragment = getCurrentFragment();
		View snackbarView = fragment != null ? fragment.getView() : null;
		if (snackbarView == null) {
			timber.log.Timber.w("Alarm has fired, there is no fragment view -- doing nothing instead because a snackbar breaks the app!");
			return null;
		}

		// The resource holds seconds, and Snackbar expects milliseconds, so a value of 5 becomes
		// 5000.
		int duration = getContext().getResources().getInteger(durationResId) * 1000;
		return Snackbar.make(snackbarView, text, duration);
	}

	@Override
	protected String showInitialFragment() {
		// The empty placeholder goes onto the stack first, and its tag is kept so
		// detachEmptyFragment can pop back to it. The returned tag is the initial fragment's, and
		// requireNonNull throws if onViewReady never set it.
		EmptyClientSessionFragment emptyFragment = EmptyClientSessionFragment_.builder().build();
		emptyFragment.setSession(this);
		emptyFragment.setSynchronousAddingEnabled(true);
		emptyFragmentTag = showFragment(emptyFragment);
		return showFragment(Objects.requireNonNull(initialFragment));
	}

	private void saveLastFragment(int tabIndex) {
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putInt(getInitialFragmentKey(), tabIndex);
		// apply writes the value asynchronously, and the in-memory preferences already hold the
		// new tab.
		editor.apply();
	}

	/**
	 * @return The preferences in which the last shown top-level tab is stored.
	 */
	private SharedPreferences getPreferences() {
		return getContext().getSharedPreferences(PRESENTER_INTERFACE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * @return Name of the key used to save the initial state of the
	 *         {@link ClientSessionPresenter}.
	 */
	private String getInitialFragmentKey() {
		return DEFAULT_INITIAL_FRAGMENT_PREFIX + getModel().getUri();
	}

	protected void showTopLevelFragment(FullScreenFragment<SessionView> fragment) {
		// If the current fragment refuses, the request is only stored. Otherwise a fragment of the
		// same type is not shown twice, the stack is popped to the title level, and the fragment's
		// tag becomes the screen title.
		if (!getCurrentFragment().canNavigateTopLevel()) {
			// Shown later by showPendingFragment()
			pendingFragment = fragment;
		}
		else {
			if (!isSameFragmentType(fragment)) {
				popBackStackToTitle();
				showFragment(fragment);
				setScreenTitle(fragment.getTag());
			}
		}
	}

	@Override
	protected String showFragment(FullScreenFragment<SessionView> fragment) {
		// Each top-level type records its tab, so the next session starts there. Detail fragments
		// match none of these checks and leave the stored tab unchanged.
		if (fragment instanceof DashboardViewPagerFragment) {
			saveLastFragment(DASHBOARD_TAB);
		}
		if (fragment instanceof FunctionsViewPagerFragment) {
			saveLastFragment(FUNCTIONS_TAB);
		}
		if (fragment instanceof MyHomeViewPagerFragment) {
			saveLastFragment(MY_HOME_TAB);
		}
		if (fragment instanceof UserMessagesViewPagerFragment) {
			saveLastFragment(USER_MESSAGES_TAB);
		}
		// Refreshes alarm mode before every fragment change.
		updateTopLevelState();
		return super.showFragment(fragment);
	}

	@Override
	public void showPendingFragment() {
		// Only the latest deferred request survives; earlier ones were overwritten in
		// showTopLevelFragment.
		if (pendingFragment != null) {
			showTopLevelFragment(pendingFragment);
			pendingFragment = null;
		}
	}

	@Override
	public void switchToAccessPoint(URI accessPointUri) {
		// Clears the stack before the server URI changes, so no fragment of the old access point
		// stays visible under the dashboard.
		popBackStackToTitle();
		setServerUri(accessPointUri);
		showDashboard();
	}

	@Override
	public void showTimeConditionDetails(@NonNull TimeConditionNode node, boolean isNew, boolean wasParentChanged) {
		showFragment(TimeConditionDetailsFragment_.builder().timeCondition(node).wasParentChanged(wasParentChanged).isNew(isNew).build());
	}

	@Override
	public void setMoveBusyListener(SessionView.BooleanCallback listener) {
		this.listener = listener;
	}

	@Override
	public void startRoomCreation(io.reactivex.functions.Consumer<URI> listener) {
		showScreen(new CreateRoomScreen(getCurrentUri(), listener));
	}

	@Override
	public void openPairing(PairingFlow.PairingMode mode) {
		showScreen(new PairingPresenter(getCurrentUri(), mode));
	}

	@Override
	public void openPairingForRoom(URI roomUri) {
		showScreen(new PairingPresenter(getCurrentUri(), roomUri));
	}

	@Override
	public void showSubConditions(ConditionGroup group, boolean isNew) {
		showFragment(SubConditionFragment_.builder().setConditionNode(group).build());
	}

	@Override
	public void openUserMessages() {
		showTopLevelFragment(UserMessagesViewPagerFragment_.builder().build());
	}

	@Override
	public void startRoomCreation() {
		showScreen(new CreateRoomScreen(getCurrentUri()));
	}

	@Override
	public EntityCreator getEntityCreator() {
		return entityCreator;
	}

	@Override
	public void showDetails(@NonNull URI itemUri, boolean isNew) {
		// Looks the model up by URI. An unknown URI shows an error dialog and logs a stack trace.
		BaseClient item = ModelLookup.findModel(getClient(), itemUri);
		if (item == null) {
			getDialogFactory().showErrorDialog(getContext().getString(R.string.error_internal_error, "item URI unknown"),
					"internal-error");
			timber.log.Timber.e("Item not found for URI %s!", itemUri);
			LogUtil.traceAllFrames();
			return;
		}

		FullScreenFragment fragmentInstance = null;

		// The checks below are separate ifs, not else-ifs, so a later matching check overrides an
		// earlier one.
		if (item instanceof GroupDevice) {
			fragmentInstance = RoomDetailsFragment_.builder().uri(itemUri).build();
		}

		if (item instanceof ReactiveTimer) {
			fragmentInstance = TimerDetailFragment_.builder().timerUri(itemUri)
					.isNew(isNew).build();
		}

		if (item instanceof ScheduleGroup) {
			fragmentInstance = HeaterScheduleDetailFragment_.builder().setScheduleUri(itemUri)
					.setNew(isNew)
					.build();
		}

		if (item instanceof ExecutorCollectionModel) {
			fragmentInstance = SceneDetailsFragment_.builder().setSceneUri(itemUri).setNew(isNew)
					.build();
		}

		if (item instanceof UserMessageConnection) {
			fragmentInstance = UserMessageConfigDetailFragment_.builder().setConfigUri(itemUri)
					.setNewConfig(isNew).build();
		}

		if (item instanceof Device2) {
			if (item instanceof ExecutorDevice) {
				// An executor device opens its executor's scene. Without an executor, only an
				// error is logged, and the result of any earlier check is kept.
				BaseClient actorContainer = ((ExecutorDevice) item).getExecutor();
				if (actorContainer != null) {
					fragmentInstance = SceneDetailsFragment_.builder()
							.setSceneUri(actorContainer.getUri()).setNew(isNew).build();
				}
				else {
					timber.log.Timber.e("Actor container for URI %s doesn't have a scene!", itemUri);
				}
			}
			else {
				fragmentInstance = DeviceDetailsFragment_.builder().setUri(itemUri).build();
			}
		}

		if (item instanceof HeaterSensorAssignment) {
			fragmentInstance = HeaterDetailFragment_.builder().setHeaterUri(itemUri).build();
		}

		if (item instanceof BscClient) {
			fragmentInstance = AccessPointDetailsFragment_.builder().uri(itemUri).build();
		}

		if (item instanceof DashboardPseudoDevice) {
			fragmentInstance = DashboardDevicesOverviewFragment_.builder().setPseudoDeviceUri(itemUri).build();
		}

		// A ConnectionEntry counts as a rule only while its observable's current value is a
		// ConditionCollection.
		if (item instanceof ConnectionEntry && ((ConnectionEntry) item).getObservable().getValue() instanceof ConditionCollection) {
			fragmentInstance = RuleDetailsFragment_.builder().setConditionUri(itemUri).setNew(isNew)
					.build();
		}

		if (item instanceof Alarm) {
			fragmentInstance = AlarmDetailsFragment_.builder().withAlarmUri(itemUri).withIsNew(isNew)
					.build();
		}

		// No matching type shows an internal error naming the item's class.
		if (fragmentInstance == null) {
			getDialogFactory().showErrorDialog(getContext().getString(R.string.error_internal_error,
					"item type " + item.getClass().getSimpleName() + " unknown"),
					"internal-error");
			timber.log.Timber.e("Don't know how to show details for item %s (URI %s)!", item, itemUri);
			LogUtil.traceAllFrames();
			return;
		}

		showFragment(fragmentInstance);
	}

	@Override
	public Observable<Boolean> isLoading() {
		// Emits the current value to new subscribers at once, as a BehaviorSubject does.
		return connectedSubject;
	}

	@Override
	public ConnectionManager getModel() {
		// Looked up anew on every call from the room controller using the current URI. It can be
		// null, which onViewReady checks for.
		return getAppModel().getRoomController().getProfile(getCurrentUri());
	}

	@Override
	public void showImprint() {
		ImprintDialogFragment.show(this);
	}

	@Override
	@Nullable
	protected View createView(@NonNull LayoutInflater inflater) {
		// The delegate is created and bound only once and then reused on later createView calls.
		// It is disposed together with the presenter.
		if (viewDelegate == null) {
			viewDelegate = ViewServicesHolder.create(Objects.requireNonNull(getContext()));
			viewDelegate.bind(this);
			onDisposeCascade(viewDelegate);
		}
		return viewDelegate.getRoot();
	}

	@Override
	public void showDashboard() {
		showTopLevelFragment(DashboardViewPagerFragment_.builder().setUri(getCurrentUri()).build());
	}

	@Override
	public void showLoading() {
		// Finishes the navigator itself rather than showing a loading view.
		getNavigator().finish();
	}

	@Override
	public void moveToNewRoom(GroupMember device) {
		memberToMove = device;
		// The room-creation screen calls moveMemberToGroup, which moves the stored device into the
		// chosen group.
		startRoomCreation(this::moveMemberToGroup);
	}

	private void moveMemberToGroup(URI groupUri) {
		// Uses the member stored by moveToNewRoom.
		moveToGroup(memberToMove, groupUri);
	}

	private void detachEmptyFragment() {
		getNavigator().popBackStackTo(emptyFragmentTag);
	}

	private void updateTopLevelState() {
		// Reads the alarm-active flag's current value. While it has none yet, the alarm mode stays
		// unchanged.
		Boolean nightAnnouncementsAllowed = CollectionUtils.unwrap(getClient().getAlarmConnection().getAlarmActive());
		if (nightAnnouncementsAllowed != null) {
			getNavigator().setAlarmMode(nightAnnouncementsAllowed);
		}
	}

	@Override
	public boolean onBackPressed() {
		updateTopLevelState();
		return super.onBackPressed();
	}

	@Override
	public void resetToInitialScreen() {
		if (getModel() != null) {
			// Disconnects asynchronously, only when a profile exists, before the base reset.
			getModel().disconnectAsync();
		}
		updateTopLevelState();
		super.resetToInitialScreen();
	}

	@Override
	public void dispose() {
		// Both listeners are removed before the base dispose. The connection listener is removed
		// only if the profile can still be found.
		getNavigator().removeDrawerListener(drawerListener);
		if (getModel() != null) {
			getModel().removeListener(connectionListener);
		}
		super.dispose();
	}

	// Connects once the initial fragment is resumed, polling every 100 ms until then
	private void scheduleFragmentReady() {
		// Connects only once the initial fragment is resumed. Until then it re-posts itself to the
		// UI thread every 100 ms.
		if (initialFragment.isResumed()) {
			getModel().connectAsync();
		}
		else {
			UiThread.postDelayed(100L, this::scheduleFragmentReady);
		}
	}
}
