/*
 * Stored record of one client connection, which the rest of the program sees through the
 * ClientConfig interface. DbManager creates or loads it and attaches itself; from then on most
 * setters write the field and save the whole row at once through update(), so every such call is
 * one database write. Several interface accessors use other fields: getUri and getKey both return
 * key, getAddress and setAddress use description, getSessionKey and setSessionKey use address,
 * getDiscoveryToken and setDiscoveryToken use uri, and getStatus and setStatus use extra5.
 */
package com.daldalix.model.clientsdk.db;

import com.daldalix.model.connection.ClientConfig;

public class ClientAdapterEntity extends DbEntity<ClientAdapterEntity> implements ClientConfig {

	private String uri;

	private Long id;

	private String key;

	private String address;

	private String description;

	private String name;

	private String session;

	private String mode;

	private String user;

	private String token;

	private String extra1;

	private String extra2;

	private String extra3;

	private String extra4;

    private String extra5;

	private String ownerId;

	private String extra6;

    private String extra7;
	
	private String extra8;
	
	public ClientAdapterEntity() {
	}
	
	
	/**
	 * DbManager.createClientConfig passes its uri, sessionKey and user in the second to fourth
	 * positions, which end up in key, address and user; it passes null for every other argument.
	 */
	public ClientAdapterEntity(Long id, String uri, String address, String user, String description, String name, String session, String mode, String token, String ownerId, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String session2) {
		super();
		this.id = id;
		this.key = uri;
		this.address = address;
		this.user = user;
		this.description = description;
		this.name = name;
		this.session = session;
		this.uri = mode;
		this.mode = token;
		this.token = ownerId;
		this.ownerId = extra1;
		this.extra1 = extra2;
		this.extra2 = extra3;
		this.extra3 = extra4;
		this.extra4 = extra5;
		this.extra5 = extra6;
		this.extra6 = extra7;
		this.extra7 = extra8;
		this.extra8 = session2;
	}


	@Override
	public String getUri() {
		return key;
	}

	public Long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getSession() {
		return session;
	}

	@Override
	public String getUser() {
		return user;
	}

	@Override
	public String getOwnerId() {
		return ownerId;
	}

	@Override
	public String getExtra1() {
		return extra1;
	}

	@Override
	public String getExtra2() {
		return extra2;
	}

	@Override
	public String getExtra3() {
		return extra3;
	}

	@Override
	public String getExtra4() {
		return extra4;
	}
	
	public String getExtra5() {
        return extra5;
    }


	@Override
	public String getExtra6() {
		return extra6;
	}


	@Override
	public String getExtra7() {
		return extra7;
	}

	@Override
	public String getExtra8() {
		return extra8;
	}

	/**
	 * Like setExtra5, this changes only the field and saves nothing by itself.
	 */
	@Override
	public void setExtra7(String extra7) {
		this.extra7 = extra7;
	}


	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getMode() {
		return mode;
	}

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public String getKey() {
		return key;
	}

	/**
	 * Like the other saving setters, this needs an attached manager: before attachManager the
	 * dbManager field is null, and update() throws a NullPointerException.
	 */
	public void setId(Long id) {
		this.id = id;
		update();
	}

	public void setKey(String key) {
		this.key = key;
        update();
	}

    /**
     * Unlike its neighbours, this does not call update(), so the value reaches the database only
     * with the next save, such as any saving setter; setStatus behaves the same because it
     * delegates here.
     */
    public void setExtra5(String extra5) {
        this.extra5 = extra5;
    }


	public void setUser(String user) {
		this.user = user;
        update();
	}



	@Override
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
        update();
	}



	@Override
	public void setExtra1(String extra1) {
		this.extra1 = extra1;
        update();
	}



	@Override
	public void setExtra2(String extra2) {
		this.extra2 = extra2;
        update();
	}



	@Override
	public void setExtra3(String extra3) {
		this.extra3 = extra3;
        update();
	}



	@Override
	public void setExtra4(String extra4) {
		this.extra4 = extra4;
        update();
	}




	@Override
	public void setName(String name) {
		this.name = name;
        update();
	}


	@Override
	public void setExtra8(String extra8) {
		this.extra8 = extra8;
	    update();
	}


	@Override
	public void setUri(String uri) {
		this.uri = uri;
		update();
	}


	@Override
	public void setSession(String session) {
		this.session = session;
		update();
	}


	@Override
	public void setDescription(String description) {
		this.description = description;
		update();
	}


	@Override
	public void setToken(String token) {
		this.token = token;
		update();
	}


	@Override
	public void setMode(String mode) {
		this.mode = mode;
		update();
	}


	@Override
	public String getAddress() {
		return description;
	}


	@Override
	public void setAddress(String address) {
		this.description = address;
        update();
	}


	@Override
	public void setExtra6(String extra6) {
		this.extra6 = extra6;
		update();
	}

	/** The session key (vendor ID) column. */
	@Override
	public String getSessionKey() {
		return address;
	}

	public void setSessionKey(String sessionKey) {
		this.address = sessionKey;
		update();
	}

	/** The API token column. */
	@Override
	public String getDiscoveryToken() {
		return uri;
	}

	@Override
	public void setDiscoveryToken(String token) {
		this.uri = token;
		update();
	}

	/**
	 * The value goes into the session field through setSession, so it is saved at once and
	 * getSession reads it back.
	 */
	@Override
	public void setSessionId(String sessionId) {
		setSession(sessionId);
	}

	@Override
	public String getStatus() {
		return extra5;
	}

	@Override
	public void setStatus(String status) {
		setExtra5(status);
	}

	/**
	 * Through the attached manager, this removes the meta information stored under getKey() first
	 * and then the row itself.
	 */
	@Override
	public void close() {
		delete();
	}
}
