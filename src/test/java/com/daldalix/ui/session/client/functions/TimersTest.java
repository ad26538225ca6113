package com.daldalix.ui.session.client.functions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import bsc.api.modules.timer.model.Timer;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.model.timer.TimerConfiguration;
import com.daldalix.support.TimeUtils;
import com.daldalix.ui.session.client.SessionRecorder;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The timers tab: its list follows the order the device repository keeps, each row says whether
 * its timer is enabled, and the row's icon switches the timer on or off. A timer's settings show an
 * offset before a sun event as a sign and a time, and saving sends the signed offset again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimersTest {

    private final Map<URI, BehaviorSubject<Boolean>> enabled = new HashMap<>();
    private final List<String> switched = new ArrayList<>();

    /** A timer of the repository: its name and enabled state as the controller last sent them. */
    private ReactiveTimer timer(URI uri, boolean on) {
        enabled.put(uri, BehaviorSubject.createDefault(on));
        return (ReactiveTimer) Proxy.newProxyInstance(ReactiveTimer.class.getClassLoader(),
                new Class<?>[]{ReactiveTimer.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUri": return uri;
                        case "observeUser": return Observable.just(uri.getFragment());
                        case "observeEnabled": return enabled.get(uri);
                        case "setEnabled":
                            switched.add(uri.getFragment() + " " + args[0]);
                            return Completable.complete();
                        default: return null;
                    }
                });
    }

    @Test
    public void listsTheTimersInTheirOrderAndSwitchesOneFromItsRow() {
        Context context = RuntimeEnvironment.getApplication();
        URI morning = URI.create("gfa4://home#morning");
        URI noon = URI.create("gfa4://home#noon");
        URI evening = URI.create("gfa4://home#evening");
        Map<URI, ReactiveTimer> timers = new HashMap<>();
        timers.put(morning, timer(morning, false));
        timers.put(noon, timer(noon, false));
        timers.put(evening, timer(evening, true));
        BehaviorSubject<List<URI>> order = BehaviorSubject.createDefault(Arrays.asList(evening, morning, noon));

        DeviceManager repository = (DeviceManager) Proxy.newProxyInstance(DeviceManager.class.getClassLoader(),
                new Class<?>[]{DeviceManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUris": return order;
                        case "getTimer": return timers.get(args[0]);
                        default: return null;
                    }
                });
        BscClient client = SessionRecorder.answering(BscClient.class, Collections.singletonMap("getDeviceManager", repository));
        SessionView session = new SessionRecorder(context, client).session;

        FunctionOverviewAdapter list = new FunctionOverviewAdapter(session);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(evening, morning, noon), list.collectUris());

        // a timer that the controller adds is sorted in where the repository keeps it
        URI night = URI.create("gfa4://home#night");
        timers.put(night, timer(night, false));
        order.onNext(Arrays.asList(night, evening, morning, noon));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(night, evening, morning, noon), list.collectUris());

        TimerFunction row = new TimerFunction(context);
        row.setSession(session);
        row.setEntry(timers.get(morning));
        assertEquals("Off", row.getStatusText());
        row.onIconClick(null);
        assertEquals("[morning true]", switched.toString());

        // the controller reports the timer on: the row says so, and its icon now switches it off
        enabled.get(morning).onNext(true);
        assertEquals("On", row.getStatusText());
        row.onIconClick(null);
        assertEquals("[morning true, morning false]", switched.toString());
    }

    /** A timer 15 minutes before sunset, whose offsets sent by configure are recorded. */
    private ReactiveTimer sunsetTimer(List<Integer> configured) {
        Map<String, Object> answers = new HashMap<>();
        answers.put("observeConfiguration", Observable.just(new TimerConfiguration(Timer.TYPE.WEEKLY, 0,
                new ArrayList<>(), 0L, Timer.MODE.SUNSET, -15)));
        answers.put("observeExecutorId", Observable.just(URI.create("null")));
        answers.put("configure", (Function<Object[], Object>) args -> {
            configured.add(((TimerConfiguration) args[0]).getOffset());
            return Completable.complete();
        });
        return SessionRecorder.answering(ReactiveTimer.class, answers);
    }

    /** The timer's settings, as its screen opens them. */
    private TimerDetailView settingsOf(ReactiveTimer timer) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionRepository noScenes = SessionRecorder.answering(ConnectionRepository.class, new HashMap<>());
        BscClient client = SessionRecorder.answering(BscClient.class, Collections.singletonMap("getConnectionRepository", noScenes));
        TimerDetailView settings = ContextBoundTimerDetailView.create(context);
        settings.setSession(new SessionRecorder(context, client).session);
        settings.bindTimer(timer);
        return settings;
    }

    @Test
    public void aTimerBeforeSunsetKeepsItsNegativeOffsetWhenSaved() {
        List<Integer> configured = new ArrayList<>();
        TimerDetailView settings = settingsOf(sunsetTimer(configured));
        assertEquals("-", settings.getSign());
        assertEquals(TimeUtils.formatSeconds(15 * 60), settings.getTimeFrameText());
        assertEquals(View.VISIBLE, settings.getPeriodicVisibility());

        settings.save();
        assertEquals(Integer.valueOf(-15), configured.get(0));
    }

    /** Saved a second time without a change of its sign, it still sends the negative offset and shows it unsigned. */
    @Test
    public void aTimerBeforeSunsetSavedTwiceKeepsItsNegativeOffset() {
        List<Integer> configured = new ArrayList<>();
        TimerDetailView settings = settingsOf(sunsetTimer(configured));
        settings.save();
        settings.save();
        assertEquals(Arrays.asList(-15, -15), configured);
        assertEquals("-", settings.getSign());
        assertEquals(TimeUtils.formatSeconds(15 * 60), settings.getTimeFrameText());
    }

    /** Opened a second time, without a save between, it still shows its offset as negative. */
    @Test
    public void aTimerBeforeSunsetOpenedAgainShowsItsNegativeOffset() {
        ReactiveTimer timer = sunsetTimer(new ArrayList<>());
        settingsOf(timer);
        assertEquals("-", settingsOf(timer).getSign());
    }
}
