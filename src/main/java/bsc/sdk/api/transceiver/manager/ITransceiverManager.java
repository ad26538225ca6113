package bsc.sdk.api.transceiver.manager;

import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.IManager;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.controller.impl.TransceiverController;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

import java.util.List;

/**
 * This interface provides methods for global connection management and send mechanisms for all client connections.
 *
 */
public interface ITransceiverManager extends IManager<TransceiverIdentifier, ITransceiver>,
    ITransceiverListener
{
  /**
   * This method disconnects all open connections for a specified user credential.
   *
   * @param identifier the {@link UserCredentialIdentifier}
   */
  void disconnect(UserCredentialIdentifier identifier);

  /**
   * This method disconnects the connection for a specified session identifier.
   *
   * @param sessionIdentifier the {@link SessionIdentifier}
   */
  boolean disconnect(SessionIdentifier sessionIdentifier);

  /**
   * This method disconnects all current open connections.
   */
  void disconnectAll();

  /**
   * This method returns the count of all open connection slots, which are open.
   *
   * @return count of open connections
   */
  int getOpenConnectionSlotCount();

  /**
   * This method returns the count of all open connection slots for a specified user credential, which are open.
   *
   * @param identifier the {@link UserCredentialIdentifier}
   * @return count of open connections
   */
  int getOpenConnectionSlotCount(UserCredentialIdentifier identifier);

  /**
   * This method returns a TransceiverController for a specified transceiver identifier.
   *
   * @param transceiverIdentifier the {@link TransceiverIdentifier}
   * @return the associated TransceiverController instance or null
   */
  TransceiverController getTransceiverControllerInstance(TransceiverIdentifier transceiverIdentifier);

  /**
   * This method returns a list of all TransceiversControllers, which are associated to the specified session identifier.
   *
   * @param sessionIdentifier the {@link SessionIdentifier}
   * @return An List with associated TransceiverControllers or an empty List
   */
  List<TransceiverController> getTransceiverControllersForSession(SessionIdentifier sessionIdentifier);

  /**
   * This method returns a List of all active {@link ITransceiver} instances.
   *
   * @return An List with all active ITransceiver instances or an empty List
   */
  List<ITransceiver> getTransceiverList();

  /**
   * This method generates an unique Id for a transceiver instance.
   *
   * @return an unique Id as String
   */
  String getUniqueTransceiverID();

  /**
   * This method checks if open connections slots exists.
   *
   * @return True, if open connection slots exists or false otherwise
   */
  boolean hasOpenConnectionSlots();

  /**
   * This method checks if open connections slots exists for a specified user credential.
   *
   * @param userCredentialIdentifier the {@link UserCredentialIdentifier}
   * @return True, if open connection slots exists or false otherwise
   */
  boolean hasOpenConnectionSlots(UserCredentialIdentifier userCredentialIdentifier);

  /**
   * This method checks if a specified session is connected.
   *
   * @param sessionIdentifier the {@link SessionIdentifier}
   * @return True, if the specified session is currently connected or false otherwise.
   */
  boolean isConnected(SessionIdentifier sessionIdentifier);

  /**
   * This method checks if open connections exists.
   *
   * @return True, if open connections exists or false otherwise.
   */
  boolean isOpenConnections();

  /**
   * This method sends a {@link Command} to all TransceiverControllers, which are associated to a specified {@link UserCredentialIdentifier}.
   *
   * @param command the Command to send
   * @param userCredentialIdentifier the {@link UserCredentialIdentifier}
   */
  void sendCommandToClient(Command command, UserCredentialIdentifier userCredentialIdentifier);

  /**
   * This method sends an {@link IApiObject} to all TransceiverControllers, which are associated to a specified {@link UserCredentialIdentifier}.
   *
   * @param objectToSend the Object to send
   * @param userCredentialIdentifier the {@link UserCredentialIdentifier}
   */
  void sendObjectToClient(IApiObject objectToSend, UserCredentialIdentifier userCredentialIdentifier);
}
