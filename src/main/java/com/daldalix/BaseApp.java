/*
 * An Android Application base class that sets up app-wide services and exposes a static instance
 * that subclasses fill in with the main menu, app name, device resources and build flavor.
 * onCreate stores the instance, runs the onPreInit hook and installs the RxJava error handler. It
 * then posts three tasks to UiThread: logging setup, the Picasso singleton, and a waiter that
 * blocks on initLatch. initLogging reads manifest meta-data, chooses which Timber trees to plant
 * and ends in logStartupInfo, which counts the latch down so the waiter can log the end marker and
 * flush the file log. Log archives are zipped on request into an export folder.
 */
package com.daldalix;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.Nullable;

import com.github.anrwatchdog.ANRWatchDog;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import bsc.sdk.tools.Tools;

import com.daldalix.support.DisposableBag;
import com.daldalix.support.FileLogTree;
import com.daldalix.support.LogDirectory;
import com.daldalix.support.NoOpLogger;
import com.daldalix.support.TimingUtil;
import com.daldalix.support.UiThread;
import com.daldalix.support.DrawableCache;
import com.daldalix.support.ZipUtils;
import com.daldalix.resources.BuildConfig;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.SingleSubject;
import io.reactivex.exceptions.UndeliverableException;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

public abstract class BaseApp extends Application {

    /**
     * Read in initLogging; the value, or "WARN" when the key is absent, becomes the slf4j simple
     * logger default level system property.
     */
    public static final String META_KEY_LOG_LEVEL = "com.daldalix.SimpleLoggerLevel";
    private static final String DEFAULT_LOG_LEVEL = "WARN";

    /**
     * When true, which is the default, logStartupInfo sends System.out and System.err to
     * /dev/null.
     */
    public static final String META_KEY_SWALLOW_SYSTEM_OUT = "com.daldalix.SwallowSystemOut";
    private static final boolean DEFAULT_SWALLOW_SYSTEM_OUT = true;

    /**
     * When true, which is the default, initLogging replaces Jetty's logger with a NoOpLogger.
     */
    public static final String META_KEY_SWALLOW_JETTY_LOG = "com.daldalix.SwallowJettyLog";
    private static final boolean DEFAULT_SWALLOW_JETTY_LOG = true;

    private static final String LOG_FILE_NAME = "log.txt";
    /**
     * If a file with this name exists in the log directory at startup, initLogging enables debug
     * and file logging instead of planting the filtered tree.
     */
    private static final String DEBUG_LOGGING_FLAG_FILE = "enable_debug_logging";

    /**
     * Assigned in onCreate; getInstance throws until then.
     */
    private static BaseApp instance;

    private volatile String logLevel;
    private volatile boolean swallowSystemOut;
    private volatile boolean swallowJettyLog;

    /**
     * Created with a count of 1 in onCreate. logStartupInfo counts it down, and waitForInitAndLog
     * blocks until that happens.
     */
    private volatile CountDownLatch initLatch;
    /**
     * Keeps enableFileLogging from planting its trees more than once.
     */
    private volatile boolean loggingStarted;
    /**
     * Created lazily, at most once, by startLogFlusher.
     */
    private volatile ANRWatchDog logFlusher;

    /**
     * Assigned in initLogging, which has to run before enableFileLogging passes it on to
     * initFileLogging.
     */
    private LogDirectory logStorage;
    /**
     * Stays null until a writable log file is found and its tree is planted; onLowMemory and
     * waitForInitAndLog check for null before flushing.
     */
    @Nullable
    private FileLogTree fileLogTree;

    /**
     * Any exception is logged through Timber instead of being propagated.
     */
    private void redirectSystemStreamsToNull() {
        try {
            File nullDevice = new File("/dev/null");
            System.setOut(new PrintStream(new FileOutputStream(nullDevice)));
            System.setErr(new PrintStream(new FileOutputStream(nullDevice)));
        } catch (Exception e) {
            timber.log.Timber.w(e, "Error while trying to re-route system out & err");
        }
    }

    private void enableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .penaltyDialog()
                .build());
    }

    private void applyStrictMode() {
        if(isStrictModeEnabled())
            enableStrictMode();
    }

    private File getLogDirectory() {
        return new File(getExternalFilesDir(null), "app-logs");
    }

    /**
     * Creates the folder when it is missing and throws IOException if mkdirs fails; buildLogsZip
     * writes its archive here.
     */
    private File getExportDirectory() throws IOException {
        File dir = new File(getExternalFilesDir(null), "export");
        if (!dir.exists() && !dir.mkdirs())
            throw new IOException("Creating export directory failed for an unknown reason!");
        return dir;
    }

    public static BaseApp getInstance() {
        if (instance == null)
            throw new RuntimeException("BaseApp instance was not initialized!");
        return instance;
    }

    /**
     * Returns without planting a tree, leaving fileLogTree null, when the file is not writable or
     * any exception occurs.
     */
    private void initFileLogging(LogDirectory logDirectory) {
        try {
            File logFile = logDirectory.createFile(LOG_FILE_NAME);
            if (!logFile.canWrite()) {
                timber.log.Timber.e("Can't write to logging file %s -- file logging disabled!", logFile.getAbsolutePath());
                return;
            }

            timber.log.Timber.i("Logging to file %s", logFile.getAbsolutePath());

            fileLogTree = new FileLogTree(logFile);
            timber.log.Timber.plant(fileLogTree);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Exception while trying to initializing file logging -- file logging disabled!");
        }
    }

    /**
     * initLogging calls this after its try block, so it also runs when logging setup threw.
     */
    private void logStartupInfo() {
        // Runs here, after initLogging has read swallowSystemOut from the meta-data.
        if (swallowSystemOut)
            redirectSystemStreamsToNull();

        timber.log.Timber.i("=== onCreate ==========================================================================================================");
        timber.log.Timber.i("Version...............%s (%s)", BuildConfig.versionName, BuildConfig.versionCode);
        timber.log.Timber.i("Debug build...........%s", BuildConfig.debugEnabled);
        timber.log.Timber.i("Device................%s", Build.MODEL);
        timber.log.Timber.i("OS Release............%s", Build.VERSION.RELEASE);
        timber.log.Timber.i("OS Build Version......%s", Build.VERSION.SDK_INT);

        UiThread.execute(this::initSdkTools);

        // Releases waitForInitAndLog; if this line were skipped, that task would wait forever.
        initLatch.countDown();
    }

    /**
     * Because the method is synchronized and checks for null, repeated calls create one watchdog
     * with a 10000 ms timeout, which starts 5000 ms later on UiThread.
     */
    public synchronized void startLogFlusher() {
        if (logFlusher == null) {
            logFlusher = new ANRWatchDog(10000);
            UiThread.executeDelayed(5000L, logFlusher::start);
        }
    }

    /**
     * loggingStarted is set even if initFileLogging failed, so later calls do not try again. A
     * FilteredLogTree that was already planted stays planted next to the new DebugTree.
     */
    public synchronized void enableFileLogging() {
        if (!loggingStarted) {
            timber.log.Timber.plant(new timber.log.Timber.DebugTree());
            initFileLogging(logStorage);
            loggingStarted = true;
        }
    }

    /**
     * The subject is returned at once. It emits the zip file, or the error, once buildLogsZip has
     * run on UiThread.
     */
    public Single<File> createLogsArchive() {
        SingleSubject<File> subject = SingleSubject.create();
        UiThread.execute(() -> buildLogsZip(subject));
        return subject;
    }


    void buildLogsZip(SingleSubject<File> subject) {
        try {
            // The archive is always named logs.zip in the export folder and holds the whole
            // app-logs directory.
            File out = new File(getExportDirectory(), "logs.zip");
            ZipUtils.zip(getLogDirectory(), out);
            subject.onSuccess(out);
        } catch (Exception e) {
            subject.onError(e);
        }
    }

    /**
     * Short form is "Version: " plus versionName. Extended form is versionName/versionCode/flavor,
     * for example "1.2/12/flavor". If the package lookup fails, only the flavor is returned.
     */
    public String getVersionInfo(boolean extended) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (!extended) {
                return "Version: " + packageInfo.versionName;
            } else {
                return packageInfo.versionName + "/" + packageInfo.versionCode + "/" +
                        BaseApp.getInstance().getBuildFlavor();
            }
        } catch (PackageManager.NameNotFoundException e) {
            return getBuildFlavor();
        }
    }

    @Nullable
    public FileLogTree getFileLogTree() {
        return fileLogTree;
    }

    @Override
    public void onCreate() {
        TimingUtil.markStart();
        super.onCreate();

        // Set before onPreInit, so the hook and everything after it can call getInstance.
        instance = this;

        onPreInit();

        applyStrictMode();

        loggingStarted = false;
        // The latch has to exist before the tasks that count it down or wait on it are posted.
        initLatch = new CountDownLatch(1);

        // Installed before any asynchronous work starts, so undeliverable Rx errors raised during
        // startup reach this handler.
        installRxErrorHandler();

        UiThread.execute(this::initLogging);
        UiThread.execute(this::initNetworking);

        UiThread.execute(this::waitForInitAndLog);
    }

    /**
     * Frees cached drawables and tracked disposables, and schedules a flush of the file log when
     * one exists.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        DrawableCache.clearCache();

        if (fileLogTree != null) {
            fileLogTree.scheduleFlush();
        }

        DisposableBag.releaseAll();
    }

    /**
     * Prefers a split APK with that name stored next to the base APK and falls back to the base
     * APK's own path.
     */
    void initSdkTools() {
        String parentApkPath = getPackageCodePath();
        File parentApkFile = new File(parentApkPath);
        File parentDir = parentApkFile.getParentFile();
        File split = new File(parentDir, "split_lib_dependencies_apk.apk");
        if (split.exists()) {
            Tools.init(split.getAbsolutePath());
        } else {
            Tools.init(parentApkPath);
        }
    }

    void initLogging() {
        try {
            File logDirectory = getLogDirectory();
            logStorage = new LogDirectory(logDirectory);

            // Meta-data comes from the cached ApplicationInfo, then from a PackageManager query
            // with GET_META_DATA. If both give null, an empty Bundle makes every key fall back to
            // its default.
            Bundle meta = getApplicationInfo().metaData;
            if (meta == null) {
                try {
                    meta = getPackageManager().getApplicationInfo(
                            getPackageName(),
                            PackageManager.GET_META_DATA).metaData;
                } catch (Exception e) {
                    Log.e(getLogTag(), "Loading meta data from application info failed!", e);
                }
            }
            if (meta == null) {
                Log.e(getLogTag(), "Couldn't read application meta data, using defaults!");
                meta = new Bundle();
            }

            swallowSystemOut = meta.getBoolean(META_KEY_SWALLOW_SYSTEM_OUT, DEFAULT_SWALLOW_SYSTEM_OUT);

            logLevel = meta.getString(META_KEY_LOG_LEVEL, DEFAULT_LOG_LEVEL);
            System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", logLevel);

            swallowJettyLog = meta.getBoolean(META_KEY_SWALLOW_JETTY_LOG, DEFAULT_SWALLOW_JETTY_LOG);
            if (swallowJettyLog) {
                org.eclipse.jetty.util.log.Log.setLog(new NoOpLogger());
            }


            if (new File(logDirectory, DEBUG_LOGGING_FLAG_FILE).exists()) {
                enableFileLogging();
            } else {
                timber.log.Timber.plant(new FilteredLogTree());
            }
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception while initializing logging!", e);
        }
        logStartupInfo();
    }

    /**
     * Passes only INFO, WARN and ERROR on to DebugTree; VERBOSE, DEBUG and ASSERT messages are
     * dropped.
     */
    protected static class FilteredLogTree extends timber.log.Timber.DebugTree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority == Log.INFO || priority == Log.ERROR || priority == Log.WARN) {
                super.log(priority, tag, message, t);
            }
        }
    }

    void initNetworking() {
        // Picasso's LruCache size is in bytes, so the memory cache is capped at about 16 MB.
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .memoryCache(new LruCache(16000000))
                .build());
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * An interrupt is ignored, and the end marker is logged anyway.
     */
    void waitForInitAndLog() {
        try {
            initLatch.await();
        } catch (InterruptedException e) {
            // NOP
        }
        timber.log.Timber.i("=== /onCreate =========================================================================================================");
        if (fileLogTree != null)
            fileLogTree.scheduleFlush();
    }

    /**
     * For an UndeliverableException, the wrapper is logged and its cause is handled instead; TimeoutException is
     * ignored, and anything else goes to the thread's uncaught handler, which usually ends the
     * process.
     */
    void installRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(t -> {
            if (t instanceof UndeliverableException) {
                timber.log.Timber.i(t);
                t = t.getCause();
            }

            if (t instanceof TimeoutException)
                return; // NOP
            else {
                // When swallowSystemOut redirected System.err, this trace goes to /dev/null; for
                // an UndeliverableException, only the Timber call above records it.
                t.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
            }
        });
    }

    /**
     * Returns a fixed false, so applyStrictMode does not install the thread policy.
     */
    private boolean isStrictModeEnabled() {
        return false;
    }


    /**
     * Hook that runs in onCreate after the instance is set and before strict mode, the Rx handler
     * and logging are set up. It is package-private, so only subclasses in this package can
     * override it.
     */
    void onPreInit() {
    }

    public abstract BaseScreen getMainMenu();

    public abstract String getAppName();

    public abstract DeviceResources getDeviceResources();

    public abstract String getBuildFlavor();

}
