/*
 * Holds one user's name, password hash, server URI and extra properties, and sends that user's
 * management and auth-token requests to the server. Each request looks up the BscClient for
 * serverUri through the ClientManager singleton at the moment of the call, so the account keeps no
 * connection of its own. Commands return the client's Completable directly. requestAuthToken turns
 * the query result into an AuthToken through onAuthTokenResult. changePassword is the one method
 * that changes the account's own state, and it does so only after the server accepts the new hash.
 */
package com.daldalix.model.user;

import bsc.api.modules.alexa.commands.GetAuthToken;
import bsc.api.modules.alexa.commands.RevokeAuthToken;
import bsc.api.modules.alexa.commands.UpdateCache;
import bsc.api.modules.alexa.model.AuthToken;
import bsc.api.modules.usermanagement.commands.ChangePasswordCommand;
import bsc.api.modules.usermanagement.commands.DeleteUserCommand;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.net.URI;
import java.util.Map;

/**
 * An account can be used to control the authorization on the local device for a certain server.
 */
public class UserAccount
{
    private String name;
    private String passwordHash;
    private URI    serverUri;

    /**
     * Kept and returned as the same map object, so changes a caller makes to it show through this
     * account.
     */
    private Map< String, String > properties;

    /**
     * Create an User Account object
     *
     * @param name         the name of the user
     * @param serverUri    the uri of the server that stores the user
     * @param passwordHash the password hash of the user
     * @param properties   additional properties
     */
    public UserAccount(
            String name,
            URI serverUri,
            String passwordHash,
            Map< String, String > properties )
    {
        this.name = name;
        this.serverUri = serverUri;
        this.passwordHash = passwordHash;
        this.properties = properties;
    }

    /**
     * Result handler for sendQuery: the lambda casts the result object to AuthToken and emits it
     * as the Single's success value, with "GetAlexaToken" passed as the label for handleResult.
     */
    private boolean onAuthTokenResult( Object __, Object result )
    {
        return CommandUtils
                .handleResult( __, result, (r, sub) -> {
                    sub.onSuccess( ( AuthToken ) r.getObject() );
                    return null;
                }, "GetAlexaToken" );
    }

    /**
     * Looked up on every call rather than cached, so each request uses whichever client
     * ClientManager holds for serverUri at that time.
     */
    private BscClient getConnection()
    {
        return ClientManager.getInstance().getClient( serverUri );
    }

    public Completable changePassword( String newPassword )
    {
        // The command carries the SHA-256 hex digest of the new password, and the same digest
        // becomes the stored passwordHash.
        final String hashedPW = CommandUtils.sha256Hex( newPassword );
        ChangePasswordCommand command = new ChangePasswordCommand();
        command.setPasswordHash( hashedPW );
        command.setName( name );

        // cache() makes the internal subscription below and the caller's subscription share one
        // send and one result; without it each subscription would send the command again.
        Completable task = getConnection().sendCommand( command ).cache();
        // The local hash changes only on success; the empty error callback keeps this internal
        // subscription from raising an unhandled error, while the caller still sees the error
        // through the returned Completable.
        task.subscribe( () -> this.passwordHash = hashedPW, error -> { } );
        return task;
    }

    public Completable deleteUser()
    {
        DeleteUserCommand command = new DeleteUserCommand();
        command.setName( name );
        return getConnection().sendCommand( command );
    }

    public Single< AuthToken > requestAuthToken()
    {
        GetAuthToken command = new GetAuthToken();
        command.setUser( name );
        // The reply is converted by onAuthTokenResult into the AuthToken the Single emits.
        return getConnection().sendQuery( command, this::onAuthTokenResult );
    }

    /**
     * Returns the additional properties of the account.
     *
     * @return the additional properties
     */
    public Map< String, String > getProperties()
    {
        return properties;
    }

    public String getName()
    {
        return name;
    }

    public String getPasswordHash()
    {
        return passwordHash;
    }

    public Completable revokeAuthToken()
    {
        RevokeAuthToken command = new RevokeAuthToken();
        command.setUser( name );
        return getConnection().sendCommand( command );
    }

    public Completable updateCache()
    {
        UpdateCache command = new UpdateCache();
        command.setUser( name );
        return getConnection().sendCommand( command );
    }
}
