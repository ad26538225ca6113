/*
 * Stack-frame lookup and formatting for log output. callerElement and findElement both start
 * scanning at the first frame after LogUtil's own frames, found by indexAfterLoggerFrames.
 * callerElement then takes the frame one further, while findElement takes the first frame a
 * predicate accepts; excludeClasses and excludeMethods build such predicates. formatElement
 * renders a frame as class.method (file:line), and createLogObserver tags a Completable's outcome
 * in the Android log with the caller's class name. Other helpers format wall-clock timestamps and
 * walk condition trees.
 */
package com.daldalix.support;

import android.util.Log;

import app.prefs.AppPrefs;

import androidx.annotation.Nullable;

import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.ConditionOperator;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.condition.sensor.ValueSensorCondition;
import bsc.api.modules.connections.model.condition.time.TimeCondition;

import com.daldalix.model.connection.ConnectionStateKeys;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class LogUtil {
    
    /**
     * The returned predicate is false for frames whose class name equals one of the given classes'
     * canonical names, and true otherwise. The names are computed once, when the predicate is
     * built.
     */
    public static Predicate<StackTraceElement> excludeClasses(Class... exclusions) {
        String[] criteria = new String[exclusions.length];
        for (int i = 0; i < exclusions.length; ++i)
            criteria[i] = exclusions[i].getCanonicalName();
        
        return element -> {
            for (String classname : criteria) {
                if (element.getClassName().equals(classname))
                    return false;
            }
            return true;
        };
    }
    
    /**
     * Matches by method name only, so every overload, in any class, with a listed name is
     * excluded.
     */
    public static Predicate<StackTraceElement> excludeMethods(String... exclusions) {
        return element -> {
            for (String methodname : exclusions) {
                if (element.getMethodName().equals(methodname))
                    return false;
            }
            return true;
        };
    }
    
    /**
     * Returns the caller of the code that called into LogUtil. If A.run calls B.work and B.work
     * calls callerDescription, the scan passes callerElement and callerDescription and stops at
     * B.work, and the +1 yields A.run.
     */
    public static StackTraceElement callerElement() {
        StackTraceElement[] frames = Thread.currentThread().getStackTrace();
        int startIndex = indexAfterLoggerFrames(frames);
        return frames[startIndex + 1];
    }

    @Nullable
    public static StackTraceElement findElement(Predicate<StackTraceElement> criterion) {
        // Starts at the first non-LogUtil frame and moves toward the thread's entry point. A
        // predicate that throws is logged and its frame counts as a non-match, and null means no
        // frame matched.
        StackTraceElement[] frames = Thread.currentThread().getStackTrace();
        for (int i = indexAfterLoggerFrames(frames); i < frames.length; ++i) {
            StackTraceElement frame = frames[i];
            try {
                if (criterion.test(frame))
                    return frame;
            }
            catch (Exception e) {
                Timber.e(e, "Exception in predicate.");
            }
        }
        
        return null;
    }
    
    public static String callerDescription() {
        return formatElement(callerElement());
    }
    
    public static String findDescription(Predicate<StackTraceElement> criterion) {
        // Gives "null" when no frame matches, through formatElement's null case.
        return formatElement(findElement(criterion));
    }

    /**
     * Frames above the first LogUtil frame, such as getStackTrace itself, are passed over because
     * foundLoggerFrames is still false. For getStackTrace, LogUtil.callerElement,
     * LogUtil.callerDescription, B.work the result is 3. With no LogUtil frame, or only LogUtil
     * frames to the end, it is frames.length.
     */
    private static int indexAfterLoggerFrames(StackTraceElement[] frames) {
        // After this loop, i will point to the first frame after the LogUtil frames.
        boolean foundLoggerFrames = false;
        int i = 0;
        for (; i < frames.length; ++i) {
            StackTraceElement frame = frames[i];
            if (frame.getClassName().equals(LogUtil.class.getCanonicalName())) {
                foundLoggerFrames = true;
            }
            else if (foundLoggerFrames) {
                break;
            }
        }
        return i;
    }
    
    public static void logCondition(ACondition condition) {
        logConditionTree(condition, 0);
    }
    
    // Walks the condition tree and reads the fields of each condition.
    private static void logConditionTree(ACondition condition, int level) {
        String indent = INDENT.substring(0, level * 2);
        if (condition == null) {
            return;
        }
        
        if (condition instanceof ConditionOperator) {
        }
        else if (condition instanceof ConditionCollection) {
            // Only ConditionCollection nodes are descended into, with level raised by one per
            // nesting; a null condition ends that branch.
            for (ACondition inner : ((ConditionCollection)condition).getConditions()) {
                logConditionTree(inner, level + 1);
            }
        }
        else if (condition instanceof StateSensorCondition) {
        }
        else if (condition instanceof ValueSensorCondition) {
        }
        else if (condition instanceof TimeCondition) {
        }
    }
    
    public static void applyFullFields(AppPrefs prefs) {
        prefs.get(AppPrefs.SINCE_KEY);
        prefs.get(AppPrefs.SECRET_KEY);
        prefs.get(AppPrefs.TOKEN_KEY);
        prefs.get(ConnectionStateKeys.onlineState);
        prefs.get(ConnectionStateKeys.lastStateChanged);
        prefs.get(ConnectionStateKeys.interfaceState);
        prefs.get(ConnectionStateKeys.lastInterfaceChanged);
        prefs.get(AppPrefs.MESSAGES_KEY);
    }
    
    public static void applyShortFields(AppPrefs prefs) {
        prefs.get(AppPrefs.SINCE_KEY);
        prefs.get(AppPrefs.USER_NAME_KEY);
        prefs.get(AppPrefs.USER_KEY);
    }
    
    public static void applyMinimalFields(AppPrefs prefs) {
        prefs.get(AppPrefs.SINCE_KEY);
        prefs.get(AppPrefs.SECRET_KEY);
    }
    
    public static void traceAllFrames() {
        for (StackTraceElement frame : Thread.currentThread().getStackTrace())
            formatElement(frame);
    }
    
    public static CompletableObserver createLogObserver(String message) {
        // Resolved once, when the observer is built, so the tag is the class of the frame
        // callerElement picks now, not of the place where the Completable later finishes.
        String className = callerElement().getClassName();
        
        return new CompletableObserver() {
    
            // Set in onSubscribe, which RxJava calls before onError or onComplete, so both
            // terminal handlers can dispose it.
            private Disposable subscription;
    
            @Override
            public void onError(Throwable e) {
                Log.e(className, "onError: " + message, e);
                subscription.dispose();
            }
    
            @Override
            public void onComplete() {
                Log.v(className, "onComplete: " + message);
                subscription.dispose();
            }
    
            @Override
            public void onSubscribe(Disposable disposable) {
                subscription = disposable;
            }
        };
    }
    
    /**
     * Wall-clock time with millisecond precision, in the yyyy-MM-dd HH:mm:ss.SSS pattern of
     * DATE_FORMAT.
     */
    public static String timestamp() {
        return DATE_FORMAT.format(new Date(System.currentTimeMillis()));
    }
    
    public static void printTimestamp() {
        // The timestamp is taken inside the posted runnable, so it records when the runnable runs
        // rather than when printTimestamp was called.
        UiThread.post(() -> System.err.println("[LogUtil] " + timestamp()));
    }
    
    // Helpers.
    
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    private static final String INDENT = "                                                 ";
    
    /**
     * A null frame yields the text "null"; otherwise the result reads like pkg.Foo.bar
     * (Foo.java:42), with the line number as the frame reports it.
     */
    public static String formatElement(StackTraceElement element) {
        if (element == null)
            return "null";
        
        return String.format(Locale.getDefault(), "%s.%s (%s:%d)",
                             element.getClassName(),
                             element.getMethodName(),
                             element.getFileName(),
                             element.getLineNumber());
    }
}
