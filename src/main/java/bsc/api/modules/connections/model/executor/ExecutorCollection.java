package bsc.api.modules.connections.model.executor;

import bsc.api.IMetaInformation;
import bsc.api.modules.connections.model.CollectionsMetaInformation;
import bsc.api.modules.connections.model.IModelConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named group of executors with the same meta information handling as ConditionCollection.
 */
public class ExecutorCollection implements IModelConnections, IMetaInformation {

	/* Private Attributes */
	private static final long			serialVersionUID	= 217532491567094927L;
	/**
	 * Transient helper; must be rebuilt after deserialization before any meta accessor is used.
	 */
	private transient CollectionsMetaInformation	metaInformationClass;

	/* Protected Attributes */
	protected String					description;
	protected String					id;
	protected String					name;
	protected List<AExecutor>			executors			= new ArrayList<AExecutor>();
	/**
	 * The helper wraps this same map instance, so its changes appear here and get serialized.
	 */
	private HashMap<String, String>					metaInformation;

	/* Public Constructors */
	public ExecutorCollection() {
		// The map exists before the helper so both refer to one instance.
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
		// Deserialized data may lack the map; an empty one restores constructor state.
		if (this.metaInformation == null) {
			this.metaInformation = new HashMap<String, String>();
		}
		if (this.metaInformationClass == null) {
			this.metaInformationClass = new CollectionsMetaInformation(this.metaInformation);
		} else {
			// Re-points an existing helper at the new map so they share it again.
			this.metaInformationClass.setMetaInformation(this.metaInformation);
		}
	}

	/** Java serialization (the server clones each answer before sending it) skips the transient helper too. */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		_initAfterJSON();
	}

	/* Public Mehtods */
	public void addExecutor(AExecutor pExecutor) {
		// The list may be null after setExecutors(null) or deserialization, so it is re-created
		// first.
		if (this.executors == null) {
			this.executors = new ArrayList<AExecutor>();
		}
		this.executors.add(pExecutor);
	}

	
	/* Public Getter and Setter */
	public void addMetaInformation(String pKey, String pValue) {
		// Every meta accessor below throws if the helper was not restored.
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

	public String getDescription() {
		return this.description;
	}

	public List<AExecutor> getExecutors() {
		return this.executors;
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

	public void setDescription(String pDescription) {
		this.description = pDescription;
	}

	public void setExecutors(List<AExecutor> pExecutors) {
		this.executors = pExecutors;
	}

	public void setID(String pID) {
		this.id = pID;
	}

	/**
	 * Null becomes an empty map, then the helper is created or re-pointed to keep sharing it.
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
