/*
 * Gathers the objects that a session's user may access and that belong to extensions the
 * transceiver is subscribed to. They are returned either as one ObjectResult or, when the command
 * asks for an incremental size, as numbered containers sent from a background task. Both paths
 * call gatherObjects, which excludes sensors and filters each object by its extension
 * subscription. A missing session yields a SESSION_NOT_FOUND failure. The default CommandExecutor
 * can be swapped through setExecutable before executors are built.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.Enumerations;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.container.TYPE;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.core.commands.GetAllObjectsCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.transceiver.controller.impl.TransceiverController;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.ISession;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class GetAllObjectsExecutor extends ACoreExecutor<GetAllObjectsCommand> {

  /**
   * This default is shared by every instance. The constructor hands over the value held when it
   * runs.
   */
  private static Executable<GetAllObjectsCommand> executable = new CommandExecutor();


  public GetAllObjectsExecutor( final Environment environment ) {
    super( executable, environment );
  }


  public static Executable<GetAllObjectsCommand> getExecutable() {
    return executable;
  }
  public static void setExecutable( Executable<GetAllObjectsCommand> executable ) {
    GetAllObjectsExecutor.executable = executable;
  }



  /**
   * Default command executor.
   */
  public static class CommandExecutor extends Executable<GetAllObjectsCommand> {
    @Override
    public Result execute( final TransceiverIdentifier transceiverIdentifier, final GetAllObjectsCommand command ) {
      long start = System.currentTimeMillis();
      final Environment environment = transceiverIdentifier.getEnvironment();
      final TransceiverController controller = transceiverIdentifier.getControllerInstance();
      final ISession session = controller.getCurrentSessionID().getObjectInstance();
      final UserCredentialIdentifier userCredentialIdentifier = transceiverIdentifier.getUserCredentialIdentifier();
      Result result;
      // Without a current session, nothing is gathered or sent.
      if( session != null ) {
        final int incrementalSize = command.getIncrementalSize();
        // A size of zero or less selects the single-result path. Any positive value switches to
        // background transmission, and the caller only gets an OkResult.
        if( incrementalSize > 0 ) {
          final long start2 = System.currentTimeMillis();
          logger.debug( "Incremental GetAllObjectsCommand started..." );
          final Runnable transmitter = new Runnable() {
            @Override
            public void run() {
              // The objects are gathered inside the task, on the background thread, not at the
              // time the command is received.
              Set<IIdentifiableApiObject> resultObjects = gatherObjects( transceiverIdentifier, userCredentialIdentifier );
              final int size = resultObjects.size();
              // Example: 25 objects with an incremental size of 10 give ceil(2.5) = 3 sequences,
              // holding 10, 10 and 5 objects. With no objects, the result is 0 sequences and
              // nothing is sent.
              final int sequences = (int) Math.ceil( ( (double) size / (double) incrementalSize ) );
              // All containers of this run share one sequence id, and each is numbered with its
              // count and the total length.
              String seqId = environment.getIdPoolManager().getIdFromPool( "objContSeq" );
              // The list is copied from a HashSet, so the order in which objects are split into
              // sequences is not defined.
              ArrayList<IIdentifiableApiObject> resultArray = new ArrayList<>( resultObjects );
              for( int sequence = 1, position = 0; sequence <= sequences; sequence++ ) {
                final long start3 = System.currentTimeMillis();
                logger.debug( "Create sequence " + sequence + " from " + sequences + ". | " + seqId );
                ObjectContainer seqContainer = new ObjectContainer();
                // add sequence container stuff
                seqContainer.setType( TYPE.FULL_INCREMENTAL );
                seqContainer.setSequenceId( seqId );
                seqContainer.setSequenceLength( sequences );
                seqContainer.setSequenceCount( sequence );
                int count = 0;
                // position carries over between sequences, so each container continues where the
                // last one stopped. The break ends the final, shorter container once the list is
                // exhausted.
                while( count < incrementalSize ) {
                  seqContainer.addObject( resultArray.get( position ) );
                  count++;
                  if( ++position >= size ) {
                    break;
                  }
                }
                logger.debug( "" + count + " objects attached to sequence. Sending sequence now..." );
                controller.sendObject( seqContainer ).getTransmissionIdentifier( true );
                logger.debug( "Sequence " + sequence + " from " + sequences + " send.  Takes: " + ( System.currentTimeMillis() - start3 ) + " ms | " + seqId );
              }
              logger.debug( "Finished sending incremental GetAllObjectsCommand. Takes: " + ( System.currentTimeMillis() - start2 ) + " ms" );
            }
          };
          // The task is handed to the application's background executor, and this method returns
          // without waiting for any sequence to be sent.
          environment.getApplication().getExecutorServiceBackgroundTasks().execute( transmitter );
          result = new OkResult();
        } else {
          // This builds one container holding every gathered object, sent back directly as the
          // command's result.
          result = new ObjectResult( new ObjectContainer( gatherObjects( transceiverIdentifier, userCredentialIdentifier ) ) );
        }
      } else {
        result = new FailResult( Enumerations.ErrorType.SESSION_NOT_FOUND );
      }
      // In the incremental case, this time covers only the scheduling, not the gathering or
      // sending.
      logger.debug( "Get all objects takes: " + ( System.currentTimeMillis() - start ) + " ms" );
      return result;
    }


    /**
     * Builds the result set from the object manager's objects for the user, covering every object
     * type except SENSOR. An object is kept only if it implements IModuleClass, has a non-null
     * extension id, and the transceiver is subscribed to that extension. Any other object is
     * silently dropped.
     */
    private Set<IIdentifiableApiObject> gatherObjects( final TransceiverIdentifier transceiverIdentifier, final UserCredentialIdentifier userCredentialIdentifier ) {
      long start = System.currentTimeMillis();
      logger.debug( "Start gathering of objects..." );
      Environment environment = transceiverIdentifier.getEnvironment();
      Set<IIdentifiableApiObject> resultObjects = new HashSet<>();
      EnumSet<ObjectIdentifier.OBJECT_TYPE> objectTypeEnumSet = EnumSet.allOf( ObjectIdentifier.OBJECT_TYPE.class );
      objectTypeEnumSet.remove( ObjectIdentifier.OBJECT_TYPE.SENSOR );
      Set<IIdentifiableApiObject> objects = environment.getObjectManager().getObjectsForUser(
          userCredentialIdentifier, objectTypeEnumSet, false );
      logger.debug( "" + objects.size() + " accessible objects after " + ( System.currentTimeMillis() - start ) + " ms" );
      for( IIdentifiableApiObject bO : objects ) {
        if( IModuleClass.class.isAssignableFrom( bO.getClass() ) ) {
          String extID = environment.getExtensionManager().getObjectExtensionID( (IModuleClass) bO );
          if( extID != null ) {
            if( environment.getExtensionManager().isSubscribedFor( transceiverIdentifier, extID ) ) {
              resultObjects.add( bO );
            }
          }
        }
      }
      logger.debug( "Finished gathering objects. Takes: " + ( System.currentTimeMillis() - start ) + " ms" );
      return resultObjects;
    }
  }
}
