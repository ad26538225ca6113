/*
 * Binds the pick-item dialog to its layout and views. onCreate swaps in this instance's notifier,
 * registers the fragment with it and fetches the app model, then restores the previous notifier.
 * Once the view exists, onViewCreated fires the notifier. That calls onViewChanged, which looks up
 * the dismiss button, header, instructions and list, hooks up the dismiss click and runs
 * onAfterViews. onDestroyView drops every view reference so the next view can be bound fresh.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickMessageTypeDialogFragment_ extends PickMessageTypeDialogFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static PickMessageTypeDialogFragment_.Builder builder() {
        return new PickMessageTypeDialogFragment_.Builder();
    }

    /**
     * Registration goes to whichever notifier is current, so this must run while viewHelper is
     * swapped in; otherwise onViewChanged would never be called for this fragment.
     */
    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        model = DefaultAppModel.getInstance(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has stored the root view, and again after onDestroyView
        // clears it, so lookups outside that window find nothing.
        return rootView == null ? null : ((T)rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousLock = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousLock);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the superclass's view when it supplies one and inflates dialog_pick_item only when
        // it returns null; passing false leaves attaching the view to the framework.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_pick_item, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing the bound views lets the old hierarchy be released; they are bound again on the
        // next onViewChanged.
        dismissButton = null;
        headerView = null;
        instructionsView = null;
        itemsView = null;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        dismissButton = (Button) hasViews.internalFindViewById(R.id.btn_dismiss);
        headerView = (TextView) hasViews.internalFindViewById(R.id.tv_header);
        instructionsView = (TextView) hasViews.internalFindViewById(R.id.tv_instructions);
        itemsView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_items);
        // If the layout has no btn_dismiss the lookup gives null, and no click handler is
        // installed.
        if (dismissButton != null) {
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    PickMessageTypeDialogFragment_.this.onDismissClicked(view);
                }
            });
        }
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static class Builder
            extends FragmentBuilder<PickMessageTypeDialogFragment_.Builder, PickMessageTypeDialogFragment> {

        @Override
        public PickMessageTypeDialogFragment build() {
            // The builder's collected arguments become the fragment arguments, which the framework
            // keeps when it recreates the fragment.
            PickMessageTypeDialogFragment_ fragment_ = new PickMessageTypeDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
