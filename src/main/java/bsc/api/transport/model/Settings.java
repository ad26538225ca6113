/*
 * Holds one chosen value for each connection option: protocol, compression, encryption and API
 * version, plus a list of API extension names. In Caps each of these is a list of supported
 * options, while here each is a single choice. Protocol, compression and encryption have no
 * setters, so only the five-argument constructor can set them. API version and extensions can also
 * be changed later through setters.
 */
package bsc.api.transport.model;

import bsc.api.Enumerations;
import bsc.api.IApiObject;

import java.text.MessageFormat;
import java.util.List;

public class Settings implements IApiObject {

	private static final long					serialVersionUID	= -6848334930635096095L;

	private Enumerations.ProtocolType			protocol;

	private Enumerations.CompressionType		compression;

	private Enumerations.EncryptionType			encryption;

	private Enumerations.ApiVersion				apiVersion;

	/**
	 * The list reference is stored and returned as it is, so changes the caller makes later also
	 * show up here.
	 */
	private List<String>						apiExtensions;

	/**
	 * Leaves every field null until the setters or the full constructor fill them.
	 */
	public Settings() {
	}

	/**
	 * @return the apiExtensions
	 */
	public List<String> getApiExtensions() {
		return this.apiExtensions;
	}

	/**
	 * @return the apiVersion
	 */
	public Enumerations.ApiVersion getApiVersion() {
		return this.apiVersion;
	}

	/**
	 * @return the compression
	 */
	public Enumerations.CompressionType getCompression() {
		return this.compression;
	}

	/**
	 * @return the encryption
	 */
	public Enumerations.EncryptionType getEncryption() {
		return this.encryption;
	}

	/**
	 * @return the protocol
	 */
	public Enumerations.ProtocolType getProtocol() {
		return this.protocol;
	}

	/**
	 * @param apiExtensions
	 *            the apiExtensions to set
	 */
	public void setApiExtensions(List<String> apiExtensions) {
		this.apiExtensions = apiExtensions;
	}

	/**
	 * @param apiVersion
	 *            the apiVersion to set
	 */
	public void setApiVersion(Enumerations.ApiVersion apiVersion) {
		this.apiVersion = apiVersion;
	}

	/**
	 * apiExtensions is left out of the text; MessageFormat prints a null field as "null".
	 */
	@Override
	public String toString() {
		return MessageFormat.format("{0}: ProtocolType = {1}, CompressionType = {2}, EncryptionType = {3}, ApiVersion = {4}",
				Settings.class.getSimpleName(), this.protocol, this.compression, this.encryption, this.apiVersion);
	}

	/**
	 * Takes each argument without a null check; any of the five may be left null.
	 */
	public Settings(Enumerations.ProtocolType protocol, Enumerations.CompressionType compression, Enumerations.EncryptionType encryption,
			Enumerations.ApiVersion apiVersion, List<String> apiExtensions) {
		this.protocol = protocol;
		this.compression = compression;
		this.encryption = encryption;
		this.apiVersion = apiVersion;
		this.apiExtensions = apiExtensions;
	}

}
