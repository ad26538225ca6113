/*
 * Subclass that wires the picker's model and views into the fragment lifecycle. onCreate installs
 * its own notifier, injects the model and registers itself, then restores the previous notifier.
 * onCreateView inflates the dialog layout when the parent returns no view. onViewCreated fires the
 * notifier, which calls onViewChanged to look up views, attach the dismiss handler and run
 * onAfterViews. onDestroyView drops the view references, and the builder creates instances
 * carrying arguments.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickItemDialogFragment_<T>
    extends PickItemDialogFragment<T>
    implements HasViews, OnViewChangedListener
{

    private View rootView;

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public static <T> PickItemDialogFragmentBuilder<T> builder() {
        return new PickItemDialogFragmentBuilder<>();
    }

    private void injectFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Inject services and non-resource-refs
        model = DefaultAppModel.getInstance(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, because rootView is only set
        // between them.
        return (rootView == null)? null: rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in injectionHelper makes the registration inside injectFields attach this
        // fragment to its own notifier. Restoring the previous one afterwards leaves the enclosing
        // notifier unchanged.
        final OnViewChangedNotifier parentLock = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(parentLock);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; the picker layout is inflated only as a
        // fallback.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) rootView =
            inflater.inflate(R.layout.dialog_pick_item, container, false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps a destroyed view hierarchy from being held by the fragment;
        // onViewChanged binds them again when a new view is created.
        this.rootView = null;
        this.dismissButton = null;
        this.headerView = null;
        this.instructionsView = null;
        this.itemsView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from rootView; only the dismiss button is
        // checked before use.
        dismissButton = hasViews.internalFindViewById(R.id.btn_dismiss);
        headerView = hasViews.internalFindViewById(R.id.tv_header);
        instructionsView = hasViews.internalFindViewById(R.id.tv_instructions);
        itemsView = hasViews.internalFindViewById(R.id.rv_items);

        if (dismissButton != null) {
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickItemDialogFragment_.this.onDismissClicked(view);
                }
            });
        }

        // Runs once per created view, so a recreated view repeats the header, mode and list setup
        // with the fragment's current state.
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // hand the created views over for binding
        injectionHelper.notifyViewChanged(this);
    }

    public static class PickItemDialogFragmentBuilder<T>
        extends FragmentBuilder<PickItemDialogFragmentBuilder<T>, PickItemDialogFragment<T>> {

        @Override
        public PickItemDialogFragment<T> build() {
            // The arguments go onto the concrete subclass, which is returned under the parent
            // type.
            final PickItemDialogFragment_<T> fragment_ = new PickItemDialogFragment_<>();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
