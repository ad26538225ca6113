/*
 * Marker interface with no members; message classes implement it to be tagged as module messages.
 */
package bsc.sdk.kernel.bus.messages;

public interface ModuleMessage {

}
