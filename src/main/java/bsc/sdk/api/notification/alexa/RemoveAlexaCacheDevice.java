/*
 * Cache notification naming a user and a device id, both required to be non-null at construction.
 * The setter can later replace the device id without that check.
 */
package bsc.sdk.api.notification.alexa;

import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import java.util.Objects;

public class RemoveAlexaCacheDevice extends AlexaCacheNotification {

	private String deviceID;

	public RemoveAlexaCacheDevice(UserCredentialIdentifier user, String deviceID) {

		super();
		this.user = Objects.requireNonNull(user, "user must not be null!");
		this.deviceID = Objects.requireNonNull(deviceID, "deviceID must not be null!");
	}

	public String getDeviceID() {

		return this.deviceID;
	}

	public void setDeviceID(String deviceID) {

		this.deviceID = deviceID;
	}

	@Override
	public String toString() {

		return "RemoveAlexaCacheDevice [user=" + this.user + ", deviceID=" + this.deviceID + ", getTimestamp()="
				+ this.getTimestamp() + "]";
	}
}
