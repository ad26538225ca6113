package com.daldalix.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric creates the application class that the manifest names and starts the
 * activity of the launcher intent, as a phone would. With -Dflow="Text 1,Text 2" it taps the views
 * showing those texts, one after another. It then saves the window (and a dialog on top of it) as
 * target/screens/&lt;flow or start&gt;.png and prints the texts on the screen.
 * Run it with: mvn -B test -Dtest=AppStart [-Dflow=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The console: the app sends System.out to /dev/null when it starts (its SwallowSystemOut setting). */
    private static final java.io.PrintStream OUT = System.out;

    @Test
    public void start() throws Exception {
        String flow = System.getProperty("flow", "");
        try (ActivityController<Activity> controller = launch()) {
            Activity activity = controller.get();
            for (String step : flow.split(",")) {
                if (!step.trim().isEmpty()) {
                    View target = findByText(topView(activity), step.trim());
                    if (target == null) {
                        throw new IllegalStateException("Nothing on the screen shows '" + step.trim() + "': " + texts(topView(activity)));
                    }
                    // A finger's tap on a label goes to the first view under it that takes taps.
                    while (!target.isClickable() && target.getParent() instanceof View) {
                        target = (View) target.getParent();
                    }
                    target.performClick();
                    idle();
                }
            }
            View top = topView(activity);
            File png = save(top, flow.isEmpty() ? "start" : flow.replaceAll("[^A-Za-z0-9]+", "_"));
            OUT.println("Screen saved to " + png.getPath());
            for (String text : texts(top)) {
                OUT.println("  " + text);
            }
        }
    }

    /**
     * Starts the launcher activity of the manifest through its launcher intent.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller =
                (ActivityController<Activity>) Robolectric.buildActivity(activityClass, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view on top: a showing dialog's window, else the activity's window.
     */
    public static View topView(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    static String textOf(View view) {
        if (view instanceof FloatingActionButton) {
            return ((FloatingActionButton) view).getTitle();
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? null : text.toString();
        }
        return null;
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = textOf(view);
        if (text != null && !text.trim().isEmpty()) {
            texts.add(text.trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static View findByText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text.equalsIgnoreCase(String.valueOf(textOf(view)).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static File save(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
