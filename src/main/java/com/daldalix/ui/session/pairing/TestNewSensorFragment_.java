/*
 * Lifecycle wiring for the sensor test screen. onCreate injects the sensor view model; once the
 * view exists, onViewCreated triggers onViewChanged, which looks up the device image and calls
 * onAfterViews. onDestroyView clears the view references, and the generic builder creates an
 * instance carrying its arguments.
 */
package com.daldalix.ui.session.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestNewSensorFragment_<S extends PairingView> extends TestNewSensorFragment<S> implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  private View contentView;

  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The model is bound to the hosting activity, so the fragment must be attached when this runs.
    sensorModel = SensorTestViewModelImpl.newInstance(getActivity());
  }

  public static <S extends PairingView> TestNewSensorFragmentBuilder<S> builder() {
    return new TestNewSensorFragmentBuilder<S>();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return contentView == null ? null : (T) contentView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped in only for injection so the listener registers with this
    // fragment's notifier, then the previous notifier is restored.
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    this.contentView = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView = null;
    // The view fields are cleared with the view so no destroyed ImageView is kept. onViewChanged
    // looks it up again for the next view.
    deviceImage = null;
  }

  @Override
  public void onViewChanged(HasViews viewRegistry) {
    deviceImage = (ImageView) viewRegistry.internalFindViewById(R.id.iv_device);
    // The image field must be set first, because onAfterViews loads the picture into it.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewInjector.notifyViewChanged(this);
  }

  public static class TestNewSensorFragmentBuilder<S extends PairingView> extends FragmentBuilder<TestNewSensorFragmentBuilder<S>, TestNewSensorFragment<S>> {
    @Override
    public TestNewSensorFragment<S> build() {
      TestNewSensorFragment_<S> fragment = new TestNewSensorFragment_<S>();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
