/*
 * Subclasses ImprintDialogFragment to wire up its views and clicks. During onCreate it registers
 * itself with its own OnViewChangedNotifier. onCreateView inflates dialog_imprint unless the
 * parent supplies a view. onViewCreated then fires the notifier, which calls onViewChanged to look
 * up the text views and buttons, attach listeners forwarding to the parent's handlers, and run
 * onAfterViews. onDestroyView drops the view references so the next view creation binds fresh
 * ones.
 */
package com.daldalix.ui.session.client.about;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImprintDialogFragment_
		extends
		ImprintDialogFragment
		implements  HasViews, OnViewChangedListener  {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ImprintDialogFragment_.Builder builder() {
        return new ImprintDialogFragment_.Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView stores a root view and again after onDestroyView, so
        // lookups in those windows find nothing.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is current only while injectComponents runs, so
        // registerOnViewChangedListener registers this fragment with it; the previous notifier is
        // restored afterwards so later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);

        injectComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        contentView_ = super.onCreateView(
                inflater,
                container,
                savedInstanceState
        );
        // When the parent returns no view, dialog_imprint is inflated with attachToRoot false,
        // leaving the framework to add it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(
                    R.layout.dialog_imprint,
                    container,
                    false
            );
        }

        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the parent's onViewCreated lets onViewChanged see the finished view
        // hierarchy.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets old views be collected while the fragment lives on; onViewChanged
        // sets them again on the next view creation.
        this.contentView_ = null;
        textContainer = null;
        headerView = null;
    }

    private void injectComponents(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static class Builder
            extends
            FragmentBuilder<ImprintDialogFragment_.Builder, ImprintDialogFragment> {

        @Override
        public ImprintDialogFragment build() {
            ImprintDialogFragment_ fragment_ = new ImprintDialogFragment_();
            // args comes from FragmentBuilder and becomes the fragment's arguments before it is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textContainer = (android.widget.TextView) hasViews
                .internalFindViewById(R.id.tv_text_container);
        headerView = (android.widget.TextView) hasViews
                .internalFindViewById(R.id.tv_header);
        View btnTerms_ = hasViews.internalFindViewById(R.id.btn_terms);
        View btnPrivacyPolicy_ = hasViews
                .internalFindViewById(R.id.btn_privacy_policy);
        View btnChangelog_ = hasViews.internalFindViewById(R.id.btn_changelog);
        View btnClose_ = hasViews.internalFindViewById(R.id.btn_close);
        // Each button is null-checked, so a layout lacking one skips only that listener.
        if (btnTerms_ != null) {
            btnTerms_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImprintDialogFragment_.this.onTermsClicked(view);
                }
            });
        }
        if (btnPrivacyPolicy_ != null) {
            btnPrivacyPolicy_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImprintDialogFragment_.this.onPrivacyPolicyClicked(view);
                }
            });
        }
        if (btnChangelog_ != null) {
            btnChangelog_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImprintDialogFragment_.this.onChangelogClicked(view);
                }
            });
        }
        if (btnClose_ != null) {
            btnClose_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImprintDialogFragment_.this.onCloseClicked(view);
                }
            });
        }
        // Runs last, after textContainer and headerView are assigned, because onAfterViews writes
        // to both.
        onAfterViews();
    }

}
