package com.daldalix.ui.session.client;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.MainActivity_;
import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.ScreenContext;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * Plays the client session for a screen under test: it hands out the given client, a screen
 * context on the app's activity (not yet started) whose navigator records the dialogs shown, and
 * is ready; every other call to the session is recorded by its name and its first argument's type.
 */
public final class SessionRecorder {

    public final List<String> calls = new ArrayList<>();
    public final List<DialogFragment> dialogs = new ArrayList<>();
    public final SessionView session;

    public SessionRecorder(Context context, BscClient client) {
        MainNavigator navigator = (MainNavigator) Proxy.newProxyInstance(MainNavigator.class.getClassLoader(),
                new Class<?>[]{MainNavigator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showDialog")) {
                        dialogs.add((DialogFragment) args[0]);
                    }
                    return null;
                });
        ScreenContext screenContext = new ScreenContext(new AppModel() { }, navigator,
                Robolectric.buildActivity(MainActivity_.class).get());
        session = (SessionView) Proxy.newProxyInstance(SessionView.class.getClassLoader(),
                new Class<?>[]{SessionView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getScreenContext": return screenContext;
                        case "getClient":
                        case "getSessionClient": return client;
                        case "isLoading": return Observable.just(Boolean.TRUE);
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default:
                            calls.add(method.getName() + (args == null ? "" : " " + args[0].getClass().getSimpleName()));
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    /** An implementation of the interface that answers the named calls with the given values, the others with null. */
    @SuppressWarnings("unchecked")
    public static <T> T answering(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answer(answers, method, args));
    }

    @SuppressWarnings("unchecked")
    private static Object answer(Map<String, Object> answers, Method method, Object[] args) throws Exception {
        Object answer = answers.get(method.getName());
        return answer instanceof java.util.function.Function
                ? ((java.util.function.Function<Object[], Object>) answer).apply(args) : answer;
    }
}
