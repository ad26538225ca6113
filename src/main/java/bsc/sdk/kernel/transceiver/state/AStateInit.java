/*
 * Base for initial transceiver states. It keeps the configuration's metadata map and builds a Caps
 * object from the connector's application settings and API extensions, announcing it on the
 * connector first.
 */
package bsc.sdk.kernel.transceiver.state;

import bsc.api.transport.model.Caps;
import bsc.sdk.kernel.bus.messages.api.AddMetaInformations;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AStateInit extends ATransceiverState
{

	/**
	 * This is the same map instance the configuration holds, so edits made through either one are
	 * seen by both.
	 */
	private Map<String, String> capsMetaData;

	public AStateInit(StateConfiguration configuration)
	{
		super(configuration);
		// The map is never null here, because the configuration creates an empty map on first
		// access.
		capsMetaData = configuration.getMetaInformations();
	}

	/**
	 * Return the API extensions of the connector
	 * 
	 * @return List of extension names
	 */
	private List<String> getExtensionList()
	{
		List<String> extensions = new ArrayList<String>();
		extensions.addAll(connector.getApiExtensionSet());
		return extensions;
	}

	protected Caps getCaps()
	{
		Caps comp = new Caps();
		comp.setProtocols(connector.getApplicationSettings().getProtocols());
		comp.setEncryptions(
				connector.getApplicationSettings().getEncryptions());
		comp.setCompressions(
				connector.getApplicationSettings().getCompressions());
		comp.setApiVersions(connector.getApplicationSettings().getApiVersions());
		comp.setApiExtensions(this.getExtensionList());
		// Fired before returning, so listeners receive the Caps as built; each call builds and
		// announces a new object.
		connector.fireMessage(new AddMetaInformations(comp));
		return comp;
	}

	public Map<String, String> getCapsMetaData()
	{
		return capsMetaData;
	}

	protected void setCapsMetaData(Map<String, String> capsMetaData)
	{
		this.capsMetaData = capsMetaData;
	}
}
