package alvazo.buttons;

import app.text.Language;
import app.alvazo.Action;

/**
 * Shares the "view.finish" id with FinishButton; only the next view differs.
 */
public class FinishWithReference extends Action{

	/**
	 * create a button with label "Finish"
	 * it has a next view as reference for the button
	 * @param nextViewId next view
	 */
	public FinishWithReference (
			String nextViewId) {
		setActionId("view.finish");
		putName(Language.DE, "Fertig");
		putName(Language.EN, "Finish");
		setNextView(nextViewId);
	}
	
}
