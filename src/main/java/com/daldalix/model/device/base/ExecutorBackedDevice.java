/*
 * Ties a ReactiveDevice to an executor by URI, so that getExecutor can look that executor up
 * through the bridge's logic manager. The URI comes either from a stored reference value or, for a
 * live device, from its executor-id meta entry, which is then written back as the reference value.
 */
package com.daldalix.model.device.base;

import bsc.api.IMetaInformation;
import bsc.api.basic.model.ADevice;

import com.daldalix.model.executor.ExecutorCollectionModel;

import java.net.URI;

public class ExecutorBackedDevice extends com.daldalix.model.device.base.ReactiveDevice implements ExecutorDevice {
    private URI executorUri;

    public ExecutorBackedDevice(ReferencedDevice referencedDevice, IMetaInformation metaInformation) {
        super(referencedDevice, metaInformation);

        // Without a reference value, executorUri stays null.
        if( referencedDevice.getReferenceValue() != null ){
            executorUri = URI.create(referencedDevice.getReferenceValue());
        }
    }

    @Override
    public ExecutorCollectionModel getExecutor() {
        return getBridge().getLogicManager().getExecutor(executorUri);
    }

    public ExecutorBackedDevice(ADevice aDevice, URI connectionIntent) {
        super(aDevice, connectionIntent);

        final String executorId = aDevice.getMetaInformation("CONNECTIONS->EXECUTOR_ID");

        if( executorId != null) {
            executorUri = getBridge().getUriFactory().executorUri(executorId);

            ((ReferencedDevice)source).setReferenceValue(executorUri.toString());
        }
    }
}
