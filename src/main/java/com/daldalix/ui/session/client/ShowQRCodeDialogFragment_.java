/*
 * Binds the QR-code fragment's header and image views. onCreate registers this fragment with its
 * own notifier, which is current only during inject. onCreateView keeps the base class's view or
 * inflates the QR-code layout. onViewCreated fires onViewChanged, which looks up both views and
 * calls onAfterViews to fill them, and onDestroyView clears the references.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShowQRCodeDialogFragment_ extends ShowQRCodeDialogFragment
    implements HasViews, OnViewChangedListener {
  private View rootView;

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  private void inject(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Null outside the view's lifetime, in which case the lookups in onViewChanged store null.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if (view != null) {
      rootView = view;
      return view;
    }
    // Inflated without attaching to the container, which the fragment does later itself.
    rootView = inflater.inflate(R.layout.dialog_show_qr_code, container, false);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    headerView = null;
    qrCodeView = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    headerView = (TextView) hasViews.internalFindViewById(R.id.tv_header);
    qrCodeView = (ImageView) hasViews.internalFindViewById(R.id.iv_qr_code);
    // Runs after both lookups, because onAfterViews writes to both views.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewInjector.notifyViewChanged(this);
  }

  public static class Builder extends FragmentBuilder<Builder, ShowQRCodeDialogFragment> {
    @Override
    public ShowQRCodeDialogFragment build() {
      // Only the builder's arguments are set here; the image and user name still have to be set
      // through the setters.
      ShowQRCodeDialogFragment_ fragment = new ShowQRCodeDialogFragment_();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
