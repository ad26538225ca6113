package com.daldalix.support;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Class responsible for multiple keyboard related actions.
 */
public class KeyboardUtils {
	/**
	 * Hides the virtual keyboard if it is open.
	 *
	 * @param activity The calling activity.
	 */
	public static void hideKeyboard(Activity activity, EditText editTextGoodbye) {
		try{
			InputMethodManager imm_goodBye = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			View view = activity.getCurrentFocus();
			if (view == null) {
				view = new View(activity);
			}
			// The keyboard is hidden through the given EditText's window token; the focused view
			// found above is not used for this.
			imm_goodBye.hideSoftInputFromWindow(editTextGoodbye.getWindowToken(), 0);
		}
		catch(Exception ignored){}
	}
}
