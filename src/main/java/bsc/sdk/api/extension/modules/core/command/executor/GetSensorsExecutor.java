/*
 * Returns the sensors accessible to a session's user. When the command names sensor ids, only
 * those sensors that pass the id test, which can be inverted, and whose extension the transceiver
 * is subscribed to are kept. A missing session yields SESSION_NOT_FOUND.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.Enumerations;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.core.commands.GetSensorsCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.ISession;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class GetSensorsExecutor extends ACoreExecutor<GetSensorsCommand> {

  /**
   * This is a static default shared by all instances, replaceable through setExecutable before an
   * executor is constructed.
   */
  private static Executable<GetSensorsCommand> executable = new CommandExecutor();


  public GetSensorsExecutor( final Environment environment ) {
    super( executable, environment );
  }


  public static Executable<GetSensorsCommand> getExecutable() {
    return executable;
  }
  public static void setExecutable( Executable<GetSensorsCommand> executable ) {
    GetSensorsExecutor.executable = executable;
  }



  /**
   * Default command executor.
   */
  public static class CommandExecutor extends Executable<GetSensorsCommand> {
    @Override
    public Result execute( final TransceiverIdentifier transceiverIdentifier, final GetSensorsCommand command ) {
      Result result;
      final Environment environment = transceiverIdentifier.getEnvironment();
      final ISession session = transceiverIdentifier.getControllerInstance().getCurrentSessionID().getObjectInstance();
      final UserCredentialIdentifier userCredentialIdentifier = transceiverIdentifier.getUserCredentialIdentifier();
      if( session != null ) {
        // The filter below removes entries through this set's iterator, acting directly on the set
        // returned by getAccessibleSensors.
        Set sensors = userCredentialIdentifier.getAccessibleSensors();
        // A null or empty id list skips filtering, so every accessible sensor is returned without
        // the subscription check.
        if( ( command.getSensorIDs() != null ) && !command.getSensorIDs().isEmpty() ) {
          for( Iterator<ISensor> sensorIter = sensors.iterator(); sensorIter.hasNext(); ) {
            ISensor sensor = sensorIter.next();
            String extID = null;
            try {
              // If a sensor is not an IModuleClass, the cast throws. The exception is caught and
              // logged, extID stays null, and that sensor is dropped.
              extID = environment.getExtensionManager().getObjectExtensionID( (IModuleClass) sensor );
            } catch( Exception e ) {
              logger.error( e.getMessage(), e );
            }
            // A sensor survives only if it has an extension id and the transceiver is subscribed
            // to that extension.
            boolean keep = extID == null ? false : environment.getExtensionManager().isSubscribedFor( transceiverIdentifier, extID );
            boolean fulfill = false;
            // Without exclusion, a sensor must appear in the list. With exclusion, it must be
            // absent. Example: excluding ["a"] keeps every subscribed sensor except "a".
            if( command.isExcludeIDs() ) {
              fulfill = !command.getSensorIDs().contains( sensor.getSensorID() );
            } else {
              fulfill= command.getSensorIDs().contains( sensor.getSensorID() );
            }
            if( keep && fulfill ) {
              // OK keep...
            } else {
              sensorIter.remove();
            }
          }
        }
        // The survivors are copied into a new set and placed in a container built without an
        // explicit type.
        result = new ObjectResult( new ObjectContainer( new HashSet<>( sensors ) ) );
      } else {
        result = new FailResult( Enumerations.ErrorType.SESSION_NOT_FOUND );
      }
      return result;
    }
  }
}
