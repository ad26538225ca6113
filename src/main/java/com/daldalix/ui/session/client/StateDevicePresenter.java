/*
 * Presents a state sensor with up and down controls. Binding a sensor resets the state, then
 * follows the sensor's state stream into the value returned by getValue. It also scans the
 * sensor's command offers for the states the state command accepts. The up and down clicks send a
 * state only if an offer listed it; the send runs asynchronously and failures are only logged.
 */
package com.daldalix.ui.session.client;

import android.view.View;

import androidx.databinding.Bindable;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.core.commands.offer.AStateOffer;
import bsc.api.modules.core.model.sensor.state.UpSensor;

import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.model.executor.StateSensorEntry;
import com.daldalix.model.device.base.ReactiveStateSensor;

import io.reactivex.Observable;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.util.Collection;

@EBean
public class StateDevicePresenter extends SensorViewModel {

    private boolean hasUpState = false;
    private boolean hasDownState = false;
    private Object state = UpSensor.State.UNKNOWN;

    @Override
    void onSensorBound() {
        // Reset first so that a state from a previously bound sensor is not reported before the
        // new stream emits.
        state = UpSensor.State.UNKNOWN;
        final ReactiveStateSensor sensor = (ReactiveStateSensor)this.getSensor();

        onDisposeCascade(
            sensor.getState().subscribe(this::setState),
            sensor.getCommandOffers().subscribe(this::scanOffers)
        );
    }

    @Override
    public Object getValue() {
        return state;
    }

    // Records whether the state command offers the UP and DOWN states.
    private void scanOffers(Collection<AOffer<?>> commandOffers) {
        for (AOffer<?> anOffer : commandOffers) {
            // Offers are matched by the command's class name as a string, and only the matching
            // ones are cast to AStateOffer.
            if (anOffer.getCommandName().equals("bsc.api.modules.core.commands.actor.StateCommand")) {
                AStateOffer stateOffer = (AStateOffer)anOffer;

                for (Object state : stateOffer.getPossibleStates()) {
                    // States are compared by their toString text, so any state object whose text
                    // is UP or DOWN counts.
                    if (state.toString().equals("UP"))
                        hasUpState = true;
                    else if (state.toString().equals("DOWN"))
                        hasDownState = true;
                }
            }
        }
    }

    @Override
    @Bindable
    public int getSlatVisibility() {
        return View.VISIBLE;
    }

    private void setState(Object state) {
        this.state = state;
    }

    @Override
    public Observable<Boolean> observeActive() {
        return null;
    }

    @Override
    public ExecutorEntry createValueModel(Object value, int colorIndex) {
        // The value is cast to Enum, so createValueModel expects one of the sensor's enum states.
        return new StateSensorEntry(getSensor().getUri(), (Enum)value, colorIndex, getSession().getCurrentUri());
    }

    @Override
    public String formatValue(Object value) {
        return "";
    }

    @Override
    boolean hasSubtitle() {
        return false;
    }

    private void triggerState(UpSensor.State state) {
        // The completion subscription is registered with onDisposeCascade like the others, so it
        // is disposed together with this model.
        onDisposeCascade(((ReactiveStateSensor)getSensor()).setState(state)
            .subscribe(
                () -> {},
                e1 -> Timber.e(e1, "triggerActor %s failed.", state)
            ));
    }

    @Override
    public void slatDownClicked(View v) {
        if (hasDownState)
            triggerState(UpSensor.State.DOWN);
    }

    @Override
    public void slatUpClicked(View v) {
        if (hasUpState)
            triggerState(UpSensor.State.UP);
    }
}
