package bsc.api.modules.usermanagement;

import bsc.api.modules.IModuleClass;

/**
* Sammelt alle Module-Commands für die Benutzer-Verwaltung
*/
public interface IModuleUserManagement extends IModuleClass {
	// Keine Methoden
}
