/*
 * Concrete ScrollableTextBoxDialogFragment created by its builder, which stores the title and the
 * HTML body under TITLE_ARG and HTML_BODY_ARG. onCreate installs injectHelper as the current
 * notifier, registers this fragment with it and copies both arguments into their fields before
 * super.onCreate runs. onCreateView falls back to inflating dialog_scrollable_text_box when the
 * superclass returns no view. onViewCreated then fires onViewChanged, which binds the WebView, the
 * header and the OK button and finally calls onAfterViews. onDestroyView clears the root view and
 * both bound views.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScrollableTextBoxDialogFragment_
    extends ScrollableTextBoxDialogFragment
    implements HasViews, OnViewChangedListener
{


  /**
   * Setters may be called in any order; build attaches the accumulated Bundle to a new fragment.
   */
  public static class ScrollableTextBoxDialogFragmentBuilder
      extends FragmentBuilder<ScrollableTextBoxDialogFragmentBuilder, ScrollableTextBoxDialogFragment>
  {

    @Override
    public ScrollableTextBoxDialogFragment build() {
      ScrollableTextBoxDialogFragment_ fragment_ = new ScrollableTextBoxDialogFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public ScrollableTextBoxDialogFragmentBuilder setHtmlBody(String htmlBody) {
      args.putString(HTML_BODY_ARG, htmlBody);
      return this;
    }

    public ScrollableTextBoxDialogFragmentBuilder setTitle(String title) {
      args.putString(TITLE_ARG, title);
      return this;
    }

  }

  /**
   * These keys pair the builder setters with readArguments; a mismatch would leave title or
   * htmlBody unset.
   */
  public final static String TITLE_ARG = "title";
  public final static String HTML_BODY_ARG = "htmlBody";

  private View rootView;

  private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

  private void injectAndReadArgs(Bundle savedInstanceState) {
    // Must run while injectHelper is the current notifier, which onCreate arranges, so the
    // registration lands on this fragment's own notifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args!= null) {
      // Each key is checked independently, so a missing title does not prevent the body from being
      // read, and the reverse also holds.
      if (args.containsKey(TITLE_ARG)) {
        title = args.getString(TITLE_ARG);
      }
      if (args.containsKey(HTML_BODY_ARG)) {
        htmlBody = args.getString(HTML_BODY_ARG);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T)(rootView == null? null: rootView.findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so registrations outside this
    // creation step do not reach injectHelper.
    OnViewChangedNotifier disposer = OnViewChangedNotifier.replaceNotifier(injectHelper);
    injectAndReadArgs(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(disposer);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // attachToRoot is false because the fragment machinery attaches the returned view itself.
      rootView = (View) inflater.inflate(R.layout.dialog_scrollable_text_box, container, false);
    }
    return rootView;
  }

  public static ScrollableTextBoxDialogFragmentBuilder builder() {
    return new ScrollableTextBoxDialogFragmentBuilder();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // The references are nulled along with the hierarchy and rebound on the next onViewChanged.
    textContainer = null;
    headerView = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A missing id leaves the corresponding field null, and onAfterViews would then fail on it.
    textContainer = (WebView) hasViews.internalFindViewById(R.id.wv_text_container);
    headerView = (TextView) hasViews.internalFindViewById(R.id.tv_header);
    View view_btn_ok = (View) hasViews.internalFindViewById(R.id.btn_ok);
    // If the layout has no OK button, no click handler is set.
    if (view_btn_ok != null) {
      view_btn_ok.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onOkClicked(view);
        }
      });
    }
    // Runs after all lookups, so textContainer and headerView are assigned when onAfterViews loads
    // the content.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injectHelper.notifyViewChanged(this);
  }

}
