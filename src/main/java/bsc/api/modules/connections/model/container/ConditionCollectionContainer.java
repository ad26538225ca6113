/*
 * A container holding a list of ConditionCollection objects. The list is returned and replaced by
 * reference, so callers share it with the container.
 */
package bsc.api.modules.connections.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.modules.connections.model.IModelConnections;
import bsc.api.modules.connections.model.condition.ConditionCollection;

import java.util.ArrayList;
import java.util.List;

public class ConditionCollectionContainer extends AContainer implements IModelConnections {

	/* Private Attributes */
	private static final long				serialVersionUID	= -3911940441200553361L;
	private List<ConditionCollection>	collections			= new ArrayList<ConditionCollection>();

	/* Public Constructors */
	public ConditionCollectionContainer() {}

	/* Public Methods */
	public void addCollection(ConditionCollection pCollection) {
		// setCollections can store null, so adding first recreates an empty list instead of
		// throwing NullPointerException. Null entries and duplicates are appended as they come.
		if (this.collections == null) {
			this.collections = new ArrayList<ConditionCollection>();
		}
		this.collections.add(pCollection);
	}

	/* Public Getter and Setter */
	public List<ConditionCollection> getCollections() {
		return this.collections;
	}

	public void setCollections(List<ConditionCollection> pCollections) {
		this.collections = pCollections;
	}

}
