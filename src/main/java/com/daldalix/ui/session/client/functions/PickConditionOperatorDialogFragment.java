/*
 * Shows a dialog with one button per allowed condition operator and reports the tapped operator to
 * a result listener. After views are injected, onAfterViews rebuilds the button column, limited to
 * the AND and OR operators, with the selected operator highlighted. Each button forwards its
 * operator and then dismisses the dialog. The static show method builds the fragment, attaches the
 * session and listener, and displays it through the navigator.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import bsc.api.modules.connections.model.condition.ConditionOperator.Operator;

import com.daldalix.model.AppModel;
import com.daldalix.resources.R;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Dialog that lets the user pick a condition operator.
 */
@EFragment(resName = "dialog_pick_condition_operator")
public class PickConditionOperatorDialogFragment extends DialogFragmentWithResult<Operator,SessionView> {

  /**
   * Fragment argument for the operator shown as selected.
   */
  @FragmentArg
  Operator selectedOperator;

  /**
   * Parent container of the operator buttons.
   */
  @ViewById(resName = "lv_button_container")
  LinearLayout buttonContainer;

  /**
   * {@inheritDoc}
   */
  @Override
  protected int getWindowHeight() {
    // Lets the dialog take only the height its buttons need.
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  /**
   * Button for select action.
   */
  private class OperatorButton extends AppCompatButton {

    /**
     * Fixed at construction; this is the value the button reports when tapped.
     */
    private Operator operator;

    OperatorButton(Context context, Operator operator) {
      super(context);
      this.operator = operator;
      setOnClickListener(this::onOperatorClicked);
    }

    public void onOperatorClicked(View view) {
      // The result is forwarded before dismissing, so the listener gets the operator even though
      // the dialog closes right after.
      forwardResult(operator);
      PickConditionOperatorDialogFragment.this.dismiss();
    }
  }

  /**
   * Data source.
   */
  @Bean
  AppModel operatorAdapter;

    /**
     * Constructor.
     */
    public PickConditionOperatorDialogFragment() {
        super(false);
    }

    @AfterViews
  void onAfterViews() {

    // Clears buttons from an earlier view creation so calling this again does not duplicate them.
    buttonContainer.removeAllViews();
    for (Operator operator : Operator.values()) {

        // Only operators whose text is AND or OR get a button; every other enum constant is
        // skipped.
        if(operator.toString().equals("AND") || operator.toString().equals("OR")) {
      OperatorButton button = new OperatorButton(getContext(), operator);

            // Reference comparison works for enum constants; the selected operator gets white, all
            // others steel grey.
            if(operator == selectedOperator) {
                button.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                button.setBackgroundColor(getResources().getColor(R.color.steel_grey));
            }

      // The label is the operator's own text, for example AND.
      button.setText(operator.toString());
      buttonContainer.addView(button);
        }
    }
  }


    /**
     * Show Dialog.
     *
     * @param navigator Main navigator.
     * @param tag Fragment identifier.
     * @param session Session view.
     * @param resultListener Callback.
     * @return Dialog.
     */
    public static PickConditionOperatorDialogFragment show(MainNavigator navigator, String tag, SessionView session, Consumer<Operator> resultListener) {

        // No operator is set on the builder here, so selectedOperator is left null and every
        // button gets the grey background.
        PickConditionOperatorDialogFragment fragment = PickConditionOperatorDialogFragment_.builder().build();
        fragment.setSession(session);
        fragment.setResultListener(resultListener);
        // The session and listener are set on the instance before it is shown, so forwardResult
        // has a listener once a button is tapped.
        navigator.showDialog(fragment, tag);
        return fragment;
    }
}
