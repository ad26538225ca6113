/*
 * Assembles an Environment step by step: the constructor fills a private working environment with
 * managers from each factory's createNewInstance, default settings and a host id, and the fluent
 * setters then overwrite single values before buildProduct hands out a copy. Setters for manager
 * factories first pass the factory to the factory class's static setter and then create the
 * manager anew, so the order of those two calls matters. Several builds from one builder share the
 * same manager and settings objects.
 */
package bsc.sdk.api.application.environment;

import bsc.api.Enumerations.ApiVersion;
import bsc.api.Enumerations.CompressionType;
import bsc.api.Enumerations.EncryptionType;
import bsc.api.Enumerations.ProtocolType;
import bsc.sdk.api.application.builder.IBuilder;
import bsc.sdk.api.application.idpool.IdPoolManager;
import bsc.sdk.api.application.manager.IApplicationManager;
import bsc.sdk.api.extension.manager.AExtensionManagerFactory;
import bsc.sdk.api.handler.manager.HandleManagerFactory;
import bsc.sdk.api.objects.manager.ObjectManagerFactory;
import bsc.sdk.api.transceiver.manager.TransceiverManagerFactory;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionManagerFactory;
import bsc.sdk.api.user.credential.manager.AUserCredentialManagerFactory;
import bsc.sdk.api.user.group.manager.UserGroupManagerFactory;
import bsc.sdk.api.user.session.manager.ASessionManagerFactory;

import java.util.Arrays;
import java.util.List;

public class EnvironmentBuilder implements IBuilder<Environment> {

	/**
	 * Working copy changed by every setter; it is never returned itself, only copies made by
	 * buildProduct.
	 */
	private Environment environment = new Environment();

	public EnvironmentBuilder() {
		/**
		 * initialize basic manager
		 */
		initIdPoolManager();
		// Each init call replaces the matching manager with a new instance from its factory; the
		// order here is the order in which the managers are created.
		initExtensionManager();
		initHandleManager();
		initUserCredentialManager();
		initUserGroupManager();
		initSessionManager();
		initTransceiverManager();
		initObjectManager();
		initTransmissionManager();
		/**
		 * initialize basic settings
		 */
		initApplicationSettings(
				new ApplicationSettings(
						Arrays.asList(
								ProtocolType.JSON
								),
						Arrays.asList(
								EncryptionType.AES, EncryptionType.NONE
								),
						Arrays.asList(
								CompressionType.DEFLATE, CompressionType.NONE
								),
						Arrays.asList(
								ApiVersion.Ver_2_1_0
								)
				));
		/**
		 * ID of the Host, the Environment is running on
		 */
		initHostID("local");
	}

	/**
	 * Writes into the current settings object, so it must run after initApplicationSettings; the
	 * constructor ensures that, and setApplicationSettings with null would make this throw
	 * NullPointerException.
	 */
	private void initApiVersions(List<ApiVersion> apiVersions) {
		environment.getSettings().setApiVersions(apiVersions);
	}

	private void initApplicationSettings(ApplicationSettings settings) {
		environment.setSettings(settings);
	}

	private void initCompressions(List<CompressionType> compressions) {
		environment.getSettings().setCompressions(compressions);
	}

	private void initEncryptions(List<EncryptionType> encryptions) {
		environment.getSettings().setEncryptions(encryptions);
	}

	private void initExtensionManager() {
		environment.setExtensionManager(AExtensionManagerFactory.createNewInstance());
	}

	private void initHandleManager() {
		environment.setHandleManager(HandleManagerFactory.createNewInstance());
	}

	private void initHostID(String hostID) {
		environment.setHostID(hostID);
	}

	private void initIdPoolManager() {
		environment.setIdPoolManager(new IdPoolManager());
	}

	private void initObjectManager() {
		environment.setObjectManager(ObjectManagerFactory.createNewInstance());
	}

	private void initProtocols(List<ProtocolType> protocols) {
		environment.getSettings().setProtocols(protocols);
	}

	private void initSessionManager() {
		environment.setSessionManager(ASessionManagerFactory.createNewInstance());
	}

	private void initTransceiverManager() {
		environment.setTransceiverManager(TransceiverManagerFactory.createNewInstance());
	}

	private void initTransmissionManager() {
		environment.setTransmissionManager(TransmissionManagerFactory.createNewInstance());
	}

	private void initUserCredentialManager() {
		environment.setUserCredentialManager(AUserCredentialManagerFactory.createNewInstance());
	}

	private void initUserGroupManager() {
		environment.setUserGroupManager(UserGroupManagerFactory.createNewInstance());
	}

	/**
	 * Replaces the API version list inside the shared settings object rather than creating new
	 * settings, so environments already built by this builder see the new list too.
	 */
	public EnvironmentBuilder setApiVersions(List<ApiVersion> apiVersions) {
		initApiVersions(apiVersions);
		return this;
	}

	public EnvironmentBuilder setApplicationId(String applicationId) {
		environment.setApplicationId(applicationId);
		return this;
	}

	public EnvironmentBuilder setApplicationManager(IApplicationManager manager) {
		environment.setApplicationManager(manager);
		return this;
	}

	public EnvironmentBuilder setApplicationName(String applicationName) {
		environment.setApplicationName(applicationName);
		return this;
	}

	/**
	 * Swaps in a whole settings object; list setters called afterwards change this object, while
	 * earlier ones changed the replaced one. For example, calling setProtocols and then
	 * setApplicationSettings drops the protocol choice.
	 */
	public EnvironmentBuilder setApplicationSettings(ApplicationSettings settings) {
		initApplicationSettings(settings);
		return this;
	}

	public EnvironmentBuilder setCompressions(List<CompressionType> compressions) {
		initCompressions(compressions);
		return this;
	}

	public EnvironmentBuilder setEncryptions(List<EncryptionType> encryptions) {
		initEncryptions(encryptions);
		return this;
	}

	/**
	 * The factory must be registered before initExtensionManager runs, since that call creates the
	 * new manager through the factory class's createNewInstance; the extension manager made in the
	 * constructor is replaced.
	 */
	public EnvironmentBuilder setExtensionManagerFactory(AExtensionManagerFactory factory) {
		AExtensionManagerFactory.setDefaultFactory(factory);
		initExtensionManager();
		return this;
	}

	public EnvironmentBuilder setHandleManagerFactory(HandleManagerFactory factory) {
		HandleManagerFactory.setDefaultFactory(factory);
		initHandleManager();
		return this;
	}

	public EnvironmentBuilder setHostID(String hostID) {
		environment.setHostID(hostID);
		return this;
	}

	public EnvironmentBuilder setObjectManagerFactory(ObjectManagerFactory factory) {
		ObjectManagerFactory.setDefaultFactory(factory);
		initObjectManager();
		return this;
	}

	public EnvironmentBuilder setProtocols(List<ProtocolType> protocols) {
		initProtocols(protocols);
		return this;
	}

	/**
	 * Same pattern as the other factory setters, though this factory class uses setCurrentFactory
	 * instead of setDefaultFactory.
	 */
	public EnvironmentBuilder setSessionManagerFactory(final ASessionManagerFactory factory) {
		ASessionManagerFactory.setCurrentFactory(factory);
		initSessionManager();
		return this;
	}

	public EnvironmentBuilder setTransceiverManagerFactory(TransceiverManagerFactory factory) {
		TransceiverManagerFactory.setDefaultFactory(factory);
		initTransceiverManager();
		return this;
	}

	public EnvironmentBuilder setUserCredentialManagerFactory(AUserCredentialManagerFactory factory) {
		AUserCredentialManagerFactory.setDefaultFactory(factory);
		initUserCredentialManager();
		return this;
	}

	public EnvironmentBuilder setUserGroupManagerFactory(UserGroupManagerFactory factory) {
		UserGroupManagerFactory.setDefaultFactory(factory);
		initUserGroupManager();
		return this;
	}

	/**
	 * Returns a fresh Environment copied from the working one; calling it twice gives two distinct
	 * objects that share the same managers and settings.
	 */
	@Override
	public Environment buildProduct() {
		return new Environment(environment);
	}
}
