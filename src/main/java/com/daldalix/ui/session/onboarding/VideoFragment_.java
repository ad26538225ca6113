/*
 * Subclass that performs the injection VideoFragment's annotations describe. In onCreate it
 * creates the view model from the activity and restores lastPosition from the saved Bundle. Once
 * the view exists it finds the four views, wires the box click and calls onAfterViews. While the
 * base onCreate runs, this fragment's OnViewChangedNotifier is swapped in and the previous one is
 * put back afterward. onDestroyView clears the view fields after the base teardown, and the nested
 * builder creates instances with arguments.
 */
package com.daldalix.ui.session.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoFragment_ extends VideoFragment implements HasViews, OnViewChangedListener {

  private View rootView;

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public static VideoFragmentBuilder builder() {
    return new VideoFragmentBuilder();
  }

  /**
   * Runs before the base onCreate, so viewModel is already set for onBeforeInflate and the layout.
   */
  private void initFromBundle(Bundle arguments_) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    viewModel = ContextBoundVideoInstructionsFragment.create(getActivity());
    restoreState(arguments_);
  }

  /**
   * With no saved state, lastPosition keeps its default of 0.
   */
  private void restoreState(Bundle state) {
    if (state == null) {
      return;
    }
    lastPosition = state.getInt("lastPosition");
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, while rootView is null.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // The base teardown runs first because it still uses the view and the timer; the fields are
    // cleared only after it.
    super.onDestroyView();
    rootView = null;
    videoBox = null;
    videoView = null;
    playPauseButton = null;
    progressBar = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Written under the same key that restoreState reads.
    outState.putInt("lastPosition", lastPosition);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A view is null if the layout lacks its id; the click is wired only when the box exists.
    videoBox = (ViewGroup) hasViews.internalFindViewById(R.id.fl_videoBox);
    videoView = (VideoView) hasViews.internalFindViewById(R.id.vv_productVideo);
    playPauseButton = (ImageView) hasViews.internalFindViewById(R.id.ib_playPause);
    progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.pb_videoProgress);
    if (videoBox != null) {
      videoBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          VideoFragment_.this.onVideoBoxClick();
        }
      });
    }
    // Called after all four fields are set, because it uses videoView and progressBar.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The views are looked up after the base onViewCreated has added the layout listener.
    viewInjector.notifyViewChanged(this);
  }

  public static class VideoFragmentBuilder extends FragmentBuilder<VideoFragmentBuilder, VideoFragment> {

    @Override
    public VideoFragment build() {
      // build returns this subclass so that the injection above runs for every built fragment.
      VideoFragment_ fragment_ = new VideoFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
