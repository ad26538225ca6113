package bsc.sdk.api.notification.objects;

import bsc.sdk.api.notification.ANotification;

/**
 * notifications the receiving of a FullObjectContainerReceived 
 * 
 */
public class FullObjectContainerReceived extends ANotification {

}
