/*
 * One-shot layout listener. On the first global layout of the fragment's view, it passes an image
 * view, half the view's measured height and a set of views to ViewBindings.applyImageAspectRatio,
 * then unregisters itself.
 */
package com.daldalix.support;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Objects;

public class LayoutCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Fragment fragment;
    private final ImageView imageView;
    private final View[] views;

    private LayoutCenterListener(@NonNull Fragment pFragment,
                                 @NonNull ImageView pImageView,
                                 @Nullable View ... pVIews) {
        fragment = Objects.requireNonNull(pFragment);
        imageView = Objects.requireNonNull(pImageView);
        // If no views are given, the image view itself becomes the only entry.
        if(pVIews == null || pVIews.length==0) {
            views = new View[] {imageView};
        }
        else {
            views = pVIews;
        }
    }

    public static void attach(@NonNull Fragment pFragment,
                              @NonNull ImageView pImageView,
                              @Nullable View ... pViews) {

        // The fragment's view must already exist when attaching, since its tree observer is read
        // directly here.
        pFragment.getView().getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutCenterListener(pFragment, pImageView, pViews));
    }

    @Override
    public void onGlobalLayout() {
        View view = fragment.getView();
        if(view == null) {
            return;
        }

        // Removing the listener first keeps it from running again on later layouts. A view 1200 px
        // tall gives centerPx 600.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int centerPx = (view.getMeasuredHeight()) / 2;
        ViewBindings.applyImageAspectRatio(imageView, centerPx, views);
    }
}
