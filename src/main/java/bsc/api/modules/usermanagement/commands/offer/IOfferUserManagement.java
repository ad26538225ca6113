package bsc.api.modules.usermanagement.commands.offer;

import bsc.api.modules.usermanagement.IModuleUserManagement;

/**
* Sammelt alle Responses für die Benutzer-Verwaltung
*/
public interface IOfferUserManagement  extends IModuleUserManagement {
	// Keine Methoden
}
