package bsc.api.modules.usermanagement.commands;

import bsc.api.modules.usermanagement.IModuleUserManagement;

/**
* Sammelt alle Commands für die Benutzer-Verwaltung
*/
public interface ICommandsUserManagement extends IModuleUserManagement {
	// Keine Methoden
}
