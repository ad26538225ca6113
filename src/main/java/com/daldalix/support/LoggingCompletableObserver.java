package com.daldalix.support;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * A base implementation of a CompletableObserver with logging.
 */
public class LoggingCompletableObserver implements CompletableObserver {

    private final String tag;

    private final Runnable onComplete;

    private final Consumer<Throwable> onError;

    private Disposable disposable;


    /**
     * Creates a new LoggingCompletableObserver.
     *
     * @param tag the tag that is used for logging.
     */
    public LoggingCompletableObserver(final String tag) {
        this(tag, null, null);
    }


    /**
     * Subscribes on a given task with a completion listener. This method uses a
     * {@link LoggingCompletableObserver} and makes sure the Runnable gets called if the task completed.
     *
     * @param tasks      the tasks that should be used.
     * @param tag        the tag that is used for logging.
     * @param onComplete the completion listener that should be called when the task completed.
     */
    public static void subscribeWithRunnable(
            Completable tasks,
            String tag,
            Runnable onComplete) {
        // The anonymous subclass calls super first so the disposal and optional listener run
        // before the extra Runnable.
        tasks.subscribe(new LoggingCompletableObserver(tag) {
            @Override
            public void onComplete() {
                super.onComplete();
                onComplete.run();
            }
        });
    }


    /**
     * Creates a new LoggingCompletableObserver.
     *
     * @param tag        the tag that is used for logging.
     * @param onComplete the listener that is notified when the Completable finished successfully.
     */
    public LoggingCompletableObserver(final String tag, Runnable onComplete) {
        this(tag, onComplete, null);
    }


    /**
     * Creates a new LoggingCompletableObserver.
     *
     * @param tag     the tag that is used for logging.
     * @param onError the listener, that accepts the Throwable in case that an error occurred.
     */
    public LoggingCompletableObserver(final String tag, Consumer<Throwable> onError) {
        this(tag, null, onError);
    }


    /**
     * Creates a new LoggingCompletableObserver.
     *
     * @param tag        the tag that is used for logging.
     * @param onComplete the listener that is notified when the Completable finished successfully.
     * @param onError    the listener, that accepts the Throwable in case that an error occurred.
     */
    public LoggingCompletableObserver(String tag, Runnable onComplete, Consumer<Throwable> onError) {
        this.tag = tag;
        this.onComplete = onComplete;
        this.onError = onError;
    }


    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }


    @Override
    public void onComplete() {
        // Assumes onSubscribe ran first; otherwise disposable is null and this throws.
        disposable.dispose();
        if (onComplete != null) {
            try {
                onComplete.run();
            } catch (Exception e) {
                Timber.e(e, "Exception in onCompleteListener!");
            }
        }
    }


    @Override
    public void onError(Throwable e) {
        // The error is logged with the tag before disposal, so the log entry is written even if
        // the listener fails.
        Timber.e(e, "onError: %s", tag);
        disposable.dispose();
        if (onError != null) {
            try {
                onError.accept(e);
            } catch (Exception e1) {
                Timber.e(e1, "Exception in onErrorListener!");
            }
        }
    }
}
