/*
 * A container holding a list of ExecutorCollection objects. The list is returned and replaced by
 * reference, so changes through either side affect the container.
 */
package bsc.api.modules.connections.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.modules.connections.model.IModelConnections;
import bsc.api.modules.connections.model.executor.ExecutorCollection;

import java.util.ArrayList;
import java.util.List;

public class ExecutorCollectionContainer extends AContainer implements IModelConnections {

	/* Private Attributes */
	private static final long				serialVersionUID	= 5726183957010768134L;
	private List<ExecutorCollection>	collections			= new ArrayList<ExecutorCollection>();

	/* Public Constructors */
	public ExecutorCollectionContainer() {}

	/* Public Methods */
	public void addCollection(ExecutorCollection pCollection) {
		// setCollections can store null, so adding first recreates an empty list rather than
		// throwing. Null entries and duplicates are appended unchanged.
		if (this.collections == null) {
			this.collections = new ArrayList<ExecutorCollection>();
		}
		this.collections.add(pCollection);
	}

	/* Public Getter and Setter */
	public List<ExecutorCollection> getCollections() {
		return this.collections;
	}

	public void setCollections(List<ExecutorCollection> pCollections) {
		this.collections = pCollections;
	}

}
