/*
 * Tracks connected transceivers in the base manager's objects map and keeps one
 * TransceiverController per transceiver in controllerCache, keyed by the identifier's full
 * qualified string. stateChanged drives the bookkeeping: CONNECTED registers the transceiver and
 * its controller, READY records its session and announces the user's connection count, and
 * DISCONNECTED tears both down and announces again. After every state change, a changed connected
 * count is announced. Per-user lookups walk transceiver, controller, session and credential, then
 * match on user name. Slot counts tally authenticated controllers against limits from
 * ServerSettings.
 */
package bsc.sdk.api.transceiver.manager;

import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.AManager;
import bsc.sdk.api.IManager;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.environment.settings.ServerSettings;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.notification.transceiver.TransceiversConnected;
import bsc.sdk.api.notification.user.UserConnectionStatus;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.controller.impl.TransceiverController;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dieser Manager ist verantwortlich für alle am Server registrierten Clients. Er kontrolliert alle
 * Verbindungen und hält eine Liste der verbundenen Transceiver bereit.
 *
 */
public abstract class ATransceiverManager
    extends AManager<TransceiverIdentifier, ITransceiver>
    implements ITransceiverManager
{
  /**
   * Set in init only when the environment's settings are ServerSettings; otherwise it stays null.
   */
  protected ServerSettings serverSettings = null;
  protected Map<String, TransceiverController> controllerCache = new ConcurrentHashMap<>();
  /**
   * Session of each transceiver, recorded on READY and removed on DISCONNECTED, keyed like
   * controllerCache.
   */
  protected Map<String, SessionIdentifier> transceiverSessions = new ConcurrentHashMap<>();
  /**
   * Last connected-transceiver count sent in a TransceiversConnected notification.
   */
  protected int openConnections = 0;
  /**
   * Last announced authenticated-connection count per user name, so an unchanged count is not
   * announced again.
   */
  protected Map<String, Integer> openUserConnections = new HashMap<>();

  private TransceiverIdentifier addTransceiver(ITransceiver transceiver)
  {
    TransceiverIdentifier transceiverIdentifier = addObject(transceiver);
    // put replaces any controller already cached under the same key with a fresh one.
    controllerCache.put(transceiverIdentifier.getFullQualifiedIdentifiableString(),
        new TransceiverController(transceiver));
    return transceiverIdentifier;
  }

  private void fireUserStatusChanged(IUserCredential userCredential)
  {
    String userName = userCredential.getUserName();
    UserCredentialIdentifier identifier = getEnvironment().getUserCredentialManager().
        getIdentifierInstance(userCredential);
    // Recounts the user's authenticated connections. If the stored value was 2 and this gives 1,
    // then 1 is stored and announced; a first sighting of the user is always announced.
    int openUserConnectionsInt = getOpenConnectionSlotCount(identifier);

    if (!openUserConnections.containsKey(userName) ||
        openUserConnections.get(userName) != openUserConnectionsInt)
    {
      openUserConnections.put(userName, openUserConnectionsInt);
      fireNotification(new UserConnectionStatus(userName, openUserConnectionsInt));
    }
  }

  private int getConnectedTransceivers()
  {
    return objects.size();
  }

  private TransceiverIdentifier removeTransceiver(ITransceiver transceiver)
  {
    // Teardown order: release the ID, unsubscribe extensions, drop the object and its controller,
    // then remove the ID pool named after the transceiver ID.
    freeID(transceiver.getTransceiverID());

    TransceiverIdentifier transceiverIdentifier = getIdentifierInstance(transceiver);

    getEnvironment().getExtensionManager().unSubscribe(transceiverIdentifier);

    removeObject(transceiverIdentifier);

    controllerCache.remove(transceiverIdentifier.getFullQualifiedIdentifiableString());

    getEnvironment().getIdPoolManager().removePool("ChannelHandlerSeq_" + transceiver.getTransceiverID());

    return transceiverIdentifier;
  }

  /**
   * Diese Methode terminiert alle Connections für einen UserCredential-Identifier
   *
   * @param identifier the user credential identifier
   */
  @Override
  public void disconnect(UserCredentialIdentifier identifier)
  {
    // A null identifier disconnects nothing.
    if (identifier == null)
    {
      return;
    }

    IManager iManager = getEnvironment().getSessionManager();

    // Suche nach Transceivern, die Bezug zu dem UserCredential besitzen
    for (Map.Entry<String, ITransceiver> entry : objects.entrySet())
    {
      TransceiverIdentifier identifier1 = getIdentifierInstance(entry.getKey());
      if (identifier1 == null)
      {
        continue;
      }

      ATransceiverController transceiverController = getTransceiverControllerInstance(identifier1);

      // Assumes every listed transceiver has a controller; a transceiver whose session does not
      // resolve is skipped.
      ISession sessionInstance = (ISession) iManager.getObjectInstance(transceiverController
          .getCurrentSessionID());

      // Compares credential IDs, and keeps looping so that every transceiver of the user is
      // disconnected.
      if (sessionInstance != null
          && sessionInstance.getUserCredentialID().equals(identifier.getUserCredentialID()))
      {
        // Verbindung abbauen
        entry.getValue().disconnect(false);
      }
    }
  }

  @Override
  public void disconnectAll()
  {
    for (ITransceiver transceiver : objects.values())
    {
      // Null entries in the map are skipped.
      if (transceiver != null)
      {
        transceiver.disconnect(false);
      }
    }
  }

  @Override
  public void errorOccurred(ITransceiver transceiver, TransceiverException e)
  {
    logger.error(e.getMessage(), e);
  }

  @Override
  public int getOpenConnectionSlotCount()
  {
    // Counts authenticated controllers across all transceivers; unauthenticated connections take
    // no slot.
    int slotCount = 0;
    for (TransceiverController controller : controllerCache.values())
    {
      if (controller.isAuthenticated())
      {
        slotCount++;
      }
    }
    return slotCount;
  }

  protected ISession getSession(SessionIdentifier sessionIdentifier)
  {
    return getEnvironment().getSessionManager().getObjectInstance(sessionIdentifier);
  }

  protected List<TransceiverController> getTransceiverControllerForUser(
      UserCredentialIdentifier identifier)
  {
    List<TransceiverController> controllers = new ArrayList<TransceiverController>();

    // An empty list is returned when the environment, its credential manager or the credential
    // itself cannot be resolved.
    if (getEnvironment() == null || getEnvironment().getUserCredentialManager() == null)
    {
      return controllers;
    }

    IUserCredential userCredential = getEnvironment().getUserCredentialManager()
        .getObjectInstance(identifier);

    if (userCredential == null)
    {
      return controllers;
    }

    for (ITransceiver transceiver : getTransceiverList())
    {
      TransceiverIdentifier transceiverId = getIdentifierInstance(transceiver);
      if (transceiverId == null)
      {
        continue;
      }

      ATransceiverController controller = getTransceiverControllerInstance(transceiverId);
      if (controller == null)
      {
        continue;
      }

      // Controllers with no current session are left out.
      SessionIdentifier sessionId = controller.getCurrentSessionID();
      if (sessionId == null)
      {
        continue;
      }

      ISession sessionInstance = sessionId.getObjectInstance();
      if (sessionInstance == null || sessionInstance == null)
      {
        continue;
      }

      UserCredentialIdentifier userCredentialIdentifier = null;
      // A URISyntaxException is logged, and the transceiver is then skipped because the identifier
      // stays null.
      try
      {
        userCredentialIdentifier = UserCredentialIdentifier.createIdentifierInstance(
            sessionInstance.getUserCredentialID(), getEnvironment());
      }
      catch (URISyntaxException e)
      {
        logger.error(e.getMessage(), e);
      }

      if (userCredentialIdentifier != null)
      {
        IUserCredential transceiverUserCredential = userCredentialIdentifier.getObjectInstance();

        // Matches on user name rather than credential ID, so different credential objects with the
        // same name all count.
        if (userCredential.getUserName().equals(transceiverUserCredential.getUserName()))
        {
          controllers.add((TransceiverController) controller);
        }
      }
    }

    return controllers;
  }

  @Override
  public TransceiverController getTransceiverControllerInstance(
      TransceiverIdentifier transceiverIdentifier)
  {
    // Returns null when no controller is cached, for example after removeTransceiver.
    return controllerCache.get(transceiverIdentifier.getFullQualifiedIdentifiableString());
  }

  @Override
  public List<TransceiverController> getTransceiverControllersForSession(
      SessionIdentifier sessionId)
  {
    List<TransceiverController> controllers = new ArrayList<TransceiverController>();

    // A null session ID string matches no controller, so the result is empty.
    String exSessionId = sessionId.getSessionID();

    // Iterates over a copy of the cache values taken at call time.
    for(ATransceiverController aController : new ArrayList<ATransceiverController>(controllerCache.values()))
    {
      TransceiverController controller = (TransceiverController) aController;
      String id = controller.getCurrentSessionID() == null ? null : controller
          .getCurrentSessionID().getSessionID();

      if (exSessionId != null && exSessionId.equals(id))
      {
        controllers.add(controller);
      }

    }

    return controllers;
  }

  @Override
  public List<ITransceiver> getTransceiverList()
  {
    // Returns a new list each time, so changing it leaves the manager's map untouched.
    List<ITransceiver> list = new ArrayList<ITransceiver>();
    list.addAll(objects.values());
    return list;
  }

  @Override
  public String getUniqueTransceiverID()
  {
    return getUniqueID();
  }

  protected IUserCredential getUserCredential(UserCredentialIdentifier identifier)
  {
    return getEnvironment().getUserCredentialManager().getObjectInstance(identifier);
  }

  @Override
  public boolean hasOpenConnectionSlots()
  {
    // Strict comparison: with a global limit of 10 and 10 authenticated controllers, the result is
    // false.
    return getOpenConnectionSlotCount() < serverSettings.getMaxGlobalConnectionSlots();
  }

  @Override
  public void init(Environment environment)
  {
    // The base manager is initialised first, then server settings are picked up when present.
    super.init(environment);
    if (environment.getSettings() instanceof ServerSettings)
    {
      this.serverSettings = (ServerSettings) environment.getSettings();
    }
  }

  @Override
  public boolean isConnected(SessionIdentifier sessionIdentifier)
  {
    // Linear scan over recorded sessions using equals.
    for (SessionIdentifier identifier : transceiverSessions.values())
    {
      if (identifier.equals(sessionIdentifier))
      {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean isOpenConnections()
  {
    return openConnections > 0;
  }

  @Override
  public void objectReceived(String ID, Object objectToBeSent)
  {
  }

  @Override
  public void sendCommandToClient(Command command, UserCredentialIdentifier identifier)
  {
    // Every controller matched by user name gets the command; an unresolved user gets nothing.
    List<TransceiverController> controllers = getTransceiverControllerForUser(identifier);

    for (TransceiverController controller : controllers)
    {
      controller.sendCommand(command);
    }
  }

  @Override
  public void sendObjectToClient(IApiObject objectToSend, UserCredentialIdentifier identifier)
  {
    // A null object is dropped without sending.
    if (objectToSend == null)
    {
      return;
    }

    List<TransceiverController> controllers = getTransceiverControllerForUser(identifier);

    for (TransceiverController controller : controllers)
    {
      controller.sendObject(objectToSend);
    }
  }

  @Override
  public void stateChanged(ITransceiver transceiver, ITransceiver.TransceiverState transceiverState)
  {
    // The identifier is resolved before the switch, and the DISCONNECTED and READY branches use it
    // as the key into transceiverSessions.
    TransceiverIdentifier identifier = getIdentifierInstance(transceiver);
    switch (transceiverState)
    {
    case CONNECTED:
      addTransceiver(transceiver);
      break;
    case DISCONNECTED:
      // The controller is dropped first, and the recorded session is then taken out to find which
      // user's count changed.
      removeTransceiver(transceiver);

      SessionIdentifier sessionId = transceiverSessions.remove(identifier.getFullQualifiedIdentifiableString());
      ISession session = getSession(sessionId);
      if (session != null)
      {
        IUserCredential userCredential = null;
        try
        {
          userCredential = getUserCredential(UserCredentialIdentifier.createIdentifierInstance(session
              .getUserCredentialID(), getEnvironment()));
        }
        catch (URISyntaxException e)
        {
          logger.error(e.getMessage(), e);
        }
        // A credential that cannot be resolved skips the user status notification.
        if (userCredential != null)
        {
          fireUserStatusChanged(userCredential);
        }
      }
      break;
    case READY:
      // The session is recorded and announced only when the transceiver's session resolves to a
      // credential.
      IUserCredential userCredential = getUserCredential(transceiver);
      if (userCredential != null)
      {
        ATransceiverController transceiverController = getTransceiverControllerInstance(identifier);
        if (transceiverController != null) {
          transceiverSessions.put(identifier.getFullQualifiedIdentifiableString(),
              transceiverController.getCurrentSessionID());
        }
        fireUserStatusChanged(userCredential);
      }
      break;
    default:
      break;
    }

    // Compares after any state: going from 3 connected to 2 sends TransceiversConnected(2), while
    // READY leaves the count unchanged and sends nothing.
    int tempOpenConnections = getConnectedTransceivers();
    if (openConnections != tempOpenConnections)
    {
      openConnections = tempOpenConnections;
      fireNotification(new TransceiversConnected(tempOpenConnections));
    }
  }

  protected IUserCredential getUserCredential(ITransceiver transceiver)
  {
    return getUserCredential(getIdentifierInstance(transceiver));
  }

  @Override
  public boolean hasOpenConnectionSlots(UserCredentialIdentifier identifier)
  {
    // Strict per-user limit: with a limit of 2, a user with 2 authenticated connections has no
    // free slot.
    return getOpenConnectionSlotCount(identifier) < serverSettings.getMaxUserConnectionSlots();
  }

  @Override
  public int getOpenConnectionSlotCount(UserCredentialIdentifier identifier)
  {
    // Counts only authenticated controllers among those matched to the user by name.
    int userSlots = 0;
    List<TransceiverController> controllers = getTransceiverControllerForUser(identifier);
    for (TransceiverController controller : controllers)
    {
      if (controller.isAuthenticated())
      {
        userSlots++;
      }
    }
    return userSlots;
  }

  @Override
  protected ITransceiver getNewObjectInstance(ITransceiver transceiver)
  {
    // The registered object is the transceiver itself.
    return transceiver;
  }

  protected IUserCredential getUserCredential(TransceiverIdentifier transceiverIdentifier)
  {
    // Resolves controller, then session, then credential identifier, then credential; returns null
    // if any step fails or the identifier cannot be built.
    ATransceiverController ATransceiverController = getTransceiverControllerInstance(transceiverIdentifier);
    if (ATransceiverController == null)
      return null;
    
    ISession session = getEnvironment().getSessionManager().getObjectInstance(
        ATransceiverController.getCurrentSessionID());
    if (session != null)
    {
      try
      {
        UserCredentialIdentifier userCredId = UserCredentialIdentifier.createIdentifierInstance(
            session.getUserCredentialID(), getEnvironment());
        return getEnvironment().getUserCredentialManager().getObjectInstance(userCredId);
      }
      catch (URISyntaxException e)
      {
        logger.error(e.getMessage(), e);
      }
    }
    return null;
  }

  @Override
  public boolean disconnect(SessionIdentifier sessionIdentifier)
  {
    // A null identifier returns false at once.
    if (sessionIdentifier == null)
    {
      return false; // Es ist keine Session vorhanden, die deaktiviert werden kann
    }

    // Transceiver durchgehen und den ersten zur Session gehörigen trennen
    for (Map.Entry<String, ITransceiver> entry : objects.entrySet())
    {
      TransceiverIdentifier identifier = getIdentifierInstance(entry.getKey());
      if (identifier == null)
      {
        continue;
      }

      ATransceiverController transceiverController = getTransceiverControllerInstance(identifier);

      SessionIdentifier sessionId = transceiverController.getCurrentSessionID();

      // Transceiver ohne Session überspringen
      if (sessionId != null && sessionId.getSessionID().equals(sessionIdentifier.getSessionID()))
      {
        // Verbindung abbauen
        entry.getValue().disconnect(false);
        return true;
      }
    }
    // False when no transceiver carries the session.
    return false;
  }
}
