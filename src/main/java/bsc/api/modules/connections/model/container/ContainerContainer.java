/*
 * A container that nests other AContainer objects in one list. Its getter returns that list and
 * its setter stores the given list, both without copying.
 */
package bsc.api.modules.connections.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.modules.connections.model.IModelConnections;

import java.util.ArrayList;
import java.util.List;

public class ContainerContainer extends AContainer implements IModelConnections {

	/* Private Attributes */
	private static final long	serialVersionUID	= -2770292700082676371L;
	private List<AContainer>	containers			= new ArrayList<AContainer>();

	/* Public Constructors */
	public ContainerContainer() {}

	/* Public Methods */
	public void addContainer(AContainer pContainer) {
		// Recreates the list if setContainers left it null. Null entries and repeated containers
		// are appended without any check.
		if (this.containers == null) {
			this.containers = new ArrayList<AContainer>();
		}
		this.containers.add(pContainer);
	}

	/* Public Getter and Setter */
	public List<AContainer> getContainers() {
		return this.containers;
	}

	public void setContainers(List<AContainer> pContainers) {
		this.containers = pContainers;
	}

}
