package bsc.api.modules.usermanagement.model;

import bsc.api.basic.AMetaInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Nutzerdaten
 */
public class User extends AMetaInformation implements IModelUserManagement {
	private static final long serialVersionUID = 2234995018684980231L;
	
	/**
	 * API-Schlüssel
	 */
	private String apiKey;
	
	/**
	 * Zugehörige Nutzergruppen der Nutzers
	 */
	private List<String> userGrps;
	
	/**
	 * Nutzername
	 */
	private String name;
	
	/**
	 * Hashwert des Passwortes
	 */
	private String passwordHash;
	
	/**
	 * Konstruktor
	 */
	public User() {
		// Keine Zuweisung
	}

	/**
	 * API-Schlüssel
	 * @return Key
	 */
	public String getAPIKey() {
		return apiKey;
	}

	/**
	 * Nutzername
	 * @return Username
	 */
	public String getName() {
		return name;
	}

	/**
	 * Hashwert des Passwortes
	 * @return Hash
	 */
	public String getPasswordHash() {
		return passwordHash;
	}

	/**
	 * Zugehörige Nutzergruppen der Nutzers
	 * @return Liste von den Benutzergruppen
	 */
	public List<String> getUserGrps() {
		// Created lazily, so the group list is never null when read through this getter.
		if (userGrps == null) {
			userGrps = new ArrayList<String>();
		}
		return userGrps;
	}	

	/**
	 * API-Schlüssel
	 * @param apiKey Key
	 */
	public void setAPIKey(String apiKey) {
		this.apiKey = apiKey;
	}
	
	/**
	 * Nutzername
	 * @param name Username
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Hash des Passworts
	 * @param passwordHash Hash
	 */
	public void setPasswordHash(String passwordHash) {
		this.passwordHash = passwordHash;
	}
	
	/**
	 * Setzt die Benutzergruppen
	 * @param userGrps Liste von den Benutzergruppen
	 */
	public void setUserGrps(List<String> userGrps) {
		// Stores the given list itself; a null here is turned into an empty list on the next read.
		this.userGrps = userGrps;
	}

	/**
	 * Konstruktor
	 * @param name Nutzername
	 */
	public User(String name) {
		// Leads to the list constructor with no groups, leaving the group list null until first
		// read.
		this(name, null);
	}
	
	/**
	 * Konstruktor
	 * @param name Nutzername
	 * @param passwordHash Hashwert des Passworts
	 */
	public User(String name, String passwordHash) {
		this(name, passwordHash, new String[]{});
	}
	
	/**
	 * Konstruktor
	 * @param name Nutzername
	 * @param passwordHash Hashwert des Passworts
	 * @param groups Zugehörige Nutzergruppen
	 */
	public User(String name, String passwordHash, String ... groups) {
		// The null check avoids an exception when null is passed as the whole array. A fixed-size
		// list from Arrays.asList is never stored directly, because its elements are copied in
		// below.
		this(name, passwordHash, groups == null ? null : Arrays.asList(groups));
	}
	
	/**
	 * Konstruktor
	 * @param name Nutzername
	 * @param passwordHash Hashwert des Passworts
	 * @param groups Zugehörige Nutzergruppen
	 */
	public User(String name, String passwordHash, List<String> groups) {
		this.name = name;
		this.passwordHash = passwordHash;
		
		// Groups are copied into the user's own list, so the caller's list or array is not held.
		// An empty list leaves the field null.
		if (groups != null && !groups.isEmpty()) {
			getUserGrps().addAll(groups);
		}
	}
}
