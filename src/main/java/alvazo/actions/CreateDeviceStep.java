package alvazo.actions;

import app.text.Language;
import app.alvazo.Action;

/**
 * Only an action id, labels and next view; this step passes no parameters.
 */
public class CreateDeviceStep extends Action{

	/**
	 * create a step for the create device action
	 * @param nextViewId next view
	 */
	public CreateDeviceStep (
			String nextViewId) {
		setActionId("alvazo.createDevice");
		putName(Language.DE, "Weiter");
		putName(Language.EN, "Next");
		setNextView(nextViewId);
	}
	
}
