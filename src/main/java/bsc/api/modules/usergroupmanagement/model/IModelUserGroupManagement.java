package bsc.api.modules.usergroupmanagement.model;

import bsc.api.modules.usergroupmanagement.IModuleUserGroupManagement;

/**
* Sammelt alle Modelle für die Benutzer-Gruppen-Verwaltung
*/
public interface IModelUserGroupManagement extends IModuleUserGroupManagement {
	// Keine Methoden
}
