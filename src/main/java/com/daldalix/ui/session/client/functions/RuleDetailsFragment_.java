/*
 * Subclass that AndroidAnnotations uses to wire up RuleDetailsFragment. In onCreate it reads
 * conditionUri and isNew from the arguments and creates the view model. Once the view exists it
 * looks up the four annotated views and runs inflateHeader, then onAfterViews. It also moves
 * refreshSession and bindDetails onto the UI thread. Order matters here: the arguments and
 * viewModel are set before super.onCreate, so onBeforeInflate can use them, and detailHeader is
 * assigned before inflateHeader checks it. The builder stores the two arguments under the same
 * keys that injectExtras_ reads.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class RuleDetailsFragment_
    extends RuleDetailsFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * Must equal the literal key that setConditionUri writes.
     */
    public static final String ARG_CONDITION_URI = "conditionUri";
    public static final String ARG_IS_NEW = "isNew";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    public static RuleDetailsFragmentBuilder builder() {
        return new RuleDetailsFragmentBuilder();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Created from the activity before super.onCreate, together with the injected arguments.
        viewModel = RuleDetailFragmentWithContext.create(getActivity());
    }

    private void injectExtras_() {
        Bundle args = getArguments();
        // Without arguments, or without a key, the defaults stay: conditionUri null and isNew
        // false.
        if (args!= null) {
            if (args.containsKey(ARG_CONDITION_URI)) {
                conditionUri = ((URI) args.getSerializable(ARG_CONDITION_URI));
            }
            if (args.containsKey(ARG_IS_NEW)) {
                isNew = args.getBoolean(ARG_IS_NEW);
            }
        }
    }

    @Override
    protected void refreshSession() {
        // Runs the parent implementation on the UI thread
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RuleDetailsFragment_.super.refreshSession();
            }

        }
        , 0);
    }

    @Override
    void bindDetails(final boolean initial) {
        // bindDetails is reached from onStart and from the URI stream; the view work is handed to
        // UiThreadExecutor, and initial is captured as final for the Runnable.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RuleDetailsFragment_.super.bindDetails(initial);
            }

        }
        , 0);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this instance's own notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's view, which is where internalFindViewById searches.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Cleared together with rootView, so no view reference outlives the view.
        executorsRecycler = null;
        conditionHolder = null;
        addItemMenu = null;
        detailHeader = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        executorsRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_executors));
        conditionHolder = ((ViewGroup) hasViews.internalFindViewById(R.id.fl_condition_holder));
        addItemMenu = ((FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add_item));
        detailHeader = ((ViewGroup) hasViews.internalFindViewById(R.id.ll_detail_header));
        // inflateHeader runs before onAfterViews, so the header exists before the URI subscription
        // can trigger a bind.
        inflateHeader();
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class RuleDetailsFragmentBuilder
        extends FragmentBuilder<RuleDetailsFragment_.RuleDetailsFragmentBuilder, RuleDetailsFragment>
    {


        @Override
        public RuleDetailsFragment build() {
            RuleDetailsFragment_ fragment_ = new RuleDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public RuleDetailsFragment_.RuleDetailsFragmentBuilder setConditionUri(URI conditionUri) {
            // The literal key matches ARG_CONDITION_URI, which injectExtras_ reads.
            args.putSerializable("conditionUri", conditionUri);
            return this;
        }

        public RuleDetailsFragment_.RuleDetailsFragmentBuilder setNew(boolean isNew) {
            args.putBoolean("isNew", isNew);
            return this;
        }

    }

}
