/*
 * Hook deciding whether an object may be sent through a controller.
 */
package bsc.sdk.api.transceiver.controller;

import bsc.api.IApiObject;

public interface IObjectValidator {
    boolean validateObject(ATransceiverController controller, IApiObject object);
}
