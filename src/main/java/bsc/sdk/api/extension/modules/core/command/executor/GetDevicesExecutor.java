/*
 * Returns the devices that a session's user may access, selected by the command's id list either
 * as device ids or as group ids, with an option to invert the selection. Plain group inclusion is
 * answered directly from the object manager's per-group lookup. Every other combination loads all
 * of the user's devices and filters them one by one. Without a session, or with a null or empty id
 * list, the executor returns NO_RESULT.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.Enumerations;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.container.TYPE;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.commands.GetDevicesCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.objects.manager.AObjectManager;
import bsc.sdk.api.objects.manager.IObjectManager;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.ISession;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GetDevicesExecutor extends ACoreExecutor<GetDevicesCommand> {

  /**
   * This is a static default shared by all instances, replaceable through setExecutable before
   * construction.
   */
  private static Executable<GetDevicesCommand> executable = new CommandExecutor();


  public GetDevicesExecutor( final Environment environment ) {
    super( executable, environment );
  }


  public static Executable<GetDevicesCommand> getExecutable() {
    return executable;
  }
  public static void setExecutable( Executable<GetDevicesCommand> executable ) {
    GetDevicesExecutor.executable = executable;
  }



  /**
   * Default command executor.
   */
  public static class CommandExecutor extends Executable<GetDevicesCommand> {
    @Override
    public Result execute( final TransceiverIdentifier transceiverIdentifier, final GetDevicesCommand command ) {
      long start = System.currentTimeMillis();
      Result result;
      final Environment environment = transceiverIdentifier.getEnvironment();
      final ISession session = transceiverIdentifier.getControllerInstance().getCurrentSessionID().getObjectInstance();
      final UserCredentialIdentifier userCredentialIdentifier = transceiverIdentifier.getUserCredentialIdentifier();
      IObjectManager om = environment.getObjectManager();
      logger.debug( "Start gathering of objects..." );
      // A missing session also ends in NO_RESULT here, not in SESSION_NOT_FOUND as in the other
      // core executors.
      if( ( session != null ) && ( command.getIDs() != null ) && !command.getIDs().isEmpty() ) {
        Set resultDevices = new HashSet<>();
        /* collect the devices of the requested groups */
        if( command.isGroupIDs() && !command.isExcludeIDs() && om instanceof AObjectManager ) {
          // This fast path is taken only for group ids, without exclusion, when the manager is an
          // AObjectManager. If any of these conditions fails, control falls through to the
          // filtering loop below.
          AObjectManager aom = (AObjectManager) om;
          for( String gId : command.getIDs() ) {
            // An empty group id is looked up as group 0.
            if( gId.isEmpty() ) {
              gId = "0";
            }
            // An id that Integer.valueOf cannot parse, or a failing lookup, is logged and skipped.
            // The remaining ids are still processed.
            try {
              resultDevices.addAll( aom.getUserDevicesForGroupID( userCredentialIdentifier, Integer.valueOf( gId ) ) );
            } catch( Exception e ) {
              logger.error( e.getMessage(), e );
            }
          }
        } else {
          /* get all devices accessible for the user */
          resultDevices.addAll( environment.getObjectManager().getObjectsForUser(
              userCredentialIdentifier,
              EnumSet.of( ObjectIdentifier.OBJECT_TYPE.DEVICE ), false ) );
          // The iterator's remove is used so devices can be dropped while the set is being walked.
          for( Iterator<ADevice> devIter = resultDevices.iterator(); devIter.hasNext(); ) {
            ADevice device = devIter.next();
            boolean keep = false;
            if( command.isGroupIDs() ) {
              /* filter by group IDs */
              List<Integer> devGroupIDs = device.getGrpIDs();
              // A device with no group list is not kept. With exclusion turned on, the inversion
              // below then keeps it.
              if( devGroupIDs == null ) {
                keep = false;
              } else if( devGroupIDs.isEmpty() && command.getIDs().contains( "" ) ) {
                keep = true;
              } else {
                // Example: with ids ["3", ""], a device in groups [5, 3] is kept because "3"
                // matches. A device with an empty group list is also kept, because "" is among the
                // ids.
                for( Integer devGrpID : devGroupIDs ) {
                  if( command.getIDs().contains( String.valueOf( devGrpID ) ) ) {
                    keep = true;
                    break;
                  }
                }
              }
            } else {
              /* filter by device IDs */
              keep = command.getIDs().contains( device.getDeviceID() );
            }
            // Exclusion inverts the match. For instance, excluding ["3"] removes devices in group
            // 3 and keeps all others.
            if( command.isExcludeIDs() ) {
              keep = !keep;
            }
            if( !keep ) {
              devIter.remove();
            }
          }
        }
        logger.debug( resultDevices.size() + " objects gathered." );
        // Devices are returned in a container typed INCREMENTAL.
        result = new ObjectResult( new ObjectContainer( TYPE.INCREMENTAL, resultDevices ) );
      } else {
        result = new FailResult( Enumerations.ErrorType.NO_RESULT );
      }

      logger.debug( "Gathering objects for group takes: " + ( System.currentTimeMillis() - start ) + " ms" );
      return result;
    }
  }
}
