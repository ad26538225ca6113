/*
 * Subclass that prepares HeatersOverviewFragment at runtime. During onCreate it injects the room
 * list observer with this fragment's notifier temporarily installed. It sends
 * onHeaterCreationFinished and onCreateFailed to the main thread, because the pairing callbacks
 * arrive on a background thread. Once the view is created it runs onAfterViews. It binds no view
 * fields, since the parent finds its list itself.
 */
package com.daldalix.ui.session.client.myhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;
import java.util.concurrent.CountDownLatch;

public final class HeatersOverviewFragment_ extends HeatersOverviewFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void initInjection(Bundle savedInstanceState) {
        // The view model is assigned and the listener registered before the parent's onCreate, so
        // the model is ready when onBeforeInflate passes it the data source.
        this.viewModel = (RoomListObserver)RoomListObserverWithContext.create(this.getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static HeatersOverviewBuilder builder() {
        return new HeatersOverviewBuilder();
    }

    @Override
    void onHeaterCreationFinished(final URI uri, final CountDownLatch latch, final DialogFragment progressDialog) {
        // The pairing result can arrive on an IO thread. Handing it to the main thread keeps the
        // latch check, dialog dismissal and navigation on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HeatersOverviewFragment_ .super.onHeaterCreationFinished(uri, latch, progressDialog);
            }
        }, 0);
    }

    @Override
    protected void onCreateFailed(final Throwable throwable, final DialogFragment dialog) {
        // Failures from the IO scheduler are handed over the same way, so the dialog is dismissed
        // on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HeatersOverviewFragment_ .super.onCreateFailed(throwable, dialog);
            }
        }, 0);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (null == rootView_)? (null):((T) rootView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so initInjection registers this fragment on it, then the
        // previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root view is cleared, because this class holds no other view references.
        rootView_ = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No ids are resolved here; onAfterViews builds the list through getRecyclerView's own
        // lookup.
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class HeatersOverviewBuilder extends FragmentBuilder<HeatersOverviewBuilder, HeatersOverviewFragment> {


        @Override
        public HeatersOverviewFragment build() {
            // Returns the subclass so injection and main-thread dispatch take effect.
            HeatersOverviewFragment_ fragment_ = new HeatersOverviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
