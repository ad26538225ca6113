/*
 * Module message pairing one meta-information object with a user name, both held unchanged by the
 * base.
 */
package bsc.sdk.kernel.bus.messages.module.objects;

import bsc.api.basic.AMetaInformation;

public class AddMetaInformation extends AObjectProcessor<AMetaInformation> {

    public AddMetaInformation(String _userName, AMetaInformation _metaInformation) {
        super(_userName, _metaInformation);
    }
}
