package bsc.api.modules.usergroupmanagement.model.container;

import bsc.api.basic.container.AGenericObjectContainer;
import bsc.api.basic.container.TYPE;
import bsc.api.modules.usergroupmanagement.model.IModelUserGroupManagement;
import bsc.api.modules.usergroupmanagement.model.permission.APermission;

import java.util.List;

/**
* Beinhalten die Berechtigungen einer Gruppe für <code>APermission</code>-Objekte
*/
public class PermissionContainer extends AGenericObjectContainer<APermission> implements IModelUserGroupManagement {
	private static final long serialVersionUID = -3510507732118872447L;
	
	/**
	 * ID der Gruppe, auf welche sich diese Berechtigungen beziehen
	 */
	protected String userGroupID;
	
	/**
	 * Konstruktor
	 */
	public PermissionContainer() {
		// Keine Zuweisung
	}
	
	/**
	 * ID der Gruppe, auf welche sich diese Berechtigungen beziehen
	 * @return ID der Gruppe
	 */
	public String getGroupID() {
		return userGroupID;
	}
	
	/**
	 * Berechtigungen der Gruppe für die in <code>APermission</code>-Objekten beinhalteten Inhalte
	 * @return Berechtigungen
	 */
	public List<APermission> getPermissions() {
		// Delegates to the inherited object list; whether the result may be null or is shared
		// depends on the superclass.
		return getObjects();
	}
	
	/**
	 * ID der Gruppe, auf welche sich diese Berechtigungen beziehen
	 * @param userGroupID ID der Gruppe
	 */
	public void setGroupID(String userGroupID) {
		this.userGroupID = userGroupID;
	}
	
	/**
	 * Berechtigungen der Gruppe für die in <code>APermission</code>-Objekten beinhalteten Inhalte
	 * @param list Berechtigungen
	 */
	public void setPermissions(List<APermission> list) {
		setObjects(list);
	}
	
	/**
	 * Includes the sequence fields so split transfers of one group's permissions can be told apart
	 * in logs.
	 */
	@Override
	public String toString() {
		// Reads the inherited fields directly, so renaming them in the superclass breaks this
		// method.
		return "PermissionContainer [groupID=" + userGroupID + ", objects=" + objects + ", type=" + type
				+ ", sequenceId=" + sequenceId + ", sequenceLength=" + sequenceLength + ", sequenceCount="
				+ sequenceCount + "]";
	}
	
	/**
	 * Konstruktor
	 * @param list Berechtigungen der Gruppe für die in <code>APermission</code>-Objekten beinhalteten Inhalte
	 * @param userGroupID ID der Gruppe, auf welche sich diese Berechtigungen beziehen
	 */
	public PermissionContainer(List<APermission> list, String userGroupID) {
		super(TYPE.FULL, list);
		// The group ID is assigned only after the superclass has stored the list, so a null or
		// empty list still yields a container tagged with this group.
		this.userGroupID = userGroupID;
	}

}
