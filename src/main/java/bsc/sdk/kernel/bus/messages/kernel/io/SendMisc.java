/*
 * Targeted message carrying any IApiObject to a named target, with a transmission that can be
 * attached later.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.api.IApiObject;
import bsc.sdk.kernel.bus.messages.ATargetedObject;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class SendMisc extends ATargetedObject<IApiObject> implements KernelMessage {

    public SendMisc(String target, IApiObject object) {
        super(target, object);
    }

}
