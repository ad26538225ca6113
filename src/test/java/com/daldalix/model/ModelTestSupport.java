package com.daldalix.model;

import android.security.keystore.KeyGenParameterSpec;

import com.daldalix.model.clientsdk.db.AppDbManager;
import com.daldalix.model.connection.ClientManager;

import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * What the model tests need from outside the app: the device's key store (a stand-in holding AES
 * keys in memory, as the platform's "AndroidKeyStore" provider does on a phone) and a fresh
 * client registry for each test (the app keeps one per process). The discovery registry is the
 * stand-in's, {@code homecontroller.DiscoveryRegistry}.
 */
public final class ModelTestSupport {
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private ModelTestSupport() {
    }

    public static void installKeyStore() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new Provider("AndroidKeyStore", "1.0", "key store stand-in") {
                {
                    put("KeyStore.AndroidKeyStore", Store.class.getName());
                    put("KeyGenerator.AES", Generator.class.getName());
                }
            });
        }
    }

    /** Forgets the app model, the client registry and the database of the previous test. */
    public static void resetClientRegistry() throws Exception {
        Field instance = ClientManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        ClientManager old = (ClientManager) instance.get(null);
        if (old != null) {
            Field thread = ClientManager.class.getDeclaredField("clientThread");
            thread.setAccessible(true);
            Thread clientThread = (Thread) thread.get(old);
            if (clientThread != null) clientThread.interrupt();
        }
        instance.set(null, null);
        // A fresh process holds no connection handler or network state of an earlier test's app.
        for (String name : new String[] {"kernelConnector", "networkState"}) {
            Field field = ClientManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field model = DefaultAppModel.class.getDeclaredField("instance");
        model.setAccessible(true);
        model.set(null, null);
        Field db = AppDbManager.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // The kernel's session store is a file in the working directory, shared by every test of
        // the run: each test starts as a fresh install, without the sessions of an earlier one.
        new java.io.File("sessions.bin").delete();
    }

    public static boolean await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The test runs on the main thread: what the app posts to it runs here while waiting.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return true;
    }

    public static class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            SecretKey secret = new SecretKeySpec(key, "AES");
            KEYS.put(alias, secret);
            return secret;
        }
    }

    public static class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            SecretKey key = KEYS.get(alias);
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
