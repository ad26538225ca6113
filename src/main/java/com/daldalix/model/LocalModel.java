package com.daldalix.model;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.File;

/**
 * Singleton local model which provides the application context
 * to the catalogue manager and runs its work in the background.
 */
public final class LocalModel extends CatalogueManager {

    /**
     * Android application context
     */
    private Context context3;

    /**
     * Set once by getInstance and never cleared, so every later call returns the same object
     * whatever context is passed.
     */
    private static LocalModel instance;

    private LocalModel(Context context) {
        super();
        context3 = context;
    }

    /**
     * Creates and initializes the model on first use
     * @param context any context, its application context is used
     * @return model instance
     */
    public static LocalModel getInstance(Context context) {
        if (instance == null) {

            // The notifier is swapped out while the instance is built and put back afterwards, so
            // building it does not report view changes to whatever notifier was active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);

            LocalModel newInstance = new LocalModel(
                    context.getApplicationContext());

            // Published before attachContext runs, so a getInstance call made during
            // initialization gets this instance and does not build a second one.
            instance = newInstance;

            newInstance.attachContext();

            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    /**
     * Injects the context and starts initialization.
     */
    private void attachContext() {
        // The context must be in place before init, because init hands the work to the inherited
        // initialization on a background thread.
        context = context3;
        init();
    }

    @Override
    void installCatalogue(File application) {
        // Returns at once; the inherited install runs on the background executor, and any
        // throwable goes to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                        LocalModel.super.installCatalogue(application);
                } catch (Throwable t) {
                    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                    handler.uncaughtException(Thread.currentThread(), t);
                };
            }
        });
    }

    @Override
    void init() {
        // Returns at once; init runs on the background executor, and a failure goes to the default
        // uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                        LocalModel.super.init();
                } catch (Throwable t) {
                    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                    handler.uncaughtException(Thread.currentThread(), t);
                };
            }
        });
    }
}
