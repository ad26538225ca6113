package logging.util;

import timber.log.Timber;

/**
 * The app's static log calls, written once for the names it imports them under
 * ({@code logging.util.Log2}, {@code app.log.Log2}, {@code util.log.Log}, the static
 * {@code logging.core.Logger}). Messages are format strings as in {@link String#format}; they go to
 * the Timber trees that the app plants.
 */
public final class Log {

    private Log() {
    }

    public static void info(String format, Object... args) {
        Timber.i(format, args);
    }

    public static void warn(String format, Object... args) {
        Timber.w(format, args);
    }

    public static void warn(Throwable t, String format, Object... args) {
        Timber.w(t, format, args);
    }

    public static void error(String format, Object... args) {
        Timber.e(format, args);
    }

    public static void error(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void exception(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }

    public static void logException(Throwable t, String format, Object... args) {
        Timber.e(t, format, args);
    }

    /** Logs the message as it is, without formatting. */
    public static void logMessage(String message) {
        Timber.d("%s", message);
    }

    public static void logFormatted(String format, Object... args) {
        Timber.d(format, args);
    }
}
