/*
 * Bundles a collection of user groups into the generic object container so they can be sent
 * together. Its one constructor fixes the container type to TYPE.FULL.
 */
package bsc.api.modules.usergroupmanagement.model.container;

import bsc.api.basic.container.AGenericObjectContainer;
import bsc.api.basic.container.TYPE;
import bsc.api.modules.usergroupmanagement.model.IModelUserGroupManagement;
import bsc.api.modules.usergroupmanagement.model.UserGroup;

import java.util.Collection;

/**
* Container zum Versenden von verschiedenen Nutzergruppen
*/
public class UserGroupContainer extends AGenericObjectContainer<UserGroup> implements IModelUserGroupManagement {
	/**
	 * Version marker for Java serialization of this container.
	 */
	private static final long serialVersionUID = -1747006952504356059L;
	
	/**
	 * Konstruktor
	 * @param collecion Nutzergruppen
	 */
	public UserGroupContainer(Collection<UserGroup> collecion) {
		// The caller passes only the groups, and the type is always TYPE.FULL here.
		super(TYPE.FULL, collecion);
	}

}
