package alvazo.actions;

import app.text.Language;
import app.alvazo.Action;

/**
 * Parameters travel in the params map under fixed keys, so the key strings must match what the
 * handler reads.
 */
public class CollectAcknowledgeStep extends Action{

	/**
	 * Create a step that collects an acknowledge signal
	 * @param mainSensor main sensor
	 * @param nextViewId next view
	 * @param mode is one of four modes
	 * @param action is one of three actions
	 */
	public CollectAcknowledgeStep (
			String mainSensor,
			String nextViewId,
			AcknowledgeMode mode,
			AcknowledgeAction action) {
		setActionId("alvazo.collectAcknowledgeID");
		putName(Language.DE, "R\u00fccksignal");
		putName(Language.EN, "Acknowledge");
		// Mode and action are stored as enum values, not strings.
		params.put("mode", mode);
		params.put("name", "default");
		params.put("mainSensor", mainSensor);
		params.put("associatedAction",action);
		setNextView(nextViewId);
	}
	
	public enum AcknowledgeAction {
		NONE, ASSIGN_ID, CREATE_DEVICE
	}
	
	public enum AcknowledgeMode {
		MANUAL, MANUAL_TRIGGER, SEMIAUTOMATIC, AUTOMATIC
	}
	
}
