package alvazo.actions;

import app.text.Language;
import app.alvazo.Action;

public class TestDeviceStep extends Action{

	/**
	 * create a action with button label test
	 * @param mainSensor main sensor to test
	 * @param nextViewId next view
	 */
	public TestDeviceStep (
			String mainSensor,
			String nextViewId) {
		setActionId("alvazo.testDevice");
		putName(Language.DE, "Testen");
		putName(Language.EN, "Test");
		// The sensor is passed through the params map under the same key CollectAcknowledgeStep
		// uses.
		params.put("mainSensor", mainSensor);
		setNextView(nextViewId);
	}
	
}
