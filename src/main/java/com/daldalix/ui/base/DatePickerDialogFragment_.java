/*
 * Subclass of DatePickerDialogFragment that is actually created, through its builder. The builder
 * stores the initial date as a Serializable under ARG_DATE in the argument bundle, and onCreate
 * reads it back into the calendar field before the superclass onCreate runs. It also keeps the
 * created view for internalFindViewById, drops it when the view is destroyed, and notifies its
 * OnViewChangedNotifier once the view exists.
 */
package com.daldalix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.Calendar;

public final class DatePickerDialogFragment_
    extends DatePickerDialogFragment
    implements HasViews {
    
    /**
     * Key shared by setDate and readDateArgument; the date is carried over only because both use
     * the same key.
     */
    public static final String ARG_DATE = "date";
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    private View view;
    
    public static DatePickerDialogFragmentBuilder builder() {
        return new DatePickerDialogFragmentBuilder();
    }
    
    private void injectArguments(Bundle savedInstanceState) {
        readDateArgument();
    }
    
    private void readDateArgument() {
        Bundle args = getArguments();
        // When the bundle or the key is absent, calendar keeps its previous value, which is null
        // for a new instance.
        if (args != null && args.containsKey(ARG_DATE)) {
            calendar = (Calendar) args.getSerializable(ARG_DATE);
        }
    }
    
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return view == null ? null : view.findViewById(id);
    }
    
    @Override
    public void onCreate(Bundle inState) {
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        // Arguments are injected before super.onCreate, so calendar is set before any superclass
        // code runs. The previous notifier is restored afterwards.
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
    
    public static class DatePickerDialogFragmentBuilder
        extends FragmentBuilder<DatePickerDialogFragmentBuilder, DatePickerDialogFragment>
    {
        
        public DatePickerDialogFragmentBuilder setDate(Calendar date) {
            // Because the Calendar is stored as a Serializable in the arguments, it can be
            // restored when the framework recreates the fragment.
            args.putSerializable(ARG_DATE, date);
            return this;
        }
        
        @Override
        public DatePickerDialogFragment build() {
            DatePickerDialogFragment_ fragment_ = new DatePickerDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
