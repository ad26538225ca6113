/*
 * Converts TransmissionObject graphs to UTF-8 JSON bytes and back, using Gson's streaming writer
 * for output and its tree parser for input, with reflection over the non-static, non-transient
 * fields of each class and its superclasses. Writing starts at writeObject(TransmissionObject),
 * which emits a "classType" tag and hands each field to writeValue. writeValue sends the field to
 * the writer for primitives, arrays, collections, maps, enums, colors or nested objects.
 * Collections, maps, enums and colors are written as tagged wrapper objects, and the element types
 * of collections and maps come from the field's generic declaration. Reading reverses this:
 * readObject(byte[]) requires the root tag to name TransmissionObject, then readFields and
 * readValue recurse, choosing a reader from each object's classType tag or from the target field
 * type. The two static maps translate between full Java class names and short JSON type names;
 * nothing in this class changes them after the static initializer.
 */
package bsc.sdk.api.protocol.json;

import bsc.api.Enumerations;
import bsc.api.modules.core.model.common.Color;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.model.NotParsableObject;
import bsc.sdk.api.exception.protocol.ProtocolException;
import bsc.sdk.api.protocol.IProtocol;
import org.apache.commons.codec.binary.Base64;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.Primitives;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Apart from the static tables, the only state is a Base64 codec, so one instance can encode and
 * decode many messages.
 */
public class JSON implements IProtocol {

    private static Logger              logger          = LoggerFactory.getLogger(JSON.class);

    /**
     * Full class name to short JSON name, used when writing classType, valueType and keyType for
     * types outside the API packages. jsonToObject below is the inverse and is used when reading.
     */
    private static HashMap<String, String> objectToJSON = new HashMap<>();
    private static HashMap<String, String> jsonToObject = new HashMap<>();

    static {
        objectToJSON.put("java.lang.Byte", "Byte");
        objectToJSON.put("java.lang.Short", "Short");
        objectToJSON.put("java.lang.Character", "Character");
        objectToJSON.put("java.lang.Integer", "Integer");
        objectToJSON.put("java.lang.Long", "Long");
        objectToJSON.put("java.lang.Float", "Float");
        objectToJSON.put("java.lang.Double", "Double");
        objectToJSON.put("java.lang.String", "String");
        objectToJSON.put("java.lang.Object", "Object");
        objectToJSON.put("bsc.api.model.common.Point", "Point");
        objectToJSON.put("bsc.api.model.common.Color", "Color");
        objectToJSON.put("java.lang.StackTraceElement", "StackTraceElement");
        // Builds the inverse table. Names starting with "cli." would be skipped, but none of the
        // entries above starts that way, so every pair is copied.
        for(Map.Entry<String, String> map : objectToJSON.entrySet()) {
            if(map.getKey().startsWith("cli.")) {
                continue;
            }
            jsonToObject.put(map.getValue(), map.getKey());
        }
    }

    /**
     * A class name starting with either prefix counts as an API class and is written and read
     * under its own full name instead of a short alias.
     */
    public static final String DOTNETAPI = "cli.bsc.sdk";
    public static final String API = "bsc.api";

    public static final String CLASSTYPE = "classType";
    public static final String KEYTYPE = "keyType";
    public static final String VALUETYPE = "valueType";
    public static final String DATA = "data";
    public static final String COLOR = "color";
    public static final String ENUMTYPE = "enumType";
    public static final String NAME = "name";

    /**
     * These classType values mark wrapper objects. readObject tests for them before it treats a
     * tag as a class name.
     */
    public static final String CLASSNAME_COLLECTION = "List";
    public static final String CLASSNAME_COLOR = "Color";
    public static final String CLASSNAME_ENUM = "Enum";
    public static final String CLASSNAME_MAP = "Map";

    /**
     * Encodes byte[] values as a single JSON string in writeArray and decodes them in readNumber.
     */
    private Base64                      base64          = new Base64();

    /**
     * Walks from clazz up the superclass chain, stopping before Object, and returns the first
     * class whose name has an API prefix, or null. writeObject uses it to write a non-API subclass
     * under its nearest API ancestor.
     */
    private Class<?> getAPIClass(Class<?> clazz) {
        for(; clazz != Object.class; clazz = clazz.getSuperclass()) {
            if(isAPIClass(clazz.getName())) {
                return clazz;
            }
        }
        return null;
    }

    /**
     * Returns the type arguments of the field's generic declaration, so a Map<String, Long> field
     * gives [String, Long]. An argument that is not a plain class, such as a wildcard, a type
     * variable or a nested List<Integer>, becomes Object. A raw, non-generic field gives the
     * single-element list [Object].
     */
    private List<Class<?>> getComponentTypes(Field field) {
        List<Class<?>> result = new ArrayList<Class<?>>();
        Type type = field.getGenericType();
        if(type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            for(Type t : upper)
                result.add((Class<?>) t);
        } else if(type instanceof ParameterizedType) {
            Type[] parameterTypes = ((ParameterizedType) type).getActualTypeArguments();
            for(Type t : parameterTypes) {
                if(t instanceof Class<?>) {
                    result.add((Class<?>) t);
                } else {
                    result.add(Object.class);
                }
            }
        } else {
            result.add(Object.class);
        }
        return result;
    }

    /**
     * Searches the declaring class first and then each superclass, so a subclass field hides a
     * superclass field with the same name. Passing false skips transient fields and passing true
     * includes them. Static fields are always skipped. NoSuchFieldException is thrown when no
     * class in the chain has a match.
     */
    public static Field getInheritedField(Class<?> clazz, String name, boolean ignoreTransient) throws NoSuchFieldException {
        for( ; clazz != null; clazz = clazz.getSuperclass()) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                int modifiers = field.getModifiers();
                if(!ignoreTransient && Modifier.isTransient(modifiers)) continue;
                if(Modifier.isStatic(modifiers)) continue;
                if(field.getName().equals(name)) return field;
            }
        }
        throw new NoSuchFieldException();
    }

    /**
     * Collects fields with the same filters as getInheritedField: subclass fields come first, then
     * those of each superclass in turn. A name declared at two levels appears twice.
     */
    public static List<Field> getInheritedFields(Class<?> clazz, boolean ignoreTransient) {
        List<Field> fields = new ArrayList<Field>();
        for( ; clazz != null; clazz = clazz.getSuperclass()) {
            Field[] f = clazz.getDeclaredFields();
            for (Field field : f) {
                int modifiers = field.getModifiers();
                if(!ignoreTransient && Modifier.isTransient(modifiers)) continue;
                if(Modifier.isStatic(modifiers)) continue;
                fields.add(field);
            }
        }
        return fields;
    }

    private boolean isAPIClass(String className) {
        return className.startsWith(API) || className.startsWith(DOTNETAPI);
    }

    /**
     * cls must be an array class. Elements are read with its component type, and Array.set unwraps
     * wrappers, so an Integer read for an int[] is stored as int. A null element cannot be stored
     * in a primitive array, and Array.set throws IllegalArgumentException.
     */
    private Object readArray(JsonArray array, Class<?> cls) throws IOException {
        LinkedList<Object> list = readList(array, cls);
        Object result = Array.newInstance(cls.getComponentType(), list.size());
        int n = Array.getLength(result);
        for (int i = 0; i < n; i++)
            Array.set(result, i, list.get(i));
        return result;
    }

    /**
     * valueType must be either an API name, used as is, or a short name from jsonToObject, for
     * example "Integer" for java.lang.Integer. Full java.lang names are rejected here, unlike in
     * readMap. Elements that read as null are dropped, so data [1, null, 2] with valueType
     * "Integer" yields a two-element ArrayList.
     */
    private Object readCollection(JsonObject object) throws IOException {
        JsonElement elemClass = object.get(VALUETYPE);
        if (elemClass == null)
            throw new IOException("Property \"valueType\" not set");
        String className = elemClass.getAsString();
        object.remove(VALUETYPE);
        if(!className.startsWith(API)) {
            String temp = jsonToObject.get(className);
            if(temp == null) {
                throw new IOException("Unsupported object: " + className);
            }
            className = temp;
        }
        Class<?> cls;
        try {
            cls = Tools.classForName(className);
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
        JsonElement elemData = object.get(DATA);
        if (elemData == null)
            throw new IOException("Property \"data\" not set");
        Collection<Object> collection;
        collection = new ArrayList<Object>();
        JsonArray array = elemData.getAsJsonArray();
        for (JsonElement elem : array) {
            Object value = readValue(elem, cls);
            if (value != null)
                collection.add(value);
        }
        return collection;
    }

    /**
     * Mirrors writeColor: the integer stored under "color" is passed back to the Color
     * constructor.
     */
    private bsc.api.modules.core.model.common.Color readColor(JsonObject object) throws IOException {
        JsonElement elemColorValue = object.get(COLOR);
        if (elemColorValue == null)
            throw new IOException("Property \"color\" not set");
        int colorValue = elemColorValue.getAsInt();
        return new bsc.api.modules.core.model.common.Color(colorValue);
    }

    /**
     * Only full enum names with the API prefix are accepted. The lookup calls the static
     * valueOf(Class, String) through reflection with a null receiver. A missing class, or a
     * constant name the enum does not have, ends up wrapped in an IOException.
     */
    private Object readEnum(JsonObject object) throws IOException {
        JsonElement elemClassName = object.get(ENUMTYPE);
        if (elemClassName == null)
            throw new IOException("Property \"enumType\" not set");
        String className = elemClassName.getAsString();
        if(!className.startsWith(API))
            throw new IOException("Unsupported enum");
        JsonElement elemName = object.get(NAME);
        if (elemName == null)
            throw new IOException("Property \"name\" not set");
        String name = elemName.getAsString();
        try {
            Class<?> cls = Tools.classForName(className);
            Method valueOf = cls.getMethod("valueOf", Class.class, String.class);
            return valueOf.invoke(null, cls, name);
        } catch (Throwable ex) {
            throw new IOException(ex);
        }
    }

    /**
     * Each JSON property is matched to a non-transient field of the object's runtime class or a
     * superclass. Properties with no matching field are skipped without error. Each value is read
     * with the field's declared type. Errors from assigning the value, such as a type mismatch or
     * a JSON null for a primitive field, become IOExceptions.
     */
    private void readFields(JsonObject object, Object result) throws IOException {
        Set<Map.Entry<String, JsonElement>> fields = object.entrySet();
        Class<?> cls = result.getClass();
        for (Map.Entry<String, JsonElement> field : fields) {
            String fieldName = field.getKey();
            Field f;
            try {
                f = getInheritedField(cls, fieldName, false);
            } catch (Exception ex) {
                continue;
            }
            f.setAccessible(true);
            Class<?> c = f.getType();
            Object fieldValue;
            try {
                fieldValue = readValue(field.getValue(), c);
            } catch (IOException ex) {
                // On a TransmissionObject, a payload in the "object" property that cannot be read
                // does not abort the message. Instead the field receives a ProtocolException
                // wrapping the read error. Any other failing field still aborts the read.
                if(result instanceof TransmissionObject) {
                    if(fieldName.equals("object")) {
                        fieldValue = new ProtocolException(ex);
                    } else {
                        throw ex;
                    }
                } else {
                    throw ex;
                }
            }
            try {
                f.set(result, fieldValue);
            } catch (Throwable ex) {
                throw new IOException(ex);
            }
        }
    }

    /**
     * @param array
     *            JSON array with all the elements
     * @param cls
     *            class type of array
     * @return LinkedList<Object>
     * @throws IOException
     *             Thrown if something went wrong during reading
     */
    private LinkedList<Object> readList(JsonArray array, Class<?> cls) throws IOException {
        // Each element is read with cls's component type, so nested arrays recurse through
        // readValue into readArray. Unlike readCollection, null elements are kept in place.
        LinkedList<Object> listOfObjects = new LinkedList<Object>();
        for (JsonElement elem : array) {
            Object value = readValue(elem, cls.getComponentType());
            listOfObjects.add(value);
        }
        return listOfObjects;
    }

    /**
     * data is a list of two-element [key, value] arrays, and a LinkedHashMap keeps them in that
     * order. An entry whose key or value reads as null is dropped. For example, keyType "String",
     * valueType "Long" and data [["a",1],["b",null]] yields {a=1}.
     */
    private Object readMap(JsonObject object) throws IOException {
        JsonElement elemClass = object.get(KEYTYPE);
        if (elemClass == null)
            throw new IOException("Property \"keyType\" not set");
        String classNameKey = resolveMapType(elemClass.getAsString());
        object.remove(KEYTYPE);
        Class<?> keyClass;
        try {
            keyClass = Tools.classForName(classNameKey);
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
        elemClass = object.get(VALUETYPE);
        if (elemClass == null)
            throw new IOException("Property \"valueType\" not set");
        String classNameValue = resolveMapType(elemClass.getAsString());
        object.remove(VALUETYPE);
        Class<?> valueClass;
        try {
            valueClass = Tools.classForName(classNameValue);
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
        JsonElement elemData = object.get(DATA);
        if (elemData == null)
            throw new IOException("Property \"data\" not set");
        Map<Object, Object> result = new LinkedHashMap<Object, Object>();
        for (JsonElement elem : elemData.getAsJsonArray()) {
            JsonArray keyValuePair;
            try {
                keyValuePair = elem.getAsJsonArray();
            } catch (Exception ex) {
                throw new IOException(ex);
            }
            Object key = readValue(keyValuePair.get(0), keyClass);
            if (key == null)
                continue;
            Object value = readValue(keyValuePair.get(1), valueClass);
            if (value == null)
                continue;
            result.put(key, value);
        }
        return result;
    }

    /**
     * Accepts a short name (for example "Long" becomes java.lang.Long), a name with either API
     * prefix, or a full name that appears in objectToJSON such as "java.lang.Long". Anything else
     * is rejected with IOException.
     */
    private String resolveMapType(String className) throws IOException {
        if(jsonToObject.containsKey(className)) {
            return jsonToObject.get(className);
        }
        if(isAPIClass(className) || objectToJSON.containsKey(className)) {
            return className;
        }
        throw new IOException("Unsupported object: " + className);
    }

    /**
     * Integral targets are read as long and then narrowed by the usual Java cast, which wraps
     * around: 300 read for a Byte gives 44. Float and Double targets go through double.
     */
    private Object readNumber(JsonPrimitive primitive, Class<?> cls) throws IOException {
        if (cls == Byte.class || cls == Short.class || cls == Integer.class || cls == Long.class) {
            Long value = primitive.getAsLong();
            if (cls == Byte.class)
                return value.byteValue();
            if (cls == Short.class)
                return value.shortValue();
            if (cls == Integer.class)
                return value.intValue();
            return value.longValue();
        }
        if (cls == java.lang.Void.TYPE)
            return null;
        if (cls == Float.class || cls == Double.class) {
            Double value = primitive.getAsDouble();
            if (cls == Float.class) {
                return value.floatValue();
            } else {
                return value.doubleValue();
            }
        }
        if (cls == Object.class || cls == Number.class) {
            // unknown target type: try the narrowest number type first
            String doubleValue = primitive.getAsString();
            try {
                return Byte.parseByte(doubleValue);
            } catch (NumberFormatException ex) {
                try {
                    return Short.parseShort(doubleValue);
                } catch (NumberFormatException ex1) {
                    try {
                        return Integer.parseInt(doubleValue);
                    } catch (NumberFormatException ex2) {
                        try {
                            return Long.parseLong(doubleValue);
                        } catch (NumberFormatException ex3) {
                            try {
                                return Double.parseDouble(doubleValue);
                            } catch (NumberFormatException ex4) {
                                throw new IOException("Unable to parse a number from  " + doubleValue);
                            }
                        }
                    }
                }
            }
        }
        // byte[] arrives here through readPrimitive because writeArray stores it as a Base64
        // string rather than as a JSON array.
        if (cls == byte[].class) {
            String value = primitive.getAsString();
            return base64.decode(value);
        }
        throw new IOException("Unable to read number for class " + cls);
    }

    /**
     * When the target is Object, JSON booleans and strings keep their own types. JSON numbers stay
     * Object and get the narrowest-type parse in readNumber. Primitives.wrap turns int.class into
     * Integer, so one comparison covers both forms.
     */
    private Object readPrimitive(JsonPrimitive primitive, Class<?> cls) throws IOException {
        if(cls == null)
            throw new IOException("Given class argument is null");
        if(cls == Object.class) {
            if (primitive.isBoolean()) {
                cls = boolean.class;
            } else if (primitive.isString()) {
                cls = String.class;
            }
        }
        cls = Primitives.wrap(cls);
        if (cls == String.class)
            return primitive.getAsString();
        // A char is read as the first character of the string, matching writePrimitive's
        // one-character string. An empty string throws StringIndexOutOfBoundsException.
        if (Character.class.isAssignableFrom(cls))
            return primitive.getAsString().charAt(0);
        if (cls == Boolean.class)
            return primitive.getAsBoolean();
        return readNumber(primitive, cls);
    }

    private Object readValue(JsonElement elem, Class<?> cls) throws IOException {
        // A JSON object builds the type named by its own classType tag. cls is ignored in that
        // branch, so the declared field type does not constrain what is created.
        if (elem.isJsonObject()) {
            return readObject(elem.getAsJsonObject());
        } else if (elem.isJsonArray()) {
            return readArray(elem.getAsJsonArray(), cls);
        } else if (elem.isJsonPrimitive()) {
            JsonPrimitive primitive = elem.getAsJsonPrimitive();
            // A string read for an enum target is taken as a bare constant name, for example "ON".
            // This is accepted alongside the tagged Enum object that writeEnum produces.
            if(primitive.isString() && cls != null && cls.isEnum()) {
                String strEnum = primitive.getAsString();
                Method valueOf;
                try {
                    valueOf = cls.getMethod("valueOf", Class.class, String.class);
                } catch (Throwable ex) {
                    throw new IOException(ex);
                }
                try {
                    return valueOf.invoke(null, cls, strEnum);
                } catch (Throwable ex) {
                    // unknown device types fall back to UNKNOWN
                    if(cls == Enumerations.DeviceType.class)
                        return Enumerations.DeviceType.UNKNOWN;
                    throw new IOException(ex);
                }
            } else {
                return readPrimitive(elem.getAsJsonPrimitive(), cls);
            }
        }
        // JSON null matches none of the branches above and yields null.
        return null;
    }

    /**
     * Arrays are allowed only directly in a field, or nested in another array whose field is
     * passed down. Inside a collection or map the field is null and the write is rejected. A
     * byte[] becomes one Base64 string, and any other array becomes a JSON array.
     */
    private void writeArray(JsonWriter writer, Class<?> cls, Field field, Object value) throws IOException {
        if (field == null)
            throw new IOException("Arrays in collections or maps are not allowed");
        if (value == null) {
            writer.nullValue();
        } else {
            if(cls == byte[].class) {
                String encoded = base64.encodeAsString((byte[])value);
                writer.value(encoded);
            } else {
                writer.beginArray();
                int n = Array.getLength(value);
                for (int i = 0; i < n; i++) {
                    Object elem = Array.get(value, i);
                    if (elem == null) {
                        writer.nullValue();
                        continue;
                    }
                    // Non-array elements are written with no field, so an element that is itself a
                    // collection or map is rejected. Nested arrays keep the field, so an int[][]
                    // can be written.
                    if (!elem.getClass().isArray())
                        field = null; // disable field for other types than
                                      // arrays
                    this.writeValue(writer, elem.getClass(), field, elem);
                }
                writer.endArray();
            }
        }
    }

    /**
     * The element type comes from the field's generic declaration, not from the elements. A
     * List<Integer> field writes {"classType":"List","valueType":"Integer","data":[1,2]}. A raw
     * List or List<?> maps to Object and writes "Object". Elements are written without a field, so
     * nested collections, maps or arrays are rejected.
     */
    private void writeCollection(JsonWriter writer, Field field, Collection<?> value) throws IOException {
        if (field == null)
            throw new IOException("Collections in collections, arrays or maps are not allowed");
        String valueType = getComponentTypes(field).get(0).getName();
        if(!valueType.startsWith(API)) {
            String temp = objectToJSON.get(valueType);
            if(temp == null) {
                throw new IOException("Unsupported object: " + valueType);
            }
            valueType = temp;
        }
        writer.beginObject();
        writer.name(CLASSTYPE).value(CLASSNAME_COLLECTION);
        writer.name(VALUETYPE).value(valueType);
        writer.name(DATA);
        writer.beginArray();
        for (Object elem : value) {
            if (elem == null)
                writer.nullValue();
            else
                writeValue(writer, elem.getClass(), null, elem);
        }
        writer.endArray();
        writer.endObject();
    }

    /**
     * Written as {"classType":"Color","color":n}, where n is the integer returned by getArgp.
     * readColor reverses it.
     */
    private void writeColor(JsonWriter writer, Color object) throws IOException {
        writer.beginObject();
        writer.name(CLASSTYPE).value(CLASSNAME_COLOR);
        writer.name(COLOR).value(object.getArgp());
        writer.endObject();
    }

    /**
     * Only enums whose runtime class name has the bsc.api prefix are written. The full class name
     * and the constant name are both recorded so readEnum can call valueOf.
     */
    private void writeEnum(JsonWriter writer, Field field, Enum<?> object) throws IOException {
        String name = object.getClass().getName();
        if(!name.startsWith(API)) {
            throw new IOException("Unsupported enum");
        }
        writer.beginObject();
        writer.name(CLASSTYPE).value(CLASSNAME_ENUM);
        writer.name(ENUMTYPE);
        writer.value(name);
        writer.name(NAME).value(object.name());
        writer.endObject();
    }

    /**
     * Every field of cls and its superclasses is written using the value's runtime class. The
     * writer built by writeObject(TransmissionObject) has serializeNulls off, and there Gson's
     * JsonWriter drops a name followed by nullValue(). As a result, null fields are left out of
     * the output.
     */
    private void writeFields(JsonWriter writer, Object object, Class<?> cls) throws IOException {
        List<Field> fields = getInheritedFields(cls, false);
        for (Field field : fields) {
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(object);
            } catch (Throwable ex) {
                throw new IOException(ex);
            }
            if (value == null) {
                writer.name(field.getName());
                writer.nullValue();
                continue;
            }
            String fieldName = field.getName();
            // Names ending in k__BackingField are skipped. Because the null branch runs first,
            // this check applies only to non-null values.
            if (fieldName.endsWith("k__BackingField"))
                continue;
            Class<?> valueClass = value.getClass();
            if (shouldSkipClass(valueClass))
                continue;
            writer.name(field.getName());
            try {
                writeValue(writer, valueClass, field, value);
            } catch (Exception ex) {
                // A field whose value cannot be written is logged and its name is paired with a
                // null. With serializeNulls off, the field is left out instead of failing the
                // whole message.
                logger.warn("Unable to write field value for field '" + field.getName() + "'", ex);
                writer.nullValue();
            }
        }
    }

    /**
     * Key and value types come from the field's two generic arguments. A Map<String, Long> field
     * writes {"classType":"Map","keyType":"String","valueType":"Long","data":[["a",1]]}. Keys and
     * values are written without a field, so collections, maps or arrays inside the map are
     * rejected.
     */
    private void writeMap(JsonWriter writer, Field field, Map<?, ?> map) throws IOException {
        if (field == null)
            throw new IOException("Maps in collections, maps or arrays are not allowed");
        List<Class<?>> components = getComponentTypes(field);
        String keyType = components.get(0).getName();
        if(!keyType.startsWith(API)) {
            String temp = objectToJSON.get(keyType);
            if(temp == null) {
                throw new IOException("Unsupported object: " + keyType);
            }
            keyType = temp;
        }
        String valueType = components.get(1).getName();
        if(!valueType.startsWith(API)) {
            String temp = objectToJSON.get(valueType);
            if(temp == null) {
                throw new IOException("Unsupported object: " + valueType);
            }
            valueType = temp;
        }
        writer.beginObject();
        writer.name(CLASSTYPE).value(CLASSNAME_MAP);
        writer.name(KEYTYPE).value(keyType);
        writer.name(VALUETYPE).value(valueType);
        writer.name(DATA);
        writer.beginArray();
        // The two arrays are paired by index, which relies on keySet() and values() of the same
        // map iterating in the same order.
        Object[] keys = map.keySet().toArray();
        Object[] values = map.values().toArray();
        for (int i = 0; i < keys.length; i++) {
            writer.beginArray();
            Object key = keys[i];
            Object value = values[i];
            if (key == null)
                writer.nullValue();
            else
                writeValue(writer, key.getClass(), null, key);
            if (value == null)
                writer.nullValue();
            else
                writeValue(writer, value.getClass(), null, value);
            writer.endArray();
        }
        writer.endArray();
        writer.endObject();
    }

    /**
     * Byte, Short, Integer and Long are widened to long. Float, Double and any other Number
     * subclass are written as double, so a Float 0.1f appears as 0.10000000149011612.
     */
    private void writeNumber(JsonWriter writer, Class<?> cls, Object value) throws IOException {
        if (cls == Byte.class || cls == Short.class || cls == Integer.class || cls == Long.class) {
            Number num = (Number) value;
            writer.value(num.longValue());
        } else if (cls == java.lang.Void.TYPE) {
            writer.nullValue();
        } else if (cls == Float.class || cls == Double.class) {
            writer.value(((Number) value).doubleValue());
        } else if (Number.class.isAssignableFrom(cls)) {
            writer.value(((Number) value).doubleValue());
        } else {
            throw new IOException("Unable to write number for class " + cls);
        }
    }

    /**
     * Callers pass only non-null values. The Character test uses the value's class rather than
     * cls. A char is written as a one-character string, and anything other than String, Character
     * or Boolean goes on to writeNumber.
     */
    private void writePrimitive(JsonWriter writer, Class<?> cls, Object value) throws IOException {
        cls = Primitives.wrap(cls);
        if (cls == String.class) {
            writer.value((String) value);
        } else if (Character.class.isAssignableFrom(value.getClass())) {
            writer.value(((Character) value).toString());
        } else if (cls == Boolean.class) {
            writer.value(((Boolean) value).booleanValue());
        } else {
            writeNumber(writer, cls, value);
        }
    }

    @SuppressWarnings("unchecked")
    private void writeValue(JsonWriter writer, Class<?> cls, Field field, Object value) throws IOException {
        if (Primitives.isPrimitive(cls) || Primitives.isWrapperType(cls) || String.class.isAssignableFrom(cls) || Number.class.isAssignableFrom(cls))
            writePrimitive(writer, cls, value);
        else if (cls.isArray())
            writeArray(writer, cls, field, value);
        else if (Collection.class.isAssignableFrom(cls))
            writeCollection(writer, field, (Collection<?>) value);
        else if (Map.class.isAssignableFrom(cls))
            writeMap(writer, field, (Map<?, ?>) value);
        else if (cls.isEnum())
            writeEnum(writer, field, (Enum<?>) value);
        else if (Color.class.isAssignableFrom(cls))
            writeColor(writer, (Color)value);
        else if (Object.class.isAssignableFrom(cls))
            writeObject(writer, value);
        else
            writer.value(cls.toString());
    }

    /**
     * @param in
     *            Byte array to read from
     * @return Object deserialized transmission object
     */
    @Override
    public TransmissionObject readObject(byte[] in) throws ProtocolException {
        TransmissionObject result;
        String input = null;
        try {
            input = new String(in, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new ProtocolException(e);
        }
        StringReader stringReader = new StringReader(input);
        BufferedReader bufferedReader = new BufferedReader(stringReader);
        JsonReader reader = new JsonReader(bufferedReader);
        // Lenient mode lets Gson accept relaxed syntax such as single-quoted or unquoted names.
        reader.setLenient(true);
        JsonElement element = new JsonParser().parse(reader);
        // The root must be a JSON object, so a bare array or primitive root is rejected.
        if(!element.isJsonObject())
            throw new ProtocolException("First JSON element is not an object");
        JsonObject object = element.getAsJsonObject();
        // The root is constructed directly rather than through readObject(JsonObject), so its tag
        // must equal TransmissionObject's full class name exactly.
        result = new TransmissionObject();
        try {
            JsonElement elemClassName = object.get(CLASSTYPE);
            if (elemClassName == null)
                throw new IOException("Property \"classType\" not set");
            String className = elemClassName.getAsString();
            if (!className.equals(TransmissionObject.class.getName()))
                throw new IOException("The first object must be a TransmissionObject");
            // The tag is removed so that readFields sees only field properties. The same applies
            // in readObject(JsonObject).
            object.remove(CLASSTYPE);
            readFields(object, result);
        } catch (Throwable ex) {
            // Any failure from tag checks, field reads or reflection is wrapped in a
            // ProtocolException, and the finally block closes the reader either way.
            throw new ProtocolException(ex);
        } finally {
            try {
                reader.close();
            } catch (Throwable ex2) {
            }
        }
        return result;
    }

    /**
     * @param object
     *            TransmissionObject to write
     * @return Byte array
     */
    @Override
    public byte[] writeObject(TransmissionObject object) throws ProtocolException {
        StringWriter stringWriter = new StringWriter();
        BufferedWriter bufferedWriter = new BufferedWriter(stringWriter);
        JsonWriter writer = new JsonWriter(bufferedWriter);
        // The output has no HTML escaping, leaves out null fields (see writeFields) and is
        // indented with one space per level.
        writer.setHtmlSafe(false);
        writer.setSerializeNulls(false);
        writer.setIndent(" ");
        try {
            this.writeObject(writer, object);
            // The flush pushes the BufferedWriter's content into the StringWriter. Without it,
            // toString could return truncated text.
            writer.flush();
        } catch (Throwable ex) {
            try {
                writer.close();
            } catch (Throwable ex2) {
            }
            // On failure, the writer is closed and any partial output is discarded.
            throw new ProtocolException(ex);
        }
        String data = stringWriter.toString();
        try {
            return data.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new ProtocolException(ex);
        } finally {
            try {
                writer.close();
            } catch (Throwable ex2) {
            }
        }
    }

    /**
     * @param writer
     *            JsonWriter to write object at
     * @param object
     *            Object to write
     * @throws IOException
     */
    protected void writeObject(JsonWriter writer, Object object) throws IOException {
        // The class is written under its own name if it is an API class, under its short alias if
        // it has one, or else under its nearest API superclass. In the last case writeFields
        // starts from that superclass, so fields declared only in the non-API subclass are not
        // written. A plain java.lang.Object becomes {"classType":"Object"}.
        if(object == null) {
            writer.nullValue();
            return;
        }
        Class<?> cls = object.getClass();
        String className = cls.getName();
        if(!isAPIClass(className)) {
            String temp = objectToJSON.get(className);
            if(temp != null) {
                className = temp;
            } else {
                cls = getAPIClass(cls);
                if(cls == null) {
                    throw new IOException("Unsupported object: " + className);
                }
                className = cls.getName();
            }
        }
        writer.beginObject();
        writer.name(CLASSTYPE).value(className);
        writeFields(writer, object, cls);
        writer.endObject();
    }

    /**
     * The wrapper tags are tested first. Other names without an API prefix must be short aliases,
     * for example "StackTraceElement" for java.lang.StackTraceElement. A permitted name whose
     * class cannot be loaded becomes a NotParsableObject that holds the name, instead of causing
     * an error.
     */
    private Object readObject(JsonObject object) throws IOException {
        JsonElement elemClassName = object.get(CLASSTYPE);
        if (elemClassName == null)
            throw new IOException("Property \"classType\" not set");
        String className = elemClassName.getAsString();
        object.remove(CLASSTYPE);
        Object result;
        if (className.equals(CLASSNAME_COLLECTION))
            result = this.readCollection(object);
        else if (className.equals(CLASSNAME_MAP))
            result = this.readMap(object);
        else if (className.equals(CLASSNAME_COLOR))
            result = this.readColor(object);
        else if (className.equals(CLASSNAME_ENUM))
            result = this.readEnum(object);
        else {
            if(!className.startsWith(API) && !className.startsWith(DOTNETAPI)) {
                String temp = jsonToObject.get(className);
                if(temp == null) {
                    throw new IOException("Unsupported object: " + className);
                }
                className = temp;
            }
            Class<?> cls = null;
            try {
                cls = Tools.classForName(className);
            } catch (ClassNotFoundException e) {
                // unknown classes become a NotParsableObject below
            }
            if(cls != null) {
                try {
                    // A no-argument constructor is preferred, even a private one. If that fails,
                    // Tools.getInstance is used instead.
                    Constructor<?> constructor = cls.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    result = constructor.newInstance();
                } catch (Exception ex) {
                    result = Tools.getInstance(cls);
                }
                readFields(object, result);
                try {
                    // After its fields are filled, a class may declare a no-argument
                    // _initAfterJSON to finish setup. getDeclaredMethod finds it only on the exact
                    // class, not on superclasses. Its absence, and any exception it throws, are
                    // ignored.
                    Method init = cls.getDeclaredMethod("_initAfterJSON");
                    init.setAccessible(true);
                    init.invoke(result);
                } catch (NoSuchMethodException | SecurityException | IllegalAccessException
                        | IllegalArgumentException | InvocationTargetException e) {
                }
            } else {
                result = new NotParsableObject(className);
            }
        }
        return result;
    }

    private boolean shouldSkipClass(Class<?> inspectedClass) {
        return false;
    }

}
