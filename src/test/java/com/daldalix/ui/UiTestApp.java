package com.daldalix.ui;

import static org.robolectric.Shadows.shadowOf;

import com.daldalix.BaseApp;
import com.daldalix.DeviceResources;
import com.daldalix.ui.base.DebuggingOptionsFragment_;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.screen.ScreenContext;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.Supplier;

/**
 * The application for the UI tests: the app's own start (BaseApp) with a main menu that the test
 * names, since the product's application class waits on screens that are not in the build yet.
 */
public class UiTestApp extends BaseApp {

    /** The first screen that MainActivity opens. */
    static volatile BaseScreen mainMenu;

    @Override
    public BaseScreen getMainMenu() {
        return mainMenu;
    }

    @Override
    public String getAppName() {
        return "UI test";
    }

    @Override
    public DeviceResources getDeviceResources() {
        return null;
    }

    @Override
    public String getBuildFlavor() {
        return "test";
    }

    /** Starts MainActivity as the launcher does, with a main menu that shows the debugging options. */
    public static ActivityController<MainActivity_> start() {
        return start(screen("Main menu", () -> DebuggingOptionsFragment_.builder().build()));
    }

    /** Starts MainActivity as the launcher does, with the given first screen. */
    public static ActivityController<MainActivity_> start(BaseScreen first) {
        mainMenu = first;
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity's session navigator, the one that its screens and dialogs go through. */
    public static SessionNavigator navigator(MainActivity activity) {
        try {
            Field field = MainActivity.class.getDeclaredField("sessionController");
            field.setAccessible(true);
            return (SessionNavigator) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A screen with a title that shows one fragment when the navigator opens it, as the app's
     * screens do; every other call answers with its type's default.
     */
    public static BaseScreen screen(String title, Supplier<FullScreenFragment<?>> fragment) {
        return (BaseScreen) Proxy.newProxyInstance(BaseScreen.class.getClassLoader(), new Class<?>[]{BaseScreen.class},
                (self, method, args) -> {
                    switch (method.getName()) {
                        case "attachTo":
                            ((ScreenContext) args[0]).getNavigator().pushFragment(fragment.get());
                            return title;
                        case "toString":
                            return title;
                        case "hashCode":
                            return System.identityHashCode(self);
                        case "equals":
                            return self == args[0];
                        default:
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                    }
                });
    }
}
