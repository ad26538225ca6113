/*
 * Base class for M2M notification listeners; it binds them to the M2M extension id and adds a
 * helper that copies the chosen M2M settings from the extension into a map keyed by setting name.
 * Subclasses use that map as meta information.
 */
package bsc.sdk.api.extension.modules.m2m.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.AExtension;
import bsc.sdk.api.extension.modules.m2m.M2MExtension;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

import java.util.HashMap;

public abstract class AM2MNotification<T extends INotification> extends AObjectNotificationListener<T> {

	public AM2MNotification(ANotificationExecutor<T> executor, Environment environment) {
		super(Enumerations.EXTENSION_ID.M2M, executor, environment);
	}

	/**
	 * Method to retrieve a <i>HashMap<String, String></i> of key-value pairs from an extension, e.g.
	 * for adding extension specific meta data to some object
	 */
	public HashMap<String, String> getExtensionSettings(M2MExtension.SETTINGS[] keys) {

		HashMap<String, String> settings = new HashMap<>();
		// When no extension is found, the loop is skipped and an empty map is returned.
		AExtension extension = (AExtension) getExtension();

		if (extension != null) {
			for (M2MExtension.SETTINGS key : keys) {
				// The setting is read by the enum constant's name, so the key for SETTINGS.VID is
				// "VID".
				String _key = key.name();
				String setting = extension.getExtensionSetting(_key);
				// Unset settings are left out, so the map returned is never null but may have
				// fewer entries than keys, or none.
				if (setting != null) {
					settings.put(_key, setting);
				}
			}
		}
		return settings;
	}

}
