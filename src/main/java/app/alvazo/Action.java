package app.alvazo;

import app.text.Language;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a button for device teach in, e.g.
 * OK or CANCEL.
 *
 */
public class Action {

	/**
	 * Id of the button.
	 */
	protected String actionId;

	/**
	 * Name shown to the user, e.g.
	 * the caption of an action button in the UI.
	 */
	protected Map<String, String> name = new HashMap<String, String>();

	/**
	 * Navigation target after the button
	 * is pressed, e.g. next view which should
	 * be shown.
	 */
	protected String nextView;

	/**
	 * Additional parameter for the action, e.g.
	 * data required during teach in or for
	 * post processing.
	 */
	protected Map<String, Object> params = new HashMap<String, Object>();

	/**
	 * Adds name for the given language.
	 *
	 * @param language
	 * @param name
	 */
	public void putName(Language language, String name) {

		// Names are keyed by the language code, so a second name for the same language replaces
		// the first.
		this.name.put(language.getCode(), name);
	}

	public String getActionId() {

		return actionId;
	}

	public Map<String, String> getName() {

		return name;
	}

	public String getNextView() {

		return nextView;
	}

	public Map<String, Object> getParams() {

		return params;
	}

	/**
	 * Params keep their boxed type; whoever reads them must know the key's type, since they all
	 * share one Object map.
	 */
	public void putIntParam(String key, int value) {
		params.put(key, value);
	}
	
	public void putStringParam(String key, String value) {
		params.put(key, value);
	}
	
	public void putBooleanParam(String key, boolean value) {
		params.put(key, value);
	}

	public void setActionId(String actionId) {

		this.actionId = actionId;
	}

	public void setName(Map<String, String> name) {

		this.name = name;
	}

	public void setNextView(String nextView) {

		this.nextView = nextView;
	}

	/**
	 * The map is kept as given, not copied, so later changes made by the caller show up in this
	 * action, and null makes the put methods throw.
	 */
	public void setParams(Map<String, Object> params) {

		this.params = params;
	}

	@Override
	public String toString() {

		return "Action [actionID=" + actionId + ", name=" + name
				+ ", nextView=" + nextView + ", params=" + params + "]";
	}

	public Action() {

	}

	/**
	 * All four values are stored as given, and passing null for name or params makes putName and
	 * the param puts throw.
	 */
	public Action(String actionID, Map<String, String> name, String nextView,
			Map<String, Object> params) {

		super();
		this.actionId = actionID;
		this.name = name;
		this.nextView = nextView;
		this.params = params;
	}
}
