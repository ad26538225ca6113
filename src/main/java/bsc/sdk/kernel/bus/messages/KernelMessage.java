/*
 * Marker interface with no members; message classes implement it to be tagged as kernel messages.
 */
package bsc.sdk.kernel.bus.messages;

public interface KernelMessage {

}
