/*
 * Module message pairing any API object with a user name, adding nothing to its base.
 */
package bsc.sdk.kernel.bus.messages.module.objects;

import bsc.api.IApiObject;

public class AddCommandOffers extends AObjectProcessor<IApiObject> {

    public AddCommandOffers(String _userName, IApiObject _object) {
        super(_userName, _object);
    }
}
