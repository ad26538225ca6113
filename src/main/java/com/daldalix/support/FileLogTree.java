/*
 * Timber tree that formats each log call into a text line, buffers it in memory, and appends the
 * buffer to one file on a single background executor thread. Warnings and errors schedule a write
 * at once. Other priorities arm a one-second check that writes only if nothing newer was logged or
 * the buffer holds 128 lines. The buffer and lastWriteTime are guarded by the instance lock, which
 * log, flushIfNeeded, scheduleFlush and flushToFile all take. After the first failed write,
 * writeFailed stays true and every later call returns without logging or writing.
 */
package com.daldalix.support;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class FileLogTree extends Timber.DebugTree {

	/**
	 * Strips trailing numeric segments such as "$1$2" from anonymous class names. Named inner
	 * classes like "Outer$Inner" are kept.
	 */
	private static final Pattern ANONYMOUS_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$");
	private static final int BUFFER_LIMIT = 128;

	private static final int TAG_MAX_LENGTH = 28;
	private final File logFile;
	private final List<String> pendingLines;
	/**
	 * Time of the latest buffered non-urgent line. Long.MAX_VALUE means nothing is waiting, so no
	 * delayed check can find its time up.
	 */
	private volatile long lastWriteTime;

	private final ExecutorService executor;
	private volatile boolean writeFailed;

	public FileLogTree(File pFile) {
		logFile = pFile;
        pendingLines = new ArrayList<>(BUFFER_LIMIT);
        lastWriteTime = Long.MAX_VALUE;
        writeFailed = false;

        executor = Executors.newSingleThreadExecutor();
	}

	/**
	 * Writes the text cut to maxLength, then spaces up to maxLength. A 3-character tag with 28
	 * gets 25 spaces; a longer tag makes maxLength negative and gets none.
	 */
	private StringBuilder appendPadded(@NonNull StringBuilder builder, @Nullable String text, int maxLength) {
	    if(text != null) {
            builder.append(text.substring(0, Math.min(text.length(), maxLength)));
            maxLength -= text.length();
        }
	    for(int i = 0; i < maxLength; i++) {
	        builder.append(" ");
        }
	    return builder;
    }

    private synchronized void flushIfNeeded(long expectedWriteTime) {
        // flush only if nothing was logged since this check was scheduled, or if the buffer is full
        boolean timeIsUp = lastWriteTime <= expectedWriteTime;
        boolean reachedLimit = (pendingLines.size() >= BUFFER_LIMIT);
        if(timeIsUp || reachedLimit) {
            scheduleFlush();
        }
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        String name = element.getClassName();

        Matcher matcher = ANONYMOUS_SUFFIX_PATTERN.matcher(name);
        if(matcher.find()) {
            name = matcher.replaceAll("");
        }

        // For example, "com.app.Foo$1$2" becomes "Foo": the suffix is removed, then only the text
        // after the last dot is kept.
        name = name.substring(name.lastIndexOf('.') + 1);
        if(name.length() > TAG_MAX_LENGTH) {
            name = name.substring(0, TAG_MAX_LENGTH);
        }
        return name;
    }

    public synchronized void scheduleFlush() {
        if(writeFailed) {
            return;
        }
        executor.execute(this::flushToFile);
    }

	public synchronized void flushToFile() {
	    if(writeFailed) {
	        return;
        }

		try {
			// Opens the file in append mode, so each flush adds to earlier output.
			FileWriter writer = new FileWriter(logFile, true);
			for (String line : pendingLines) {
				writer.write(line);
			}
			writer.flush();
			writer.close();
			pendingLines.clear();
            // No real time is greater than Long.MAX_VALUE, so any delayed check armed before this
            // flush now skips.
            lastWriteTime = Long.MAX_VALUE;
		}
		catch (Exception e) {
			Log.e(FileLogTree.class.getSimpleName(), "Couldn't write to file", e);
            writeFailed = true;
		}
	}

	@Override
	protected synchronized void log(int priority, String tag, String message, Throwable t) {
	    if(writeFailed) {
	        return;
        }

	    StringBuilder builder = new StringBuilder();
	    builder.append(LogUtil.timestamp());
	    builder.append(" ").append(priorityLabel(priority));
        builder.append(" ");
	    appendPadded(builder, tag, TAG_MAX_LENGTH);

	    builder.append(" ");
	    if(message != null) {
            builder.append(message);
            builder.append("\n");
        }

        if(t != null) {
	        StringWriter errorText = new StringWriter();
	        PrintWriter printer = new PrintWriter(errorText);
	        t.printStackTrace(printer);
	        printer.flush();
	        printer.close();

            builder.append(errorText.getBuffer().toString());
            builder.append("\n");
        }

        pendingLines.add(builder.toString());

        if(priority == Log.ERROR || priority == Log.WARN) {
            scheduleFlush();
        }
        else {
            lastWriteTime = System.currentTimeMillis();
            long writeTime = lastWriteTime;
            try {
                // If scheduling throws InternalError, the buffer is written on the calling thread
                // instead.
                UiThread.runDelayed(1000L, () -> flushIfNeeded(writeTime));
            }
            catch(InternalError e) {
                flushToFile();
            }
        }
    }

    private String priorityLabel(int priority) {
        switch(priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
        }
        return "?";
    }
}
