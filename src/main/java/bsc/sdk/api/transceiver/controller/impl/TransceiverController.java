package bsc.sdk.api.transceiver.controller.impl;

import bsc.api.IApiObject;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.transmission.FutureTransmission;

/**
 * This transceiver controller is responsible for sending {@link FutureTransmission}
 * without checks and validation.
 *
 */
public class TransceiverController extends ATransceiverController
{
  public TransceiverController(ITransceiver transceiver)
  {
    super(transceiver);
  }

  /**
   * Passes three fixed flags to the inherited sendObject; per the class contract this path skips
   * checks and validation, so callers must hand over an already valid object.
   */
  protected FutureTransmission sendObjectWithoutChecksAndValidation(IApiObject apiObjectToSend)
  {
    return sendObject(apiObjectToSend, false, true, false);
  }
}
