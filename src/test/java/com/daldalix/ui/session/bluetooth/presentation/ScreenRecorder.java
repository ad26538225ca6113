package com.daldalix.ui.session.bluetooth.presentation;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.daldalix.model.AppModel;
import com.daldalix.ui.MainActivity_;
import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.ScreenContext;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Plays the Bluetooth screen for a page under test: records what the page asks of it and of the
 * screen's navigator (pages to open, dialogs to show), shows the dialogs in an activity of its
 * own and makes the messages as snackbars on a view of its own. Its screen context holds the
 * app's activity, not yet started.
 */
public final class ScreenRecorder implements InvocationHandler {

    public final List<String> calls = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    public final BluetoothScreen screen;
    private final FrameLayout anchor;
    private final ScreenContext screenContext;
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    public ScreenRecorder(Context context) {
        anchor = new FrameLayout(new ContextThemeWrapper(context,
                com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar));
        screen = (BluetoothScreen) Proxy.newProxyInstance(BluetoothScreen.class.getClassLoader(),
                new Class<?>[]{BluetoothScreen.class}, this);
        MainNavigator navigator = (MainNavigator) Proxy.newProxyInstance(MainNavigator.class.getClassLoader(),
                new Class<?>[]{MainNavigator.class}, this);
        screenContext = new ScreenContext(new AppModel() { }, navigator,
                Robolectric.buildActivity(MainActivity_.class).get());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "toString": return "ScreenRecorder";
            case "getScreenContext": return screenContext;
            case "showDialog": ((DialogFragment) args[0]).show(host.getSupportFragmentManager(), (String) args[1]); break;
            case "showMessage": messages.add(anchor.getContext().getString((Integer) args[0])); break;
            case "showSnackbar": messages.add((String) args[0]); break;
            default: calls.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
        }
        if (method.getReturnType() == Snackbar.class) {
            return Snackbar.make(anchor, messages.get(messages.size() - 1), Snackbar.LENGTH_SHORT);
        }
        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
    }
}
