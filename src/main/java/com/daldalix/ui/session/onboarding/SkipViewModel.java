/*
 * Forwards a click on the next control to the host screen's skipOnboarding.
 */
package com.daldalix.ui.session.onboarding;

import android.content.Context;
import android.view.View;

import com.daldalix.ui.BaseViewModel;

public class SkipViewModel extends BaseViewModel<OnboardingCallbacks> {

    private final Context context;

    public SkipViewModel(Context context) {
        this.context = context;
    }

    public void onNextClick(View view) {
        getSession().skipOnboarding();
    }
}
