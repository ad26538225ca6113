/*
 * Concrete fragment that the builder instantiates. The message is carried as a fragment argument,
 * and onCreate copies it into the inherited message field and obtains a LayoutInflater before
 * calling super.onCreate. onCreateView keeps the superclass's root view so that
 * internalFindViewById can search it. Around super.onCreate, onCreate installs its own
 * OnViewChangedNotifier as the current one and restores the previous one afterwards, and
 * onViewCreated notifies it.
 */
package com.daldalix.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgressDialogFragmentWithCancelListener_
    extends ProgressDialogFragmentWithCancelListener
    implements HasViews
{


  /**
   * Collects values in the args Bundle inherited from FragmentBuilder; build creates a new
   * fragment instance and attaches those args to it.
   */
  public static class ProgressDialogFragmentWithCancelListenerBuilder
      extends FragmentBuilder<ProgressDialogFragmentWithCancelListenerBuilder, ProgressDialogFragmentWithCancelListener>
  {

    @Override
    public ProgressDialogFragmentWithCancelListener build() {
      ProgressDialogFragmentWithCancelListener_ fragment_ = new ProgressDialogFragmentWithCancelListener_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public ProgressDialogFragmentWithCancelListenerBuilder setMessage(String message) {
      args.putString(MESSAGE_ARG, message);
      return this;
    }

  }

  /**
   * Key shared by setMessage and readArguments; if either side used a different key, the message
   * would never reach the fragment.
   */
  public final static String MESSAGE_ARG = "message";

  private View rootView;

  private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

  private void initArgsAndInflater(Bundle savedInstanceState) {
    readArguments();
    // Runs from onCreate, when the fragment is already attached, so getActivity() is available for
    // the system inflater service.
    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  private void readArguments() {
    Bundle args = getArguments();
    // With no arguments or no message key, the message field keeps its previous value instead of
    // being set to null.
    if (args!= null) {
      if (args.containsKey(MESSAGE_ARG)) {
        message = args.getString(MESSAGE_ARG);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Yields null outside the span between onCreateView and onDestroyView, because rootView is
    // only set during that span.
    return (T)(rootView == null? null: rootView.findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was current, so registrations made during creation
    // go to injectHelper, and restoring the old one after super.onCreate leaves other fragments
    // unaffected.
    OnViewChangedNotifier disposer = OnViewChangedNotifier.replaceNotifier(injectHelper);
    initArgsAndInflater(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(disposer);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  public static ProgressDialogFragmentWithCancelListenerBuilder builder() {
    return new ProgressDialogFragmentWithCancelListenerBuilder();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the reference lets the destroyed view hierarchy be released and makes later lookups
    // return null.
    rootView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injectHelper.notifyViewChanged(this);
  }

}
