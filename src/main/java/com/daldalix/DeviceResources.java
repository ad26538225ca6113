package com.daldalix;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.daldalix.support.ZipUtils;

import java.io.IOException;
import java.util.Objects;

import timber.log.Timber;

/**
 * Holds resource ids and resolves them lazily with the given context; nothing is cached.
 */
public class DeviceResources {

    private final Context context;
    private final int iconResId;
    private final int titleResId;
    private final int nameResId;
    private final int detailResId;
    private final int subtitleResId;
    private final int hintResId;
    private final int footerResId;

    public DeviceResources(int iconResId, int titleResId, int nameResId, int detailResId, int subtitleResId, int hintResId, int footerResId, @NonNull Context context) {
        this.context = Objects.requireNonNull(context);

        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.nameResId = nameResId;
        this.detailResId = detailResId;
        this.subtitleResId = subtitleResId;
        this.hintResId = hintResId;
        this.footerResId = footerResId;
    }

    /**
     * A missing or unreadable raw resource produces an empty string and a log entry, never an
     * exception.
     */
    private String readRawText(int resId) {
        try {
            return ZipUtils.readRawResource(resId, context);
        } catch (IOException e) {
            Timber.e(e, "Couldn't open raw resource!");
            return "";
        }
    }

    public String getSubtitle() {
        return readRawText(subtitleResId);
    }

    public String getHint() {
        return readRawText(hintResId);
    }

    public String getDetail() {
        return readRawText(detailResId);
    }

    /**
     * Drawables and strings are not guarded, so an invalid id throws from the Context call.
     */
    public Drawable getIcon() {
        return context.getDrawable(iconResId);
    }

    public String getFooter() {
        return readRawText(footerResId);
    }

    public String getName() {
        return context.getString(nameResId);
    }

    public String getTitle() {
        return context.getString(titleResId);
    }
}
