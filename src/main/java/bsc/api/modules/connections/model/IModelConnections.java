/*
 * Marker interface with no members of its own, tying the connection model types to
 * IModuleConnections.
 */
package bsc.api.modules.connections.model;

import bsc.api.modules.connections.IModuleConnections;

public interface IModelConnections extends IModuleConnections {}
