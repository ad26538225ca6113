package alvazo.buttons;

import app.text.Language;
import app.alvazo.Action;

/**
 * Same action id as FinishWithReference, but with no next view.
 */
public class FinishButton extends Action{

	/**
	 * creates a button with text "Finish"
	 * it has no next view
	 */
	public FinishButton () {
		setActionId("view.finish");
		putName(Language.DE, "Fertig");
		putName(Language.EN, "Finish");
	}
	
}
