/*
 * Base for states that announce capabilities. getCaps builds a Caps object from the environment's
 * protocol, encryption, compression and API-version settings, plus the IDs of enabled,
 * non-internal extensions. It then publishes an AddMetaData notification carrying that object
 * before returning it. The caps meta data map comes from the StateConfiguration and can be
 * replaced by subclasses.
 */
package bsc.sdk.api.transceiver.state;

import bsc.api.transport.model.Caps;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.IExtension;
import bsc.sdk.api.extension.manager.IExtensionManager;
import bsc.sdk.api.notification.objects.AddMetaData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

abstract public class AStateInit extends ATransceiverState {

    /**
     * Holds the very map returned by the configuration's getMetaInformations, so edits made
     * through either side are visible to both.
     */
    private Map<String, String> capsMetaData;

    public AStateInit(StateConfiguration stateConfiguration) {
        super(stateConfiguration);
        this.capsMetaData = stateConfiguration.getMetaInformations();
    }

    private List<String> getExtensionList() {
        // Returns an empty list, never null, when the environment, the extension manager or the
        // registered set is missing.
        List<String> extensionIDs = new ArrayList<>();
        Environment environment = this.environment;
        if (environment != null) {
            IExtensionManager extensionManager = environment.getExtensionManager();
            if (extensionManager != null) {
                Set<IExtension> registeredExtensions = extensionManager.getRegisteredExtensions();
                if (registeredExtensions != null) {
                    for (IExtension extension : registeredExtensions) {
                        // Disabled extensions and internal extensions are left out of the
                        // advertised list.
                        if (extension.isEnabled() && !extension.isInternalExtension()) {
                            extensionIDs.add(extension.getExtensionId());
                        }
                    }
                }
            }
        }
        return extensionIDs;
    }

    protected Caps getCaps() {
        Caps caps = new Caps();
        // Unlike getExtensionList, this method assumes a non-null environment and settings.
        caps.setProtocols(this.environment.getSettings().getProtocols());
        caps.setEncryptions(this.environment.getSettings().getEncryptions());
        caps.setCompressions(this.environment.getSettings().getCompressions());
        caps.setApiVersions(this.environment.getSettings().getApiVersions());
        caps.setApiExtensions(this.getExtensionList());
        // The notification is published only after every field is set, so listeners receive the
        // same complete Caps object that is returned.
        this.fireNotification(new AddMetaData(caps));
        return caps;
    }

    public Map<String, String> getCapsMetaData() {
        return capsMetaData;
    }

    protected void setCapsMetaData(Map<String, String> capsMetaData) {
        this.capsMetaData = capsMetaData;
    }

}
