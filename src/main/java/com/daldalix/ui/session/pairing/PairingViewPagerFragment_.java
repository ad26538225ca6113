/*
 * Wraps the pairing pager fragment with view binding and argument handling. onCreate builds the
 * presenter from the hosting activity and copies an optional forced start tab from the arguments.
 * onCreateView keeps the root view. onViewCreated then makes the notifier look up the pager, tab
 * layout and action menu by id, and runs setupViewPager and onAfterViews in that order.
 * onDestroyView drops the cached root and view references, and the nested builder carries the
 * forced tab inside the argument bundle.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PairingViewPagerFragment_ extends PairingViewPagerFragment
    implements HasViews, OnViewChangedListener {
  /**
   * Bundle key shared by the builder's forceTab and readForceTabArgument; both sides must use this
   * same string or the requested tab is never read.
   */
  public static final String FORCE_TAB_KEY = "forceTab";

  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  private View rootView;

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readForceTabArgument();
    presenter = PairingStepViewModelImpl.newInstance(getActivity());
  }

  /**
   * Leaves startTab untouched when there are no arguments or the key is absent. Example:
   * builder().forceTab(mode).build() stores mode under this key, and onCreate later casts it back
   * into startTab.
   */
  private void readForceTabArgument() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey(FORCE_TAB_KEY)) {
        this.startTab = (PairingFlow.PairingMode) args.getSerializable(FORCE_TAB_KEY);
      }
    }
  }

  public static PairingViewPagerFragmentBuilder builder() {
    return new PairingViewPagerFragmentBuilder();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // registerOnViewChangedListener attaches to whichever notifier is current, so initialize runs
    // while viewBinder is installed, and the previous notifier is put back afterwards.
    OnViewChangedNotifier previousLock = OnViewChangedNotifier.replaceNotifier(viewBinder);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousLock);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cached root makes internalFindViewById return null until a new view is created.
    rootView = null;
    this.viewPager = null;
    this.tabLayout = null;
    this.floatingActionsMenu = null;
    this.floatingActionsMenu = null;
    this.tabLayout2 = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    viewPager = hasViews.internalFindViewById(R.id.vp_viewPager);
    // Both tab fields point at the same view found under tl_topmenu.
    tabLayout2 = tabLayout = hasViews.internalFindViewById(R.id.tl_topmenu);
    floatingActionsMenu = hasViews.internalFindViewById(R.id.fam_add);
    // Views are bound before setupViewPager and onAfterViews run, so both may use them.
    setupViewPager();
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewBinder.notifyViewChanged(this);
  }

  public static class PairingViewPagerFragmentBuilder extends FragmentBuilder<PairingViewPagerFragmentBuilder, PairingViewPagerFragment> {
    @Override
    public PairingViewPagerFragment build() {
      PairingViewPagerFragment_ fragment_ = new PairingViewPagerFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Stores the mode as a Serializable, which readForceTabArgument casts back to
     * PairingFlow.PairingMode.
     */
    public PairingViewPagerFragmentBuilder forceTab(
        PairingFlow.PairingMode forceTab) {
      args.putSerializable(FORCE_TAB_KEY, forceTab);
      return this;
    }
  }
}
