/*
 * Concrete subclass of AlertDialogFragment that the show methods instantiate, through a nested
 * builder that copies the builder's argument bundle onto the new fragment. It holds on to the view
 * returned by onCreateView so internalFindViewById can look views up, and clears it in
 * onDestroyView. Once the view exists, it tells its OnViewChangedNotifier so registered listeners
 * can bind to the views.
 */
package com.daldalix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlertDialogFragment_
    extends AlertDialogFragment
    implements HasViews
{
    
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    private View view;
    
    public static AlertDialogFragmentBuilder builder() {
        return new AlertDialogFragmentBuilder();
    }
    
    /**
     * Reads nothing, because this fragment takes no arguments.
     */
    private void injectArguments(Bundle savedInstanceState) {
    }
    
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since no view is held then.
        return view == null ? null : view.findViewById(id);
    }
    
    @Override
    public void onCreate(Bundle inState) {
        // This binder is swapped in only while onCreate runs, so anything that registers during
        // argument injection and super.onCreate lands on this fragment's notifier. The previous
        // notifier is put back afterwards.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        injectArguments(inState);
        super.onCreate(inState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = super.onCreateView(inflater, container, savedInstanceState);
        return this.view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.view = null;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyViewChanged(this);
    }
    
    public static class AlertDialogFragmentBuilder
        extends FragmentBuilder<AlertDialogFragmentBuilder, AlertDialogFragment>
    {
        
        @Override
        public AlertDialogFragment build() {
            AlertDialogFragment_ fragment_ = new AlertDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
