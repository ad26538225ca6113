/*
 * Base for object handlers that pass the actual work to an IHandleExecutor given at construction;
 * doHandle forwards straight to it. Construction also fixes the extension id, the environment and
 * a handler id taken from the environment's handle manager. That manager must therefore already be
 * available when a handler is created. A handler's URI is derived from its handler id and an
 * environment.
 */
package bsc.sdk.api.handler.object;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.IHandleExecutor;
import bsc.sdk.api.handler.IObjectHandler;
import bsc.sdk.api.handler.ObjectHandlerIdentifier;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.URI;
import java.util.Objects;

public abstract class AObjectHandler implements IObjectHandler {

	private String extensionID;

	private String handlerID;

	private Environment environment;

	/**
	 * Required; the private constructor rejects null before any identity is set.
	 */
	private final IHandleExecutor reqParser;

	/**
	 * Logger named after the concrete subclass.
	 */
	protected final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Shared by both public constructors so the executor check runs before init.
	 */
	private AObjectHandler(IHandleExecutor reqParser) {

		super();
		this.reqParser = Objects.requireNonNull(reqParser, "handleExecutor must not be null!");
	}

	/**
	 * Takes a fresh unique id from the handle manager on every construction; a null env throws
	 * here.
	 */
	private void init(String extensionID, Environment env) {

		this.extensionID = extensionID;
		this.environment = env;
		this.handlerID = env.getHandleManager().getUniqueHandlerID();
	}

	public AObjectHandler(String extensionID, Environment env, IHandleExecutor reqParser) {

		this(reqParser);

		this.init(extensionID, env);
	}

	/**
	 * The extension id string is taken from the enum value for this concrete class.
	 */
	public AObjectHandler(Enumerations.EXTENSION_ID extensionID, Environment env, IHandleExecutor reqParser) {

		this(reqParser);

		this.init(extensionID.getId(this.getClass()), env);
	}

	@Override
	public Result doHandle(TransceiverIdentifier clientID, IApiObject params) {

		return this.reqParser.doHandle(clientID, params);
	}

	@Override
	public Environment getEnvironment() {

		return this.environment;
	}

	@Override
	public String getExtensionID() {

		return this.extensionID;
	}

	@Override
	public String getHandlerID() {

		return this.handlerID;
	}

	/**
	 * Builds the URI from this handler's id with the given environment rather than the stored one;
	 * the no-argument getURI uses the stored environment.
	 */
	@Override
	public URI getURI(Environment env) {

		return ObjectHandlerIdentifier.generateURI(this.handlerID, env);
	}

	/**
	 * Publishes through the stored environment's application.
	 */
	protected void publishObject(Enum<?> key, Object value) {

		this.environment.getApplication().publishObject(key, value);
	}

	@Override
	public URI getURI() {

		return this.getURI(this.getEnvironment());
	}

}
