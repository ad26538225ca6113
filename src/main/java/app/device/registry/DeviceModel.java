/*
 * Abstract base for device models, holding a code, a description and per-OEM names, plus a map
 * that indexes those names by OEM code. setOemNames rebuilds that map, so getOemName reflects only
 * the latest array. This class does not register itself; its subclasses do.
 */
package app.device.registry;

import java.util.HashMap;

public abstract class DeviceModel extends RegistryEntry {
	private int						id			= -1;
	private String					description	= null;
	private OemName[]				oemNames	= null;

	private HashMap<Integer, OemName>	oemsByCode	= new HashMap<>();

	// DeviceModel default constructor
	public DeviceModel() {
		super();
	}

	@Override
	protected int getId() {
		return getCode();
	}

	public int getCode() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public OemName getOemName(int oemCode) {
		return oemsByCode.get(oemCode);
	}

	public OemName[] getOemNames() {
		return oemNames;
	}

	public void rebuildIndex() {
		oemsByCode.clear();

		// Throws NullPointerException while oemNames is still null. If two entries share an OEM
		// code, the later one wins.
		for (OemName oemName : oemNames) {
			oemsByCode.put(oemName.getOem(), oemName);
		}
	}

	public void setCode(int id) {
		this.id = id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	// Sets the oem name list in the model and recreates the index for oem identification
	public void setOemNames(OemName[] oemNames) {
		this.oemNames = oemNames;

		rebuildIndex();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + ": code=" + id + ", description=" + description;
	}
}
