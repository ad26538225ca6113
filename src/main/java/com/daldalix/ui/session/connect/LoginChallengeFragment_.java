/*
 * Fills the injected fields of LoginChallengeFragment before the parent's onCreate runs: the input
 * method manager from the activity's system services and the view model from
 * BackgroundConnectSessionViewModel.create. It keeps the root view for id lookups, swaps in its
 * notifier around creation, notifies view listeners after the view is created, and builds
 * instances carrying arguments.
 */
package com.daldalix.ui.session.connect;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginChallengeFragment_ extends LoginChallengeFragment implements HasViews {
  private final OnViewChangedNotifier viewBinderHelper = new OnViewChangedNotifier();

  private android.view.View rootView;

  private void injectDependencies(android.os.Bundle savedInstanceState) {
    // Relies on getActivity, which is non-null here because a fragment is attached before its
    // onCreate.
    inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    viewModel = BackgroundConnectSessionViewModel.create(getActivity());
  }

  public static LoginChallengeFragment_.Builder builder() {
    return new LoginChallengeFragment_.Builder();
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "TypeParameterUnusedInFormals"
  })
  public <T extends android.view.View> T internalFindViewById(int id) {
    android.view.View view_ = this.rootView;
    // Null before onCreateView and after onDestroyView.
    return view_ == null ? null : (T) view_.findViewById(id);
  }

  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    OnViewChangedNotifier previousViewBinderHelper = OnViewChangedNotifier.replaceNotifier(viewBinderHelper);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewBinderHelper);
  }

  @Override
  public android.view.View onCreateView(
      android.view.LayoutInflater inflater_, android.view.ViewGroup container, 
      android.os.Bundle savedInstanceState) {
    return rootView = super.onCreateView(inflater_, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  @Override
  public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewBinderHelper.notifyViewChanged(this);
  }

  public static class Builder extends FragmentBuilder<LoginChallengeFragment_.Builder, LoginChallengeFragment> {
    @Override
    public LoginChallengeFragment build() {
      LoginChallengeFragment_ fragment_ = new LoginChallengeFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
