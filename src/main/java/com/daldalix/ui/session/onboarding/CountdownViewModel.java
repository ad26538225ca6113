/*
 * Drives the onboarding countdown screen. refresh() subscribes to the catalogue's listener stream
 * and attaches itself to the session countdown timer. Each tick updates a 0 to 1000 progress value
 * and a countdown text: minutes with two-digit seconds through a string resource, or whole seconds
 * below one minute. When the time runs out, the three controls are hidden and only the progress
 * view is shown. The first non-empty list of access points stops the subscription, the timer
 * listener and the catalogue info, makes that access point active and opens the access point form.
 */
package com.daldalix.ui.session.onboarding;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.AppModel;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;

import app.discovery.model.AccessPointInfo;

import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;

@EBean(scope = EBean.Scope.Default)
public class CountdownViewModel extends BaseViewModel<OnboardingCallbacks> {

    private volatile int primaryVisibility;
    private volatile int secondaryVisibility;
    private volatile int tertiaryVisibility;
    private volatile int progressVisibility;
    private volatile int progressPermille;
    /**
     * The pattern 0 prints a plain integer with no grouping or fraction; 00 pads to two digits, so
     * 5 becomes 05.
     */
    private static final NumberFormat WHOLE_NUMBER_FORMAT = new DecimalFormat("0");
    private static final NumberFormat TWO_DIGIT_FORMAT = new DecimalFormat("00");
    /**
     * Cleared by resetState and by an empty access point list; otherwise set to the first element
     * found.
     */
    private AccessPointInfo pendingAccessPoint;
    private volatile String countdownText;
    private Disposable subscription;

    @Bean
    protected AppModel model;

    @RootContext
    protected Context context;

    /**
     * Called when the countdown reaches zero: the three controls are hidden and only the progress
     * view remains.
     */
    private void hideControls() {
        primaryVisibility = View.GONE;
        notifyPropertyChanged(BR.primaryVisibility);
        secondaryVisibility = View.GONE;
        notifyPropertyChanged(BR.secondaryVisibility);
        tertiaryVisibility = View.GONE;
        notifyPropertyChanged(BR.tertiaryVisibility);
        progressVisibility = View.VISIBLE;
        notifyPropertyChanged(BR.progressVisibility);
    }

    /**
     * Zero or less marks the end, and TickCountDownTimer reports 0 from onFinish. At the end the
     * progress value and the text keep their last tick values.
     */
    private void onTimerTick(long remaining, long duration) {
        if(remaining <= 0) {
            hideControls();
        }
        else {
            updatePermille(remaining, duration);
            updateCountdownText(remaining);
        }
    }

    /**
     * Gives the elapsed share in permille, rounded. For example, 7500 ms remaining of 30000 gives
     * 7500 * 1000 / 30000 = 250, so progressPermille is 750. Float math keeps the fraction until
     * rounding.
     */
    private void updatePermille(long remaining, long duration) {
        float remainingRatio = (float)remaining * 1000 / duration;
        progressPermille = 1000 - Math.round(remainingRatio);
        notifyPropertyChanged(BR.progressPermille);
    }

    /**
     * Rounds to whole seconds first. For example, 65400 ms gives 65 s, so 1 minute and 5 seconds,
     * formatted as "1" and "05". 59600 ms rounds to 60 s and shows as 1 and "00". 42300 ms gives
     * the plain text "42".
     */
    private void updateCountdownText(long remaining) {
        int totalSeconds = Math.round(remaining / 1000f);
        int minutes = totalSeconds / 60;
        if(minutes > 0) {
            int seconds = totalSeconds - minutes * 60;
            countdownText = context.getString(R.string.minutes_and_seconds,
                    WHOLE_NUMBER_FORMAT.format(minutes), TWO_DIGIT_FORMAT.format(seconds));
        }
        else {
            countdownText = WHOLE_NUMBER_FORMAT.format(totalSeconds);
        }
        notifyPropertyChanged(BR.countdownText);
    }

    @Bindable
    public int getPrimaryVisibility() {
        return primaryVisibility;
    }

    @Bindable
    public int getProgressPermille() {
        return progressPermille;
    }

    @Bindable
    public int getSecondaryVisibility() {
        return secondaryVisibility;
    }

    @Bindable
    public int getProgressVisibility() {
        return progressVisibility;
    }

    @Bindable
    public String getCountdownText() {
        return countdownText;
    }

    @Bindable
    public int getTertiaryVisibility() {
        return tertiaryVisibility;
    }

    /**
     * Runs after injection. It shows the three controls and hides the progress view by setting
     * fields only, with no property notifications.
     */
    @AfterInject
    protected void resetState() {
        primaryVisibility = View.VISIBLE;
        secondaryVisibility = View.VISIBLE;
        tertiaryVisibility = View.VISIBLE;
        progressVisibility = View.GONE;
        pendingAccessPoint = null;
    }

    @UiThread
    void onAccessPointsFound(Collection<AccessPointInfo> accessPoints) {
        if(accessPoints.isEmpty()) {
            pendingAccessPoint = null;
        }
        else {
            // Only the first access point in the collection's iteration order is used.
            pendingAccessPoint = accessPoints.iterator().next();
            // The subscription is the one made in refresh(), so refresh() must have run before a
            // non-empty list arrives.
            subscription.dispose();
            // Detaching the timer listener keeps later ticks from hiding the controls after the
            // form has been shown.
            getSession().getCountdown().setListener(null);

            model.getCatalogueInfo().stop();
            getSession().setActiveAccessPoint(pendingAccessPoint);
            getSession().showAccessPointForm();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Each refresh makes a new subscription and overwrites the field, so only the latest one
        // is disposed when an access point is found; each one is also passed to onDisposeCascade.
        onDisposeCascade(subscription = model.getCatalogueInfo().observeListeners().subscribe(this::onAccessPointsFound));
        // setListener reports the current remaining time at once, so the text and progress are
        // filled before the next tick.
        getSession().getCountdown().setListener(this::onTimerTick);
    }
}
