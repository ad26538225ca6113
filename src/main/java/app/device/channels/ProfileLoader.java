/*
 * Moves DeviceConfig profiles between objects, JSON files and JSON strings through one shared
 * ObjectMapper that getMapper creates on first use. Writing goes through the profile's own
 * serialization. Reading always targets DelegatingLinkConfig. exportProfile writes a file and then
 * reads it back through printProfile, which prints each setting, link and function. Every read and
 * write catches IOException, prints the stack trace and carries on. The readers return null on
 * failure, which printProfile checks for.
 */
package app.device.channels;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.link.config.ConfigSetting;
import app.link.config.DelegatingLinkConfig;
import app.link.config.DeviceConfig;
import app.link.config.LinkEntry;
import app.link.config.LinkFunction;
import app.link.config.SettingGroup;

import java.io.File;
import java.io.IOException;

public class ProfileLoader {
	private static ObjectMapper mapper;

	public static void exportProfile(DeviceConfig profile, String filename) {
		writeProfile(profile, filename);
		printProfile(filename);
	}

	public static void writeProfile(DeviceConfig profile, String filename) {
		try {
			ObjectMapper mapper = getMapper();
			mapper.writeValue(new File(filename), profile);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String readProfileJson(DeviceConfig profile) {
		try {
			final ObjectMapper mapper = getMapper();
			return mapper.writeValueAsString(profile);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		// Null is returned only after the exception has been printed, so callers must check for
		// it.
		return null;
	}

	public static ObjectMapper getMapper() {
		// The lazy field is shared by every method here, so the NON_NULL rule applies to all
		// writes: null fields are left out of the JSON.
		if (mapper == null) {
			mapper = new ObjectMapper();
			mapper.setSerializationInclusion(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL);
		}
		return mapper;
	}

	public static DeviceConfig loadProfile(String filename) {
		try {
			ObjectMapper mapper = getMapper();
			return mapper.readValue(new File(filename), DelegatingLinkConfig.class);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static DeviceConfig loadProfileFromJson(String json) {
		try {
			ObjectMapper mapper = getMapper();
			return mapper.readValue(json, DelegatingLinkConfig.class);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The args parameter is not read. Each profile goes to a fixed file name in the working
	 * directory and is printed back right after it is written.
	 */
	public static void exportAll(String[] args) {
		exportProfile(DimmerProfiles.buildProfile(), "MSC_enocean.telnevex.fud62npn-ble.json");
		exportProfile(ChannelProfileFactory.buildProfile(), "MSC_enocean.telnevex.fsr62-ble.json");
		exportProfile(DeviceProfileFactory.buildDeviceDescription(), "MSC_enocean.telnevex.fsr62np-ble.json");
		exportProfile(ProfileFactory.createProfile(), "MSC_enocean.telnevex.fsr62np2-ble.json");
		exportProfile(ShadingProfileFactory.createProfile(), "MSC_enocean.telnevex.fsb62np-ble.json");
	}

	public static void printProfile(String filename) {
		// A failed write in exportProfile is only printed, so this reads whatever file is at the
		// path, and a missing or unreadable file leads to the "Failed to print" line.
		DeviceConfig profile = loadProfile(filename);
		if (profile != null) {
			for (SettingGroup group : profile.getSettingGroups()) {
				for (ConfigSetting setting : group.getSettings()) {
					System.out.println(setting);
				}
			}
			// links
			for (LinkEntry element : profile.getLinks()) {
				System.out.println(element);
			}
			// functions
			for (LinkFunction tag : profile.getFunctions()) {
				System.out.println(tag);
			}
		}
		else {
			System.out.println("Failed to print: " + filename);
		}
	}
}
