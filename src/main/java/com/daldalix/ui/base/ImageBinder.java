package com.daldalix.ui.base;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Loads the image for a lazily supplied URI into a bound ImageView and reloads it
 * whenever the given property of the binding changes.
 */
public class ImageBinder {
    /**
     * Refetches the URI only when the watched property changes and ignores all others.
     */
    private class ImageBindingCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            if (propertyId == fieldId) {
                fetchUri();
            }
        }
    }

    // Constants
    private static final int imageTagKey = 384562371;

    // Private
    private final int fieldId;
    private final @NonNull Callable<Uri> uriSupplier;
    private final @NonNull ImageBindingCallback callback = new ImageBindingCallback();
    private final @NonNull Picasso glide;

    private volatile @Nullable ViewDataBinding binding;
    private volatile @Nullable ImageView imageView;
    private volatile @Nullable Uri pendingUri;

    // Constructor
    public ImageBinder(final int fieldId, final @NonNull Callable<Uri> uriSupplier, final @NonNull Context context) {
        this.fieldId = fieldId;
        this.uriSupplier = uriSupplier;
        glide = Picasso.with(context);
    }

    private void loadImage(final Uri uri) {
        glide.load(uri).into(imageView);
    }

    // Private
    private void fetchUri() {
        try {
            // Supplier errors are logged and no image is loaded.
            onUriReady(uriSupplier.call());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Synchronized with bind and unbind; a URI that arrives while no view is bound is held until
     * the next bind.
     */
    private synchronized void onUriReady(final @Nullable Uri uri) {
        if (imageView != null) {
            loadImage(uri);
        } else {
            this.pendingUri = uri;
        }
    }

    // Public methods
    public synchronized void bind(final @NonNull ViewDataBinding binding, final @NonNull ImageView imageView) {
        // A view reused by another binder is taken over: the previous binder is unbound so it
        // stops loading into this view. A view rebound by this binder unbinds it from its old
        // binding before it takes the view again.
        final Object tag = imageView.getTag(imageTagKey);
        if (tag != null) {
            if (tag instanceof ImageBinder) {
                final ImageBinder binder = (ImageBinder) tag;
                binder.unbind();
            } else {
                Timber.w("Got unexpected tag on the image view with ImageBinding key: %s", tag);
            }
        }

        this.imageView = imageView;
        imageView.setTag(imageTagKey, this);

        this.binding = binding;
        // After this, changes of fieldId on the binding trigger a reload.
        this.binding.addOnPropertyChangedCallback(callback);


        // A URI held from earlier is used instead of calling the supplier again, then cleared so
        // it loads only once.
        if (pendingUri != null) {
            loadImage(pendingUri);

            pendingUri = null;
        } else {
            fetchUri();
        }
    }

    public synchronized void unbind() {
        imageView = null;

        if (null != binding) {
            binding.removeOnPropertyChangedCallback(callback);
            binding = null;
        }
    }
}
