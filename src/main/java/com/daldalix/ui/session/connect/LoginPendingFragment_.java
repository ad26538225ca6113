/*
 * Injects the LoginPendingFragment view model through AccessPointConnector.create with the
 * activity, and keeps the root view for id lookups. It swaps in its notifier around onCreate,
 * notifies view listeners after the view is created, and builds instances carrying arguments.
 */
package com.daldalix.ui.session.connect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginPendingFragment_ extends LoginPendingFragment implements HasViews {
  private final OnViewChangedNotifier viewBinderHelper = new OnViewChangedNotifier();

  private android.view.View rootView;

  private void injectDependencies(android.os.Bundle savedInstanceState) {
    // Assigned before super.onCreate runs, so the parent sees the field set from its own onCreate
    // onward.
    viewModel = AccessPointConnector.create(getActivity());
  }

  public static LoginPendingFragment_.Builder builder() {
    return new LoginPendingFragment_.Builder();
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "TypeParameterUnusedInFormals"
  })
  public <T extends android.view.View> T internalFindViewById(int id) {
    android.view.View view_ = this.rootView;
    return view_ == null ? null : (T) view_.findViewById(id);
  }

  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    // The previous notifier is put back once injection and the parent's onCreate have finished.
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

  public static class Builder extends FragmentBuilder<LoginPendingFragment_.Builder, LoginPendingFragment> {
    @Override
    public LoginPendingFragment build() {
      LoginPendingFragment_ fragment_ = new LoginPendingFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
