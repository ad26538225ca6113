package bsc.sdk.tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
    * Die Klasse Tools beinhaltet Helfermethoden, die häufig zum Einsatz kommen.
    */
public class Tools3
{
	/* PUBLIC STAIC METHODS  */
	/*-----------------------*/
	/**
	 * Ermittelt alle Klassen des aufgerufenen ClassLoaders, die in einem bestimmten Packet definiert sind. Ist der
	 * Parameter <code>recursiv</code> wahr, ist die Suche auf alle Packete innerhalb des übergebenen erweitert.
	 *
	 * @param packageName Name des Packages
	 * @param recursive <code>true</code> Die Suche erfolgt innerhalb des Packages rekursiv in alle Unterpackages
	 * @return Liste aller im Package gefundenen Klassen
	 */
	public static Class<?>[] getClasses(String packageName, boolean recursive)
	{
		// Delegates to whichever ObjectCreator the static initializer or init chose; on an
		// unrecognised platform that creator throws IllegalArgumentException instead of returning
		// an empty array.
		return objectCreator.getClasses(packageName, recursive);
	}

	/**
	 * Ermittelt alle Klassen des aufgerufenen ClassLoaders, die in einem bestimmten Packet definiert sind. Ist der
	 * Parameter <code>recursiv</code> wahr, ist die Suche auf alle Packete innerhalb des übergebenen erweitert.
	 *
	 * @param packageName Name des Packages
	 * @param subClassOf Klasse, von der die ermittelten Klassen ableiten sollen
	 * @return Liste aller im Package gefundenen Klassen
	 */
	public static <T> List<Class<T>> getClasses(String packageName, Class<T> subClassOf)
	{
		return getClasses(packageName, subClassOf, true);
	}

	/**
	 * Ermittelt alle Klassen des aufgerufenen ClassLoaders, die in einem bestimmten Packet definiert sind. Ist der
	 * Parameter <code>recursiv</code> wahr, ist die Suche auf alle Packete innerhalb des übergebenen erweitert.
	 *
	 * @param packageName Name des Packages
	 * @param subClassOf Klasse, von der die ermittelten Klassen ableiten sollen
	 * @param recursive <code>true</code> Die Suche erfolgt innerhalb des Packages rekursiv in alle Unterpackages
	 * @return Liste aller im Package gefundenen Klassen
	 */
	public static <T> List<Class<T>> getClasses(String packageName, Class<T> subClassOf, boolean recursive)
	{
		List<Class<T>> result = new ArrayList<>();

		// The null check below guards against a creator returning null; the shown creators return
		// an array, possibly empty, or throw.
		Class<?>[] classes = getClasses(packageName, recursive);

		if(classes == null)
			return result;

		for(Class<?> tmpClass: classes)
		{
			// isAssignableFrom also accepts subClassOf itself and interfaces or abstract classes
			// below it, so callers that instantiate the results must filter those out themselves.
			if(subClassOf.isAssignableFrom(tmpClass))
				result.add((Class<T>) tmpClass);
		}

		return result;
	}

	public static Enum<?> getFirstMatchingEnum(Class<? extends Enum<?>> enumClass, Set<Enum<?>> match)
	{
		Set<Enum<?>> matchingEnums = findMatchingEnums(enumClass, match);

		if(!matchingEnums.isEmpty())
		{
			// The set is a HashSet, so "first" means first in hash iteration order, not
			// declaration or ordinal order; with several matches the result is not predictable.
			return matchingEnums.toArray(new Enum[matchingEnums.size()])[0];

		} else
			return null;
	}

	/**
	 * Erzeugt eine Instanz der übergebenen Klasse
	 *
	 * @param clazz Klasse, von der eine Instanz erzeugt werden soll
	 * @return die erzeugte Instanz
	 */
	public static <T> T getInstance(Class<T> clazz)
	throws UnsupportedOperationException
	{
		try {
			// Creators backed by allocateInstance or the serialization hooks build the object
			// without running any constructor, so fields keep default values and initializers are
			// skipped.
			return objectCreator.newInstance(clazz);

		} catch(Exception e) {
			// Every failure, including reflective invocation errors, is rethrown as an unchecked
			// UnsupportedOperationException carrying the cause.
			throw new UnsupportedOperationException(e);
		}
	}

	/**
	 * Wandelt einen int-Wert in sein Big-Endian array-Repräsentation
	 *
	 * @param value Der int-Wert, der gewandelt werden soll
	 * @param bytes Ergebnis der wandlung
	 * @param offset Versatz innerhalb des Array-Ergebnisses.
	 */
	public static void intToBigEndian(int value, byte[] bytes, int offset)
	{
		// The unsigned shift keeps the sign bits out; the byte cast keeps only the low eight bits
		// anyway. Example: 0x01020304 writes 01 02 03 04 starting at offset. The array needs
		// offset + 4 elements or an ArrayIndexOutOfBoundsException is thrown after partial writes.
		bytes[offset] = (byte) (value >>> 24);
		bytes[offset + 1] = (byte) (value >>> 16);
		bytes[offset + 1 + 1] = (byte) (value >>> 8);
		bytes[offset + 1 + 1 + 1] = (byte) value;

	}

	/**
	 * Initialisiert bestimmte Tool-Funktionen mit plattformabhängigen Werten, wie sie von
	 * {@link #getInstance(Class)} oder {@link #getClasses(String, Class)} benutzt werden.
	 *
	 * @param vendorAndClassPath Hersteller der Laufzeitumgebung um die Plattform zu erkennen
	 */
	public static void init(String vendorAndClassPath)
	{
		// On a Java VM (its specification vendor is Oracle, whoever built it) the creator from the
		// static initializer is kept and the argument is ignored, and initialized stays false.
		String vendor = System.getProperty("java.vm.specification.vendor");

		// Wenn wir uns auf einer Oracle-VM befinden brauchen wird vendorAndClassPath nicht
		// auswerten
		if(vendor != null && vendor.contains("Oracle"))
			return;

		// For the "apk" branch the argument is passed to the DexFile constructor, so it must be
		// the path of the package file, not just a vendor name.
		objectCreator = ObjectCreator.create(vendorAndClassPath);
		initialized = true;
	}

	/**
	 * Liest einen String binär ein
	 *
	 * @param stream Inputstream, welcher den String als Byte liefert
	 * @return gelesener String
	 * @throws IOException bei Lesefehler
	 */
	public static String readString(DataInputStream stream)
	throws IOException
	{
		StringBuffer buffer = new StringBuffer();
		// The length counts chars, not bytes; each readChar consumes two bytes. A negative length
		// yields an empty string, and an early end of stream throws EOFException.
		int length = stream.readInt();

		for(int i = 0; i < length; i++)
		{
			buffer.append(stream.readChar());
		}

		return buffer.toString();
	}

	/**
	 * Wandelt einen byte-Wert in seine hexadezimale String-Repräsentation
	 *
	 * @param b Byte-Wert, der gewandelt werden soll
	 * @return String mit zweistelliger hexadezimaler Repräsentation
	 */
	public static String toHexString(byte b)
	{
		char buf[] = new char[2];

		// Masking after the shift drops the sign extension of a negative byte. Example: (byte)
		// 0xAF gives "AF", never a negative index.
		buf[0] = digits[(b >>> 4) & 0x0F];
		buf[1] = digits[b & 0x0F];

		return new String(buf);
	}

	public static void writeString(DataOutputStream stream, String string)
	throws IOException
	{
		// A null stream writes nothing and raises no error, while a null string is written as
		// length 0, so reading it back gives "" rather than null.
		if(stream == null)
			return;
		if(string == null)
			stream.writeInt(0);
		else
		{
			// Writes the char count followed by two bytes per char, matching the layout readString
			// expects.
			stream.writeInt(string.length());
			stream.writeChars(string);
		}
	}

	/**
	 * Wandelt ein byte[]-Array in einen HexString um
	 *
	 * @param source Die Bytequelle, welche gewandelt werden soll
	 * @return Der String denn man erhält, wenn jedes Byte in ein hexadezimal formatiertes Byte
	 * umgewandelt wird.
	 */
	public static String toHexString(byte[] source)
	{
		// Null input returns an empty string; each byte becomes exactly two uppercase hex digits,
		// so the result is twice the array length.
		if(source == null)
			return new String();

		StringBuffer sb = new StringBuffer();

		for(int i = 0; i < source.length; i++)
			sb.append(Tools3.toHexString(source[i]));

		return sb.toString();
	}

	/* PRIVATE STATIC METHODS  */
	/*-------------------------*/
	 private static boolean initialized;
	private static ObjectCreator objectCreator;
	private static Logger logger = LoggerFactory.getLogger(Tools3.class);
	private static final char digits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	// Plattform anhand des VM-Herstellers erkennen
	static
	{
		// Runs when the class loads, before any call to init, so getInstance and getClasses work
		// on a Java VM without init: the VM specification's vendor is Oracle on every Java VM,
		// whoever built it.
		objectCreator = ObjectCreator.create(System.getProperty("java.vm.specification.vendor"));
	}

	/**
	 * Findet alle Klassen, die in der JAR-Datei <i>urlToJarFile</i> exportiert werden. Ist der Parameter
	 * <i>recursive</i> wahr, werden alle Klassen der Packete gefunden, die in <i>packageName</i> definiert sind
	 *
	 * @param urlToJarFile URL, auf eine gueltige Jar-Datei
	 * @param packageName Basispfad der Packete, aus denen gesucht werden soll
	 * @param recursive Ist dieser Parameter wahr, werden alle Klassen ermittelt, die sich in einen der
	 * jeweiligen Packetnamen von <i>packageName</i> ergeben
	 * @return Menge der gefundenen Klassen, die sich in <i>packageName</i> befinden
	 */
	private static List<Class<?>> findClasses(URL urlToJarFile, String packageName, boolean recursive)
	{
		// Only a prefix match is used, so a package "a.b" also matches entries under "a/bc/".
		String pathToSearch = packageName.replace('.', '/');
		List<Class<?>> result = new ArrayList<>();

		try {
			JarURLConnection conn = (JarURLConnection) urlToJarFile.openConnection();

			JarFile jarFile = conn.getJarFile();
			Enumeration<JarEntry> entries = jarFile.entries();

			while(entries.hasMoreElements())
			{
				JarEntry entry = entries.nextElement();
				String entryName = entry.getName();

				if(entryName.startsWith(pathToSearch) && entryName.contains(".class"))
				{
					// In non-recursive mode only entries whose parent directory equals the package
					// path are kept, e.g. "a/b/C.class" for "a.b" but not "a/b/d/E.class".
					if((!recursive) && (!pathToSearch.equals(entryName.substring(0, entryName.lastIndexOf("/")))))
						continue;

					// Cuts at the first dot in the entry name, so a directory name containing a
					// dot would truncate the class name; inner classes like "C$1.class" are kept
					// as "a.b.C$1".
					String className = entryName.substring(0, entryName.indexOf('.'));
					className = className.replace('/', '.');

					try {
						result.add(Class.forName(className));

					} catch(Throwable t) {
						// A class that fails to load or initialize is logged and skipped, so one
						// bad entry does not abort the scan.
						logger.error("Exception: " + t.getClass().getName() + ", Message: " + t.getMessage(), t);
					}
				}
			}

			return result;

		} catch(Exception e) {
			logger.error(e.getMessage(), e);
		}

		// Reached only when opening or reading the jar fails; callers adding this to a list would
		// then hit a NullPointerException.
		return null;
	}

	private static File toFile(URL url)
	{
		try {
			return new File(url.toURI());

		} catch(Exception e) {
			return new File(url.getFile());
		}
	}

	/** Whether the class is in the package, or with recursive also in its sub packages. */
	private static boolean inPackage(String className, String packagePath, boolean recursive)
	{
		return className.startsWith(packagePath + ".") && (recursive || className.lastIndexOf('.') == packagePath.length());
	}

	public static Set<Enum<?>> findMatchingEnums(Class<? extends Enum<?>> enumClass, Set<Enum<?>> match)
	{
		Set<Enum<?>> result = new HashSet<>();

		// A null match set throws NullPointerException; the result holds only elements that are
		// instances of enumClass.
		for(Enum<?> tmp: match)
		{
			if(enumClass.isInstance(tmp))
			{
				result.add(tmp);
			}
		}

		return result;
	}

	/**
	 * Ermittelt eine Liste aller Klassen, die sich im Ordner <i>filepath</i> befinden. Ist der Parameter <i>recursive</i>
	 * gesetzt, werden Packages rekursiv abgesucht
	 *
	 * @param filepath Ordner, in dem gesucht werden soll
	 * @param packageName Prefix des Packagenamens, aus dem die Klassen ermittelt werden sollen
	 * @param recursive Ist dieser Parameter wahr, werden alle Klassen ermittelt, die sich in einen der
	 * jeweiligen Packetnamen von <i>packageName</i> ergeben
	 * @return Liste aller gefundenen Klassen
	 */
	private static List<Class<?>> findClasses(File filepath, String packageName, boolean recursive)
	throws ClassNotFoundException
	{
		List<Class<?>> result = new ArrayList<>();
		if(!filepath.exists())
			return result;

		// listFiles returns null if filepath exists but is not a readable directory, which makes
		// the loop throw NullPointerException.
		File[] listOfFiles = filepath.listFiles();

		for(File file: listOfFiles)
		{
			// In non-recursive mode subdirectories fall through to the name check and are only
			// skipped because their names normally lack ".class".
			if(file.isDirectory() && recursive)
			{
				result.addAll(findClasses(file, packageName + "." + file.getName(), recursive));

			} else if(file.getName().contains(".class"))
			{
				// Removes the six characters of ".class"; the leading-dot strip handles an empty
				// packageName.
				String className = packageName + "." + file.getName().substring(0, file.getName().length() - 6);

				if(className.startsWith("."))
					className = className.substring(1);

				try {
					result.add(Class.forName(className));

				} catch(Throwable t) {
					logger.error("Exception: " + t.getClass().getName() + ", Message: " + t.getMessage(), t);
				}
			}
		}

		return result;
	}


	/**
	 * Wandelt einen Integer in ein Byte-Array
	 *
	 * @param x ein Integer
	 * @return 4 Bytes, die in einem Array gespeichert sind
	 */
	public static byte[] getBytes(int x)
	{
		// Big-endian order, most significant byte first: 0x01020304 gives {1, 2, 3, 4}. The
		// arithmetic shift is harmless because the cast keeps the low eight bits.
		byte[] b = {(byte) (x >> 24), (byte) (x >> 16), (byte) (x >> 8), (byte) x};
		return b;
	}

	/**
	 * Wandelt einen Long in ein Byte-Array
	 *
	 * @param x ein Long
	 * @return 8 Bytes, die in einem Array gespeichert sind
	 */
	public static byte[] getBytes(long x)
	{
		// Big-endian: byte 0 holds bits 56 to 63, byte 7 holds bits 0 to 7.
		byte[] b = { (byte) (x>>56), (byte) (x>>48), (byte) (x>>40), (byte) (x>>32), (byte) (x>>24), (byte) (x>>16),
		(byte) (x>>8),  (byte) (x)
		};

		return b;
	}

	/**
	 * Wandelt einen Short in ein Byte-Array
	 *
	 * @param x ein Short
	 * @return 2 Bytes, die in einem Array gespeichert sind
	 */
	public static byte[] getBytes(short x)
	{
		// Big-endian: (short) 0x0102 gives {1, 2}.
		byte[] b = { (byte) (x >> 8), (byte) x };
		return b;
	}

	/* PRIVATE INNER CLASS  */
	/*----------------------*/
	private abstract static class ObjectCreator
	{
		/* ABSTRACT PUBLIC METHODS  */
		/*--------------------------*/
		public abstract Class<?>[] getClasses(String packagename, boolean recursive);

		public abstract <T> T newInstance(Class<T> clazz) throws Exception;

		/* PUBLIC STATIC METHODS  */
		/*------------------------*/
		public static ObjectCreator create(String platform)
		{
			// A null platform skips every branch and yields the creator whose methods always
			// throw.
			if(platform != null)
			{
				try {
					// The context class loader is captured once, at creation time, and used by
					// every later getClasses call on this creator.
					final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

					if(platform.contains("Oracle"))
					{
						// Unsafe.allocateInstance creates an instance without calling any
						// constructor.
						Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");

						Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
						unsafeField.setAccessible(true);

						final Object unsafe = unsafeField.get(null);
						final Method allocateInstanceMethod = unsafeClass.getMethod("allocateInstance", Class.class);

						return new ObjectCreator() {
							public <T> T newInstance(Class<T> clazz) throws Exception {
								return (T) allocateInstanceMethod.invoke(unsafe, clazz);
							}

							public Class<?>[] getClasses(String packageName, boolean recursive)
							{
								String pathToSearch = packageName.replace('.', '/');
								URL urlToPath = classLoader.getResource(pathToSearch);
								List<Class<?>> result = new ArrayList<>();

								if(urlToPath != null)
								{
									List<File> folders = new ArrayList<>();
									List<URL> zipFiles = new ArrayList<>();

									// A "!" in the resource URL marks an entry inside a jar
									// ("jar:file:...!/path"); otherwise the URL is treated as a
									// directory on disk. Only the first resource found for the
									// package is searched.
									if(!urlToPath.toString().contains("!"))
									{
										folders.add(toFile(urlToPath));

									} else
									{
										zipFiles.add(urlToPath);
									}

									for(File filepath: folders)
									{
										try {
											result.addAll(findClasses(filepath, packageName, recursive));

										} catch(ClassNotFoundException e) {
										}
									}

									for(URL urlToJar: zipFiles)
									{
										result.addAll(findClasses(urlToJar, packageName, recursive));
									}
								}

								return (Class<?>[]) result.toArray(new Class[result.size()]);
							}
						};
					}

					if(platform.contains("apk"))
					{
						// Looked up reflectively so this class also loads where the Android
						// classes are absent.
						Class<?> dexFileClass = classLoader.loadClass("dalvik.system.DexFile");
						Constructor<?> dexFCT = dexFileClass.getConstructor(new Class[]{String.class});
						final Object dexFile = dexFCT.newInstance(new Object[]{platform});

						final Method entries = dexFile.getClass().getMethod("entries");

						Class<?> buildClass = classLoader.loadClass("android.os.Build$VERSION");
						Field buildVersion = buildClass.getField("SDK_INT");
						int buildSDKVersion = ((Integer) buildVersion.get(null)).intValue();

						// Which private serialization hook exists depends on the Android SDK
						// level, hence the split at 9.
						if(buildSDKVersion < 9)
						{
							final Method newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", new Class[]{Class.class, Class.class});
							newInstanceMethod.setAccessible(true);

							return new ObjectCreator() {
								public <T> T newInstance(Class<T> clazz) throws Exception {
									// Passing Object.class as the second argument allocates clazz
									// while running only Object's no-argument constructor.
									return (T) newInstanceMethod.invoke((Object) null, new Object[]{clazz, Object.class});
								}

								public Class<?>[] getClasses(String packagePath, boolean recursive)
								{
									ArrayList<Class<?>> classes = new ArrayList<>();

									try {
										Enumeration<String> tmpEntries = (Enumeration<String>) entries.invoke(dexFile);

										while(tmpEntries.hasMoreElements())
										{
											String classQualifiedName = tmpEntries.nextElement();

											// Only names in the package, or with recursive also in
											// its sub packages, match.
											if(inPackage(classQualifiedName, packagePath, recursive))
											{
												// A single load failure ends the whole loop via the
												// outer catch, returning only the classes collected
												// so far.
												Class<?> clazz = classLoader.loadClass(classQualifiedName);
												classes.add(clazz);
											}
										}

									} catch(Exception e) {
										logger.error(e.getMessage(), e);
									}

									return (Class<?>[]) classes.toArray(new Class[classes.size()]);
								}
							};

						} else
						{
							Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
							getConstructorId.setAccessible(true);
							// The id of Object's constructor is fetched once and reused for every
							// instance, so only Object's constructor runs.
							long constructorId = ((Long)getConstructorId.invoke(null, Object.class)).longValue();

							final Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", new Class[]{Class.class, long.class});
							newInstanceMethod.setAccessible(true);

							return new ObjectCreator() {
								public <T> T newInstance(Class<T> clazz) throws Exception {
									return (T) newInstanceMethod.invoke((Object) null, new Object[]{clazz, Long.valueOf(constructorId)});
								}

								public Class<?>[] getClasses(String packagePath, boolean recursive)
								{
									ArrayList<Class<?>> classes = new ArrayList<>();

									try {
										Enumeration<String> tmpEntries = (Enumeration<String>) entries.invoke(dexFile);

										while(tmpEntries.hasMoreElements())
										{
											String classQualifiedName = tmpEntries.nextElement();

											if(inPackage(classQualifiedName, packagePath, recursive))
											{
												Class<?> clazz = classLoader.loadClass(classQualifiedName);
												classes.add(clazz);
											}
										}

									} catch(Exception e) {
										logger.error(e.getMessage(), e);
									}

									return (Class<?>[]) classes.toArray(new Class[classes.size()]);
								}
							};
						}
					}

				} catch(Exception e) {
					// Any reflective failure is logged and falls through to the always-throwing
					// creator below.
					logger.error(e.getMessage(), e);
				}
			}

			return new ObjectCreator() {
				public <T> T newInstance(Class<T> clazz) {
					throw new UnsupportedOperationException("Unable to create an object of class " + clazz);
				}

				public Class<?>[] getClasses(String packagename, boolean recursive)
				{
					throw new IllegalArgumentException("Unable to get classes of UNKNOWN platform.");
				}
			};
		}

	}
}
