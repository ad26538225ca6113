/*
 * Holds an app's resource ids and a Context, and resolves them on each call. The changelog, EULA,
 * imprint and privacy policy are read as raw text through ZipUtils. Title and body come from
 * string resources and the icon from a drawable.
 */
package com.daldalix;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.daldalix.support.ZipUtils;

import java.io.IOException;
import java.util.Objects;

import timber.log.Timber;

public class DeviceResources {

    private final Context context;
    private final int iconResId;
    private final int titleResId;
    private final int bodyResId;
    private final int imprintResId;
    private final int changelogResId;
    private final int eulaResId;
    private final int privacyPolicyResId;

    public DeviceResources(int iconResId, int titleResId, int bodyResId, int imprintResId, int changelogResId, int eulaResId, int privacyPolicyResId, @NonNull Context context) {
        // A null context fails here instead of on the first getter call.
        this.context = Objects.requireNonNull(context);

        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.bodyResId = bodyResId;
        this.imprintResId = imprintResId;
        this.changelogResId = changelogResId;
        this.eulaResId = eulaResId;
        this.privacyPolicyResId = privacyPolicyResId;
    }

    /**
     * A raw resource that cannot be read is logged and gives an empty string. Callers therefore
     * cannot tell a failed read from an empty file.
     */
    private String readRawText(int resId) {
        try {
            return ZipUtils.readRawResource(resId, context);
        } catch (IOException e) {
            Timber.e(e, "Couldn't open raw resource!");
            return "";
        }
    }

    public String getChangelog() {
        return readRawText(changelogResId);
    }

    public String getEula() {
        return readRawText(eulaResId);
    }

    public String getImprint() {
        return readRawText(imprintResId);
    }

    public Drawable getIcon() {
        return context.getDrawable(iconResId);
    }

    public String getPrivacyPolicy() {
        return readRawText(privacyPolicyResId);
    }

    public String getBody() {
        return context.getString(bodyResId);
    }

    public String getTitle() {
        return context.getString(titleResId);
    }
}
