/*
 * Plain mutable holder for an alexa auth token string and a validUntil number. The no-argument
 * constructor leaves the token null and validUntil 0.
 */
package bsc.api.modules.alexa.model;

/**
 * This class represents an authentication token for the alexa api
 */
public class AuthToken implements IModelAlexa {

	private static final long serialVersionUID = -4096267493523452394L;


	private String authToken;
    /**
     * Only stored and returned; nothing in this class compares it against a clock.
     */
    private long validUntil;


    public AuthToken() {
    }

    public String getAuthToken() {
        return authToken;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    
    public AuthToken(String authToken) {
		// Delegates with 0, so validUntil matches a default-constructed token.
		this(authToken, 0);
	}

	public AuthToken(String authToken, long validUntil) {
		this.authToken = authToken;
		this.validUntil = validUntil;
	}
}
