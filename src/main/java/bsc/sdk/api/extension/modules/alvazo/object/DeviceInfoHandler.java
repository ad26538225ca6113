/*
 * Registers a handler for DeviceInfo objects under the ALVAZO extension, and every instance shares
 * one static executor. Until setExecutor installs another executor, each handled object gets a
 * FailResult with UNSUPPORTED_OPERATION.
 */
package bsc.sdk.api.extension.modules.alvazo.object;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.modules.alvazo.model.DeviceInfo;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.IHandleExecutor;
import bsc.sdk.api.handler.object.AObjectHandler;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeviceInfoHandler extends AObjectHandler
{
  /**
   * The default executor, shared by all instances, ignores the sender and the object and always
   * reports the operation as unsupported.
   */
  private static IHandleExecutor executor = new IHandleExecutor()
  {
    @Override
    public Result doHandle(TransceiverIdentifier sender, IApiObject object)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public DeviceInfoHandler(Environment environment)
  {
    // Passes the executor that is current at construction time, so setExecutor must run before
    // handlers are built for the replacement to reach them.
    super(Enumerations.EXTENSION_ID.ALVAZO, environment, executor);
  }

  public static IHandleExecutor getExecutor()
  {
    return executor;
  }

  public static void setExecutor(IHandleExecutor executor)
  {
    DeviceInfoHandler.executor = executor;
  }

  @Override
  public boolean isSupported(IApiObject object)
  {
    // Accepts only DeviceInfo instances and their subtypes; a null object fails instanceof and is
    // rejected.
    return object instanceof DeviceInfo;
  }
}
