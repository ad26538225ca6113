/*
 * Builds a fixed list of three DeviceProfileData entries in memory and writes each one to its own
 * JSON file in the working directory. The args parameter is not read. The entries are created with
 * the nine-argument constructor, so enabled stays false and schemaVersion stays 0. Both are
 * primitives, so they appear in every file.
 */
package telnevex.device;

import com.fasterxml.jackson.databind.ObjectMapper;

import telnevex.device.profile.DeviceProfileData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeviceProfileGenerator {

	public static void generateProfileFiles(String[] args) {
		
		// The list order sets the write order. A failed write does not stop the entries after it.
		List<DeviceProfile> list = new ArrayList<>();

		// FUD61NPN
		list.add(new DeviceProfileData("enocean.telnevex.fud61npn-230v",
				new SensorIndex[] {
						new SensorIndex("Dimmer", SensorIndex.SensorType.VALUE),
						new SensorIndex("Priority", SensorIndex.SensorType.STATE) },
				new String[] {"default"}, new String[] { "default" }, "", new String[] {}, "telnevex", "FUD61NPN-230V",
				new DeviceProfile.Category[] { DeviceProfile.Category.LIGHT }));

		// FMS61NP
		list.add(new DeviceProfileData("enocean.telnevex.fms61np-230v",
				new SensorIndex[] {
						new SensorIndex("Channel1", SensorIndex.SensorType.MIXED),
						new SensorIndex("Channel2", SensorIndex.SensorType.MIXED) },
				new String[] {"Channel1", "Channel2"}, new String[] { "default" }, "", new String[] {}, "telnevex",
				"FMS61NP-230V", new DeviceProfile.Category[] { DeviceProfile.Category.LIGHT }));

		// FMZ61-230V
		list.add(new DeviceProfileData("enocean.telnevex.fmz61-230v",
				new SensorIndex[] {
						new SensorIndex("Button", SensorIndex.SensorType.STATE),
						new SensorIndex("Relay", SensorIndex.SensorType.STATE) },
				new String[] {"default"}, new String[] { "default" }, "", new String[] {}, "telnevex", "FMZ61-230V",
				new DeviceProfile.Category[] { DeviceProfile.Category.LIGHT }));

		// Local mapper
		ObjectMapper mapper = new ObjectMapper();
		// NON_NULL drops only null references. The empty superType "" and empty subTypes arrays
		// above are still written as "" and [].
		mapper.setSerializationInclusion(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL);

		for (DeviceProfile device : list) {
			try {
				// Each file is named after the profile, for example
				// "enocean.telnevex.fmz61-230v_Details.json"; a failed write is printed and the loop
				// moves on.
				mapper.writeValue(new File(device.getName() + "_Details.json"), device);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
