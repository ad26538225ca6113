/*
 * Session value named 'token'. Its string is either given directly or derived from a user name and
 * secret as a SHA-256 digest in uppercase hex.
 */
package app.session;

import app.session.base.SessionBase;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SessionID Token.
 * 
 */

public class TokenSession extends SessionBase<String> {

	public TokenSession(String token) {
		super("token", token);
	}

	public static TokenSession fromCredentials(String userName, String secret) {
		try {
			MessageDigest sha = MessageDigest.getInstance("SHA-256");

			// Digests secret, user name, secret and user name concatenated, encoded with the
			// platform default charset, so non-ASCII input depends on that charset.
			byte[] bytes = sha.digest((secret + userName + secret + userName).getBytes());

			String token = bytesToHex(bytes);

			// The 32-byte digest becomes a 64-character token.
			return new TokenSession(token);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return null;
	}

	private static final char[] HEX_DIGITS = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
	};

	private static String byteToHex(byte b) {
		// The byte is sign-extended to int, so the mask keeps only the high nibble; e.g. -1 (0xFF)
		// becomes 'FF'.
		char[] array = { HEX_DIGITS[(b >>> 4) & 0x0F], HEX_DIGITS[b & 0x0F] };
		return new String(array);
	}

	private static String bytesToHex(byte[] array) {
		if (array == null) {
			return new String();
		}

		StringBuffer buffer = new StringBuffer();

		for (int n = 0; n < array.length; n++) {
			buffer.append(byteToHex(array[n]));
		}

		return buffer.toString();
	}

};
