/*
 * Keeps the root view for id lookups and builds instances carrying arguments; injectDependencies
 * is empty because nothing is injected. onCreate swaps in this fragment's notifier around
 * injection and the parent's onCreate, and onViewCreated then notifies view-changed listeners.
 */
package com.daldalix.ui.session.connect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImportAccessPointFragment_ extends ImportAccessPointFragment implements HasViews {
  private final OnViewChangedNotifier viewBinderHelper = new OnViewChangedNotifier();

  private android.view.View rootView;

  private void injectDependencies(android.os.Bundle savedInstanceState) {
  }

  public static ImportAccessPointFragment_.Builder builder() {
    return new ImportAccessPointFragment_.Builder();
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "TypeParameterUnusedInFormals"
  })
  public <T extends android.view.View> T internalFindViewById(int id) {
    android.view.View view_ = this.rootView;
    // Null until onCreateView returns, and null again after onDestroyView.
    return view_ == null ? null : (T) view_.findViewById(id);
  }

  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so other fragments keep their own
    // notifiers.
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

  public static class Builder extends FragmentBuilder<ImportAccessPointFragment_.Builder, ImportAccessPointFragment> {
    @Override
    public ImportAccessPointFragment build() {
      // The builder's arguments become the fragment's arguments.
      ImportAccessPointFragment_ fragment_ = new ImportAccessPointFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
