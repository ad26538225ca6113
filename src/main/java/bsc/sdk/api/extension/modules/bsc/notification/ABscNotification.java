/*
 * Base for BSC notification listeners; it binds them to the BSC extension id and lets their
 * executors read chosen extension settings as a map from setting name to value.
 */
package bsc.sdk.api.extension.modules.bsc.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.AExtension;
import bsc.sdk.api.extension.modules.bsc.BscExtension;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

import java.util.HashMap;

public abstract class ABscNotification<T extends INotification> extends AObjectNotificationListener<T> {
	public ABscNotification(ANotificationExecutor<T> executor, Environment environment) {
		super(Enumerations.EXTENSION_ID.BSC, executor, environment);
	}

	/**
	 * Keys are the enum constant names; settings with a null value are left out, and a null
	 * extension yields an empty map. With only ALIAS set to "a", the keys {OEM, ALIAS} give
	 * {ALIAS=a}.
	 */
	public HashMap<String, String> getExtensionSettings(BscExtension.SETTINGS[] keys) {
		HashMap<String, String> settings = new HashMap<>();

		AExtension extension = (AExtension)this.getExtension();

		if (extension != null) {
			for (BscExtension.SETTINGS item : keys) {
				String name = item.name();
				String value = extension.getExtensionSetting(name);
				if (value != null) {
					settings.put(name, value);
				}
			}
		}


		return settings;

	}
}
