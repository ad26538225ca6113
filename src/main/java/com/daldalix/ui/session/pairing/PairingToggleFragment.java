/*
 * Barcode pairing view model with two alternative layouts: toggled chooses which of two
 * visibilities is shown, and setToggled notifies both bindings. setDialogController rejects null
 * and must be called before onDismissClicked. Dismissing asks the camera scanner controller with a
 * permission request of false.
 */
package com.daldalix.ui.session.pairing;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.CameraScannerController;

import org.androidannotations.annotations.EBean;

import java.util.Objects;

@EBean
public class PairingToggleFragment extends BarcodePairingFragment<PairingFlow> {

    /**
     * The toggled and untoggled visibilities are always opposite.
     */
    private boolean toggled = false;

    private CameraScannerController dialogController;

    @Bindable
    public int getUntoggledVisibility() {
        return ViewBindings.toVisibility(!toggled);
    }

    @Bindable
    public int getToggledVisibility() {
        return ViewBindings.toVisibility(toggled);
    }

    public void onDismissClicked(View view) {
        dialogController.requestCameraPermission(false);
    }

    public void setDialogController(CameraScannerController dialogController) {
        this.dialogController = Objects.requireNonNull(dialogController);
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
        notifyPropertyChanged(BR.untoggledVisibility);
        notifyPropertyChanged(BR.toggledVisibility);
    }

}
