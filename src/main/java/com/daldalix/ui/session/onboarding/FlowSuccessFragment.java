package com.daldalix.ui.session.onboarding;

import androidx.annotation.NonNull;

import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.EFragment;

/**
 * Last onboarding step: the access point is set up; its button leaves onboarding for pairing.
 */
@EFragment
public class FlowSuccessFragment extends FullScreenFragment<OnboardingCallbacks> {

    @NonNull
    @Override
    protected BaseFragment<OnboardingCallbacks>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_flow_success, new SkipViewModel(getContext()));
    }
}
