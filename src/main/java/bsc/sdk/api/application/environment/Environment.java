/*
 * Bundles the managers, identity strings and settings that one application runs with. Values are
 * filled in through package-private setters by code in this package, normally the builder, and
 * read through public getters; only setSettings is public. The protected copy constructor produces
 * a new holder that points at the same manager and settings objects, and that is how finished
 * environments are handed out.
 */
package bsc.sdk.api.application.environment;

import bsc.sdk.api.application.IApplication;
import bsc.sdk.api.application.idpool.IdPoolManager;
import bsc.sdk.api.application.manager.IApplicationManager;
import bsc.sdk.api.extension.manager.IExtensionManager;
import bsc.sdk.api.handler.manager.IHandleManager;
import bsc.sdk.api.objects.manager.IObjectManager;
import bsc.sdk.api.transceiver.manager.ITransceiverManager;
import bsc.sdk.api.transceiver.transmission.manager.ITransmissionManager;
import bsc.sdk.api.user.credential.manager.IUserCredentialManager;
import bsc.sdk.api.user.group.manager.IUserGroupManager;
import bsc.sdk.api.user.session.manager.ISessionManager;

public class Environment {

	private IHandleManager handleManager;
	private IUserCredentialManager userCredentialManager;
	private IUserGroupManager userGroupManager;
	private ISessionManager sessionManager;
	private ITransceiverManager transceiverManager;
	private IObjectManager objectManager;
	private IExtensionManager extensionManager;
	private IdPoolManager idPoolManager;
	private IApplicationManager applicationManager;
	private ITransmissionManager transmissionManager;
	/**
	 * Used as the key when looking up the application and when registering this environment.
	 */
	private String applicationId;
	private String applicationName;
	private String hostID;
	private ApplicationSettings settings;

	/**
	 * Protected, so only subclasses and classes in this package, such as the builder, can create
	 * an empty environment; every field starts as null.
	 */
	protected Environment() {
	}

	/**
	 * Asks the application manager for the instance stored under this environment's application
	 * id; setApplicationManager must have been called first, otherwise the null manager makes this
	 * call throw NullPointerException.
	 */
	public IApplication getApplication() {
		return getApplicationManager().getObjectInstance(getApplicationId());
	}

	public String getApplicationId() {
		return applicationId;
	}

	public IApplicationManager getApplicationManager() {
		return applicationManager;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public IExtensionManager getExtensionManager() {
		return extensionManager;
	}

	public IHandleManager getHandleManager() {
		return handleManager;
	}

	public String getHostID() {
		return hostID;
	}

	public IdPoolManager getIdPoolManager() {
		return idPoolManager;
	}

	public IObjectManager getObjectManager() {
		return objectManager;
	}

	public ISessionManager getSessionManager() {
		return sessionManager;
	}

	public ApplicationSettings getSettings() {
		return settings;
	}

	public ITransceiverManager getTransceiverManager() {
		return transceiverManager;
	}

	public ITransmissionManager getTransmissionManager() {
		return transmissionManager;
	}

	public IUserCredentialManager getUserCredentialManager() {
		return userCredentialManager;
	}

	public IUserGroupManager getUserGroupManager() {
		return userGroupManager;
	}

	/**
	 * Setters without a modifier are package-private, so code outside this package cannot swap a
	 * manager or identity value once it holds an environment.
	 */
	void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	void setApplicationManager(IApplicationManager applicationManager) {
		this.applicationManager = applicationManager;
	}

	void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	void setExtensionManager(IExtensionManager extensionManager) {
		this.extensionManager = extensionManager;
	}

	void setHandleManager(IHandleManager handleManager) {
		this.handleManager = handleManager;
	}

	void setHostID(String hostID) {
		this.hostID = hostID;
	}

	void setIdPoolManager(IdPoolManager idPoolManager) {
		this.idPoolManager = idPoolManager;
	}

	void setObjectManager(IObjectManager objectManager) {
		this.objectManager = objectManager;
	}

	void setSessionManager(ISessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	/**
	 * Unlike the other setters this one is public, so any caller can replace the whole settings
	 * object.
	 */
	public void setSettings(ApplicationSettings settings) {
		this.settings = settings;
	}

	void setTransceiverManager(ITransceiverManager transceiverManager) {
		this.transceiverManager = transceiverManager;
	}

	void setTransmissionManager(ITransmissionManager transmissionManager) {
		this.transmissionManager = transmissionManager;
	}

	void setUserCredentialManager(IUserCredentialManager userCredentialManager) {
		this.userCredentialManager = userCredentialManager;
	}

	void setUserGroupManager(IUserGroupManager userGroupManager) {
		this.userGroupManager = userGroupManager;
	}

	/**
	 * hashCode() here is Object's identity hash, as the class does not override it, so two
	 * environments copied from the same builder print the same fields but different hash values.
	 */
	@Override
	public String toString() {
		return "Environment [handleManager=" + handleManager + ", userCredentialManager=" + userCredentialManager
				+ ", userGroupManager=" + userGroupManager + ", sessionManager=" + sessionManager + ", transceiverManager="
				+ transceiverManager + ", objectManager=" + objectManager + ", extensionManager=" + extensionManager
				+ ", applicationManager=" + applicationManager + ", idPoolManager=" + idPoolManager + ", transmissionManager="
				+ transmissionManager + ", applicationId=" + applicationId + ", applicationName=" + applicationName + ", hostID="
				+ hostID + ", settings=" + settings + ", hashCode()=" + hashCode() + "]";
	}

	/**
	 * Copies each reference field by field; the managers and the settings object end up shared
	 * with the source, so a later change made through the source's settings is visible here as
	 * well.
	 */
	protected Environment(Environment environment) {
		this.handleManager = environment.getHandleManager();
		this.userCredentialManager = environment.getUserCredentialManager();
		this.userGroupManager = environment.getUserGroupManager();
		this.sessionManager = environment.getSessionManager();
		this.transceiverManager = environment.getTransceiverManager();
		this.objectManager = environment.getObjectManager();
		this.extensionManager = environment.getExtensionManager();
		this.idPoolManager = environment.getIdPoolManager();
		this.applicationManager = environment.getApplicationManager();
		this.transmissionManager = environment.getTransmissionManager();
		this.applicationId = environment.getApplicationId();
		this.applicationName = environment.getApplicationName();
		this.hostID = environment.getHostID();
		// Reads the field directly rather than through getSettings, which yields the same
		// reference.
		this.settings = environment.settings;
	}
}
