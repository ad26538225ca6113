package alvazo.actions;

import app.text.Language;
import app.alvazo.Action;

public class AssignAckStep extends Action{

	/**
	 * Create a Step for next view and action type.
	 * @param nextViewId view id to switch to when performing the action
	 * @param action action type
	 */
	public AssignAckStep (
			String nextViewId,
			AssignAckAction action) {
		// Action id picked up by whatever handles this step; the button label set below is the
		// German and English text.
		setActionId("alvazo.assignAcknowledgeID");
		putName(Language.DE, "Zuweisen");
		putName(Language.EN, "Assign");
		params.put("name", "default");
		// Stored as the enum itself, so readers of params must cast back to AssignAckAction.
		params.put("associatedAction",action);
		setNextView(nextViewId);
	}
	
	public enum AssignAckAction {
		NONE, CREATE_DEVICE
	}
	
}
