/*
 * Shows a small dialog with one or two press controls and sends each press and release back to a
 * listener supplied by the caller. The static show and showDouble methods put the title and mode
 * into fragment arguments, attach the session and listener, then hand the fragment to the screen's
 * dialog host. When the view is created, a view model that holds its own context is set up from
 * those arguments and bound to the layout. Results pass through forwardResultWithoutDismissing, so
 * the dialog stays open after each event.
 */
package com.daldalix.ui.base.device;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalix.core.databinding.DialogButtonBinding;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.functions.Consumer;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.EFragment;

@EFragment
public class ButtonDialogFragment extends DialogFragmentWithResult<ButtonViewModel.ButtonTouchEvent, BaseScreen> {

    /**
     * Filled from the "name" argument, which the builder's name method writes.
     */
    @FragmentArg String title;
    /**
     * True adds the second control with the relay labels; read from the "isDouble" argument.
     */
    @FragmentArg boolean doubleMode;


    public ButtonDialogFragment() {
        // FIXME: Should this fragment be destroyed when the back button is pressed?
        super(false);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogButtonBinding rootView = DataBindingUtil.inflate(inflater, R.layout.dialog_button, container, true);
        // A new model is made for every view, so the session and setup are applied again on each
        // view creation.
        final ContextButtonViewModel model = ContextButtonViewModel.create(getContext());
        model.setSession(getSession());
        // Passing forwardResultWithoutDismissing means a press reaches the listener without
        // closing the dialog.
        model.setup(title, doubleMode, this::forwardResultWithoutDismissing);
        rootView.setModel(model);
        return rootView.getRoot();
    }

    /**
     * Single-button variant; it differs from showDouble only in the isDouble flag given to the
     * builder, and both use the tag "button-dialog".
     */
    public static ButtonDialogFragment show(final @NonNull String title, @NonNull final BaseScreen session, final @NonNull Consumer<ButtonViewModel.ButtonTouchEvent> resultListener) {
        ButtonDialogFragment frag = ButtonDialogFragment_.builder()
                .name(title)
                .isDouble(false)
                .build();

        // Session and listener are set on the instance, so they are not carried in the argument
        // bundle.
        frag.setSession(session);
        frag.setResultListener(resultListener);
        session.getScreenContext().getDialogHost().showDialog(frag, "button-dialog");
        return frag;
    }

    public static ButtonDialogFragment showDouble(final @NonNull String title, @NonNull final BaseScreen session, final @NonNull Consumer<ButtonViewModel.ButtonTouchEvent> resultListener) {
        ButtonDialogFragment frag = ButtonDialogFragment_.builder()
                .name(title)
                .isDouble(true)
                .build();

        frag.setSession(session);
        frag.setResultListener(resultListener);
        session.getScreenContext().getDialogHost().showDialog(frag, "button-dialog");
        return frag;
    }


    /**
     * WRAP_CONTENT in both directions lets the window take the size of its one or two controls.
     */
    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
