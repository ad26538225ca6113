/*
 * Presenter variant that waits 3 seconds before the first identification attempt and allows 15
 * seconds for identification. Once startAnimation has run, it shows only the first frame of an
 * AnimationDrawable icon instead of the drawable itself.
 */
package com.daldalix.ui.session.pairing;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

class AnimatedIconHolder extends AutoAlvaZoPresenter {

    private boolean animated = false;

    AnimatedIconHolder(AbstractPairingSession session) {
        super(session);
    }

    private boolean isAnimated() {
        return animated;
    }

    @Override
    int getDelay(int step) {
        // Step 0 is the wait before the first trigger in the identification loop.
        if (step == 0) {
            return 3;
        }
        else {
            return super.getDelay(step);
        }
    }

    @Override
    void setIcon(@NonNull ImageView view) {
        Drawable icon = getIcon();
        if (icon instanceof AnimationDrawable && isAnimated()) {
            Drawable firstFrame = ((AnimationDrawable) icon).getFrame(0);
            view.setImageDrawable(firstFrame);
        } else {
            view.setImageDrawable(icon);
        }
    }

    @Override
    void startAnimation() {
        animated = true;
    }

    @Override
    int getIdentificationTimeoutSeconds() {
        return 15;
    }
}
