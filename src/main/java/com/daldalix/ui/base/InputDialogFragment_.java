/*
 * Subclass that wires InputDialogFragment to its layout and arguments. onCreate registers it for
 * view notifications and reads the arguments, and onCreateView keeps the root view. onViewCreated
 * then triggers onViewChanged, which looks up the views, attaches the click handlers and finally
 * calls onAfterViews. The Builder writes the same bundle keys that readArguments reads back.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InputDialogFragment_ extends InputDialogFragment implements HasViews, OnViewChangedListener {
  private View rootView;

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier so the registration done in injectFromBundle lands in
    // viewHelper, then restores the previous notifier.
    OnViewChangedNotifier rec = OnViewChangedNotifier.replaceNotifier(viewHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(rec);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    inputField = (EditText) hasViews.internalFindViewById(R.id.et_name_input);
    headerView = (TextView) hasViews.internalFindViewById(R.id.tv_header_text);
    cancelButton = hasViews.internalFindViewById(R.id.btn_cancel);
    {
      // The save button is not kept in a field, so it is looked up only to attach its listener; a
      // missing view is skipped.
      View view = hasViews.internalFindViewById(R.id.btn_save);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            InputDialogFragment_.this.onSaveClicked(view);
          }
        });
      }
    }
    if (cancelButton != null) {
      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          InputDialogFragment_.this.onCancelClicked(view);
        }
      });
    }
    // Called last because onAfterViews uses every view field assigned above.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewHelper.notifyViewChanged(this);
  }

  public static InputDialogFragment_.Builder builder() {
    return new InputDialogFragment_.Builder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView or after onDestroyView there is no root, so lookups return null.
    if (rootView == null) {
      return null;
    }
    return (T) rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    this.rootView = super.onCreateView(inflater, container, bundle);
    // Falls back to inflating dialog_input when the parent class supplies no view.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.dialog_input, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the view references lets the destroyed views be collected while the fragment itself
    // stays alive.
    this.rootView = null;
    inputField = null;
    headerView = null;
    cancelButton = null;
  }

  private void injectFromBundle(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
  }

  private void readArguments() {
    Bundle args = getArguments();
    // Only keys present in the bundle overwrite the fields, so absent arguments keep their
    // defaults.
    if (args != null) {
      if (args.containsKey("currentInput")) {
        currentInputText = (java.lang.String) args.getString("currentInput");
      }
      if (args.containsKey("inputType")) {
        inputType = (int) args.getInt("inputType");
      }
      if (args.containsKey("headerText")) {
        headerText = (java.lang.String) args.getString("headerText");
      }
    }
  }

  public static class Builder extends FragmentBuilder<InputDialogFragment_.Builder, InputDialogFragment> {
    public Builder() {
    }

    @Override
    public InputDialogFragment build() {
      // Builds this subclass, so every built dialog gets the view wiring above.
      InputDialogFragment_ fragment_ = new InputDialogFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public InputDialogFragment_.Builder setCurrentInput(String currentInput) {
      args.putString("currentInput", currentInput);
      return this;
    }

    /**
     * Stored as an int and read back with getInt under the same key.
     */
    public InputDialogFragment_.Builder setInputType(int inputType) {
      args.putInt("inputType", inputType);
      return this;
    }

    public InputDialogFragment_.Builder setHeaderText(String headerText) {
      args.putString("headerText", headerText);
      return this;
    }
  }

  /**
   * Bundle keys shared by the Builder and readArguments.
   */
  public static final String ARG_CURRENT_INPUT = "currentInput";

  public static final String ARG_INPUT_TYPE = "inputType";

  public static final String ARG_HEADER_TEXT = "headerText";
}
