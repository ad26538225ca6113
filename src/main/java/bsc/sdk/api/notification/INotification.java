/*
 * Marker type for notifications; it declares no methods.
 */
package bsc.sdk.api.notification;

public interface INotification {

}
