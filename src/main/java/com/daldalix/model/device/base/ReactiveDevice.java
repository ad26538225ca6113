/*
 * Wraps one bridge device as a set of RxJava subjects for state, type, sensor URIs, reference id,
 * offer-derived permission flags and live-update URIs, and turns user actions into bridge
 * commands. A device is built either from a stored ReferenceHolder record or from a live ADevice,
 * whose constructor first creates that record. Both paths fill the subjects and then call
 * subscribeSubjects, which writes type and reference id back into the record and derives the
 * delete and AlvaZo flags from the offers stream. Later snapshots arrive through updateFromDevice.
 * Commands are checked against the current offers, through sendIfOffered or a specific offer
 * lookup, before getBridge() sends them.
 */
package com.daldalix.model.device.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.Enumerations;
import bsc.api.IMetaInformation;
import bsc.api.basic.commands.Command;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.alexa.commands.SetDeviceLiveUpdate;
import bsc.api.modules.parameter.commands.ParameterCommand;
import bsc.api.modules.parameter.commands.offer.ParameterOffer;
import bsc.api.modules.parameter.model.Parameter;
import bsc.api.modules.alvazo.commands.AssignAcknowledgeSignalCommand;
import bsc.api.modules.alvazo.commands.DeleteDeviceCommand;
import bsc.api.modules.alvazo.commands.RenameDeviceCommand;
import bsc.api.modules.alvazo.commands.SendAlvaZoSignalCommand;
import bsc.api.modules.alvazo.commands.UnlockAlvazoCommand;
import bsc.api.modules.alvazo.commands.offer.SendAlvaZoSignalOffer;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;

import com.daldalix.support.CollectionUtils;
import com.daldalix.support.CollectionUtil;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.UriCallback;
import com.daldalix.model.client.api.MessageDatabase;
import com.daldalix.model.device.base.ReferenceHolder;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.SingleSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class ReactiveDevice extends GroupMemberDevice implements Device2
{

  /**
   * Completes the SingleSubject passed as callback from a bridge result and always returns true.
   * An ObjectResult succeeds with the string "success". A FailResult whose message contains
   * "already exists" fails with that message unchanged, and any other message gets the
   * CREATEDEVICE prefix. Any other Result fails naming its result type. The callback must be a
   * SingleSubject and the result a Result, or the casts throw ClassCastException.
   */
  private boolean handleCreateResult(Object callback, Object result)
  {
    SingleSubject resultCallback = (SingleSubject) callback;

    if(result instanceof ObjectResult)
    {
      resultCallback.onSuccess("success");
    }
    else if(result instanceof FailResult)
    {
      FailResult failResult = (FailResult) result;
      // A FailResult with a null error message is reported as an error without a message text.
      if(failResult.getErrorMessage() != null)
      {
        if(failResult.getErrorMessage().contains("already exists"))
        {
          resultCallback.onError(new Exception(failResult.getErrorMessage()));
        }
        else
        {
          resultCallback.onError(new Exception("RECEIVED FAIL RESULT FOR CREATEDEVICE, ErrorMessage: " + failResult.getErrorMessage()));
        }
      }
      else
      {
        resultCallback.onError(new Exception("RECEIVED FAIL RESULT FOR CREATEDEVICE"));
      }
    }
    else
    {
      Result result1 = (Result) result;
      resultCallback.onError(new Exception("RECEIVED UNEXPECTED RESULT FOR CREATEDEVICE: " + result1
          .getResultType()));
    }

    return true;
  }

  /**
   * Answers whether any offer's getCommandName equals the given fully qualified class name.
   * Example: offers naming [DeleteDeviceCommand, RenameDeviceCommand] with the RenameDeviceCommand
   * name give true; a null or empty collection gives false.
   */
  private boolean hasOffer(@Nullable Collection<AOffer<?>> offers, @NonNull String commandClassName)
  {
    if(offers == null)
    {
      return false;
    }

    List<String> offerClassNames = CollectionUtil.map(offers, AOffer::getCommandName);
    return offerClassNames.contains(commandClassName);
  }

  /**
   * Creates every subject before any constructor step emits into it. The two flags start at false
   * and the live-update URIs at an empty list, so their getValue is never null; the other four
   * hold nothing until a constructor emits.
   */
  private void initProperties()
  {
    this.deviceType = BehaviorSubject.create();
    this.sensorUris = BehaviorSubject.create();
    this.deviceState = BehaviorSubject.create();
    this.referenceId = BehaviorSubject.create();

    this.deleteAllowed = BehaviorSubject.createDefault(false);
    this.alvaZoAllowed = BehaviorSubject.createDefault(false);

    this.liveUpdateUris = BehaviorSubject.createDefault(new ArrayList<>());
  }

  /**
   * Stores the device's meta information and creates its record, keyed by the device URI built by
   * the client registered for connectionUri. ActorContainer devices get a container record with
   * null as the extra argument; every other type gets a plain device record. It runs inside the
   * super() call, so it may use only its parameters and static state.
   */
  private static ReferenceHolder createDeviceRecord(ADevice device, URI connectionUri)
  {
    MessageDatabase handler = ClientManager.getConnectionHandler();
    String name = ClientManager.getInstance().getClient(connectionUri).getUriFactory()
        .buildDeviceUri(device.getDeviceID()).toString();
    handler.setMetaInformation(name, device);

    if(device.getDeviceType().equals(Enumerations.DeviceType.ActorContainer))
    {
      return handler.createActorContainerRecord(name, connectionUri.toString(), device.getDeviceID(), device.getDeviceType().toString(), device.getName(), null);
    }

    return handler.createDeviceRecord(name, connectionUri.toString(), device.getDeviceID(), device.getDeviceType().toString(), device.getName());
  }

  ///
  /// Properties...
  ///

  protected ReferenceHolder source;
  private String deviceId;
  private BehaviorSubject<ADevice.DeviceState> deviceState;
  private BehaviorSubject<Enumerations.DeviceType> deviceType;
  private BehaviorSubject<Collection<URI>> sensorUris;
  private BehaviorSubject<String> referenceId;

  private BehaviorSubject<Boolean> deleteAllowed;

  private BehaviorSubject<Boolean> alvaZoAllowed;
  private BehaviorSubject<Collection<URI>> liveUpdateUris;
  /**
   * Fair lock around the read-copy-emit steps of addLiveUpdateUri and removeLiveUpdateUri, so two
   * concurrent changes cannot both start from the same old list and lose one update.
   */
  private ReentrantLock lock = new ReentrantLock(true);

  ///////////////////////////////////////////////////////////////
  /// DEVICE INIT
  ///////////////////////////////////////////////////////////////

  public ReactiveDevice(ReferenceHolder src, IMetaInformation info)
  {
    super(src, info, null, null);

    // initProperties must run before the onNext calls below and before subscribeSubjects, because
    // every subject is null until then.
    initProperties();

    this.source = src;
    this.deviceId = src.getReferenceName();
    // The stored type string must equal a DeviceType constant name exactly, or Enum.valueOf throws
    // IllegalArgumentException.
    this.deviceType.onNext(Enumerations.DeviceType.valueOf(src.getReferenceType()));
    // A record-only device has no live state yet, so it starts PENDING, and its sensor URIs stay
    // empty until updateFromDevice.
    this.deviceState.onNext(ADevice.DeviceState.PENDING);
    // RxJava 2 subjects reject null values, so a record without a reference id leaves that subject
    // empty instead.
    if(src.getReferenceId() != null)
      referenceId.onNext(src.getReferenceId());

    subscribeSubjects();
  }

  public ReactiveDevice(ADevice device, URI connectionUri)
  {
    // createDeviceRecord is evaluated as a super() argument, so the record exists before the
    // parent is built.
    super(createDeviceRecord(device, connectionUri), device, device.getCommandOffers(), device
        .getGrpIDs());

    initProperties();

    this.deviceId = device.getDeviceID();
    this.deviceType.onNext(device.getDeviceType());
    Collection<URI> sensorUris = new ArrayList<>();
    for(ISensor s : device.getSensors())
    {
      // One URI per sensor from this device's bridge URI factory, in the order getSensors returns
      // them.
      URI sensorIdentification = getBridge().getUriFactory().buildSensorUri(s.getDeviceID(), s.getSensorID());
      sensorUris.add(sensorIdentification);
    }
    this.sensorUris.onNext(sensorUris);
    this.deviceState.onNext(device.getState());
    // Takes the record from the inherited info field; the cast requires that field to hold a
    // ReferenceHolder.
    this.source = (ReferenceHolder) info;
    subscribeSubjects();
  }

  /**
   * Each subscription made here goes into the inherited subscriptions collection, so they can be
   * disposed together with the parent's.
   */
  private void subscribeSubjects()
  {
    // A "ALVAZO->REFERENCE_ID" entry in the meta information overrides the reference id; a
    // missing entry leaves it unchanged.
    subscriptions.add(metaObservable().subscribe(meta -> {
      String meta1 = meta.get("ALVAZO->REFERENCE_ID");
      if(meta1 != null)
        this.referenceId.onNext(meta1);
    }));

    bindOfferFlag(DeleteDeviceCommand.class, deleteAllowed);
    bindOfferFlag(SendAlvaZoSignalCommand.class, alvaZoAllowed);

    // Each distinct device type is written to the record as its reference name;
    // distinctUntilChanged skips a repeat, such as the same type re-emitted by updateFromDevice.
    // subscribeOn moves only the subscribe step, so the current value replays on a computation
    // thread while later values arrive on whichever thread calls onNext.
    this.subscriptions.add(deviceType.distinctUntilChanged()
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .subscribe(type -> source.setReferenceName(type.toString())));

    // Writes each distinct reference id back to the record, including one taken from meta
    // information.
    this.subscriptions.add(referenceId.distinctUntilChanged()
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .subscribe(id -> source.setReferenceId(id)));
  }

  public ADevice.DeviceState getDeviceState()
  {
    return deviceState.getValue();
  }

  @Override
  public String getDeviceID()
  {
    return this.deviceId;
  }

  @Override
  public Observable<ADevice.DeviceState> getState()
  {
    return deviceState;
  }

  @Override
  public Observable<Collection<URI>> getConnectedUris()
  {
    return sensorUris;
  }

  /**
   * Null for a record-based device until updateFromDevice runs, since that constructor emits no
   * sensor URIs.
   */
  public Collection<URI> getCurrentSensorUris()
  {
    return sensorUris.getValue();
  }

  @Override
  public Observable<Enumerations.DeviceType> getDeviceType()
  {
    return deviceType;
  }

  public Enumerations.DeviceType getCurrentDeviceType()
  {
    return deviceType.getValue();
  }

  /**
   * Unlike the delete and AlvaZo flags, this one is not held in a subject; it is recomputed from
   * the offers stream for each subscriber.
   */
  @Override
  public Observable<Boolean> isRenameAllowedObservable()
  {
    String renameGrpCommandName = RenameDeviceCommand.class.getName();
    return getCommandOffers().map(offers -> {
      List<String> offerClassNames = CollectionUtil.map(offers, AOffer::getCommandName);
      return offerClassNames.contains(renameGrpCommandName);
    });
  }

  @Override
  public Observable<Boolean> isDeleteAllowedObservable()
  {
    return this.deleteAllowed;
  }

  @Override
  public Observable<Boolean> isAlvaZoAllowedObservable()
  {
    return this.alvaZoAllowed;
  }

  /**
   * The name "default" skips the offer check and is sent as is. Any other name must appear in the
   * AlvaZo offer's names. Example: with names [a, b], "b" is sent, while "c" throws
   * IllegalArgumentException at call time rather than returning a failed Completable.
   */
  @Override
  public Completable sendAlvaZoSignal(@NonNull String signalName)
  {
    // A null offer throws NullPointerException in the loop below for any name other than
    // "default".
    SendAlvaZoSignalOffer alvaZoOffer = findAlvaZoOffer();

    if("default".equals(signalName))
    {
      return getBridge().sendCommand(new SendAlvaZoSignalCommand(deviceId, signalName));
    }

    // must verify that the selected name of the "teach-in command" is actually supported by
    // this very device
    for(String name : alvaZoOffer.getNames())
    {
      if(name.equals(signalName))
      {
        // yes, the command is present
        return getBridge().sendCommand(new SendAlvaZoSignalCommand(deviceId, signalName));
      }
    }

    // no, the specified teach-in signal cannot be sent to this device as it does not provide
    // it
    throw new IllegalArgumentException("No command offer for pairing signal '" + signalName +
        "'!");
  }

  @Override
  public Observable<String> getReferenceId()
  {
    return this.referenceId;
  }

  /**
   * handleCreateResult turns the bridge result into success or error; toCompletable keeps only
   * completion or failure and drops the "success" value.
   */
  @Override
  public Completable assignAcknowledgeSignal(String remoteId)
  {
    AssignAcknowledgeSignalCommand command = new AssignAcknowledgeSignalCommand(deviceId,
        remoteId);
    return getBridge().sendCommandForResult(command, (x, y) -> handleCreateResult(x, y))
        .toCompletable();
  }

  /**
   * Live update is toggled only while the device offers SetDeviceLiveUpdate; otherwise the
   * Completable fails and nothing is sent.
   */
  @Override
  public Completable setEnabled(Boolean enable)
  {
    SetDeviceLiveUpdate command = new SetDeviceLiveUpdate(deviceId);
    command.setEnabled(enable);
    return sendIfOffered(command);
  }

  /**
   * Removal sends UnlockAlvazoCommand; DeleteDeviceCommand is sent only through resetDevice.
   */
  @Override
  public Completable removeDevice()
  {
    return sendIfOffered(new UnlockAlvazoCommand(deviceId));
  }

  /**
   * Applies a fresh snapshot. The parent is reinitialized with name, offers and group ids first,
   * then type, sensor URIs and state are re-emitted. The sensor list is rebuilt from scratch, so a
   * sensor missing from the snapshot drops out of it.
   */
  public void updateFromDevice(ADevice source)
  {
    super.reinitialize(source.getName(), source, source.getCommandOffers(), source.getGrpIDs());
    this.deviceType.onNext(source.getDeviceType());
    Collection<URI> sensorUris = new ArrayList<>();
    for(ISensor s : source.getSensors())
    {
      URI sensorId = getBridge().getUriFactory().buildSensorUri(s.getDeviceID(), s.getSensorID());
      sensorUris.add(sensorId);
    }
    this.sensorUris.onNext(sensorUris);
    this.deviceState.onNext(source.getState());
  }

  /**
   * Sends the delete at once, not on subscription, and returns the CompletableSubject handed to
   * the UriCallback for this device's URI. A CompletableSubject keeps its terminal event, so a
   * subscriber arriving after the reply still sees it. If nothing terminates it within 5 seconds,
   * the Completable fails with a TimeoutException.
   */
  private Completable deleteDeviceSync()
  {
    DeleteDeviceCommand command = new DeleteDeviceCommand(deviceId);
    io.reactivex.subjects.CompletableSubject response = io.reactivex.subjects.CompletableSubject.create();
    UriCallback callback = new UriCallback(getUri(), response);
    getBridge().sendAsync(command, callback);
    return response.timeout(5, TimeUnit.SECONDS);
  }

  @Override
  public Completable resetDevice()
  {
    return deleteDeviceSync();
  }

  /**
   * Looks up the ParameterOffer in the current offers snapshot and names the command after that
   * offer. Without one, the Completable fails and nothing is sent.
   */
  @Override
  public Completable setParameters(List<Parameter> settings)
  {
    ParameterOffer parameterOffer = (ParameterOffer) CommandUtils.findOffer((List) offersSubject.getValue(),
        ParameterCommand.class
            .getName());
    if(parameterOffer != null)
    {
      ParameterCommand deviceSettingsCommand = new ParameterCommand();
      deviceSettingsCommand.setDeviceID(getDeviceID());
      deviceSettingsCommand.setParameters(settings);
      deviceSettingsCommand.setName(parameterOffer.getName());
      return getBridge().sendCommand(deviceSettingsCommand);
    }
    else
    {
      return Completable.error(new Exception("setDeviceSettings: No ParameterOffer present."));
    }
  }

  /**
   * Matches by exact runtime class with ==, so a subclass of the requested offer class does not
   * count. The offers checked are those returned by CollectionUtils.firstValue for the offers
   * stream.
   */
  @Override
  public boolean supportsOffer(@NonNull Class<? extends AOffer<?>> offer)
  {
    return CollectionUtil.anyMatch(CollectionUtils.firstValue(getCommandOffers()), it -> offer == it
        .getClass());
  }

  @Override
  public Completable rename(String s)
  {
    return sendIfOffered(new RenameDeviceCommand(getDeviceID(), s));
  }

  /**
   * Maps each offers emission to the parameters of its ParameterOffer. If several are present the
   * last one wins; if none is present the result is an empty list.
   */
  @Override
  public Observable<Collection<Parameter>> getParameters()
  {
    return getCommandOffers().map(x -> {
      List<Parameter> ret = new ArrayList<>();
      for(AOffer y : x)
      {
        if(y instanceof ParameterOffer)
        {
          ret = ((ParameterOffer) y).getParameters();
        }

      }
      return ret;
    });
  }

  /**
   * Copy-on-write: a new list is emitted, so a collection already handed to observers is never
   * changed. Example: with [u1], adding u1 emits nothing, while adding u2 emits a new [u1, u2].
   */
  public void addLiveUpdateUri(URI member)
  {
    lock.lock();
    try
    {
      if(!liveUpdateUris.getValue().contains(member))
      {
        Collection<URI> arr = new ArrayList<>(liveUpdateUris.getValue());
        arr.add(member);

        this.liveUpdateUris.onNext(arr);
      }
    }
    finally
    {
      lock.unlock();
    }

  }

  /**
   * Same copy-on-write pattern. Removing an absent URI emits nothing, so observers get no
   * redundant emission.
   */
  public void removeLiveUpdateUri(URI member)
  {
    lock.lock();
    try
    {
      if(liveUpdateUris.getValue().contains(member))
      {
        Collection<URI> arr = new ArrayList<>(liveUpdateUris.getValue());
        arr.remove(member);
        this.liveUpdateUris.onNext(arr);
      }
    }
    finally
    {
      lock.unlock();
    }
  }

  @Override
  public Observable<Collection<URI>> getRelatedUris()
  {
    return this.liveUpdateUris;
  }

  /**
   * Sends the first name listed by the AlvaZo offer. Because it goes through sendAlvaZoSignal, the
   * name is checked against the same offer again unless it is "default".
   */
  @Override
  public Completable sendFirstAlvaZoSignal()
  {
    SendAlvaZoSignalOffer alvaZoOffer = findAlvaZoOffer();
    return sendAlvaZoSignal(alvaZoOffer.getNames().get(0));
  }

  /**
   * Each offers emission maps to one boolean that is pushed into the target subject; used for the
   * delete and AlvaZo flags.
   */
  private void bindOfferFlag(@NonNull Class<? extends Command> commandClass, @NonNull BehaviorSubject<Boolean> target)
  {
    // The flag follows offer availability and is updated on the Schedulers.computation() scheduler.
    subscriptions.add(offerAvailable(commandClass).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(target::onNext));
  }

  /**
   * Returns the first current offer whose command name equals offerClass's name, unchecked-cast to
   * the type the caller expects.
   */
  @Nullable
  private <C extends Command, T extends AOffer<C>> T findOffer(@NonNull Class<C> offerClass)
  {
    return (T) CollectionUtil.findFirst(offersSubject.getValue(), offer -> matchesOffer(offer, offerClass));
  }

  @Nullable
  private SendAlvaZoSignalOffer findAlvaZoOffer()
  {
    return findOffer(SendAlvaZoSignalCommand.class);
  }

  /**
   * Matches on the command's runtime class name, so a command is sent only if an offer names
   * exactly that class.
   */
  private boolean hasOfferFor(@NonNull Command command)
  {
    return hasOffer(offersSubject.getValue(), command.getClass().getName());
  }

  private boolean matchesOffer(@Nullable AOffer<?> offer, @NonNull Class<? extends Command> commandClass)
  {
    return offer != null && commandClass.getName().equals(offer.getCommandName());
  }

  private Observable<Boolean> offerAvailable(@NonNull Class<? extends Command> offerClass)
  {
    return offersSubject.map(offers -> hasOffer(offers, offerClass.getName()));
  }

  /**
   * Common gate for rename, removal and live update. It sends through the bridge only when the
   * current offers include the command's class; otherwise it returns a failed Completable naming
   * that class.
   */
  private Completable sendIfOffered(@NonNull Command command)
  {
    if(hasOfferFor(command))
    {
      return getBridge().sendCommand(command);
    }
    else
    {
      return Completable.error(new Exception("Can't send " + command.getClass().getName() + " " +
          "-- no offer available!"));
    }
  }

  public Collection<URI> getSensorUris()
  {
    return getCurrentSensorUris();
  }
}
