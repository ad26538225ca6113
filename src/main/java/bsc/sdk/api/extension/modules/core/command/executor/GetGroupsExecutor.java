/*
 * Returns the groups that a session's user may access, packed in an INCREMENTAL container. When
 * the command names ids, a group is kept only if it passes the id test, which can be inverted, and
 * belongs to an extension the transceiver is subscribed to. A missing session yields
 * SESSION_NOT_FOUND.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.Enumerations;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.container.TYPE;
import bsc.api.modules.core.commands.GetGroupsCommand;
import bsc.api.modules.core.model.Group;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.ISession;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class GetGroupsExecutor extends ACoreExecutor<GetGroupsCommand> {

  /**
   * This is a static default shared by all instances. The constructor passes the value held at
   * that time.
   */
  private static Executable<GetGroupsCommand> executable = new CommandExecutor();


  public GetGroupsExecutor( final Environment environment ) {
    super( executable, environment );
  }


  public static Executable<GetGroupsCommand> getExecutable() {
    return executable;
  }
  public static void setExecutable( Executable<GetGroupsCommand> executable ) {
    GetGroupsExecutor.executable = executable;
  }



  /**
   * Default command executor.
   */
  public static class CommandExecutor extends Executable<GetGroupsCommand> {
    @Override
    public Result execute( final TransceiverIdentifier transceiverIdentifier, final GetGroupsCommand command ) {
      long start = System.currentTimeMillis();
      Result result;
      final Environment environment = transceiverIdentifier.getEnvironment();
      final ISession session = transceiverIdentifier.getControllerInstance().getCurrentSessionID().getObjectInstance();
      final UserCredentialIdentifier userCredentialIdentifier = transceiverIdentifier.getUserCredentialIdentifier();
      // The user's groups are copied into a new set, which the filter below then shrinks in place.
      if( session != null ) {
        Set groups = new HashSet<>( environment.getObjectManager().getObjectsForUser(
            userCredentialIdentifier,
            EnumSet.of( ObjectIdentifier.OBJECT_TYPE.GROUP ), false ) );
        // With a null or empty id list, no filtering happens at all. In that case, the
        // subscription check is also skipped and every accessible group is returned.
        if( ( command.getIDs() != null ) && !command.getIDs().isEmpty() ) {
          for( Iterator<Group> grpIter = groups.iterator(); grpIter.hasNext(); ) {
            Group group = grpIter.next();
            String extID = null;
            // If the extension lookup fails, the error is logged and extID stays null, so that
            // group is removed.
            try {
              extID = environment.getExtensionManager().getObjectExtensionID( group );
            } catch( Exception e ) {
              logger.error( e.getMessage(), e );
            }
            // keep is true only when the group has an extension id and the transceiver is
            // subscribed to that extension.
            boolean keep = extID == null ? false : environment.getExtensionManager().isSubscribedFor( transceiverIdentifier, extID );
            // Group ids are compared as Integer values. With exclusion, the test passes for groups
            // whose id is absent from the list.
            boolean fulfill = command.isExcludeIDs() ? !command.getIDs().contains( Integer.valueOf( group.getId() ) ) : command.getIDs().contains( Integer.valueOf( group.getId() ) );
            if( keep && fulfill ) {
              // OK keep...
            } else {
              grpIter.remove();
            }
          }
        }
        // The remaining groups are copied into a fresh set for the container.
        result = new ObjectResult( new ObjectContainer( TYPE.INCREMENTAL, new HashSet<>( groups ) ) );
      } else {
        result = new FailResult( Enumerations.ErrorType.SESSION_NOT_FOUND );
      }

      logger.debug( "Gathering group objects takes: " + ( System.currentTimeMillis() - start ) + " ms" );
      return result;
    }
  }
}
