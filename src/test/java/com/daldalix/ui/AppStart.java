package com.daldalix.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TimePicker;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.ModelTestSupport;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start: Robolectric creates the application class that the manifest names and starts the
 * activity of the launcher intent, as a phone would. The phone's part is played first: the
 * manifest's start-up providers (Firebase's) run before the activity, the phone is on Wi-Fi, and
 * {@code org.videolan} is instrumented (LibVLC's failed native load would end the JVM).
 * With -Dflow="Step 1,Step 2" it does the user's part, one step after another:
 * a text on the screen taps the view showing it (or, for an icon, naming it in its content description), else what a finger hits there
 * (a list's row, as a spinner's entry in its popup, by a finger's touch); {@code <name>@<row text>} taps the view so named in the
 * row that shows the row text; {@code long:<text>} long-presses it; a list holding the text off the window is swiped from its top
 * until it shows; the window on top (a popup, a dialog, else the activity's) is looked in; {@code Field=text} types the text into the field
 * whose hint, label or id names it; {@code Label=value} moves the slider or sets the switch ({@code on}/{@code off}) on that label's row;
 * {@code time=HH:MM} sets Android's clock dialog; {@code scan=<code>} hands the shown scanner a code, as its
 * camera would; {@code back} presses back; {@code drawer} opens the drawer. Each step waits up to
 * {@value #WAIT_MS} ms for what it needs to show (answers come over the network), and for a greyed
 * (disabled) control it names to be enabled, and fails with the texts on the screen when it doesn't. It then saves the window on top as
 * target/screens/&lt;flow or start&gt;.png and prints the texts on the screen.
 * Run it with: mvn -B test -Dtest=AppStart [-Dflow=...] [-Ddiscovery.api.url=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "org.videolan")
public class AppStart {
    /** The console: the app sends System.out to /dev/null when it starts (its SwallowSystemOut setting). */
    private static final java.io.PrintStream OUT = System.out;
    /** How long a step waits for what it needs to show. */
    private static final long WAIT_MS = 20000;

    @Test
    public void start() throws Exception {
        String flow = System.getProperty("flow", "");
        ModelTestSupport.installKeyStore();
        // The kernel's session store is a file in the working directory; a fresh install has none.
        new File("sessions.bin").delete();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daldalix.gfa4.firebaseinitprovider");
        Context context = RuntimeEnvironment.getApplication();
        context.getSystemService(WifiManager.class).setWifiEnabled(true);
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        try (ActivityController<Activity> controller = launch()) {
            Activity activity = controller.get();
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            for (String step : steps(flow)) {
                step(activity, step);
                settle(activity);
            }
            awaitSteadyScreen(activity);
            View top = topView(activity);
            String name = flow.isEmpty() ? "start" : flow.replaceAll("[^A-Za-z0-9]+", "_");
            // A long flow's name keeps its end (a file's name holds at most 255 bytes).
            File png = save(top, name.substring(Math.max(0, name.length() - 200)));
            OUT.println("Screen saved to " + png.getPath());
            for (String text : texts(top)) {
                OUT.println("  " + text);
            }
        }
    }

    /** The flow's steps: split at commas, except within a scanned code's braces. */
    private static List<String> steps(String flow) {
        List<String> steps = new ArrayList<>();
        int depth = 0;
        StringBuilder step = new StringBuilder();
        for (char c : flow.toCharArray()) {
            if (c == ',' && depth == 0) {
                steps.add(step.toString().trim());
                step.setLength(0);
                continue;
            }
            if (c == '{') depth++;
            if (c == '}') depth--;
            step.append(c);
        }
        steps.add(step.toString().trim());
        steps.removeIf(String::isEmpty);
        return steps;
    }

    private static void step(Activity activity, String step) throws Exception {
        if (step.equalsIgnoreCase("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (step.equalsIgnoreCase("drawer")) {
            DrawerLayout drawer = await(activity, step, () -> find(activity.getWindow().getDecorView(), DrawerLayout.class));
            // At once: its slide animation, left to the looper here, stops short of open.
            drawer.openDrawer(GravityCompat.START, false);
        } else if (step.startsWith("scan=")) {
            String code = step.substring("scan=".length());
            BarcodeView scanner = await(activity, step, () -> find(topView(activity), BarcodeView.class));
            // The camera's decoder hands what it decoded to the view's result handler.
            Field handler = BarcodeView.class.getDeclaredField("resultHandler");
            handler.setAccessible(true);
            Message.obtain((Handler) handler.get(scanner), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                    new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        } else if (step.startsWith("time=")) {
            // Android's clock dialog: its keyboard button, then the hour and minute typed (the phone keeps 24-hour time).
            String[] time = step.substring("time=".length()).split(":");
            TimePicker clock = await(activity, step, () -> find(topView(activity), TimePicker.class));
            View keyboard = find(clock, ImageButton.class);
            if (keyboard != null) keyboard.performClick();
            idle();
            List<EditText> fields = new ArrayList<>();
            collectFields(clock, fields);
            fields.get(0).setText(time[0].trim());
            fields.get(1).setText(time[1].trim());
        } else if (step.startsWith("long:")) {
            String text = step.substring("long:".length()).trim();
            View shown = await(activity, step, () -> enabled(activity, named(topView(activity), text), true));
            taker(activity, shown, true).performLongClick();
        } else if (step.contains("=")) {
            String name = step.substring(0, step.indexOf('=')).trim();
            String value = step.substring(step.indexOf('=') + 1);
            View control = await(activity, step, () -> {
                EditText field = field(topView(activity), name);
                View found = field != null ? field : rowControl(scrolledTo(topView(activity), name));
                return found != null && found.isEnabled() ? found : null;
            });
            if (control instanceof EditText) {
                ((EditText) control).setText(value);
            } else if (control instanceof CompoundButton) {
                // A switch is tapped only when it isn't set as asked already.
                if (((CompoundButton) control).isChecked() != value.trim().equalsIgnoreCase("on")) control.performClick();
            } else {
                slide((SeekBar) control, Integer.parseInt(value.trim()));
            }
        } else {
            View shown = await(activity, step, () -> enabled(activity, named(topView(activity), step), false));
            View row = shown;
            while (row.getParent() instanceof View && !(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
            // A list's row (a spinner's entry in its popup) takes the finger's touch itself.
            if (row.getParent() instanceof AbsListView) tap(shown); else taker(activity, shown, false).performClick();
        }
    }

    /** The view named by the step; {@code name@row} names the one in the row that shows the row's text. */
    private static View named(View root, String step) {
        int at = step.lastIndexOf('@');
        if (at < 0) return scrolledTo(root, step);
        for (View row = scrolledTo(root, step.substring(at + 1).trim()); row != null && !(row instanceof RecyclerView || row instanceof AbsListView);
                row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            View named = findByText(row, step.substring(0, at).trim());
            if (named != null) return intoWindow(named);
        }
        return null;
    }

    /** The shown view, when what a (long) tap on it reaches is enabled: a greyed control takes no finger's tap. */
    private static View enabled(Activity activity, View shown, boolean longPress) {
        return shown != null && taker(activity, shown, longPress).isEnabled() ? shown : null;
    }

    /** A finger's tap at the middle of the view: down and up, handed to its window (a list's row takes it so). */
    private static void tap(View view) {
        int[] at = centre(view);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            idle();
        }
    }

    /**
     * The view that a (long) tap on the text reaches: the text's own, else what a finger hits there
     * (the row, an overlay on it), else (off the window) the row it is on.
     */
    private static View taker(Activity activity, View shown, boolean longPress) {
        View target = (longPress ? shown.isLongClickable() : shown.isClickable()) ? shown : hit(topView(activity), centre(shown), longPress);
        for (target = target != null ? target : shown; !(longPress ? target.isLongClickable() : target.isClickable())
                && target.getParent() instanceof View; ) {
            target = (View) target.getParent();
        }
        return target;
    }

    /** The shown view with that text, the lists on the screen swiped through until it shows, and brought into the window. */
    private static View scrolledTo(View root, String text) {
        View found = findByText(root, text);
        List<View> lists = new ArrayList<>();
        collectLists(root, lists);
        for (View list : lists) {
            if (found != null) break;
            // From the list's top, a window at a time, as a finger swipes.
            list.scrollBy(0, -1000000);
            idle();
            found = findByText(root, text);
            for (int i = 0; i < 100 && found == null && list.canScrollVertically(1); i++) {
                list.scrollBy(0, list.getHeight() / 2);
                idle();
                found = findByText(root, text);
            }
        }
        return found == null ? null : intoWindow(found);
    }

    /** The view brought into the window, as a finger scrolls it there. */
    private static View intoWindow(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        return view;
    }

    /** The shown lists that scroll vertically. */
    private static void collectLists(View view, List<View> lists) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if ((view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView)
                && (view.canScrollVertically(1) || view.canScrollVertically(-1))) {
            lists.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectLists(group.getChildAt(i), lists);
            }
        }
    }

    /** The middle of the view, in the window. */
    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** The view that takes a (long) tap at that point of the window: the topmost, as the window hands a touch down. */
    private static View hit(View view, int[] at, boolean longPress) {
        Rect bounds = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(bounds) || !bounds.contains(at[0], at[1])) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // Drawn last (and highest) is on top.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = hit(children.get(i), at, longPress);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isEnabled() && (longPress ? view.isLongClickable() : view.isClickable()) ? view : null;
    }

    /**
     * The slider or switch on the row of the label: the nearest row of the label's parents that holds
     * one, its shown one brought into the window as a finger scrolls there; none when the row's aren't
     * shown (a finger finds none there, as no text that isn't shown).
     */
    private static View rowControl(View label) {
        for (View row = label; row != null && !(row instanceof RecyclerView); row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            if (!holds(row, SeekBar.class) && !holds(row, CompoundButton.class)) continue;
            View control = find(row, SeekBar.class);
            if (control == null) control = find(row, CompoundButton.class);
            return control != null && intoWindow(control).getGlobalVisibleRect(new Rect()) ? control : null;
        }
        return null;
    }

    /** Whether the view or one under it, shown or not, is of that type. */
    private static boolean holds(View view, Class<?> type) {
        if (type.isInstance(view)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), type)) return true;
        }
        return false;
    }

    /** A finger's drag of the slider's thumb to that position of its range. */
    private static void slide(SeekBar slider, int position) {
        int width = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
        float from = slider.getPaddingLeft() + width * (slider.getProgress() - slider.getMin()) / (float) (slider.getMax() - slider.getMin());
        float to = slider.getPaddingLeft() + width * (position - slider.getMin()) / (float) (slider.getMax() - slider.getMin());
        float y = slider.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {from, to, to};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), actions[i], xs[i], y, 0);
            slider.dispatchTouchEvent(event);
            event.recycle();
            idle();
        }
    }

    /** The text fields under the view, in their order. */
    private static void collectFields(View view, List<EditText> fields) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            fields.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFields(group.getChildAt(i), fields);
            }
        }
    }

    /** Runs the main looper until the view is there, for up to {@value #WAIT_MS} ms; fails with what is shown. */
    private static <T> T await(Activity activity, String step, Supplier<T> view) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        for (T found = view.get(); ; found = view.get()) {
            if (found != null) return found;
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("Nothing on the screen (or only greyed) for '" + step + "': " + texts(topView(activity)));
            }
            idle();
            Thread.sleep(50);
        }
    }

    /** Waits, up to {@value #WAIT_MS} ms, until the screen's texts stay the same for two seconds. */
    private static void awaitSteadyScreen(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        List<String> shown = texts(topView(activity));
        long since = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - since < 2000) {
            settle(activity);
            Thread.sleep(50);
            List<String> now = texts(topView(activity));
            if (!now.equals(shown)) {
                shown = now;
                since = System.currentTimeMillis();
            }
        }
    }

    /**
     * Lets animations (the drawer's, the fragments') run on, drawing each frame as the screen would,
     * in as much time as on a phone: what comes over the network meanwhile is taken in, as a finger
     * takes its time for the next step.
     */
    private static void settle(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        View window = topView(activity);
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(canvas);
        }
        Thread.sleep(Math.max(0, end - System.currentTimeMillis()));
        idle();
    }

    /** The shown field whose hint, label or id names the name. */
    private static EditText field(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            String key = name.trim().toLowerCase(Locale.ROOT).replace(' ', '_');
            String id = field.getId() == View.NO_ID ? "" : field.getResources().getResourceEntryName(field.getId());
            View label = labelOf(field.getRootView(), field.getId());
            if (name.equalsIgnoreCase(String.valueOf(field.getHint()).trim())
                    || (label != null && name.equalsIgnoreCase(String.valueOf(textOf(label)).trim()))
                    || id.equalsIgnoreCase(key) || id.toLowerCase(Locale.ROOT).endsWith("_" + key)) {
                return field;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = field(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view labelling the field of that id (android:labelFor). */
    private static View labelOf(View view, int id) {
        if (id != View.NO_ID && view.getLabelFor() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = labelOf(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of that type. */
    private static <T> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
     * The window on top: the last shown of the window manager's (a popup's, as a spinner's list, or
     * a dialog's), else the activity's window.
     */
    public static View topView(Activity activity) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isShown()) return windows.get(i);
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
        if (text.equalsIgnoreCase(String.valueOf(textOf(view)).trim())
                || text.equalsIgnoreCase(String.valueOf(view.getContentDescription()).trim())) {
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
