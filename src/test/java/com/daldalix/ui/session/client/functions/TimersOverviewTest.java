package com.daldalix.ui.session.client.functions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.ui.MainActivity_;
import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.ScreenContext;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The timers tab: its list follows the order the device repository keeps, each row says whether
 * its timer is enabled, and the row's icon switches the timer on or off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimersOverviewTest {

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
        BscClient client = (BscClient) Proxy.newProxyInstance(BscClient.class.getClassLoader(),
                new Class<?>[]{BscClient.class}, (proxy, method, args) ->
                        method.getName().equals("getDeviceManager") ? repository : null);
        MainNavigator navigator = (MainNavigator) Proxy.newProxyInstance(MainNavigator.class.getClassLoader(),
                new Class<?>[]{MainNavigator.class}, (proxy, method, args) -> null);
        ScreenContext screenContext = new ScreenContext(new AppModel() { }, navigator,
                Robolectric.buildActivity(MainActivity_.class).get());
        SessionView session = (SessionView) Proxy.newProxyInstance(SessionView.class.getClassLoader(),
                new Class<?>[]{SessionView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getScreenContext": return screenContext;
                        case "getClient": return client;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default: return null;
                    }
                });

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
        assertEquals("Timer: Disabled", row.getStatusText());
        row.onIconClick(null);
        assertEquals("[morning true]", switched.toString());

        // the controller reports the timer on: the row says so, and its icon now switches it off
        enabled.get(morning).onNext(true);
        assertEquals("Timer: Enabled", row.getStatusText());
        row.onIconClick(null);
        assertEquals("[morning true, morning false]", switched.toString());
    }
}
