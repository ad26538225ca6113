package bsc.api.modules.connections.model.condition;

import bsc.api.IMetaInformation;
import bsc.api.modules.connections.model.CollectionsMetaInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named group of conditions that also carries string meta information through a helper that is not
 * serialized.
 */
public class ConditionCollection extends ACondition<ConditionCollection.Comparator> implements IMetaInformation {

	/* Public Enums */
	public static enum Comparator {
		/**
		 * Has no constants, so the inherited comparator can only ever be null here.
		 */
		;
	}

	/* Private Attributes */
	private static final long			serialVersionUID	= 7614800853546408987L;
	/**
	 * Transient, so it is absent after deserialization until _initAfterJSON or setMetaInformation
	 * rebuilds it.
	 */
	private transient CollectionsMetaInformation	metaInformationClass;

	/* Protected Attributes */
	protected String									description;
	protected String									id;
	protected String									name;
	/**
	 * Initialized non-null, but setConditions may replace it with null.
	 */
	protected List<ACondition<Enum<?>>>					conditions			= new ArrayList<ACondition<Enum<?>>>();
	/**
	 * The map actually stored; the helper wraps this same instance, so writes through it land
	 * here.
	 */
	protected HashMap<String, String>					metaInformation;

	/* Public Constructors */
	public ConditionCollection() {
		// The map is created first so the helper below wraps the field's own instance rather than
		// a separate one.
		this.metaInformation = new HashMap<String, String>();
		this.metaInformationClass = new CollectionsMetaInformation(this.metaInformation);
	}

	/* Private Methods */
	/** Java serialization (the SDK's deep clone before each send) leaves out the transient helper too. */
	private Object readResolve() {
		_initAfterJSON();
		return this;
	}

	@SuppressWarnings("unused")
	private void _initAfterJSON() {
		// Restores the state the constructor would have set when deserialized data had no map.
		if (this.metaInformation == null) {
			this.metaInformation = new HashMap<String, String>();
		}
		if (this.metaInformationClass == null) {
			this.metaInformationClass = new CollectionsMetaInformation(this.metaInformation);
		} else {
			// An existing helper is pointed at the deserialized map so both share one instance
			// again.
			this.metaInformationClass.setMetaInformation(this.metaInformation);
		}
	}

	/** Java serialization (the server clones each answer before sending it) skips the transient helper too. */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		_initAfterJSON();
	}

	/* Public Getter and Setter */
	public void addMetaInformation(String pKey, String pValue) {
		// All meta accessors delegate to the helper and fail if it was not rebuilt after
		// deserialization.
		this.metaInformationClass.addMetaInformation(pKey, pValue);
	}

	public void addMetaInformation(String pKey, String pSubKey, String pValue) {
		this.metaInformationClass.addMetaInformation(pKey, pSubKey, pValue);
	}

	public void addMetaInformation(String pKey, Map<String, String> pValues) {
		this.metaInformationClass.addMetaInformation(pKey, pValues);
	}

	public void clearMetaInformations() {
		this.metaInformationClass.clearMetaInformations();
	}

	public Map<String, String> getAllMetaInformations() {
		return this.metaInformationClass.getAllMetaInformations();
	}

	public List<ACondition<Enum<?>>> getConditions() {
		return this.conditions;
	}

	public String getDescription() {
		return this.description;
	}

	public String getID() {
		return this.id;
	}

	public String getMetaInformation(String pKey) {
		return this.metaInformationClass.getMetaInformation(pKey);
	}

	public String getMetaInformation(String pKey, String pSubKey) {
		return this.metaInformationClass.getMetaInformation(pKey, pSubKey);
	}

	public String getName() {
		return this.name;
	}

	public void removeMetaInformation(String pKey) {
		this.metaInformationClass.removeMetaInformation(pKey);
	}

	public void setConditions(List<ACondition<Enum<?>>> pConditions) {
		this.conditions = pConditions;
	}

	public void setDescription(String pDescription) {
		this.description = pDescription;
	}

	public void setID(String pID) {
		this.id = pID;
	}

	/**
	 * Null becomes an empty map; the helper is created or re-pointed so it keeps sharing this map.
	 */
	protected void setMetaInformation(HashMap<String, String> pInformations) {
		if (pInformations == null) {
			pInformations = new HashMap<String, String>();
		}
		this.metaInformation = pInformations;
		if (this.metaInformationClass == null) {
			this.metaInformationClass = new CollectionsMetaInformation(this.metaInformation);
		} else {
			this.metaInformationClass.setMetaInformation(this.metaInformation);
		}
	}

	public void setName(String pName) {
		this.name = pName;
	}

}
