/*
 * Holds a color with an id and a name. Each new instance registers itself in the shared
 * RegistryEntry index during construction, so findById can later locate it by whatever id was set
 * afterwards.
 */
package app.device.registry;

public class Color extends RegistryEntry {
	private int id = -1;
	private String name = null;

	// Color default constructor
	public Color() {
		super();

		register(this);
	}

	public static Color findById(int id) {
		return (Color) find(id, Color.class.getName());
	}

	@Override
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Color: id=" + id + ", name=" + name;
	}
}
