package bsc.api.modules.objecttag;

/**
 * 
 * Verschiedene Markierungen
 * 
 * @deprecated
 *
 */
@Deprecated
public enum ObjectTag {
	/**
	 * Commands store tags as the constant name, so renaming a constant changes the stored string.
	 */
	RECYCLE_BIN, // Papierkorb
	FLOOR, // Ein Etage
	ROOM // Ein Raum
}
