package alvazo.actions;

import app.text.Language;
import app.alvazo.Action;

public class SendAlvaZoSignalStep extends Action{

	/**
	 * create a step for an action, e.g. the "Anlernen" button
	 * @param nextViewId next view
	 * @param action to perform when button is pressed
	 */
	public SendAlvaZoSignalStep (
			String nextViewId,
			SendSignalAction action) {
		// The English label matches AssignAckStep while the action id differs, so the two are told
		// apart by id, not text.
		setActionId("alvazo.sendAlvaZoSignal");
		putName(Language.DE, "Anlernen");
		putName(Language.EN, "Assign");
		params.put("name", "default");
		// Stored as the enum value; readers must expect SendSignalAction.
		params.put("associatedAction",action);
		setNextView(nextViewId);
	}
	
	public enum SendSignalAction {
		NONE, CREATE_DEVICE
	}
	
}
