/*
 * Bundles the byte, hex, stream-string and enum helpers also found in Tools with platform-specific
 * class discovery and constructor-free object creation. The static block calls init once with the
 * VM specification vendor; init picks a Platform constant and stores reflective handles in that
 * constant's fields: an object and Method for creating instances and, on Android, a DexFile with
 * its entries method. getClasses and getInstance then dispatch to the chosen constant. On the JVM
 * classes are found by resolving the package to a directory or jar through the context class
 * loader, on Android by walking dex entry names filtered with inPackage.
 */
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
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class Tools2
{
    private static Logger logger = LoggerFactory.getLogger(Tools2.class);

    /**
     * Each constant implements discovery and creation with the handles init stored in its fields;
     * UNKNOWN throws from both.
     */
    private enum Platform
    {
        JVM
        {
            public Class<?>[] getClasses(String packageName, boolean recursiveSearch)
            {
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                String packageDir = packageName.replace('.', '/');
                // getResource returns a single location, so a package spread over several
                // directories or jars is searched in only one of them.
                URL url = classLoader.getResource(packageDir);
                List<Class<?>> classes = new ArrayList<>();
                if (url != null)
                {
                    // a '!' in the URL means the package lies inside a jar, otherwise in a directory
                    boolean single_test = !url.toString().contains("!");
                    List<File> dirs = new ArrayList<>();
                    List<URL> jarUrls = new ArrayList<>();
                    if (single_test)
                    {
                        try
                        {
                            // toURI decodes escapes such as %20 so the File matches the path on
                            // disk; if the URL cannot become a file URI the raw path is used.
                            dirs.add(new File(url.toURI()));
                        }
                        catch (URISyntaxException | IllegalArgumentException e)
                        {
                            dirs.add(new File(url.getFile()));
                        }
                    }
                    else
                    {
                        jarUrls.add(url);
                    }

                    for (File directory : dirs)
                    {
                        try
                        {
                            // A ClassNotFoundException from the scan is ignored and that directory
                            // adds nothing.
                            classes.addAll(findClasses(directory, packageName, recursiveSearch));
                        }
                        catch (ClassNotFoundException cnfe)
                        {
                        }
                    }
                    for (URL jarUrl : jarUrls)
                    {
                        classes.addAll(findClasses(jarUrl, packageName, recursiveSearch));
                    }
                }
                return classes.toArray(new Class[classes.size()]);
            }

            public <T> T newInstance(Class<T> _class) throws Exception
            {
                // On the JVM the handles are Unsafe and its allocateInstance, which allocates
                // without running any constructor, so fields hold default values.
                return (T) objectCreatorMethod.invoke(objectCreatorObject, _class);
            }
        },

        ANDROID_PRE_GINGERBREAD
        {

            @Override
            public Class<?>[] getClasses(String packageName, boolean recursiveSearch)
            {
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                List<Class<?>> classes = new ArrayList<>();
                // An exception anywhere in the walk, including a class that fails to load, ends
                // it; the classes collected so far are still returned.
                try
                {
                    // Walks every entry of the dex file opened in init. A name is kept if it
                    // lies in packageName (or a sub package when recursiveSearch is set).
                    Enumeration<String> enumeration = (Enumeration<String>)
                            classWalkerMethod.invoke(classWalkerObject);
                    while (enumeration.hasMoreElements())
                    {
                        String className = enumeration.nextElement();
                        if (inPackage(className, packageName, recursiveSearch))
                        {
                            classes.add(classLoader.loadClass(className));
                        }
                    }
                }
                catch (Exception e)
                {
                    logger.error(e.getMessage(), e);
                }
                return classes.toArray(new Class[classes.size()]);
            }

            // objectCreatorObject stays null for this constant, as init stores only the Method.
            @Override
            public <T> T newInstance(Class<T> clazz) throws Exception
            {
                // ObjectInputStream.newInstance(instantiationClass, constructorClass)
                return (T) objectCreatorMethod.invoke(null, clazz, Object.class);
            }
        },

        ANDROID_POST_GINGERBREAD
        {
            @Override
            public Class<?>[] getClasses(String packageName, boolean recursiveSearch)
            {
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                List<Class<?>> classes = new ArrayList<>();
                try
                {
                    // Same walk and filter as the pre-Gingerbread constant, over the same kind of
                    // DexFile handle.
                    Enumeration<String> enumeration = (Enumeration<String>)
                            classWalkerMethod.invoke(classWalkerObject);
                    while (enumeration.hasMoreElements())
                    {
                        String className = enumeration.nextElement();
                        if (inPackage(className, packageName, recursiveSearch))
                        {
                            classes.add(classLoader.loadClass(className));
                        }
                    }
                }
                catch (Exception e)
                {
                    logger.error(e.getMessage(), e);
                }
                return classes.toArray(new Class[classes.size()]);
            }

            @Override
            public <T> T newInstance(Class<T> clazz) throws Exception
            {
                // The second argument is the constructor id of Object that init computed once and
                // boxed into objectCreatorObject.
                return (T) objectCreatorMethod.invoke(null, clazz, ((Long) objectCreatorObject).longValue());
            }
        },

        /**
         * Chosen when the vendor is null or unrecognised, or when setup fails.
         */
        UNKNOWN
        {
            public Class<?>[] getClasses(String packageName, boolean recursiveSearch)
            {
                throw new IllegalArgumentException("Unable to get classes of UNKNOWN platform.");
            }

            public <T> T newInstance(Class<T> clazz) throws Exception
            {
                throw new UnsupportedOperationException("Unable to create an object of class " + clazz);
            }
        };

        /**
         * Filled by init for the selected constant only. objectCreatorObject holds the Unsafe
         * instance on the JVM and the boxed constructor id after Gingerbread; the classWalker pair
         * is set only on Android.
         */
        Object objectCreatorObject, classWalkerObject;
        Method objectCreatorMethod, classWalkerMethod;

        public abstract Class<?>[] getClasses(String packageName, boolean recursiveSearch);

        public abstract <T> T newInstance(Class<T> clazz) throws Exception;
    }

    /**
     * Set by every init call; UNKNOWN unless a creator could be set up.
     */
    private static Platform platform;
    /**
     * Set to true at every exit of init, whatever platform it chose.
     */
    private static boolean initialized = false;

    static
    {
        if (Tools2.class != null)
        {
            // The VM specification's vendor is Oracle on every Java VM, whoever built it (the VM's
            // own vendor may be Debian, Eclipse Adoptium, ...); on Android it is its own project.
            init(System.getProperty("java.vm.specification.vendor"));
        }
    }

    /**
     * Resets platform to UNKNOWN first, so a repeated call does not keep an earlier choice. A
     * vendor containing Oracle takes the JVM path; one containing apk takes the Android path,
     * where the same string is later opened as the dex file; null or anything else ends as
     * UNKNOWN.
     */
    public static void init(String vendor)
    {
        platform = Platform.UNKNOWN;
        if (vendor != null)
        {
            // Java VM
            if (vendor.contains("Oracle"))
            {
                try
                {
                    // theUnsafe is a private static field, so it is read after setAccessible; a
                    // failure is logged, leaves UNKNOWN, and the method still returns without
                    // trying Android.
                    Class<?> clazz = Class.forName("sun.misc.Unsafe");
                    Field f = clazz.getDeclaredField("theUnsafe");
                    f.setAccessible(true);
                    Object objectCreatorObject = f.get(null);
                    Method objectCreatorMethod = clazz.getMethod("allocateInstance", Class.class);
                    platform = Platform.JVM;
                    platform.objectCreatorObject = objectCreatorObject;
                    platform.objectCreatorMethod = objectCreatorMethod;
                }
                catch (final Exception e)
                {
                    logger.error(e.getMessage(), e);
                }
                logger.info("INIT - Platform." + platform);
                initialized = true;
                return;
            }
            // Android
            if (vendor.contains("apk"))
            {
                try
                {
                    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                    // SDK_INT is read reflectively to choose between the two hidden creation
                    // methods below.
                    Class<?> VERSION = classLoader.loadClass("android.os.Build$VERSION");
                    int SDK_INT = (int) VERSION.getField("SDK_INT").get(null);
                    Method objectCreatorMethod;
                    // API level 9 is Gingerbread
                    if (SDK_INT < 9)
                    {
                        try
                        {
                            // This method is not public, so setAccessible is needed; a failure is
                            // logged and leaves UNKNOWN.
                            objectCreatorMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                            objectCreatorMethod.setAccessible(true);
                            platform = Platform.ANDROID_PRE_GINGERBREAD;
                            platform.objectCreatorMethod = objectCreatorMethod;
                        }
                        catch (Exception e)
                        {
                            logger.error(e.getMessage(), e);
                        }
                    }
                    else
                    {
                        try
                        {
                            Method getConstructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                            getConstructorIdMethod.setAccessible(true);
                            // The constructor id of Object is looked up once here and reused by
                            // every newInstance call.
                            long id = (long) getConstructorIdMethod.invoke(null, Object.class);
                            objectCreatorMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, long.class);
                            objectCreatorMethod.setAccessible(true);
                            platform = Platform.ANDROID_POST_GINGERBREAD;
                            platform.objectCreatorMethod = objectCreatorMethod;
                            platform.objectCreatorObject = id;
                        }
                        catch (Exception e)
                        {
                            logger.error(e.getMessage(), e);
                        }
                    }
                    // no object creator could be set up
                    if (platform == Platform.UNKNOWN)
                    {
                        logger.info("INIT - Platform." + platform);
                        initialized = true;
                        return;
                    }
                    // walk the classes of the given apk through its DexFile entries
                    Class<?> dexfileClazz = classLoader.loadClass("dalvik.system.DexFile");
                    Constructor<?> constructor = dexfileClazz.getConstructor(String.class);
                    // The vendor string is given to DexFile as the file to open, and entries
                    // yields the class names that getClasses filters.
                    Object classWalkerObject = constructor.newInstance(vendor);
                    Method classWalkerMethod = classWalkerObject.getClass().getMethod("entries");
                    platform.classWalkerObject = classWalkerObject;
                    platform.classWalkerMethod = classWalkerMethod;

                    logger.info("INIT - Platform." + platform);
                    initialized = true;
                    return;
                }
                catch (Exception e)
                {
                    // A failure after a creator was set up, such as in opening the dex file, falls
                    // through to the code below, which resets platform to UNKNOWN.
                    logger.error(e.getMessage(), e);
                }
            }
        }
        // This message shows the platform as it was before the reset on the next line.
        logger.info("INIT - Platform." + platform);
        platform = Platform.UNKNOWN;
        initialized = true;
    }

    /**
     * Same big-endian encodings as in Tools: 258 gives {0, 0, 1, 2}.
     */
    public static byte[] getBytes(int n)
    {
        byte[] result = new byte[4];
        result[0] = (byte) (n >> 24);
        result[1] = (byte) (n >> 16);
        result[2] = (byte) (n >> 8);
        result[3] = (byte) (n);
        return result;
    }

    public static byte[] getBytes(short n)
    {
        byte[] result = new byte[2];
        result[0] = (byte) (n >> 8);
        result[1] = (byte) (n);
        return result;
    }

    public static byte[] getBytes(long n)
    {
        byte[] result = new byte[8];
        result[0] = (byte) (n >> 56);
        result[1] = (byte) (n >> 48);
        result[2] = (byte) (n >> 40);
        result[3] = (byte) (n >> 32);
        result[4] = (byte) (n >> 24);
        result[5] = (byte) (n >> 16);
        result[6] = (byte) (n >> 8);
        result[7] = (byte) (n);
        return result;
    }

    /**
     * Returns a new set with only the instances of matchingClass; the input is not changed.
     */
    public static Set<Enum<?>> findMatchingEnums(Class<? extends Enum<?>> matchingClass, Set<Enum<?>> Enums)
    {
        Set<Enum<?>> set = new HashSet<>();
        for (Enum<?> e : Enums)
        {
            if (matchingClass.isInstance(e))
            {
                set.add(e);
            }
        }
        return set;
    }

    public static Enum<?> getFirstMatchingEnum(Class<? extends Enum<?>> matchingClass, Set<Enum<?>> Enums)
    {
        Enum<?> returnEnum = null;
        Set<Enum<?>> MatchingEnums = findMatchingEnums(matchingClass, Enums);
        // The first element follows HashSet iteration order, so with several matches which one is
        // returned is not fixed; no match gives null.
        if (!MatchingEnums.isEmpty())
        {
            // get the first of this type
            returnEnum = MatchingEnums.toArray(new Enum<?>[MatchingEnums.size()])[0];
        }
        return returnEnum;
    }

    /**
     * Reads an int count and then that many two-byte chars, the layout writeString writes; a zero
     * or negative count gives an empty string.
     */
    public static String readString(DataInputStream dis) throws IOException
    {
        StringBuffer str = new StringBuffer();

        int len = dis.readInt();
        for (int i = 0; i < len; i++)
        {
            str.append(dis.readChar());
        }

        return str.toString();
    }

    public static void writeString(DataOutputStream dos, String Info) throws IOException
    {
        if (dos == null)
        {
            return;
        }

        // A null string is written as length 0 and reads back as an empty string; a null stream
        // writes nothing.
        if (Info == null)
        {
            dos.writeInt(0);
        }
        else
        {
            dos.writeInt(Info.length());
            dos.writeChars(Info);
        }
    }

    public static Class<?>[] getClasses(String packageName, boolean recursiveSearch)
    {
        // With platform UNKNOWN this throws IllegalArgumentException; the Android constants log
        // errors and return what they found.
        return Tools2.platform.getClasses(packageName, recursiveSearch);
    }

    public static <T> List<Class<T>> getClasses(String packageName, Class<T> clazz)
    {
        return getClasses(packageName, clazz, true);
    }

    /**
     * Keeps classes that are clazz or assignable to it; the cast at the add rests on that test,
     * and a null array gives an empty list.
     */
    public static <T> List<Class<T>> getClasses(String packageName, Class<T> clazz, boolean recursiveSearch)
    {
        Class<?>[] array = getClasses(packageName, recursiveSearch);
        List<Class<T>> list_of_classes = new ArrayList<>();

        if (array == null)
        {
            return list_of_classes;
        }

        for (Class<?> _class : array)
        {
            if (clazz.isAssignableFrom(_class))
            {
                list_of_classes.add(((Class<T>) _class));
            }
        }

        return list_of_classes;
    }

    /**
     * Whatever the platform throws, including UNKNOWN's own UnsupportedOperationException, is
     * wrapped in a new UnsupportedOperationException.
     */
    public static <T> T getInstance(Class<T> _class) throws UnsupportedOperationException
    {
        try
        {
            return platform.newInstance(_class);
        }
        catch (Exception e)
        {
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Decides whether a dex class name lies in packageName. The prefix test adds a dot, so
     * "com.foobar.X" is not in "com.foo"; without recursion no further dot may follow, so for
     * "a.b" the name "a.b.C" is kept and "a.b.c.D" is not.
     */
    private static boolean inPackage(String className, String packageName, boolean recursiveSearch)
    {
        // The empty package means every class when recursive, otherwise only names with no dot.
        if (packageName.isEmpty())
        {
            return recursiveSearch || className.indexOf('.') < 0;
        }
        if (!className.startsWith(packageName + "."))
        {
            return false;
        }
        return recursiveSearch || className.indexOf('.', packageName.length() + 1) < 0;
    }

    /**
     * Given a jar file URL and a package, return a List of the package's classes found in the jar
     *
     * @param url             the jar URL
     * @param packageName     the package to search
     * @param recursiveSearch whether sub packages are searched too
     * @return the loaded classes, or null if the jar could not be read
     */
    private static List<Class<?>> findClasses(URL url, String packageName, boolean recursiveSearch)
    {
        // Jar entries use slashes, so the package is converted before the prefix test.
        String pkgDir = packageName.replace('.', '/');
        List<Class<?>> classes = new ArrayList<>();
        try
        {
            JarURLConnection juc = (JarURLConnection) url.openConnection();
            JarFile jf = juc.getJarFile();
            Enumeration<JarEntry> entries = jf.entries();
            while (entries.hasMoreElements())
            {
                JarEntry je = entries.nextElement();
                String resourceName = je.getName();
                if (resourceName.startsWith(pkgDir))
                {
                    if (resourceName.contains(".class"))
                    {
                        // Without recursion an entry is kept only if its parent directory equals
                        // the package directory: "a/b/C.class" passes for a.b, "a/b/c/D.class"
                        // does not.
                        if (!recursiveSearch && !pkgDir.equals(resourceName.substring(0, resourceName.lastIndexOf("/"))))
                        {
                            continue;
                        }
                        // The name is cut at its first dot and slashes become dots, so
                        // "a/b/C$D.class" gives the nested class name "a.b.C$D".
                        int idx = resourceName.indexOf('.');
                        String className = resourceName.substring(0, idx).replace('/', '.');
                        try
                        {
                            // Class.forName uses this class's loader and runs static initializers;
                            // any Throwable, including linkage errors, is logged and the scan goes
                            // on.
                            classes.add(Class.forName(className));
                        }
                        catch (Throwable e)
                        {
                            logger.error("Exception: " + e.getClass().getName()
                                    + ", Message: " + e.getMessage(), e);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), e);
            // A jar that cannot be opened or read gives null rather than a partial list.
            return null;
        }
        return classes;
    }

    /**
     * Private helper method
     *
     * @param directory       The directory to start with
     * @param pckgname        The package name to search for. Will be needed for getting the
     *                        Class object.
     * @param recursiveSearch should we search within subfolders?
     * @return The classes found
     * @throws ClassNotFoundException
     */
    private static List<Class<?>> findClasses(File directory, String pckgname, boolean recursiveSearch) throws ClassNotFoundException
    {
        List<Class<?>> classes = new ArrayList<>();

        // Get the list of the files contained in the package
        if (!directory.exists())
        {
            return classes;
        }
        File[] files = directory.listFiles();
        for (File file : files)
        {
            // we are only interested in .class files
            if ((file.isDirectory()) && (recursiveSearch))
            {
                // recursive scanning
                classes.addAll(findClasses(file, pckgname + "." + file.getName(), recursiveSearch));
            }
            else if (file.getName().contains(".class"))
            {
                // Dropping the six characters of ".class" turns "User.class" in package a.b into
                // "a.b.User".
                String fqn = pckgname + "." + file.getName().substring(0, file.getName().length() - 6);
                // clean up (for the default package)
                if (fqn.startsWith("."))
                {
                    // Scanning from the root package passes an empty name, which leaves a leading
                    // dot to remove.
                    fqn = fqn.substring(1);
                }
                try
                {
                    Class<?> clazz = Class.forName(fqn);
                    classes.add(clazz);
                }
                catch (Throwable e)
                {
                    // A class that fails to load is reported on standard error and skipped; the
                    // scan continues.
                    System.err.println("Exception: " + e.getClass().getName()
                            + ", Message: " + e.getMessage());
                }
            }
        }
        return classes;
    }

    /**
     * digits is a lookup table for converting a binary array to hex digits
     */
    private static final char[] digits = "0123456789ABCDEF".toCharArray();

    /**
     * Returns a String hexadecimal representation of a byte array
     *
     * @param bytes
     */
    public static String toHexString(byte[] bytes)
    {
        // Uppercase, two digits per byte; null gives an empty string.
        if (bytes == null) return new String();
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
        {
            hexString.append(Tools2.toHexString(bytes[i]));
        }
        return hexString.toString();
    }

    /**
     * Returns a String hexadecimal representation of a byte
     *
     * @param bytes
     */
    public static String toHexString(byte bytes)
    {
        char[] hexChars = new char[2];
        // Masking maps negative bytes to 128..255 so both nibbles index the table: (byte) 0xBC
        // gives "BC".
        int v = bytes & 0xFF;
        hexChars[0] = digits[v >>> 4];
        hexChars[1] = digits[v & 0x0F];
        return new String(hexChars);
    }

    /**
     * Converts 32 bit int to a 4 byte array
     *
     * @param anInt   - 32 bit int to encode
     * @param aBuffer - byte[> 4 to store encoding
     * @param index   - first writing position
     */
    public static void intToBigEndian(int anInt, byte[] aBuffer, int index)
    {
        // Writes four big-endian bytes at index to index + 3; the buffer needs at least index + 4
        // slots.
        aBuffer[index] = (byte) (anInt >>> 24);
        aBuffer[++index] = (byte) (anInt >>> 16);
        aBuffer[++index] = (byte) (anInt >>> 8);
        aBuffer[++index] = (byte) (anInt);
    }
}
