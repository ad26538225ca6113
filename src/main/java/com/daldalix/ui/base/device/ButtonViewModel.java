/*
 * Holds the text for the press dialog and turns touches on its top and bottom controls into
 * ButtonTouchEvent objects sent to a single listener. setup has to run before any touch: it fixes
 * the mode, picks the labels and stores the listener. The binding adapters then route each press
 * change on the bound views into emitTopTouch or emitBottomTouch.
 */
package com.daldalix.ui.base.device;

import com.daldalix.resources.R;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.daldalix.support.ViewUtils;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.functions.Consumer;
import org.androidannotations.annotations.EBean;

import timber.log.Timber;

@EBean
public class ButtonViewModel extends BaseViewModel<BaseScreen> {

    private String name;
    private String primaryLabel;
    private String secondaryLabel;
    private boolean doubleMode;
    private Consumer<ButtonTouchEvent> resultListener;

    @Bindable
    public int getVisibility() {
        // Drives the second control, which is VISIBLE only in double mode and GONE otherwise.
        return doubleMode ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPrimaryLabel() {
        return primaryLabel;
    }

    @Bindable
    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    /**
     * Non-static inner class, so each event holds a reference to the model that made it; position
     * is 0 for the top control and 1 for the bottom one.
     */
    public class ButtonTouchEvent {
        public boolean pressed;
        public int position;

        ButtonTouchEvent(final boolean pressed, final int position) {
            this.pressed = pressed;
            this.position = position;
        }
    }

    void setup(final String name, final boolean isDouble,
               final Consumer<ButtonViewModel.ButtonTouchEvent> resultListener) {
        this.name = name;
        this.doubleMode = isDouble;
        // Double mode labels the controls with the two relay strings; single mode uses the plain
        // button label and leaves the secondary label empty.
        if (doubleMode) {
            this.primaryLabel = getStringOrEmpty(R.string.sensor_Relay_1);
            this.secondaryLabel = getStringOrEmpty(R.string.sensor_Relay_2);
        } else {
            this.primaryLabel = getStringOrEmpty(R.string.button);
            this.secondaryLabel = "";
        }
        this.resultListener = resultListener;
    }

    private void emitTopTouch(final boolean pressed) {
        // Listener exceptions are logged and not rethrown, including the NullPointerException from
        // a listener that setup never set, so they do not reach the view's press callback.
        try {
            final ButtonTouchEvent ev = new ButtonTouchEvent(pressed, 0);
            resultListener.accept(ev);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void emitBottomTouch(final boolean pressed) {
        try {
            final ButtonTouchEvent ev = new ButtonTouchEvent(pressed, 1);
            resultListener.accept(ev);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Bound through the layout attribute "touchListenerTop"; each boolean press state reported for
     * the view becomes a position-0 event.
     */
    @BindingAdapter("touchListenerTop")
    public static void bindTouchTop(View view, final ButtonViewModel model) {
        ViewUtils.setPressListener(view, pressed -> model.emitTopTouch(pressed));
    }

    @BindingAdapter("touchListenerBottom")
    public static void bindTouchBottom(View view, final ButtonViewModel model) {
        ViewUtils.setPressListener(view, pressed -> model.emitBottomTouch(pressed));
    }
}
