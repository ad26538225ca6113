/*
 * Stores strings in a named SharedPreferences file, encrypting each value to Base64 text on write
 * and decrypting it on read. On API 23 and above the key is an AES key in the Android keystore,
 * used with GCM and the constructor's IV. Below that, an RSA key pair in the keystore wraps a
 * random 16-byte AES key, which is kept in a second preferences file and used with AES/ECB.
 * ensureKey runs before each encrypt or decrypt; it creates the key on first use and replaces an
 * entry of the wrong kind for the running API level. Public get, put and remove turn every failure
 * into EncryptionException.
 */
package com.daldalix.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * An encrypted shared preferences class.
 */
public class SecurePreferences {

	private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
	private static final String GCM_TRANSFORMATION = "AES/GCM/NoPadding";
	private static final String ECB_TRANSFORMATION = "AES/ECB/PKCS7Padding";
	/**
	 * One alias serves both key kinds, so at most one of them exists at a time.
	 */
	private static final String KEY_ALIAS = "YOUR-KeyAliasForEncryption";
	private static final String ENCODING = "UTF-8";
	private static final String RSA_ALGORITHM = "RSA";
	private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
	private static final String OPENSSL_PROVIDER = "AndroidOpenSSL";
	private static final String BC_PROVIDER = "BC";
	/**
	 * This file holds only the wrapped legacy key; stored values live in the file named by
	 * preferencesName.
	 */
	private static final String PREFS_NAME = "YOUR-EncryptedKeysSharedPreferences";
	private static final String KEY_NAME_PREF = "YOUR-EncryptedKeysKeyName";

	private final String preferencesName;
	/**
	 * Used as the GCM nonce for every value this instance encrypts and decrypts; the legacy ECB
	 * path does not use it.
	 */
	private final byte[] iv;

	private final Context context;

	/**
	 * Name and IV must be non-null and non-empty. A null argument fails with NullPointerException
	 * before the emptiness check is reached.
	 */
	public SecurePreferences(@NonNull final String name,
			@NonNull final byte[] iv,
			@NonNull final Context context) {
		this.preferencesName = Objects.requireNonNull(name);
		if (name.length() == 0) {
			throw new IllegalArgumentException("Preferences name may not be empty!");
		}
		this.iv = Objects.requireNonNull(iv);
		if (iv.length == 0) {
			throw new IllegalArgumentException("Initialization vector may not be empty!");
		}
		this.context = Objects.requireNonNull(context);
	}

	/**
	 * Reverses encrypt: the Base64 text is decoded, deciphered with the key for the API level, and
	 * read as UTF-8. ensureKey runs first, so a key may be generated even when the input is null.
	 */
	private String decrypt(final String encodedData)
			throws NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableEntryException,
			CertificateException, KeyStoreException, IOException, InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

		ensureKey();

		if( encodedData == null ) {
			throw new IllegalArgumentException("Data to be decrypted must be non null");
		}

		final byte[] encrypted = Base64.decode(encodedData, Base64.DEFAULT);

		final Cipher cipher;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				cipher = Cipher.getInstance(GCM_TRANSFORMATION);
				// 128 is the GCM tag length in bits. doFinal checks the tag and throws a
				// BadPaddingException subtype if the key or the data differ from those used to
				// encrypt.
				cipher.init(Cipher.DECRYPT_MODE, getKeyStoreKey(), new GCMParameterSpec(128, iv));
			} else {
				cipher = Cipher.getInstance(ECB_TRANSFORMATION, BC_PROVIDER);
				cipher.init(Cipher.DECRYPT_MODE, getLegacyKey());
			}
		} catch( InvalidKeyException | IOException e ) {
			resetKeyStore();
			throw e;
		}

		final byte[] decrypted = cipher.doFinal(encrypted);
		return new String(decrypted, ENCODING);
	}

	@SuppressLint("ApplySharedPref")
	private void editPreferences(final Consumer<SharedPreferences.Editor> consumer) throws Exception {
		final SharedPreferences.Editor editor = getPreferences().edit();
		consumer.accept(editor);
		editor.commit();
	}

	private String encrypt(final String data)
			throws NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableEntryException,
			CertificateException, KeyStoreException, IOException, InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

		ensureKey();

		if( data == null ) {
			throw new IllegalArgumentException("Data to be decrypted must be non null");
		}

		// Here only the legacy init is wrapped in the reset handler, so a failing GCM init
		// propagates without touching the keystore.
		final Cipher cipher;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			cipher = Cipher.getInstance(GCM_TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, getKeyStoreKey(), new GCMParameterSpec(128, iv));
		} else {
			cipher = Cipher.getInstance(ECB_TRANSFORMATION, BC_PROVIDER);
			try {
				cipher.init(Cipher.ENCRYPT_MODE, getLegacyKey());
			} catch( InvalidKeyException | IOException e ) {
				resetKeyStore();
				throw e;
			}
		}
		final byte[] encrypted = cipher.doFinal(data.getBytes(ENCODING));

		// For example, a 5-byte UTF-8 value becomes 21 bytes under GCM (5 bytes plus the 16-byte
		// tag) and 16 bytes under ECB (one padded block), before Base64.
		return Base64.encodeToString(encrypted, Base64.DEFAULT);
	}

	/**
	 * Generates the legacy RSA pair under the alias, with a self-signed certificate valid from now
	 * for 30 years, then wraps a fresh AES key with it. The pair must exist first because
	 * rsaEncrypt reads its public key from that alias.
	 */
	private void createRsaKey()
			throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
			CertificateException, UnrecoverableEntryException, NoSuchPaddingException, KeyStoreException,
			InvalidKeyException, IOException {

		final Calendar start = Calendar.getInstance();
		final Calendar end = Calendar.getInstance();
		end.add(Calendar.YEAR, 30);
		final KeyPairGeneratorSpec spec =
				new KeyPairGeneratorSpec.Builder(this.context)
						.setAlias(KEY_ALIAS)
						.setSubject(new X500Principal("CN=" + KEY_ALIAS))
						.setSerialNumber(BigInteger.TEN)
						.setStartDate(start.getTime())
						.setEndDate(end.getTime())
						.build();

		KeyPairGenerator kpg =
				KeyPairGenerator.getInstance(RSA_ALGORITHM,
						ANDROID_KEYSTORE);
		kpg.initialize(spec);
		kpg.generateKeyPair();
		storeWrappedKey();
	}


	/**
	 * Randomized encryption is turned off because encrypt supplies its own IV; with it on, the
	 * keystore rejects a caller-given IV when encrypting.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private void createAesKey()
			throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
		KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
				ANDROID_KEYSTORE);
		keyGenerator.init(
				new KeyGenParameterSpec.Builder(KEY_ALIAS,
						KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
						.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
						.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
						.setRandomizedEncryptionRequired(false)
						.build());
		keyGenerator.generateKey();
	}

	private SharedPreferences getPreferences() {
		return this.context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
	}

	/**
	 * Unwraps the stored AES key with the RSA private key; the 16 random bytes make an AES-128
	 * key.
	 */
	private Key getLegacyKey()
			throws CertificateException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException,
			KeyStoreException, NoSuchProviderException, UnrecoverableEntryException, IOException {
		final String encodedKey =
				this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
						.getString(KEY_NAME_PREF, null);
		final byte[] key = Base64.decode(encodedKey, Base64.DEFAULT);
		final byte[] bytes;
		bytes = rsaDecrypt(key);
		return new SecretKeySpec(bytes, "AES");
	}

	private Key getKeyStoreKey()
			throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException,
			UnrecoverableKeyException {
		// AndroidKeyStore must be loaded with a null parameter before use. getKey returns null
		// when the alias is absent, which is why callers run ensureKey first.
		final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
		keyStore.load(null);
		return keyStore.getKey(KEY_ALIAS, null);
	}

	/**
	 * For example, a key pair created before an upgrade to API 23 is a PrivateKeyEntry, so it
	 * fails the match. It is then replaced by a new AES key, and after that values written on the
	 * legacy path cannot be read.
	 */
	private void ensureKey()
			throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
			NoSuchProviderException, InvalidAlgorithmParameterException, UnrecoverableEntryException,
			NoSuchPaddingException, InvalidKeyException {
		final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
		keyStore.load(null);

		if (!keyStore.containsAlias(KEY_ALIAS)) {
			generateKey();
		} else {
			KeyStore.Entry entry = keyStore.getEntry(KEY_ALIAS, null);
			boolean matches = entry instanceof KeyStore.SecretKeyEntry && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
			matches = matches || entry instanceof KeyStore.PrivateKeyEntry && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
			if (!matches) {
				deleteKeyEntry(keyStore);
				generateKey();
			}
		}
	}

	private void generateKey()
			throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException,
			CertificateException, UnrecoverableEntryException, NoSuchPaddingException, KeyStoreException,
			InvalidKeyException, IOException {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			createAesKey();
		} else {
			createRsaKey();
		}
	}

	private void resetKeyStore()
			throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
		final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
		keyStore.load(null);
		deleteKeyEntry(keyStore);
	}

	/**
	 * Clearing the wrapped key together with the alias keeps the two in step. A leftover wrapped
	 * key would make storeWrappedKey skip generating a new one, leaving a key wrapped by a deleted
	 * RSA pair.
	 */
	private void deleteKeyEntry(final KeyStore keyStore) throws KeyStoreException {
		keyStore.deleteEntry(KEY_ALIAS);
		clearPreferences();
	}

	@SuppressLint("ApplySharedPref")
	private void clearPreferences() {
		this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.edit()
				.clear()
				.commit();
	}

	/**
	 * The cast assumes the legacy key pair and fails with ClassCastException when the alias holds
	 * an AES key, so only the pre-23 path uses this. Decrypted bytes are read one at a time into a
	 * list and then copied into an array.
	 */
	private byte[] rsaDecrypt(final byte[] encrypted)
			throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
			UnrecoverableEntryException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException {
		final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
		keyStore.load(null);
		final KeyStore.PrivateKeyEntry privateKeyEntry =
				(KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);

		final Cipher output = Cipher.getInstance(RSA_TRANSFORMATION, OPENSSL_PROVIDER);
		output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

		final CipherInputStream cipherInputStream =
				new CipherInputStream(new ByteArrayInputStream(encrypted), output);
		final ArrayList<Byte> values = new ArrayList<>();
		int nextByte;
		while ((nextByte = cipherInputStream.read()) != -1) {
			values.add((byte) nextByte);
		}

		final int size = values.size();
		final byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++) {
			bytes[i] = values.get(i);
		}
		return bytes;
	}

	private byte[] rsaEncrypt(final byte[] secret)
			throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
			NoSuchProviderException, NoSuchPaddingException, UnrecoverableEntryException, InvalidKeyException {
		final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
		keyStore.load(null);
		final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);

		final Cipher inputCipher = Cipher.getInstance(RSA_TRANSFORMATION, OPENSSL_PROVIDER);
		inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

		final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		final CipherOutputStream cipherOutputStream =
				new CipherOutputStream(outputStream, inputCipher);
		cipherOutputStream.write(secret);
		// Closing runs the cipher's final step; without it the RSA output would be empty.
		cipherOutputStream.close();

		return outputStream.toByteArray();
	}

	/**
	 * Creates a key only when none is stored, so repeated calls keep the existing wrapped key.
	 */
	@SuppressLint("ApplySharedPref")
	private void storeWrappedKey()
			throws CertificateException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException,
			KeyStoreException, NoSuchProviderException, UnrecoverableEntryException, IOException {
		final SharedPreferences pref = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String keyStr = pref.getString(KEY_NAME_PREF, null);
		if (keyStr == null) {
			byte[] key = new byte[16];
			SecureRandom secureRandom = new SecureRandom();
			secureRandom.nextBytes(key);
			byte[] encryptedKeyB64 = rsaEncrypt(key);
			keyStr = Base64.encodeToString(encryptedKeyB64, Base64.DEFAULT);
			final SharedPreferences.Editor edit = pref.edit();
			edit.putString(KEY_NAME_PREF, keyStr);
			edit.commit();
		}
	}

	/**
	 * Checks only whether the data file has the key; it does not test that the value decrypts.
	 */
	public boolean contains2(@NonNull final String key) {
		return getPreferences().contains(Objects.requireNonNull(key));
	}

	@Nullable
	public String get(@NonNull final String key) throws EncryptionException {
		Objects.requireNonNull(key);
		try {
			return contains2(key) ? decrypt(getPreferences().getString(key, "")) : null;
		} catch (Exception ex) {
			throw new EncryptionException(ex);
		}
	}

	@Nullable
	public String getRaw(@NonNull final String key) {
		// Returns the stored Base64 ciphertext unchanged, without touching the keystore.
		return getPreferences().getString(key, null);
	}

	public void put(@NonNull final String key, @NonNull final String value) throws EncryptionException {
		Objects.requireNonNull(key);
		Objects.requireNonNull(value);
		try {
			// Encrypting before opening the editor means a failure leaves any earlier value in
			// place.
			final String encryptedValue = encrypt(value);
			editPreferences(editor -> editor.putString(key, encryptedValue));
		} catch (Exception ex) {
			throw new EncryptionException(ex);
		}
	}

	public void remove(@NonNull final String key) throws EncryptionException {
		Objects.requireNonNull(key);
		// Removing an absent key does nothing, and removal never touches the keystore.
		if (this.getPreferences().contains(key)) {
			try {
				editPreferences(editor -> editor.remove(key));
			} catch (Exception ex) {
				throw new EncryptionException(ex);
			}
		}
	}
}
