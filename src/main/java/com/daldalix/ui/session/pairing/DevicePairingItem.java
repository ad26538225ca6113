/*
 * View model for one device entry in a pairing list. It wraps a DeviceDefinition and exposes its
 * name, a category line and a preview image to data binding. create builds it through
 * DevicePairingItemImpl and then sets the definition, which the getters here read. getPreview
 * returns the scaled 192x192 image while the soft reference still holds it. Otherwise it queues
 * loadScaledBitmap on a shared executor and returns null, and the loader notifies BR.preview once
 * the scaled drawable exists, so binding asks again.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.support.DrawableCache;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EBean;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

@EBean
public class DevicePairingItem extends BaseViewModel<PairingFlow> {

    private DeviceDefinition device;
    private SoftReference<Drawable> scaledPreview;

    /**
     * Static and single-threaded, so scaling jobs from all items run one at a time in submission
     * order.
     */
    private static final ExecutorService scalingExecutor = Executors.newSingleThreadExecutor();

    public static DevicePairingItem create(DeviceDefinition device, Context context) {
        DevicePairingItem item = DevicePairingItemImpl.newInstance(context);
        item.device = device;

        return item;
    }

    private synchronized void loadScaledBitmap(@NonNull File folder) {
        try {
            // Requests queued while an earlier load was pending return here once an image is held.
            if (scaledPreview != null && scaledPreview.get() != null)
                return;

            Drawable drawable = DrawableCache.getDrawable(folder);
            if (drawable == null)
                return;

            // Only bitmap drawables can be scaled; any other drawable leaves the preview empty.
            if (!(drawable instanceof BitmapDrawable))
                return;

            Bitmap scaled = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), 192, 192, true);
            BitmapDrawable scaledDrawable = new BitmapDrawable(getContext().getResources(), scaled);
            scaledPreview = new SoftReference<>(scaledDrawable);

            notifyPropertyChanged(BR.preview);

        } catch (OutOfMemoryError | Exception e) {
            Timber.w("Error while trying to create scaled bitmap: %s", e.getLocalizedMessage());
        }

    }

    @Bindable
    public String getProductionDate() {
        String result = getStringOrEmpty(R.string.pairing_label_device_production_date);

        String category = device.getCategory();
        // With a category the result is the label, a space and the category, e.g. label plus " X"
        // for category "X". Without one the result is null, not the bare label.
        if (category != null)
            return result.concat(" ".concat(category));

        return null;
    }

    @Bindable
    public Drawable getPreview() {
        if (scaledPreview != null) {
            Drawable drawable = scaledPreview.get();

            if (drawable != null)
                return drawable;
        }

        requestPreview();

        return null;
    }

    public DeviceDefinition getDevice() {
        return device;
    }

    public @Bindable String getName() {
        return device.getName();
    }

    public void onDetailsClick(View view) {
        getSession().pairSensor(device, null);
    }

    void requestPreview() {
        File folder = device.getFolder();
        // A definition without a folder never gets a preview, and getPreview keeps returning null.
        if (folder == null)
            return;

        scalingExecutor.execute(() -> loadScaledBitmap(folder));
    }

}
