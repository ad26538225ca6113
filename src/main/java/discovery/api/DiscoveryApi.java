/*
 * Looks up devices in a remote registry over blocking HTTP POST requests and turns the replies
 * into AppPrefs maps. Each public finder builds a JSON body of the form {"items":[...]} from its
 * session arguments, hands it to post with one endpoint path, and passes the reply text to
 * parseDevices. findByVid then searches such a result list by VID. The class keeps no mutable
 * state. Network and parse failures are printed and turned into an empty list, not thrown, except
 * for a non-object entry inside "items".
 */
package discovery.api;

import app.prefs.AppPrefs;
import app.prefs.PrefKey;
import app.session.TokenSession;
import app.session.UserSession;
import app.session.VidSession;
import app.session.base.SessionBase;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.daldalix.model.connection.ConnectionStateKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static client for the lookup, secret and ext-lookup endpoints; every call is a blocking HTTP(S)
 * POST, so keep it off any UI thread.
 */
public class DiscoveryApi {

	// endpoints
	public static final String LOOKUP_PATH = "lookup";
	/**
	 * Each path is appended directly to the base URL in post, so the base must end with a slash,
	 * as BASE_URL does.
	 */
	public static final String SECRET_PATH = "secret";
	public static final String EXT_LOOKUP_PATH = "ext-lookup";

    // public URLs

	public static final String BASE_URL = "https://registry.example/api/";

	/** Setting (system property) that points the endpoints at another registry; BASE_URL when unset. */
	public static final String BASE_URL_PROPERTY = "discovery.api.url";

	/**
	 * Integer connection-state fields copied from every reply item in parseDevices; a missing or
	 * non-integer field is skipped per key.
	 */
	private static final List<PrefKey<Integer>> CONNECTION_STATE_KEYS = Arrays.asList(ConnectionStateKeys.interfaceState,
			ConnectionStateKeys.onlineState, ConnectionStateKeys.lastInterfaceChanged, ConnectionStateKeys.lastStateChanged);

	/**
	 * Only static members exist, so instances are never needed.
	 */
	private DiscoveryApi() {
	}

    // an unparsable response yields an empty list; missing item fields are skipped
    private static List<AppPrefs> parseDevices(String inputLoaded) {
	  // Returned as is, which makes an empty reply, invalid JSON or a missing "items" array all
	  // yield an empty list rather than an exception.
	  List<AppPrefs> connectedDevices = new ArrayList<>();
	  JSONArray jsonArray;
	  try {
	    JSONObject jsonObjectParent = new JSONObject(inputLoaded);
	    
	    // Throws when "items" is absent or not an array, which the catch below turns into the
	    // empty result.
	    jsonArray = jsonObjectParent.getJSONArray("items");
	  } catch(Exception ex) {
	    ex.printStackTrace();
	    return connectedDevices;
	  }

	  for(int i = 0; i < jsonArray.length(); i++) {
	      JSONObject jsonObject;
	      try {
	        jsonObject = jsonArray.getJSONObject(i);
	      } catch(JSONException ex) {
	        // Unlike the other parse errors, an "items" element that is not an object aborts the
	        // whole parse and reaches the caller of the finder as an unchecked exception.
	        throw new IllegalStateException(ex);
	      }
	      // Every field below is optional: each read sits in its own try, so one missing key
	      // leaves only that entry unset and never drops the device.
	      AppPrefs connectedDevice = new AppPrefs();

	      try {
	        String connectedDeviceVid = jsonObject.getString(AppPrefs.VID_KEY.getName());
	        connectedDevice.put(AppPrefs.VID_KEY, connectedDeviceVid);
	      } catch(Exception ex) {}

	      try {
	        String connectedDeviceUrl = jsonObject.getString(AppPrefs.SERVER_URL_KEY.getName());
	        connectedDevice.put(AppPrefs.SERVER_URL_KEY, connectedDeviceUrl);
	      } catch(Exception ex) {}

	      try {
	        String statusKey = jsonObject.getString(AppPrefs.STATUS_KEY.getName());
	        connectedDevice.put(AppPrefs.STATUS_KEY, statusKey);
	      } catch(Exception ex) {}

	      try {
	        String sinceKey = jsonObject.getString(AppPrefs.SINCE_KEY.getName());
	        connectedDevice.put(AppPrefs.SINCE_KEY, sinceKey);
	      } catch(Exception ex) {}

	      try {
	        String secretKey = jsonObject.getString(AppPrefs.SECRET_KEY.getName());
	        connectedDevice.put(AppPrefs.SECRET_KEY, secretKey);
	      } catch(Exception ex) {}

	      try {
	        String userKey = jsonObject.getString(AppPrefs.USER_KEY.getName());
	        connectedDevice.put(AppPrefs.USER_KEY, userKey);
	      } catch(Exception ex) {}

          try {
            String userNameKey = jsonObject.getString(AppPrefs.USER_NAME_KEY.getName());
            connectedDevice.put(AppPrefs.USER_NAME_KEY, userNameKey);
          } catch(Exception ex) {}

          try {
            // Messages are the one field read as an int, so a value that cannot be read as a
            // number is left unset.
            int messagesKey = jsonObject.getInt(AppPrefs.MESSAGES_KEY.getName());
            connectedDevice.put(AppPrefs.MESSAGES_KEY, messagesKey);
          } catch(Exception ex) {}

          try {
            String tokenKey = jsonObject.getString(AppPrefs.TOKEN_KEY.getName());
            connectedDevice.put(AppPrefs.TOKEN_KEY, tokenKey);
          } catch(Exception ex) {}

          // The ext-lookup reply's connection state, read by ClientManager under these keys.
          for (PrefKey<Integer> stateKey : CONNECTION_STATE_KEYS) {
            try {
              connectedDevice.put(stateKey, jsonObject.getInt(stateKey.getName()));
            } catch(Exception ex) {}
          }

         // Added even when no field could be read, so callers may get entries with no VID.
         connectedDevices.add(connectedDevice);

	  }
	  return connectedDevices;
    }

	public static List<AppPrefs> findExtended(TokenSession... requests) {
      // The ext-lookup endpoint is the one whose reply also fills the connection-state keys that
      // the other lookups can leave empty.
      String req = buildExtRequest(requests);
      String resp = postToExtLookup(req);
      return parseDevices(resp);
    }

	private static String buildExtRequest(TokenSession... requests) {
     try {
      JSONObject jsonObject = new JSONObject();
      JSONArray jsonArray = new JSONArray();

      // Each session becomes a single-key object: a session with name n and value v gives
      // {"items":[{n:v}]}, and no sessions give {"items":[]}, which is still posted.
      for (SessionBase<String> request : requests) {
        JSONObject item = new JSONObject();
        item.put(request.name, request.value);
        jsonArray.put(item);
      }

      jsonObject.put("items", jsonArray);
      return jsonObject.toString();
     } catch (JSONException ex) {
       // android's org.json declares the exception; a put only fails for a null name
       throw new IllegalArgumentException(ex);
     }
    }

    private static String buildVidRequest(VidSession... requests) {
     try {
	    JSONObject jsonObject = new JSONObject();
	    JSONArray jsonArray = new JSONArray();

	    for (SessionBase<String> request : requests) {
	        JSONObject item = new JSONObject();
	        item.put(request.name, request.value);
	        jsonArray.put(item);
        }

        jsonObject.put("items", jsonArray);
        return jsonObject.toString();
     } catch (JSONException ex) {
       // android's org.json declares the exception; a put only fails for a null name
       throw new IllegalArgumentException(ex);
     }
    }

    private static String buildUserRequest(UserSession... requests) {
     try {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        for (UserSession request : requests) {
            JSONObject item = new JSONObject();
            item.put(request.name, request.value);
            // A user request carries two pairs per item, so one UserSession gives one object with
            // both its name/value and secondName/secondValue entries.
            item.put(request.secondName, request.secondValue);
            jsonArray.put(item);
        }

        jsonObject.put("items", jsonArray);
        return jsonObject.toString();
     } catch (JSONException ex) {
       // android's org.json declares the exception; a put only fails for a null name
       throw new IllegalArgumentException(ex);
     }
    }

	public static List<AppPrefs> findByVids(VidSession... requests) {
	    String req = buildVidRequest(requests);
	    String resp = postToLookup(req);
	    return parseDevices(resp);
    }

    public static List<AppPrefs> findBySecrets(UserSession... requests) {
        String req = buildUserRequest(requests);
        String resp = postToSecret(req);
        return parseDevices(resp);
    }

    /**
     * Linear search returning the first device whose VID equals vid; null when either argument is
     * null or nothing matches.
     */
    public static AppPrefs findByVid(String vid, List<AppPrefs> from) {
	    if (vid == null) {
	    	return null;
        }

	    if (from == null) {
	    	return null;
		}

		for (AppPrefs device : from) {
	    	// vid is compared on the left, since parseDevices may leave a device's VID unset.
	    	if (vid.equals(device.get(AppPrefs.VID_KEY))) {
	    		return device;
			}
		}

		return null;
    }

	/**
	 * Sample run: the first block only parses a fixed reply and needs no network, while the next
	 * three post live requests to the configured registry.
	 */
	public static void printDemo(String[] args) {
		{
	    	// The sample item has only serverURL, vid, status and since, so secret, user, userName
	    	// and messages print as unset.
	    	List<AppPrefs> findDevices = parseDevices("{\"items\": [{\"serverURL\": \"203.0.113.10:10150\",\"vid\": \"357042061363884\",\"status\": null,\"since\": null}]}");
	    	for(AppPrefs connectedDevice : findDevices) {
	    		System.out.println("Vid: " + connectedDevice.get(AppPrefs.VID_KEY));
	    		System.out.println("URL: " + connectedDevice.get(AppPrefs.SERVER_URL_KEY));
	    		System.out.println("Status: " + connectedDevice.get(AppPrefs.STATUS_KEY));
	    		System.out.println("Since : " + connectedDevice.get(AppPrefs.SINCE_KEY));
	    		System.out.println("Secret: " + connectedDevice.get(AppPrefs.SECRET_KEY));
	    		System.out.println("User: " + connectedDevice.get(AppPrefs.USER_KEY));
	    		System.out.println("UserName: " + connectedDevice.get(AppPrefs.USER_NAME_KEY));
	    		System.out.println("Messages: " + connectedDevice.get(AppPrefs.MESSAGES_KEY));
	    	}
	    }

	    {
	    	List<AppPrefs> findDevices = findByVids(new VidSession("357042061363884"),
												new VidSession("357084438206136"));
	    	for(AppPrefs connectedDevice : findDevices) {
		    	System.out.println("--");
	    		System.out.println("Vid: " + connectedDevice.get(AppPrefs.VID_KEY));
	    		System.out.println("URL: " + connectedDevice.get(AppPrefs.SERVER_URL_KEY));
		    	System.out.println("--");
	    	}
	    }

	    {
            List<AppPrefs> findDevices = findBySecrets(new UserSession("357042061363884",
                                                                       "Alice"),
                                                       new UserSession("357084438206136",
                                                                       "Bob"));
            for(AppPrefs device : findDevices) {
                System.out.println("--");
                System.out.println("Vid: " + device.get(AppPrefs.VID_KEY));
                System.out.println("User: " + device.get(AppPrefs.USER_KEY));
                System.out.println("Secret: " + device.get(AppPrefs.SECRET_KEY));
                System.out.println("--");
            }
        }

        {
            List<AppPrefs> findDevices = findExtended(TokenSession.fromCredentials("SECRET_FROM_API",
                                                                                   "SECRET_FROM_VENDOR"),
                                                      TokenSession.fromCredentials("SECRET_FROM_API",
                                                                                   "SECRET_FROM_VENDOR"));
            for(AppPrefs device : findDevices) {
                System.out.println("--");
                System.out.println("Vid: " + device.get(AppPrefs.VID_KEY));
                System.out.println("URL: " + device.get(AppPrefs.SERVER_URL_KEY));
                System.out.println("UserName: " + device.get(AppPrefs.USER_NAME_KEY));
                System.out.println("Messages: " + device.get(AppPrefs.MESSAGES_KEY));
                System.out.println("--");
            }
        }
	}
	
    private static String postToExtLookup(String inputParams){
	    return post(inputParams, EXT_LOOKUP_PATH);
    }

    private static String postToLookup(String inputParams) {
        return post(inputParams, LOOKUP_PATH);
    }

    // posts the JSON body to the given endpoint; on failure the response read so far is returned
    private static String post(String inputParams, String type) {
	    // Collects the reply body; whatever was read before a failure is still returned.
	    StringBuffer result = new StringBuffer();
	    HttpURLConnection conn = null;
	    DataOutputStream wr = null;
	    BufferedReader in = null;
	    try {
	      byte[] postData = inputParams.getBytes(StandardCharsets.UTF_8);
	      int postDataLength = postData.length;
	      // The system property is read on every call, so changing it takes effect for the next
	      // request without a restart.
	      String request = System.getProperty(BASE_URL_PROPERTY, BASE_URL) + type;
	      URL u = new URL(request);
	      conn = (HttpURLConnection) u.openConnection();
	      conn.setDoOutput(true);
	      // A redirect is not followed, so a redirect reply's own body is what reaches
	      // parseDevices.
	      conn.setInstanceFollowRedirects(false);
	      conn.setRequestMethod("POST");
	      conn.setRequestProperty("Content-Type", "application/json");
	      conn.setRequestProperty("charset", "utf-8");
	      conn.setRequestProperty("Accept", "application/json");
	      // The length is the UTF-8 byte count, not the character count, so a body containing "ü"
	      // counts that character as two bytes.
	      conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
	      conn.setUseCaches(false);
	      // The body must be written before getInputStream, which sends the request and waits for
	      // the reply.
	      wr = new DataOutputStream(conn.getOutputStream());
	      wr.write(postData);
	      in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
	      String inputLine;
	      // readLine drops line breaks, so a multi-line JSON reply is joined into one line, which
	      // the JSON parser still accepts.
	      while ((inputLine = in.readLine()) != null) {
	        result.append(inputLine);
	      }
	    } catch(Exception ex) {
	      // Any failure, including an HTTP error status raised by getInputStream, only prints the
	      // trace; the caller gets the partial or empty text.
	      ex.printStackTrace();
	    } finally {
	      // Each stream is closed in its own try, so a failure closing the writer still lets the
	      // reader be closed.
	      if(wr != null) {
	        try {
	          wr.close();
	        } catch(Exception ex) {
	          ex.printStackTrace();
	        }
	      }
	      if(in != null) {
	        try {
	          in.close();
	        } catch(Exception ex) {
	          ex.printStackTrace();
	        }
	      }
	    }
	    return result.toString();
    }


	private static String postToSecret(String inputParams) {
	    return post(inputParams, SECRET_PATH);
    }
    
}
