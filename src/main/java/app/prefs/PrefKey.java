/*
 * Names a preference together with its value type, so PrefsStore can cast values on read and
 * write. Equality and hash use the name and the type's string form, so two keys built separately
 * with the same name and type find the same map entry.
 */
package app.prefs;

public class PrefKey<T> {
	private final String name;
	private final Class<T> type;
	
	private final String typeName;

	public PrefKey(String name, Class<T> type) {
		super();

		this.name = name;
		this.type = type;

		typeName = type.toString();
	}

	public String getName() {
		return name;
	}

	public Class<T> getType() {
		return type;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Requires an exact class match, so a subclass of PrefKey never equals a PrefKey.
		if (PrefKey.class != obj.getClass()) {
			return false;
		}

		final PrefKey<?> other = (PrefKey<?>) obj;

		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else {
			if (!name.equals(other.name)) {
				return false;
			}
		}

		if (typeName == null) {
			if (other.typeName != null) {
				return false;
			}
		} else {
			if (!typeName.equals(other.typeName)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((typeName == null) ? 0 : typeName.hashCode());

		return result;
	}
}
