package bsc.api.modules.usermanagement.model;

import bsc.api.modules.usermanagement.IModuleUserManagement;

/**
* Sammelt alle Modelle für die Benutzer-Verwaltung
*/
public interface IModelUserManagement extends IModuleUserManagement {
	// Keine Methoden	
}
