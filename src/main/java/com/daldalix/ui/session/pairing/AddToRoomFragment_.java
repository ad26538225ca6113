/*
 * Concrete AddToRoomFragment that carries out the injection and view binding its annotations
 * declare. onCreate fills the input method service, the app model, the address view model and the
 * room URI argument. onViewCreated looks up the room list and runs onAfterViews, and onDestroyView
 * drops the view references. The builder packs the room URI into the arguments bundle that
 * readArguments later unpacks.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class AddToRoomFragment_ extends AddToRoomFragment
    implements HasViews, OnViewChangedListener {
  /**
   * Bundle key shared by the builder's roomUri method and readArguments, so both sides must use
   * it.
   */
  public static final String ROOM_URI_ARG = "roomUri";

  private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

  private View rootView;

  private void injectFields(Bundle savedInstanceState_) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
    // Uses getActivity(), so injection depends on the fragment being attached, which holds during
    // onCreate.
    inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    appModel = DefaultAppModel.getInstance(getActivity());
    addressViewModel = DeviceAddressViewModelImpl.newInstance(getActivity());
  }

  private void readArguments() {
    Bundle args = getArguments();
    // A missing bundle or key leaves roomUri null.
    if (args!= null) {
      if (args.containsKey(ROOM_URI_ARG)) {
        roomUri = (URI) args.getSerializable(ROOM_URI_ARG);
      }
    }
  }

  public static AddToRoomBuilder builder() {
    return new AddToRoomBuilder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView, when no root view is held.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this fragment's notifier current while injectFields registers the listener, so
    // registration lands on it; the previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousLifecycleHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
    injectFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousLifecycleHelper);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the view references lets the old view hierarchy be freed while the fragment lives
    // on; onViewChanged sets them again for the next view.
    this.rootView = null;
    this.roomList = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Runs after super.onViewCreated, so the view exists; roomList is bound before onAfterViews
    // uses it.
    roomList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_rooms);
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleHelper.notifyViewChanged(this);
  }

  public static class AddToRoomBuilder extends FragmentBuilder<AddToRoomBuilder, AddToRoomFragment> {
    @Override
    public AddToRoomFragment build() {
      AddToRoomFragment_ fragment_ = new AddToRoomFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public AddToRoomBuilder roomUri(URI roomUri) {
      // The URI is stored as a Serializable under ROOM_URI_ARG, where readArguments looks for it.
      args.putSerializable(ROOM_URI_ARG, roomUri);
      return this;
    }
  }
}
