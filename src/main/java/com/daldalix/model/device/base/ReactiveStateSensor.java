/*
 * Presents a sensor with an enum state as RxJava subjects and sends state commands to it. The
 * offers stream drives handleOffers, which publishes the states the StateOffer allows and whether
 * any are available. setState reads those latest values to decide whether to send. After sending,
 * completion waits until UriObjectMatcher sees this sensor's URI report the requested state.
 * Updates arrive through updateFromSensor.
 */
package com.daldalix.model.device.base;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.core.commands.actor.StateCommand;
import bsc.api.modules.core.commands.offer.StateOffer;
import bsc.api.modules.core.model.sensor.AStateSensor;

import com.daldalix.support.RxUtils;
import com.daldalix.model.connection.UriObjectMatcher;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReactiveStateSensor<E extends Enum<E>> extends SensorDevice
{
  private BehaviorSubject<E> state;
  private BehaviorSubject<Boolean> statesAvailable;
  private BehaviorSubject<List<E>> possibleStates;
  /**
   * Every constant of the state's enum, whether or not the offer allows it.
   */
  private Collection<E> allStates;

  public ReactiveStateSensor(AStateSensor<E> sensor, URI parent)
  {
    super(sensor, parent);

    this.state = RxUtils.behaviorSubjectOf(sensor.getState());
    this.statesAvailable = BehaviorSubject.create();
    this.possibleStates = BehaviorSubject.create();
    this.allStates = new ArrayList<>();

    // The enum class comes from the current state, so the sensor must report a non-null state at
    // construction.
    Class<E> enumCLass = sensor.getState().getDeclaringClass();
    for(E e : enumCLass.getEnumConstants())
    {
      allStates.add(e);
    }

    subscribeSubjects();
  }

  private void subscribeSubjects()
  {
    Disposable stateOffersSubscription = getCommandOffers()
        .subscribe(offers -> {
          handleOffers(offers);
        });
    subscriptions.add(stateOffersSubscription);
  }

  private void handleOffers(Collection<AOffer<?>> offers)
  {
    // An offer with at least one possible state enables commands. A missing offer or an empty list
    // emits an empty list and false, so both subjects change together on each offers emission.
    StateOffer offer = (StateOffer) CommandUtils.findOffer((List) offers, StateCommand.class.getName());
    if(offer != null && !offer.getPossibleStates().isEmpty())
    {
      this.possibleStates.onNext(offer.getPossibleStates());
      this.statesAvailable.onNext(true);
    }
    else
    {
      this.possibleStates.onNext(new ArrayList<E>());
      this.statesAvailable.onNext(false);
    }
  }

  public Collection<E> getAllStates()
  {
    return allStates;
  }

  public Observable<List<E>> getPossibleStates()
  {
    return possibleStates;
  }

  public Observable<E> getState()
  {
    return state;
  }

  /**
   * Sends a state command for this sensor. Fails if no state offer is present or the
   * state is not among the possible states (button sensors accept any state).
   *
   * @param state the requested state
   */
  public io.reactivex.Completable setState(E state)
  {
    // Both subjects are read as latest values, so setState sees only offers that the offers stream
    // has already delivered.
    if(statesAvailable.getValue())
    {
      // ButtonSensor, matched by its full class name, may be sent any state, even one outside the
      // offered list.
      if(possibleStates.getValue()
          .contains(state) || getClassName().equals("bsc.api.modules.core.model.sensor.state" +
          ".ButtonSensor"))
      {
        StateCommand stateCommand = new StateCommand(getDeviceID(),
            getSensorID(), state);

        io.reactivex.subjects.CompletableSubject response = io.reactivex.subjects.CompletableSubject.create();
        // Completes when a reply for this URI carries a state equal to the requested one. With no
        // such reply within 5 seconds, it fails with a TimeoutException.
        UriObjectMatcher callback = new UriObjectMatcher(
            getUri(),
            response,
            o -> ((AStateSensor<E>) o).getState().equals(state));

        getBridge().sendAsyncWithHandler(stateCommand, callback);
        return response.timeout(5, TimeUnit.SECONDS);
      }
      else
      {
        return io.reactivex.Completable.error(new Exception(String.format(
            "%s is not a valid state for sensor %s. Did you check possibleStatesObservable?",
            String.valueOf(state), getUri().toString())));
      }
    }
    else
    {
      return io.reactivex.Completable.error(new Exception(String.format("No StateOffer present for sensor %s. " +
          "Did you check isActorObservable?", getUri().toString())));
    }
  }

  public void updateFromSensor(AStateSensor<E> sensor)
  {
    // The new state is emitted before the parent refresh.
    this.state.onNext(sensor.getState());
    super.refreshSensor(sensor);
  }

  @Override
  public Observable<Boolean> isSensorActive()
  {
    return statesAvailable;
  }

  @Override
  public String toString()
  {
    return "[" +
        "name: " + getName() + ", " +
        "type: " + getClassName() + ", " +
        "state: " + state.getValue() +
        "]";
  }

  public io.reactivex.Observable<List<E>> observePossibleStates()
  {
    return getPossibleStates();
  }
}
