/*
 * Base for voice control notification handlers: ties each one to the voice control extension ID
 * and adds a lookup that copies chosen user-config settings from that extension into a map.
 * Subclasses supply the executor that runs when a matching notification arrives.
 */
package bsc.sdk.api.extension.modules.voicecontrol.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.AExtension;
import bsc.sdk.api.extension.modules.userconfig.UserConfigExtension;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

import java.util.HashMap;

public abstract class AVoiceControlNotification<T extends INotification>
		extends AObjectNotificationListener<T>
{

	public AVoiceControlNotification(ANotificationExecutor<T> executor, Environment environment)
	{
		super(Enumerations.EXTENSION_ID.VOICECONTROL, executor, environment);
	}

	/**
	 * Adds requested extension settings to result.
	 * 
	 * @param settings
	 *            Requested extension setting keys.
	 * @return Map with found extension settings.
	 */
	public HashMap<String, String> getExtensionSettings(UserConfigExtension.SETTINGS[] settings)
	{
		HashMap<String, String> settingsMap = new HashMap<String, String>();

		// Looked up on every call through the environment's extension manager; when nothing is
		// registered under the voice control ID the loop is skipped and an empty map is returned.
		AExtension extension = (AExtension) getExtension();

		if (extension != null)
		{
			for (UserConfigExtension.SETTINGS setting : settings)
			{
				String settingName = setting.name();

				String value = extension.getExtensionSetting(settingName);
				// Settings without a value are left out, so for [A, B] where only A has one the
				// result is {A=value}; a repeated key gives one entry.
				if (value != null)
				{
					settingsMap.put(settingName, value);
				}
			}
		}

		return settingsMap;
	}
}
