/*
 * Marker interface for timer model objects; it extends the timer module type and adds no members.
 */
package bsc.api.modules.timer.model;

import bsc.api.modules.timer.IModuleTimer;

public interface IModelTimer extends IModuleTimer {

	
}
