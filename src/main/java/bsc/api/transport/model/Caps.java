package bsc.api.transport.model;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.api.basic.AMetaInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Capability lists sent during negotiation; each list may be null when nothing was added or set.
 */
public class Caps extends AMetaInformation {

	private static final long						serialVersionUID	= 9104824221892255522L;

	private List<Enumerations.ProtocolType>			protocols;

	private List<Enumerations.EncryptionType>		encryptions;

	private List<Enumerations.CompressionType>		compressions;

	private List<Enumerations.ApiVersion>			apiVersions;

	private List<String>							apiExtensions;

	/**
	 * Returns the elements of the unordered list that are also contained in the preferred list.
	 * Also works for {@link String}-lists.
	 * 
	 * @param unordered
	 *            the unordered {@link List}
	 * @param preferred
	 *            the preferred {@link List}
	 * @return the matching elements, an empty list if there are none.
	 */
	public static <I> List<I> getPreferredList(List<I> unordered, List<I> preferred) {
		List<I> result = new ArrayList<>();

		if (unordered != null && preferred != null) {
			// get the list of all factors from the receiver
			result.addAll(unordered);

			// check if they are part of the preferred array
			result.retainAll(preferred);
		}

		return result;
	}

	/**
	 * Returns the first element of the preferred ordered list that is also contained in the unordered
	 * list, or null if there is none.
	 */
	public static <T> T getPreferredType(List<T> unorderedList, List<T> preferredOrderedList) {
		if (unorderedList == null || preferredOrderedList == null) {
			return null;
		}

		for (T t : preferredOrderedList) {
			if (unorderedList.contains(t)) {
				return t;
			}
		}

		return null;
	}

	/**
	 * Null is ignored; the list is created lazily and duplicates are kept. The add methods below
	 * follow the same rule.
	 */
	public void addApiVersion(Enumerations.ApiVersion apiVersion) {
		if (apiVersion == null) {
			return;
		}

		if (this.apiVersions == null) {
			this.apiVersions = new ArrayList<>();
		}

		this.apiVersions.add(apiVersion);
	}

	public void addCompressionType(Enumerations.CompressionType compressionType) {
		if (compressionType == null) {
			return;
		}

		if (this.compressions == null) {
			this.compressions = new ArrayList<>();
		}

		this.compressions.add(compressionType);
	}

	public void addEncryptionType(Enumerations.EncryptionType encryption) {
		if (encryption == null) {
			return;
		}

		if (this.encryptions == null) {
			this.encryptions = new ArrayList<>();
		}

		this.encryptions.add(encryption);
	}

	public void addProtocolType(Enumerations.ProtocolType protocol) {
		if (protocol == null) {
			return;
		}

		if (this.protocols == null) {
			this.protocols = new ArrayList<>();
		}

		this.protocols.add(protocol);
	}

	/**
	 * Lists are compared in order, so the same entries in another order are not equal.
	 */
	@Override
	public boolean dataEquals(IUpdateableObject o) {
		boolean equals = o instanceof Caps;

		if (equals) {
			Caps caps = (Caps) o;
			equals &= this.protocols == null ? caps.protocols == null : this.protocols.equals(caps.protocols);
			equals &= this.encryptions == null ? caps.encryptions == null : this.encryptions.equals(caps.encryptions);
			equals &= this.compressions == null ? caps.compressions == null : this.compressions.equals(caps.compressions);
			equals &= this.apiVersions == null ? caps.apiVersions == null : this.apiVersions.equals(caps.apiVersions);
			equals &= this.apiExtensions == null ? caps.apiExtensions == null : this.apiExtensions.equals(caps.apiExtensions);

			equals &= super.dataEquals(o);
		}
		return equals;
	}

	/**
	 * @return the apiExtensions
	 */
	public List<String> getApiExtensions() {
		return this.apiExtensions;
	}

	/**
	 * @return the apiVersions
	 */
	public List<Enumerations.ApiVersion> getApiVersions() {
		return this.apiVersions;
	}

	/**
	 * @return the compressions
	 */
	public List<Enumerations.CompressionType> getCompressions() {
		return this.compressions;
	}

	/**
	 * @return the encryptions
	 */
	public List<Enumerations.EncryptionType> getEncryptions() {
		return this.encryptions;
	}

	/**
	 * @return the protocols
	 */
	public List<Enumerations.ProtocolType> getProtocols() {
		return this.protocols;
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
	 *            the apiVersions to set
	 */
	public void setApiVersions(List<Enumerations.ApiVersion> apiVersion) {
		this.apiVersions = apiVersion;
	}

	/**
	 * @param compressions
	 *            the compressions to set
	 */
	public void setCompressions(List<Enumerations.CompressionType> compressions) {
		this.compressions = compressions;
	}

	/**
	 * @param encryptions
	 *            the encryptions to set
	 */
	public void setEncryptions(List<Enumerations.EncryptionType> encryptions) {
		this.encryptions = encryptions;
	}

	/**
	 * @param protocols
	 *            the protocols to set
	 */
	public void setProtocols(List<Enumerations.ProtocolType> protocols) {
		this.protocols = protocols;
	}

	@Override
	public String toString() {
		// apiExtensions is left out of this text.
		return "Caps [protocols=" + this.protocols + ", encryptions=" + this.encryptions + ", compressions=" + this.compressions + ", apiVersions="
				+ this.apiVersions + "]";
	}

	/**
	 * Lists are shared by reference, not copied, so later changes to the source show here too.
	 */
	@Override
	public boolean updateObject(IUpdateableObject o) {
		if (o instanceof Caps) {
			Caps caps = (Caps) o;
			this.protocols = caps.protocols;
			this.encryptions = caps.encryptions;
			this.compressions = caps.compressions;
			this.apiVersions = caps.apiVersions;
			this.apiExtensions = caps.apiExtensions;

			return super.updateObject(o);
		}
		return false;
	}
}
