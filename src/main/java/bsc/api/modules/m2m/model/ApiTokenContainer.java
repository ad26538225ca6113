/*
 * Holds API tokens in a string map keyed by token type name, with overloads taking either a
 * TOKEN_TYPE or a raw string key.
 */
package bsc.api.modules.m2m.model;

import bsc.api.basic.AMetaInformation;

import java.util.HashMap;
import java.util.Map;

public class ApiTokenContainer extends AMetaInformation implements IModelM2M{
	
	private static final long serialVersionUID = -7566856611361386395L;
	
	private Map<String, String> tokens;

	{
		// The initializer runs before any constructor body, so the map already exists when
		// predefined tokens are copied in.
		tokens = new HashMap<>();
	}

	public void addToken(TOKEN_TYPE tokenType, String token) {
		// Keys by name(), so addToken(PUSH_MESSAGE, t) and addToken("PUSH_MESSAGE", t) write the
		// same entry.
		tokens.put(tokenType.name(), token);
	}

	public String getToken(TOKEN_TYPE tokenType) {
		return tokens.get(tokenType.name());
	}

	public Map<String, String> getTokens() {
		// Returns the live map, so callers' edits change this container.
		return tokens;
	}

	public void removeToken(TOKEN_TYPE tokenType) {
		tokens.remove(tokenType.name());
	}

	public enum TOKEN_TYPE {
		PUSH_MESSAGE, PUSH_UNREGISTER, DISCOVERY_API
	}

	public ApiTokenContainer() {
		this(null);
	}

	public ApiTokenContainer(Map<String, String> predefinedTokens) {
		// A null map means start empty.
		if (predefinedTokens != null)
			tokens.putAll(predefinedTokens);
	}

	public void addToken(String tokenType, String token) {
		tokens.put(tokenType, token);
	}

	public void removeToken(String tokenType) {
		tokens.remove(tokenType);
	}

}
