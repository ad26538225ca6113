/*
 * Reads this screen's arguments and binds its single view. onCreate swaps in its own notifier and
 * registers the fragment with it. It then copies the config URI and new flag from the argument
 * bundle into fields and creates the presenter bound to the activity, before restoring the
 * previous notifier. After the view exists, onViewCreated fires the notifier, and onViewChanged
 * binds the message field and calls onAfterViews. The Builder writes the same keys that
 * loadArguments reads.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class UserMessageConfigDetailFragment_ extends UserMessageConfigDetailFragment
        implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by the Builder setters and loadArguments; changing one side alone
     * leaves the field at its default.
     */
    public static final String ARG_CONFIG_URI = "userMessageConfigUri";
    public static final String ARG_IS_NEW = "isNew";

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static UserMessageConfigDetailFragment_.Builder builder() {
        return new UserMessageConfigDetailFragment_.Builder();
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are loaded before super.onCreate, so configUri and newConfig are already set
        // when later lifecycle callbacks read them.
        loadArguments();
        presenter = UserMessageConfigEditorWithContext.create(getActivity());
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        // With no bundle or a missing key the field keeps its default: a null URI, or false for
        // the new flag.
        if (args_!= null) {
            if (args_.containsKey(ARG_CONFIG_URI)) {
                configUri = ((URI) args_.getSerializable(ARG_CONFIG_URI));
            }
            if (args_.containsKey(ARG_IS_NEW)) {
                newConfig = args_.getBoolean(ARG_IS_NEW);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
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
        // There is no fallback inflation here; the view comes only from the superclass.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // The field is bound again in onViewChanged when a new view is created.
        messageEditText = null;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        messageEditText = (EditText) hasViews.internalFindViewById(R.id.et_message);
        // The message field is bound before onAfterViews, which hands it to the presenter and
        // installs listeners on it.
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static class Builder
            extends FragmentBuilder<UserMessageConfigDetailFragment_.Builder, UserMessageConfigDetailFragment> {

        public UserMessageConfigDetailFragment_.Builder setNewConfig(final boolean value) {
            args.putBoolean(ARG_IS_NEW, value);
            return this;
        }

        public UserMessageConfigDetailFragment_.Builder setConfigUri(final URI value) {
            // URI implements Serializable, so it can be stored with putSerializable and read back
            // with getSerializable.
            args.putSerializable(ARG_CONFIG_URI, value);
            return this;
        }

        @Override
        public UserMessageConfigDetailFragment build() {
            UserMessageConfigDetailFragment_ fragment_ = new UserMessageConfigDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
