package app.prefs;

import java.net.URL;

/**
 * strongly typed application preference values.
 */

public class AppPrefs extends PrefsStore {
	public final static String VID = "vid";
	public final static String SINCE = "since";
	public final static String STATUS = "status";
	public final static String SERVER_URL = "serverURL";
	public final static String SECRET = "secret";
	public final static String USER = "user";
	public final static String USER_NAME = "userName";
	public final static String MESSAGES = "messages";
	public final static String TOKEN = "token";
	public final static String ITEMS = "items";

	public final static PrefKey<String> VID_KEY = PrefsStore.keyOf(VID, String.class);
	public final static PrefKey<String> SINCE_KEY = PrefsStore.keyOf(SINCE, String.class);
	public final static PrefKey<String> STATUS_KEY = PrefsStore.keyOf(STATUS, String.class);
	public final static PrefKey<String> SERVER_URL_KEY = PrefsStore.keyOf(SERVER_URL, String.class);
	public final static PrefKey<String> SECRET_KEY = PrefsStore.keyOf(SECRET, String.class);
	public final static PrefKey<String> USER_KEY = PrefsStore.keyOf(USER, String.class);
	public final static PrefKey<String> USER_NAME_KEY = PrefsStore.keyOf(USER_NAME, String.class);
	public final static PrefKey<String> TOKEN_KEY = PrefsStore.keyOf(TOKEN, String.class);
	/**
	 * MESSAGES is the only key typed as Integer.
	 */
	public final static PrefKey<Integer> MESSAGES_KEY = PrefsStore.keyOf(MESSAGES, Integer.class);

	public int getServerPort() {
		final String serverURL = get(SERVER_URL_KEY);

		if (serverURL == null) {
			return -1;
		}

		try {
			final URL url = new URL("http://" + serverURL);

			// Returns -1 when the value has no port, e.g. 'host:8080' gives 8080 but 'host' gives
			// -1. Any exception while parsing also ends in -1.
			return url.getPort();
		} catch (Exception ex) {

		}

		return -1;
	}

	public int getPortOr(int defaultValue) {
		final int value = getServerPort();

		// Because -1 means both 'no port' and 'parse failed', either case yields defaultValue.
		if (value != -1) {
			return value;
		}

		return defaultValue;
	}

	public String getServerHost() {
		final String serverURL = get(SERVER_URL_KEY);

		if (serverURL == null) {
			return null;
		}

		try {
			final URL url = new URL("http://" + serverURL);

			// For 'host:8080' this returns 'host'; a parsing failure leaves null.
			return url.getHost();
		} catch (Exception ex) {

		}

		return null;
	}

	public String getHostOr(String defaultValue) {
		final String value = getServerHost();

		if (value != null) {
			return value;
		}

		return defaultValue;
	}
}
