/*
 * Subclass of PickTimerTypeDialogFragment that AndroidAnnotations wires up: it sets the model in
 * onCreate, finds the dialog's button, header, instructions and list views once the view exists,
 * and connects the dismiss button to onDismissClicked. onCreate installs this instance's notifier,
 * so init_ registers the fragment on it. onViewCreated then fires that notifier, which calls
 * onViewChanged. onViewChanged looks up views on rootView through internalFindViewById and ends
 * with onAfterViews. onDestroyView drops rootView and every view field, so none of them outlive
 * the view.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickTimerTypeDialogFragment_
    extends PickTimerTypeDialogFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * Notifier that init_ registers this fragment on; onViewCreated fires it to trigger the view
     * lookup.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate runs, so the parent's onCreate can already use the model.
        model = DefaultAppModel.getInstance(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so a lookup at those times
        // leaves the view fields null instead of throwing.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this instance's own notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier, so later registrations in other classes do not land on
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // A view from the parent takes priority; only when the parent returns null is
        // dialog_pick_item inflated, unattached, because the fragment container adds it.
        if (contentView!= null) {
            rootView = contentView;
        } else {
            rootView = inflater.inflate(R.layout.dialog_pick_item, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        dismissButton = null;
        headerView = null;
        instructionsView = null;
        itemsView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        dismissButton = ((Button) hasViews.internalFindViewById(R.id.btn_dismiss));
        headerView = ((TextView) hasViews.internalFindViewById(R.id.tv_header));
        instructionsView = ((TextView) hasViews.internalFindViewById(R.id.tv_instructions));
        itemsView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_items));
        // A layout without btn_dismiss gets no click listener instead of failing.
        if (dismissButton!= null) {
            dismissButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PickTimerTypeDialogFragment_.this.onDismissClicked(view);
                }

            }
            );
        }
        // Runs only after all four view fields are assigned, so onAfterViews can use them.
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PickTimerTypeDialogFragment_.FragmentBuilder_, PickTimerTypeDialogFragment>
    {


        @Override
        public PickTimerTypeDialogFragment build() {
            PickTimerTypeDialogFragment_ fragment_ = new PickTimerTypeDialogFragment_();
            // The arguments collected by the builder become the fragment's arguments; the concrete
            // subclass is returned as the parent type.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
