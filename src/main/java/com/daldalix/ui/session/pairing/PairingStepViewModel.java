package com.daldalix.ui.session.pairing;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.base.CompositeViewModel;

import org.androidannotations.annotations.EBean;

/**
 * Base view model for pairing step screens that hides the menu: both menu getters return
 * View.GONE, and getMenuAlpha is final so subclasses keep that value.
 */
@EBean
public class PairingStepViewModel extends CompositeViewModel<PairingFlow, PairingStepViewModel> {

    @Override
    public final @Bindable
    int getMenuAlpha() {
        return View.GONE;
    }

    @Override
    public @Bindable
    int getMenuVisibility() {
        return View.GONE;
    }

}
