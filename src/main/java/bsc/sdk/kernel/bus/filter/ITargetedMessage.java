/*
 * Declares a message addressed to a set of target names.
 */
package bsc.sdk.kernel.bus.filter;

import java.util.Set;

/**
 * 定向消息
 */
public interface ITargetedMessage {

	public Set<String> getTargets();

}
