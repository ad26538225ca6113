/*
 * Concrete subclass that wires the fragment's annotated members by hand. During onCreate it reads
 * the room URI from the arguments, then looks up the input method service, the shared app model
 * and a presenter that posts its results to the main thread. Once the view exists it finds the
 * name field, attaches the editor-action and text listeners, and runs onAfterViews. onDestroyView
 * drops the view references, and the nested builder packs the URI into the arguments bundle.
 */
package com.daldalix.ui.session.addroom;

import com.daldalix.resources.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateRoomFragment_ extends CreateRoomFragment implements HasViews, OnViewChangedListener {

  /**
   * Bundle key shared by the builder's setUri and injectArguments.
   */
  public static final String ARG_URI = "uri";

  private View rootView;

  /**
   * Collects the listeners registered while it is the current notifier, and tells them once the
   * view exists.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Runs inside onCreate while viewInjector is the current notifier, so registering this instance
   * is what makes onViewChanged fire later.
   */
  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.injectArguments();
    this.inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    this.model = DefaultAppModel.getInstance(getActivity());
    // Each fragment instance gets its own presenter, created with the host activity as its
    // context.
    this.presenter = MainThreadCreateRoomPresenter.create(getActivity());
  }

  private void injectArguments() {
    final Bundle args = getArguments();
    // Missing arguments or a missing key leave roomUri null rather than failing.
    if (null != args) {
      if (args.containsKey(ARG_URI)) {
        this.roomUri = (java.net.URI) args.getSerializable(ARG_URI);
      }
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so lookups made outside those
    // bounds find no view.
    if(this.rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so only registrations made while
    // this instance is being created go to viewInjector.
    OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(viewInjector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousState);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, final Bundle savedInstanceState) {
    this.rootView = super.onCreateView(layoutInflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing both references lets the destroyed view hierarchy be freed while the fragment
    // instance lives on.
    this.rootView = null;
    this.nameInput = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, which binds the name field, attaches its listeners and then runs
    // onAfterViews.
    this.viewInjector.notifyViewChanged(this);
    
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The editor listener forwards only the action id; the view and the key event are ignored.
    nameInput = hasViews.internalFindViewById(R.id.et_name_input);
    if (nameInput != null) {
      nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
          return onNameEditorAction(arg1);
        }
      });
    }
    // The same field is looked up again as a TextView; each onTextChanged calls onNameTextChanged,
    // while the before and after callbacks do nothing.
    TextView textWatcherView0 = hasViews.internalFindViewById(R.id.et_name_input);
    if (textWatcherView0 != null) {
      textWatcherView0.addTextChangedListener(new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	onNameTextChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
      });
    }
    // Runs last, after both listeners are attached.
    onAfterViews();
  }

  public static class Builder extends FragmentBuilder<Builder, CreateRoomFragment> {

    @Override
    public CreateRoomFragment build() {
      CreateRoomFragment_ createRoomFragment_ = new CreateRoomFragment_();
      // args holds whatever was set on the builder, such as the URI from setUri, and becomes the
      // new fragment's arguments.
      createRoomFragment_.setArguments(args);
      return createRoomFragment_;
    }

    public Builder setUri(final java.net.URI uri) {
      args.putSerializable(ARG_URI, uri);
      return this;
    }

  }

}
