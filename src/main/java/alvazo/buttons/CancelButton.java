package alvazo.buttons;

import app.text.Language;
import app.alvazo.Action;

/**
 * No next view is set, so this action leaves the flow instead of switching views.
 */
public class CancelButton extends Action{

	/**
	 * create a button with text "Cancel".
	 * it has no next view
	 */
	public CancelButton () {
		setActionId("view.cancel");
		putName(Language.DE, "Abbrechen");
		putName(Language.EN, "Cancel");
	}
	
}
