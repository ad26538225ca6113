package bsc.sdk.tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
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
public class ToolsOriginal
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
		// Uses the current thread's context class loader at each call, so results can differ
		// between threads.
		final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

		String packagePath = packageName.replace('.', '/');
		URL packageUrl = classLoader.getResource(packagePath);

		List<Class<?>> result = new ArrayList<>();

		if(packageUrl != null)
		{
			List<File> folders = new ArrayList<>();
			List<URL> zipFiles = new ArrayList<>();

			// A "!" in the resource URL marks a location inside a jar; otherwise it is a
			// directory. Only the first resource for the package is searched.
			if(!packageUrl.toString().contains("!"))
			{
				try {
					folders.add(new File(packageUrl.toURI()));

				} catch(URISyntaxException | IllegalArgumentException e) {
					folders.add(new File(packageUrl.getFile()));
				}

			} else
			{
				zipFiles.add(packageUrl);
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
				// findClasses returns null when the jar cannot be read, which makes addAll throw
				// NullPointerException.
				result.addAll(findClasses(urlToJar, packageName, recursive));
			}
		}

		return (Class<?>[]) result.toArray(new Class[result.size()]);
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

		Class<?>[] classes = getClasses(packageName, recursive);

		if(classes == null)
			return result;

		for(Class<?> tmpClass: classes)
		{
			if(subClassOf.isAssignableFrom(tmpClass))
				result.add((Class<T>) tmpClass);
		}

		return result;
	}

	/**
	 * The set is a HashSet, so the returned element is first in hash order, not declaration order.
	 */
	public static Enum<?> getFirstMatchingEnum(Class<? extends Enum<?>> enumClass, Set<Enum<?>> match)
	{
		Set<Enum<?>> matchingEnums = findMatchingEnums(enumClass, match);

		if(!matchingEnums.isEmpty())
		{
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
			// The chosen strategy creates objects without running their constructors, so fields
			// hold default values.
			return objectCreator.newInstance(clazz);

		} catch(Exception e) {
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
		bytes[offset] = (byte) (value >>> 24);
		bytes[offset + 1] = (byte) (value >>> 16);
		bytes[offset + 1 + 1] = (byte) (value >>> 8);
		bytes[offset + 1 + 1 + 1] = (byte) value;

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

		// Masking after the shift removes sign extension, so negative bytes still map into the
		// table.
		buf[0] = digits[(b >>> 4) & 0x0F];
		buf[1] = digits[b & 0x0F];

		return new String(buf);
	}

	public static void writeString(DataOutputStream stream, String string)
	throws IOException
	{
		if(stream == null)
			return;
		if(string == null)
			stream.writeInt(0);
		else
		{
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
		if(source == null)
			return new String();

		StringBuffer sb = new StringBuffer();

		for(int i = 0; i < source.length; i++)
			sb.append(ToolsOriginal.toHexString(source[i]));

		return sb.toString();
	}

	/* PRIVATE STATIC METHODS  */
	/*-------------------------*/
	private static final char digits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	/**
	 * Declared after digits and before logger; create does not log, so the still-null logger is
	 * not touched during initialization.
	 */
	private static ObjectCreator objectCreator = ObjectCreator.create();
	private static Logger logger = LoggerFactory.getLogger(ToolsOriginal.class);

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
					// Keeps only entries directly inside the package directory when not recursive.
					if((!recursive) && (!pathToSearch.equals(entryName.substring(0, entryName.lastIndexOf("/")))))
						continue;

					// Cuts at the first dot, so "a/b/C$1.class" becomes "a.b.C$1".
					String className = entryName.substring(0, entryName.indexOf('.'));
					className = className.replace('/', '.');

					try {
						result.add(Class.forName(className));

					} catch(Throwable t) {
						logger.error("Exception: " + t.getClass().getName() + ", Message: " + t.getMessage(), t);
					}
				}
			}

			return result;

		} catch(Exception e) {
			logger.error(e.getMessage(), e);
		}

		return null;
	}

	public static Set<Enum<?>> findMatchingEnums(Class<? extends Enum<?>> enumClass, Set<Enum<?>> match)
	{
		Set<Enum<?>> result = new HashSet<>();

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

		// listFiles returns null for a path that is not a readable directory, which makes the loop
		// throw.
		File[] listOfFiles = filepath.listFiles();

		for(File file: listOfFiles)
		{
			if(file.isDirectory() && recursive)
			{
				result.addAll(findClasses(file, packageName + "." + file.getName(), recursive));

			} else if(file.getName().contains(".class"))
			{
				// Drops the six characters of ".class"; the leading-dot strip covers an empty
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
		byte[] b = { (byte) (x >> 8), (byte) x };
		return b;
	}

	/* PRIVATE INNER CLASS  */
	/*----------------------*/
	private abstract static class ObjectCreator
	{
		/* ABSTRACT PUBLIC METHODS  */
		/*--------------------------*/
		public abstract <T> T newInstance(Class<T> clazz) throws Exception;

		/* PUBLIC STATIC METHODS  */
		/*------------------------*/
		public static ObjectCreator create()
		{
			// Probiert nacheinander verschiedene Wege, Objekte ohne Konstruktoraufruf zu erzeugen
			try {
				// The strategies are tried in order and the first that can be set up wins; each
				// failure is silently swallowed.
				Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");

				Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
				unsafeField.setAccessible(true);

				final Object unsafe = unsafeField.get(null);
				final Method allocateInstanceMethod = unsafeClass.getMethod("allocateInstance", Class.class);

				return new ObjectCreator() {
					public <T> T newInstance(Class<T> clazz) throws Exception {
						return (T) allocateInstanceMethod.invoke(unsafe, clazz);
					}
				};

			} catch(Exception e) {
			}

			try {
				final Method newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance",
				new Class[]{Class.class, Class.class});
				newInstanceMethod.setAccessible(true);

				return new ObjectCreator() {
					public <T> T newInstance(Class<T> clazz) throws Exception {
						return (T) newInstanceMethod.invoke((Object) null, new Object[]{clazz, Object.class});
					}
				};

			} catch(Exception e) {
			}

			try {
				final Method getConstructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId",
				new Class[]{Class.class});
				getConstructorIdMethod.setAccessible(true);
				// This variant expects an int constructor id, unlike the long id used in Tools3; a
				// mismatch lands in the catch and moves on.
				final int constructorId = ((Integer) getConstructorIdMethod.invoke((Object) null,
				new Object[]{Object.class})).intValue();
				final Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance",
				new Class[]{Class.class, Integer.TYPE});
				newInstanceMethod.setAccessible(true);

				return new ObjectCreator() {
					public <T> T newInstance(Class<T> clazz) throws Exception {
						return (T) newInstanceMethod.invoke((Object) null, new Object[]{clazz, Integer.valueOf
							(constructorId)});
					}
				};

			} catch(Exception e) {
			}

			// Fallback when no strategy is available: every instantiation attempt throws.
			return new ObjectCreator() {
				public <T> T newInstance(Class<T> clazz)
				{
					throw new UnsupportedOperationException("Unable to create an object of class " + clazz);
				}
			};
		}

	}
}
