/*
 * Common view that lets callers read the payload of received and targeted messages alike.
 */
package bsc.sdk.kernel.bus.messages;

public interface IObjectContainer {
    
    Object getObject();
    
}
