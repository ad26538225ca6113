/*
 * Concrete RenameDialogFragment created by RenameDialogFragmentBuilder, which stores the old name
 * under OLD_NAME_ARG. During onCreate it registers itself with its own notifier and copies the
 * argument into oldName. onCreateView inflates dialog_input when the superclass returns no view.
 * onViewCreated then triggers onViewChanged, which looks up the header, input and save button,
 * wires the click to onSaveClicked and finally calls onAfterViews. onDestroyView clears every view
 * reference.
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

public final class RenameDialogFragment_
    extends RenameDialogFragment
    implements HasViews, OnViewChangedListener
{


  public static class RenameDialogFragmentBuilder
      extends FragmentBuilder<RenameDialogFragmentBuilder, RenameDialogFragment>
  {

    @Override
    public RenameDialogFragment build() {
      RenameDialogFragment_ fragment_ = new RenameDialogFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public RenameDialogFragmentBuilder setOldName(String oldName) {
      args.putString(OLD_NAME_ARG, oldName);
      return this;
    }

  }

  public final static String OLD_NAME_ARG = "oldName";

  private View rootView;

  private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

  private void initArgsAndInflater(Bundle savedInstanceState) {
    // Registration goes to the notifier that is current at this point, which onCreate has set to
    // injectHelper, so this fragment's onViewChanged fires only when its own view is created.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args!= null) {
      // Without the key, oldName keeps its previous value.
      if (args.containsKey(OLD_NAME_ARG)) {
        oldName = args.getString(OLD_NAME_ARG);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T)(rootView == null? null: rootView.findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier disposer = OnViewChangedNotifier.replaceNotifier(injectHelper);
    initArgsAndInflater(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(disposer);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // attachToRoot is false because the fragment machinery adds the returned view to the
      // container itself.
      rootView = (View) inflater.inflate(R.layout.dialog_input, container, false);
    }
    return rootView;
  }

  public static RenameDialogFragmentBuilder builder() {
    return new RenameDialogFragmentBuilder();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // The bound views are nulled with the hierarchy and reassigned on the next onViewChanged.
    headerTextView = null;
    nameInput = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Lookups search rootView; an id that is absent from the layout leaves the field null.
    headerTextView = (TextView) hasViews.internalFindViewById(R.id.tv_header_text);
    nameInput = (EditText) hasViews.internalFindViewById(R.id.et_name_input);
    View view_btn_save = (View) hasViews.internalFindViewById(R.id.btn_save);
    // The save button is optional; if it is missing, no click handler is installed.
    if (view_btn_save != null) {
      view_btn_save.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onSaveClicked(view);
        }
      });
    }
    // Called last, so that headerTextView and nameInput are already assigned when onAfterViews
    // uses them.
    onAfterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injectHelper.notifyViewChanged(this);
  }

}
