/*
 * Static helpers for big-endian byte encoding, hex text, length-prefixed strings on data streams,
 * range scaling, group and enum lookups, reflective class discovery and creation, deep cloning and
 * a TCP port probe. Class discovery and instance creation go to an AObjectCreator built from the
 * VM vendor when the class loads, and init may swap it for one built from a platform name. Class
 * lookup by name and deep cloning go to a replaceable Overrides instance. All state is static and
 * shared by every caller.
 */
package bsc.sdk.tools;

import bsc.api.modules.core.model.Group;
import bsc.sdk.tools.creator.AObjectCreator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Tools
{
    private static Logger logger = LoggerFactory.getLogger(Tools.class);

    /**
     * Only countUp changes this, and starting at 0 makes the first countUp return 1.
     */
    private static int counter = 0;
    /**
     * Used by getClasses and getInstance; set in the static block and replaced by init on VMs
     * whose vendor does not contain Oracle.
     */
    private static AObjectCreator objectCreator;

    static
    {
        if (Tools.class != null)
        {
            objectCreator = AObjectCreator.create(System.getProperty("java.vm.vendor"));
        }
    }

    /**
     * Class lookup and deep cloning go through this one instance, so setOverrides changes that
     * behaviour for every static caller.
     */
    private static Overrides overrides = new Overrides();

    /**
     * Reads the first four bytes big-endian, the inverse of getBytes(int); masking with 0xff stops
     * sign extension, so {0, 0, 1, (byte) 0xFF} gives 511. Fewer than four bytes throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int byteArrayToInt(byte[] b)
    {
        return (b[3] & 0xff) |
                (b[2] & 0xff) << 8 |
                (b[1] & 0xff) << 16 |
                (b[0] & 0xff) << 24;
    }

    private static boolean initialized = false;

    /**
     * On a VM whose vendor contains Oracle this changes nothing; elsewhere it rebuilds the shared
     * creator, which affects every later getClasses and getInstance call.
     */
    public static void init(String platform)
    {
        // Oracle VMs keep the object creator chosen in the static initializer
        String vendor = System.getProperty("java.vm.vendor");
        if (vendor != null && vendor.contains("Oracle"))
        {
            return;
        }
        objectCreator = AObjectCreator.create(platform);
        initialized = true;
    }

    /**
     * Most significant byte first: 258 gives {0, 0, 1, 2}. The cast keeps only the low eight bits
     * of each shift, so the sign-extending shift makes no difference.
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
     * Parses hex text two digits per byte, the reverse of toHexString(byte[]); null or empty gives
     * an empty array, and a non-hex character throws NumberFormatException.
     */
    public static byte[] getBytes(String tmp)
    {
        if ((tmp == null) || (tmp.length() == 0))
        {
            return new byte[0];
        }

        // An odd digit count is padded on the left, so "abc" becomes "0abc" and yields {0x0A,
        // (byte) 0xBC}.
        if ((tmp.length() % 2) != 0)
        {
            tmp = "0" + tmp;
        }

        ByteArrayOutputStream bout = new ByteArrayOutputStream();

        for (int i = 0; i < tmp.length(); i += 2)
        {
            bout.write(Integer.parseInt(tmp.substring(i, i + 2), 16));
        }

        return bout.toByteArray();
    }

    /**
     * Clamps the value into NewMin..NewMax, takes its distance from NewMin and stretches it by
     * |OldMax-OldMin| / |NewMax-NewMin| onto the range starting at OldMin. Example scale(5, 0,
     * 100, 0, 10): factor 10, offset 5, result 50. When NewMin equals NewMax the result is NaN.
     */
    public static double scale(
            double OldValue,
            double OldMin,
            double OldMax,
            double NewMin,
            double NewMax
    )
    {
        double rangeA = Math.abs(NewMax - NewMin);
        double rangeB = Math.abs(OldMax - OldMin);
        double factor = rangeB / rangeA;

        double factored;
        if (NewMin > NewMax)
        {
            factored = Math.max(Math.min(NewMin, OldValue), NewMax);
        }
        else
        {
            factored = Math.min(Math.max(NewMin, OldValue), NewMax);
        }
        factored -= NewMin;

        // reverse values in array if going up/down if need be
        double sample;
        // For a descending New range factored is zero or negative; negating it gives the distance
        // from NewMin, so scale(8, 0, 100, 10, 0) gives offset 2 and result 20.
        if (NewMin > NewMax)
        {
            sample = NewMin - factored - NewMin;
        }
        else
        {
            sample = factored;
        }
        double sample1 = sample * factor;

        double final_result;
        // A descending Old range counts down from OldMin instead of up.
        if (OldMin < OldMax)
        {
            final_result = sample1 + OldMin;
        }
        else
        {
            final_result = OldMin - sample1;
        }

        return final_result;
    }

    /**
     * Follows parent ids upward to a group whose parent id is 0 and returns its id; an id not in
     * the set is returned unchanged. With 3 (parent 2) and 2 (parent 0), getTopGroup(3) gives 2. A
     * loop of parents recurses until the stack overflows.
     */
    public static int getTopGroup(int GroupID, Set<Group> Groups)
    {
        int topGroupID = GroupID;
        for (Group g : Groups)
        {
            if (g.getId() == GroupID)
            {
                if (g.getParentID() == 0)
                {
                    topGroupID = g.getId();
                }
                else
                {
                    topGroupID = getTopGroup(g.getParentID(), Groups);
                }
                break;
            }
        }

        return topGroupID;
    }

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
        // Which match comes first follows HashSet iteration order, not the input order; no match
        // leaves null.
        if (!MatchingEnums.isEmpty())
        {
            // get the first of this type
            returnEnum = MatchingEnums.toArray(new Enum<?>[MatchingEnums.size()])[0];
        }
        return returnEnum;
    }

    /**
     * Reads the layout writeString writes: an int count, then that many two-byte chars. A zero or
     * negative count gives an empty string; a stream that ends early throws EOFException.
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

        // A null string is written as length 0 and reads back as an empty string, not null; a null
        // stream writes nothing.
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

    /**
     * Resolution is decided by whatever Overrides setOverrides last installed.
     */
    public static Class<?> classForName(String className) throws ClassNotFoundException
    {
        return overrides.getClassForName(className);
    }

    public static Class<?>[] getClasses(String packageName, boolean recursive)
    {
        return Tools.objectCreator.getClasses(packageName, recursive);
    }

    public static <T> List<Class<T>> getClasses(String packageName, Class<T> clazz)
    {
        return getClasses(packageName, clazz, true);
    }

    /**
     * Keeps the classes that are clazz itself or assignable to it, such as implementations of an
     * interface; the unchecked cast rests on that test. A null array gives an empty list.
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
     * Any exception from the creator becomes UnsupportedOperationException, so callers handle one
     * type.
     */
    public static <T> T getInstance(Class<T> _class) throws UnsupportedOperationException
    {
        try
        {
            return objectCreator.newInstance(_class);
        }
        catch (Exception e)
        {
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Handles only names containing $$006: the name is split on runs of '$', and the first two
     * pieces and the last are skipped. For "Foo$$006$_I_$_Lbsc__model__User_$End" the middle
     * pieces _I_ and _Lbsc__model__User_ give {int.class, bsc.model.User}.
     */
    @SuppressWarnings("unchecked")
    public static Type[] getActualTypeArguments(String qName)
    {
        if (!qName.contains("$$006"))
        {
            return new Class<?>[]{};
        }
        String[] types = qName.split("\\$+");
        // One slot per middle piece; a matching name with fewer than three pieces makes the size
        // negative and throws NegativeArraySizeException, and a piece matching no case leaves its
        // slot null.
        Class<?>[] arguments = new Class<?>[types.length - 3];
        for (int i = 2; i < types.length - 1; i++)
        {
            String _class = types[i];
            // The class name sits between the two-character prefix and one trailing character; a
            // class that cannot be loaded becomes Object.class.
            if (_class.startsWith("_L"))
            {
                // Replace __ with . for complex types, example bsc.model.User
                String className = _class.substring(2, _class.length() - 1).replace("__", ".");
                try
                {
                    arguments[i - 2] = classForName(className);
                }
                catch (ClassNotFoundException e)
                {
                    arguments[i - 2] = Object.class;
                }
            }
            else if (_class.equals("_Z_"))
            {
                arguments[i - 2] = boolean.class;
            }
            else if (_class.equals("_B_"))
            {
                arguments[i - 2] = byte.class;
            }
            else if (_class.equals("_C_"))
            {
                arguments[i - 2] = char.class;
            }
            else if (_class.equals("_S_"))
            {
                arguments[i - 2] = short.class;
            }
            else if (_class.equals("_I_"))
            {
                arguments[i - 2] = int.class;
            }
            else if (_class.equals("_J_"))
            {
                arguments[i - 2] = long.class;
            }
            else if (_class.equals("_F_"))
            {
                arguments[i - 2] = float.class;
            }
            else if (_class.equals("_D_"))
            {
                arguments[i - 2] = double.class;
            }
        }
        return arguments;
    }

    /**
     * Both ends are included, so (3, 5) gives 3, 4 or 5. min not below max throws, and a span of
     * Integer.MAX_VALUE or more overflows the bound and makes nextInt throw.
     */
    public static int getRandomNumberInRange(int min, int max)
    {
        if (min >= max)
        {
            throw new IllegalArgumentException("max must be greater than min");
        }

        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * The default Overrides returns null for null, non-Serializable or failing input.
     */
    public static <T> T deepClone(T obj)
    {
        return overrides.deepClone(obj);
    }

    /**
     * Opens and closes a TCP connection; any IOException, including an unknown host or a refused
     * connection, gives false. No timeout is set, so an unanswered connect waits as long as the
     * system allows.
     */
    public static boolean checkForOpenPort(String host, int port)
    {
        boolean portOpen = true;
        try
        {
            Socket socket = new Socket(host, port);
            socket.close();
        }
        catch (IOException e)
        {
            portOpen = false;
        }
        return portOpen;
    }

    public static boolean checkForOpenPort(int port)
    {
        return checkForOpenPort("localhost", port);
    }

    public static int countUp()
    {
        return ++Tools.counter;
    }

    // sort by values
    public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map)
    {
        // Sorts by ascending value; the sort is stable, so equal values keep the map's order, and
        // a null value throws NullPointerException in compareTo.
        List<java.util.Map.Entry<K, V>> list = new LinkedList<Map.Entry<K, V>>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<K, V>>()
        {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2)
            {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        Map<K, V> result = new LinkedHashMap<K, V>();
        for (Map.Entry<K, V> entry : list)
        {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * HEX_ARRAY is a lookup table for converting a binary array to hex digits
     */
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * Returns a String hexadecimal representation of a byte array
     *
     * @param bytes
     */
    public static String toHexString(byte[] bytes)
    {
        // Uppercase, two digits per byte: {0x0A, (byte) 0xBC} gives "0ABC"; null gives an empty
        // string.
        if (bytes == null) return new String();
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
        {
            hexString.append(Tools.toHexString(bytes[i]));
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
        // Masking turns negative bytes into 128..255 so they can index the table: (byte) -1
        // becomes 255 and gives "FF".
        int v = bytes & 0xFF;
        hexChars[0] = HEX_ARRAY[v >>> 4];
        hexChars[1] = HEX_ARRAY[v & 0x0F];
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
        // Writes the same bytes as getBytes(int) at index to index + 3, so the buffer needs index
        // + 4 slots.
        aBuffer[index] = (byte) (anInt >>> 24);
        aBuffer[++index] = (byte) (anInt >>> 16);
        aBuffer[++index] = (byte) (anInt >>> 8);
        aBuffer[++index] = (byte) (anInt);
    }

    /**
     * Overridable lookups for class loading and cloning. Install a subclass through
     * setOverrides.
     */
    public static class Overrides
    {
        /**
         * Class.forName uses the loader of this class and initializes the class it finds; a
         * subclass can resolve differently.
         */
        @Deprecated
        public Class<?> getClassForName(String className) throws ClassNotFoundException
        {
            return Class.forName(className);
        }

        /**
         * Copies by serializing to memory and reading back, so everything reachable is copied and
         * transient fields return with default values. Null, non-Serializable input and any
         * failure, such as a non-serializable field, all give null; failures are also printed and
         * logged.
         */
        public <T> T deepClone(T obj)
        {
            if (obj == null)
            {
                return null;
            }
            if (!(obj instanceof Serializable))
            {
                return null;
            }

            try
            {
                // Write the object out to a byte array
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bos);
                out.writeObject(obj);

                // Make an input stream from the byte array and read
                // a copy of the object back in.
                ObjectInputStream in = new ObjectInputStream(
                        new ByteArrayInputStream(bos.toByteArray()));
                @SuppressWarnings("unchecked")
                T cloned = (T) in.readObject();
                return cloned;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                logger.error(e.getMessage(), e);
                logger.error("Deep clone crashed with " + obj.getClass().getName());
            }
            return null;
        }
    }

    /**
     * Affects classForName and deepClone for every caller; null makes both throw
     * NullPointerException.
     */
    public static void setOverrides(Overrides tmp)
    {
        overrides = tmp;
    }
}
