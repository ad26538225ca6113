/*
 * Holds fixed connection settings for test devices and picks one for the phone this runs on.
 * configForDevice looks up Build.MODEL in MODEL_CONFIGS, falls back to DEFAULT_CONFIG, and swaps
 * in the host from the HOST_SETTING system property when it is set. DeviceConfig.connect turns a
 * chosen setting into a configured client through a ClientRegistry. DeviceDiscovery, a
 * ClientConnectionManager, publishes one placeholder access point built from configForDevice on a
 * timer while started; isStandardDevice and failOrLog are small helpers for model checks and
 * debug-time assertions.
 */
package com.daldalix.model;

import android.os.Build;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.model.AccessPointInfo;
import app.discovery.details.impl.SmartNodeDetailsImpl;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.ClientConnectionManager;
import com.daldalix.model.client.api.ClientRegistry;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import timber.log.Timber;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DeviceConfigs {
    // Stand-in discovery that reports a single placeholder device every seven seconds.
    static public class DeviceDiscovery implements ClientConnectionManager {
        /**
         * Both device observables hand out this subject; it starts with an empty list.
         */
        private final io.reactivex.subjects.BehaviorSubject<Collection<AccessPointInfo>> devices;
        /**
         * Mirrors restarted: true while a scan loop is running, false at first and after the loop
         * ends.
         */
        private final io.reactivex.subjects.BehaviorSubject<Boolean> active;
        private final AccessPointInfo noVidDevice;
        private volatile boolean running = false;
        private volatile boolean restarted = false;

        public DeviceDiscovery() {
            devices = io.reactivex.subjects.BehaviorSubject.createDefault(new ArrayList<>());
            active = io.reactivex.subjects.BehaviorSubject.createDefault(false);
            // Placeholder device built from the configuration for this device model.
            noVidDevice = new SmartNodeDetailsImpl("no-vid", configForDevice().host,
                    configForDevice().user, ProductType.UNKNOWN, Manufacturer.UNKNOWN, "no-version",
                    "no-meta-value");
            publishActive();
        }

        private void publishActive() {
            active.onNext(restarted);
        }

        @Override
        public Observable<Collection<AccessPointInfo>> observeListeners() {
            return devices;
        }

        @Override
        public Observable<Collection<AccessPointInfo>> observeConnectedClients() {
            return devices;
        }

        @Override
        public Observable<Boolean> observeActive() {
            return active;
        }

        /**
         * Runs on the thread that start creates. Every seven seconds, while running stays true, it
         * emits the placeholder as a one-element collection. stop only clears the flag, so the
         * loop ends after the current sleep, up to seven seconds later, and then publishes false.
         * An interrupt only cuts the sleep short.
         */
        protected void scan() {
            if (running) {
                restarted = true;
                publishActive();
            }
            while(running) {
                try {
                    try {
                        Thread.sleep(7000);
                    } catch (InterruptedException ignored) {}
                    if (running) {
                        devices.onNext(Collections.singleton(noVidDevice));
                    }
                } catch(Exception e) {
                    Timber.e(e);
                    devices.onError(e);
                }
            }
            restarted = false;
            publishActive();
        }

        @Override
        public synchronized void start() {
            // The synchronized check keeps repeated start calls from launching a second loop while
            // one is marked running.
            if (!running) {
                running = true;
                new Thread(this::scan).start();
            }
        }

        @Override
        public synchronized void stop() {
            running = false;
        }

        @Override
        public void addListener(Predicate<AccessPointInfo> deviceFilter) {
        }
    }

    public static class DeviceConfig {
        public final String host;
        /**
         * URI of the client that connect last configured; connect first asks the registry for that
         * client, so repeated calls reuse it.
         */
        private volatile URI cachedUri;
        /**
         * Filled from the configYear argument; configs made with the four-argument constructor get
         * CONFIG_YEAR here.
         */
        public final int port;
        public final String user;
        public final String password;
        public final String serial;

        private static final int CONFIG_YEAR = 2021;
        /**
         * The argument order differs from the long constructor: serial comes second here and last
         * there.
         */
        DeviceConfig(String host, String serial, String user, String password) {
            this(host, CONFIG_YEAR, user, password, serial);
        }

        /**
         * Reuses the registry's client for cachedUri when there is one, else creates one from
         * user, password and serial; either way the client is pointed at host and port, and its
         * URI is cached for the next call.
         */
        public BscClient connect(ClientRegistry clientRegistry) throws Exception {
            BscClient client = null;
            if (cachedUri != null) {
                client =
                        clientRegistry.getClient(cachedUri);
            }
            if (client == null) {
                client = clientRegistry.createClient(
                        user, password, serial, false);
            }
            client.configureGateway(host, port);
            cachedUri = client.getUri();
            return client;
        }

        /**
         * Compares hosts only, so configs that share a host, such as HOST_30_TESTER and
         * HOST_30_ADMIN, match the same access point.
         */
        public boolean matches(AccessPointInfo accessPointInfo) {
            return host.equals(accessPointInfo.getHost());
        }

        @Override
        public String toString() {
            return user + ":" + password + "@" + host + ":" + port;
        }

        DeviceConfig(String host, int configYear, String user, String password, String serial) {
            this.host = host;
            this.port = configYear;
            this.user = user;
            this.password = password;
            this.serial = serial;
        }
    }

    static final DeviceConfig HOST_30_TESTER = new DeviceConfig("192.168.0.30", "30", "Tester", "1234");
    static final DeviceConfig HOST_30_ADMIN = new DeviceConfig("192.168.0.30", "30", "Admin", "admin");
    static final DeviceConfig HOST_31_ADMIN = new DeviceConfig("192.168.0.31", "31", "Admin", "admin");
    static final DeviceConfig HOST_21_TEST = new DeviceConfig("192.168.0.21", "21", "test", "1234");
    static final DeviceConfig HOST_39_ADMIN = new DeviceConfig("192.168.0.39", "39", "Admin", "admin");
    static final DeviceConfig HOST_45_ADMIN =
            new DeviceConfig("192.168.0.45", "45", "Admin", "admin");
    static final DeviceConfig HOST_45_M = new DeviceConfig("192.168.0.45", "45", "M", "1");
    static final DeviceConfig HOST_48_ADMIN = new DeviceConfig("192.168.0.48", "48", "Admin", "admin");

    private static final DeviceConfig DEFAULT_CONFIG =
            HOST_39_ADMIN;
    private static final String MODEL_NEXUS_5X = "Nexus 5X";
    private static final String MODEL_SM_G955F = "SM-G955F";
    private static final String MODEL_LG_K350 = "LG-K350";
    private static final String MODEL_SM_G930F = "SM-G930F";
    private static final String MODEL_ONEPLUS_A5000 = "ONEPLUS A5000";

    private static final Set<String> SPECIAL_MODELS = new HashSet<>();

    static {
        SPECIAL_MODELS.add(MODEL_SM_G955F);
    }

    private static final Map<String, DeviceConfig> MODEL_CONFIGS = new HashMap<>();

    static {
        MODEL_CONFIGS.put(MODEL_SM_G955F, HOST_45_ADMIN);
        MODEL_CONFIGS.put(MODEL_SM_G930F, HOST_45_ADMIN);
        MODEL_CONFIGS.put(MODEL_LG_K350, HOST_48_ADMIN);
        MODEL_CONFIGS.put(MODEL_NEXUS_5X, HOST_45_ADMIN);
        MODEL_CONFIGS.put(MODEL_ONEPLUS_A5000, HOST_39_ADMIN);
    }

    /** Setting (system property) that points the device's config at another host, such as this machine. */
    public static final String HOST_SETTING = "device.config.host";

    /**
     * Example: a model mapped in MODEL_CONFIGS gets its entry and an unmapped one gets
     * HOST_39_ADMIN; if HOST_SETTING is set, a new config keeps that entry's serial, user and
     * password with the property's host, and its port comes from CONFIG_YEAR through the short
     * constructor.
     */
    public static DeviceConfig configForDevice() {
        DeviceConfig deviceConfig = MODEL_CONFIGS.get(Build.MODEL);
        deviceConfig = deviceConfig == null ? DEFAULT_CONFIG : deviceConfig;
        String host = System.getProperty(HOST_SETTING);
        return host == null ? deviceConfig : new DeviceConfig(host, deviceConfig.serial, deviceConfig.user, deviceConfig.password);
    }

    public static boolean isStandardDevice() {
        return !SPECIAL_MODELS.contains(Build.MODEL);
    }

    public static boolean isDebugBuild() {
        return true;
    }

    /**
     * Because isDebugBuild returns true, a true condition throws a RuntimeException carrying the
     * formatted message; the log call runs only when isDebugBuild returns false. A false condition
     * does nothing, and the format is not applied.
     */
    public static void failOrLog(boolean condition, String format, Object... args) {
        if (condition) {
            final String message = String.format(format, args);
            if (isDebugBuild()) {
                throw new RuntimeException(message);
            }
            Timber.e(message);
        }
    }
}
