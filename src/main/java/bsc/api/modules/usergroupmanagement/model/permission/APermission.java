package bsc.api.modules.usergroupmanagement.model.permission;

import bsc.api.IApiObject;
import bsc.api.modules.usergroupmanagement.model.IModelUserGroupManagement;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
* Beinhaltet Berechtigungen für die verschiedenen Objekte
*/
public class APermission implements IApiObject, IModelUserGroupManagement {
	private static final long serialVersionUID = -253050147427514066L;	
	
	/**
	 * Arten der Berechtigungen
	 */
	public enum Permission {
		/** Berechtigung das angefragte Objekt abzufragen und alle Daten außer der "erweiterten Metainformationen" einzusehen */
		VIEW,
		/** Berechtigung das angefragte Objekt abzufragen und alle Daten inklusive der "erweiterten Metainformationen" einzusehen */
		VIEW_EXTENDED,
		/** Berechtigung das angefragte Objekt/Teile des angefragten Objekts zu erzeugen */
		EXECUTE,
		/** Berechtigung das angefragte Objekt in den Metainformationen zu verändern */
		CONFIGURE,
		/** Berechtigung das angefragte Objekt in den Parametereinstellungen/Hauptfunktionen/etc. zu verändern */
		MODIFY,
		/** Berechtigung das angefragte Objekt/Teile des angeführten Objekts zu löschen */
		DELETE
	}
	
	/**
	 * Berechtigungen
	 */
	protected List<Permission> permissions;
	
	/**
	 * Konstruktor
	 */
	public APermission() {
		// Keine Zuweisung
	}
	
	/**
	 * Fügt eine neue Berechtigungsart hinzu
	 * @param permission Erlaubte Berechtigungsart
	 */
	public void addPermission(Permission permission) {
		if (permission != null) {
			// The list is not checked for existing entries, so adding the same permission twice
			// stores it twice.
			getPermissions().add(permission);
		}
	}

	/**
	 * Gibt die Berechtigungen zurück
	 * @return Liste von allen Berechtigungen
	 */
	public List<Permission> getPermissions() {
		// Created lazily, so a new or deserialized object without a list still returns an empty,
		// writable list.
		if (permissions == null) {
			permissions = new ArrayList<Permission>();
		}
		return permissions;
	}
	
	/**
	 * Entfernt eine Berechtigungsart
	 * @param permission Erlaubte Berechtigungsart, welche enfentfernt werden soll
	 */
	public void removePermission(Permission permission) {
		if (permission != null) {
			// Removes only the first match, so a permission added twice stays granted once.
			getPermissions().remove(permission);
		}
	}
	
	/**
	 * Setzt die Berechtigungen
	 * @param permissions Liste von allen Berechtigungen
	 */
	public void setPermissions(List<Permission> permissions) {
		// Stores the given list itself, without copying; null is accepted and is replaced by an
		// empty list on the next read.
		this.permissions = permissions;
	}
	
	/**
	 * Fügt neue Berechtigungsarten hinzu
	 * @param permissions Erlaubte Berechtigungsarten
	 */
	public void addPermission(Permission ... permissions) {
		if (permissions != null) {
			for (Permission permission : permissions) {
				addPermission(permission);
			}
		}
	}
	
	/**
	 * Entfernt Berechtigungsarten
	 * @param permissions Erlaubte Berechtigungsarten
	 */
	public void removePermission(Permission ... permissions) {
		if (permissions != null) {
			for (Permission permission : permissions) {
				removePermission(permission);
			}
		}
	}
	
	
	/**
	 * Setzt die Berechtigungen
	 * @param permissions Liste von allen Berechtigungen
	 */
	public void setPermissions(EnumSet<Permission> permissions) {
		// A null set leaves the current permissions unchanged instead of clearing them.
		if (permissions != null) {
			List<Permission> list = new ArrayList<Permission>();
			// The set's natural order is kept, so the list follows the declaration order of the
			// enum and has no duplicates.
			list.addAll(permissions);
			setPermissions(list);
		}
	}
	
	/**
	 * Setzt die Berechtigungen
	 * @param permissions Liste von allen Berechtigungen
	 */
	public void setPermissions(Permission ... permissions) {
		if (permissions != null) {
			List<Permission> list = new ArrayList<Permission>();
			for (Permission permission : permissions) {
				// Unlike the add methods, null elements are stored here as they are.
				list.add(permission);
			}
			setPermissions(list);
		}
	}
	
}
