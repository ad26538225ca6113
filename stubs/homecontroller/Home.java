package homecontroller;

import bsc.api.modules.parameter.model.Parameter;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.alexa.model.AuthToken;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.message.model.IMessage;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.objects.manager.DeviceIdentifier;
import bsc.sdk.api.objects.manager.IObjectManager;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.objects.manager.SensorIdentifier;
import bsc.sdk.api.user.credential.impl.UserCredential;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.IUserGroup;
import bsc.sdk.api.user.group.Permission;
import bsc.sdk.api.user.group.UserGroup;
import bsc.sdk.api.user.group.UserGroupIdentifier;
import bsc.sdk.security.Checksum;
import bsc.sdk.tools.Tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.TypeVariable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home that the controller stand-in holds: its users and the SDK objects (groups as rooms,
 * devices with their sensors, timers, rules, messages) read from a JSON file. Each object is
 * written with the model's own field names; where the model names an interface or an abstract
 * class (a device's sensors, a home object), the entry's "class" names the concrete class.
 */
public class Home {

    /** A user of the home with the permissions that the user's group gets on every object. */
    public static class User {
        String userName;
        String password;
        List<Permission> permissions = new ArrayList<>();
    }

    /** A device type that the controller can teach in: its reference, the device type it makes, actor or not. */
    public static class Supported {
        String referenceID;
        bsc.api.Enumerations.DeviceType deviceType;
        boolean actuator;
    }

    /** A device's named set of parameters (settings), as the parameter extension offers them. */
    public static class Parameters {
        String deviceID;
        String name;
        List<Parameter> parameters = new ArrayList<>();

        public List<Parameter> getParameters() {
            return parameters;
        }
    }

    private List<User> users = new ArrayList<>();
    private List<Supported> supportedDevices = new ArrayList<>();
    private List<IIdentifiableApiObject> objects = new ArrayList<>();
    private List<ConditionCollection> conditionCollections = new ArrayList<>();
    private List<ExecutorCollection> executorCollections = new ArrayList<>();
    private List<Connection> connections = new ArrayList<>();
    private List<IMessage> messages = new ArrayList<>();
    private List<Parameters> parameters = new ArrayList<>();
    private int maxConnections = 8;
    /** The controller's geographical settings (Latitude, Longitude), offered on its server interface. */
    private List<Parameter> location = new ArrayList<>();
    /** The tokens that link a user's Alexa skill, by user name; issued while running, not kept. */
    private transient Map<String, AuthToken> alexaTokens = new HashMap<>();

    private transient Environment environment;

    /** Reads a home file. */
    public static Home read(File file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            Home home = GSON.fromJson(reader, Home.class);
            // As the SDK's JSON reader does, a collection then points its meta-information helper
            // at the map just read (its constructor's helper holds another, empty one).
            List<Object> collections = new ArrayList<>(home.conditionCollections);
            collections.addAll(home.executorCollections);
            for (Object collection : collections) {
                Method init = collection.getClass().getDeclaredMethod("_initAfterJSON");
                init.setAccessible(true);
                init.invoke(collection);
            }
            return home;
        } catch (ReflectiveOperationException e) {
            throw new IOException("Cannot read the collections of the home file", e);
        }
    }

    public List<User> getUsers() {
        return users;
    }

    public int getMaxConnections() {
        return maxConnections;
    }

    public List<Supported> getSupportedDevices() {
        return supportedDevices;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public List<ConditionCollection> getConditionCollections() {
        return conditionCollections;
    }

    public List<ExecutorCollection> getExecutorCollections() {
        return executorCollections;
    }

    public List<Connection> getConnections() {
        return connections;
    }

    public List<IMessage> getMessages() {
        return messages;
    }

    public List<Parameter> getLocation() {
        return location;
    }

    public Map<String, AuthToken> getAlexaTokens() {
        return alexaTokens;
    }

    /**
     * The user whose Alexa skill the token links, or null where the controller refuses the token
     * (unknown, revoked or past its time); the skill's calls are not rebuilt.
     */
    public String alexaUser(String token) {
        long now = System.currentTimeMillis() / 1000;
        return alexaTokens.entrySet().stream().filter(entry -> entry.getValue().getAuthToken().equals(token)
                && entry.getValue().getValidUntil() > now).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** The parameter set of the device, or null where it has none. */
    public Parameters parameters(String deviceID) {
        return parameters.stream().filter(set -> set.deviceID.equals(deviceID)).findFirst().orElse(null);
    }

    /** Adds the users, their groups and the objects of this home to the server's managers. */
    void loadInto(Environment environment) {
        this.environment = environment;
        for (User user : users) {
            UserGroup group = new UserGroup(groupId(user.userName), groupId(user.userName));
            environment.getUserGroupManager().addObject(group);
            UserCredential credential = new UserCredential(user.userName, passwordHash(user.password));
            credential.joinGroup(group.getID());
            environment.getUserCredentialManager().addObject(credential);
        }
        for (IIdentifiableApiObject object : objects) {
            add(object);
        }
        environment.getObjectManager().rebuildUserObjectCache();
    }

    /**
     * Adds an object to the home, or changes it where it stands, and gives each user's group its
     * permissions on the object and on a device's sensors.
     */
    public ObjectIdentifier add(IIdentifiableApiObject object) {
        IObjectManager objectManager = environment.getObjectManager();
        if (object instanceof ADevice) {
            // The controller reports a state for every device; the app's device model needs one.
            if (((ADevice) object).getState() == null) {
                ((ADevice) object).setState(ADevice.DeviceState.SAFE);
            }
            for (ISensor sensor : ((ADevice) object).getSensors()) {
                sensor.setDeviceID(((ADevice) object).getDeviceID());
            }
        }
        ObjectIdentifier identifier = objectManager.addObject(object, false);
        List<ObjectIdentifier> granted = new ArrayList<>();
        granted.add(identifier);
        if (object instanceof ADevice && identifier instanceof DeviceIdentifier) {
            for (SensorIdentifier sensor : ((DeviceIdentifier) identifier).getSensorIdentifier()) {
                granted.add(sensor);
            }
        }
        for (User user : users) {
            UserGroupIdentifier groupIdentifier = environment.getUserGroupManager().getUserGroupByID(groupId(user.userName));
            IUserGroup group = groupIdentifier.getObjectInstance();
            for (ObjectIdentifier id : granted) {
                group.addPermissions(id, EnumSet.copyOf(user.permissions));
            }
            environment.getUserGroupManager().updateObject(group);
        }
        objectManager.rebuildUserObjectCache(identifier);
        return identifier;
    }

    /**
     * The secret that a credential holds for a password: its SHA-256 as upper-case hex. The app
     * keeps only this hash of a password, logs in with it and sends it when it adds a user or
     * changes a password; the SDK's login hashes the credential's password on both sides, so the
     * server's credential holds the same hash, never the password itself.
     */
    public static String passwordHash(String password) {
        return Tools.toHexString(Checksum.getSHA256Checksum(password.getBytes(StandardCharsets.UTF_8)));
    }

    /** The permissions that the home gives the user, none for an unknown one. */
    public EnumSet<Permission> permissions(String userName) {
        EnumSet<Permission> permissions = EnumSet.noneOf(Permission.class);
        users.stream().filter(user -> user.userName.equals(userName)).forEach(user -> permissions.addAll(user.permissions));
        return permissions;
    }

    /** The credential of a user known to the server, or null. */
    public UserCredentialIdentifier credential(String userName) {
        return environment.getUserCredentialManager().getUserCredential(userName);
    }

    /**
     * Adds a user to the home with the given permissions, as the file's users are added. The app
     * sends only the password's hash, which the user's credential holds as it is.
     */
    public boolean addUser(String userName, String passwordHash, EnumSet<Permission> permissions) {
        if (userName == null || credential(userName) != null) {
            return false;
        }
        User user = new User();
        user.userName = userName;
        user.password = passwordHash;
        user.permissions = new ArrayList<>(permissions);
        UserGroup group = new UserGroup(groupId(userName), groupId(userName));
        for (ObjectIdentifier identifier : environment.getObjectManager().getObjectsByType(EnumSet.allOf(ObjectIdentifier.OBJECT_TYPE.class))) {
            group.addPermissions(identifier, EnumSet.copyOf(permissions));
        }
        environment.getUserGroupManager().addObject(group);
        UserCredential credential = new UserCredential(userName, passwordHash);
        credential.joinGroup(group.getID());
        environment.getUserCredentialManager().addObject(credential);
        users.add(user);
        environment.getObjectManager().rebuildUserObjectCache(credential(userName));
        return true;
    }

    /** Removes a user with the user's group and sessions. */
    public boolean removeUser(String userName) {
        UserCredentialIdentifier identifier = credential(userName);
        if (identifier == null) {
            return false;
        }
        users.removeIf(user -> user.userName.equals(userName));
        identifier.deleteAllSessions();
        environment.getUserCredentialManager().removeUserCredential(identifier);
        UserGroupIdentifier group = environment.getUserGroupManager().getUserGroupByID(groupId(userName));
        if (group != null) {
            group.deleteObject();
        }
        return true;
    }

    private static String groupId(String userName) {
        return "home-" + userName;
    }

    /**
     * Reads an interface or abstract type of the SDK's model, or an enum held as java.lang.Enum, as
     * the class that the entry's "class" names.
     */
    private static final TypeAdapterFactory BY_CLASS_NAME = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (raw != Enum.class && !(raw.getName().startsWith("bsc.api.")
                    && (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())))) {
                return null;
            }
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) {
                    throw new UnsupportedOperationException("The home file is only read");
                }

                @Override
                @SuppressWarnings("unchecked")
                public T read(JsonReader in) throws IOException {
                    return (T) byClassName(gson, new JsonParser().parse(in).getAsJsonObject());
                }
            };
        }
    };

    /**
     * An entry as the class that its "class" names; an enum constant is given by its "name". Fields
     * held under a type variable (a condition's state) are read here too, as Gson sees no type there.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object byClassName(Gson gson, JsonObject entry) throws IOException {
        String className = entry.remove("class").getAsString();
        try {
            Class<?> concrete = Class.forName(className);
            if (concrete.isEnum()) {
                return Enum.valueOf((Class<Enum>) concrete, entry.get("name").getAsString());
            }
            Map<Field, Object> typed = new HashMap<>();
            for (Class<?> type = concrete; type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    JsonElement value = entry.get(field.getName());
                    if (field.getGenericType() instanceof TypeVariable && value != null && value.isJsonObject()
                            && value.getAsJsonObject().has("class")) {
                        entry.remove(field.getName());
                        typed.put(field, byClassName(gson, value.getAsJsonObject()));
                    }
                }
            }
            // The model's own constructor runs first, so that the fields it sets up are there.
            Object made = construct(concrete);
            Gson reader = made == null ? gson
                    : gson.newBuilder().registerTypeAdapter(concrete, (InstanceCreator<Object>) type -> made).create();
            Object object = reader.fromJson(entry, concrete);
            for (Map.Entry<Field, Object> field : typed.entrySet()) {
                field.getKey().setAccessible(true);
                field.getKey().set(object, field.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IOException("Cannot read " + className + " from the home file", e);
        }
    }

    /** An instance made by the class's constructor with the fewest parameters, all of them strings (given null). */
    private static Object construct(Class<?> type) throws ReflectiveOperationException {
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (Arrays.stream(constructor.getParameterTypes()).allMatch(parameter -> parameter == String.class)
                    && (chosen == null || constructor.getParameterCount() < chosen.getParameterCount())) {
                chosen = constructor;
            }
        }
        if (chosen == null) {
            return null;
        }
        chosen.setAccessible(true);
        return chosen.newInstance(new Object[chosen.getParameterCount()]);
    }

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(BY_CLASS_NAME).create();
}
