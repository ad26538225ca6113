/*
 * Device for a server interface, built from a ServerInterface on top of a DeviceStub whose key is
 * the server URI plus ";dummy", so the inherited base URI is the server URI itself. It keeps its
 * own offers subject, which getCommandOffers returns in place of the inherited one; reloadFrom
 * refreshes the meta information and replaces the offers and the device ID. sendLocation and
 * getLocation find the ParameterCommand offer and write or read its Latitude and Longitude
 * parameters.
 */
package com.daldalix.model.device2;

import android.location.Location;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.parameter.commands.ParameterCommand;
import bsc.api.modules.parameter.commands.offer.ParameterOffer;
import bsc.api.modules.parameter.model.Parameter;

import com.daldalix.model.device.base.DeviceStub;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.support.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.Collection;
import java.util.List;

public class GeoLocationDevice extends DeviceBase {
    /**
     * Set after the super constructor, so DeviceBase never sees it; it holds the server's offers.
     */
    private BehaviorSubject<Collection<AOffer<?>>> serverOffersSubject;

    private String deviceId;

    public GeoLocationDevice(URI serverInfoUri) {
        this(new ServerInterface(), serverInfoUri);
    }

    public Observable<Boolean> observeCommand(String command) {
        return this.serverOffersSubject.map(commands -> CommandUtils.hasCommand(commands, command));
    }

    public Completable sendLocation(Location location) {
        // The matched offer's parameter objects are changed in place, so the held offer keeps the
        // new coordinates. Any parameters other than Latitude and Longitude are sent unchanged.
        ParameterOffer posOffer = (ParameterOffer) CommandUtils.findOffer((List) this.serverOffersSubject.getValue(), ParameterCommand.class.getName());
        if (posOffer != null) {
            List<Parameter> parameters = posOffer.getParameters();
            for (Parameter p : parameters) {
                switch (p.name) {
                    case "Latitude":
                        p.value = String.valueOf(location.getLatitude());
                        break;
                    case "Longitude":
                        p.value = String.valueOf(location.getLongitude());
                        break;
                }
            }

            ParameterCommand command = new ParameterCommand();
            command.setName("Geographical settings");
            // The command targets the device ID from the last load, which reloadFrom may have
            // replaced.
            command.setDeviceID(this.deviceId);
            command.setParameters(parameters);
            return getBridge().sendCommand(command);
        }

        // The error reaches the caller only when the Completable is subscribed.
        return Completable.error(new Exception("Unable to set new GeoLocation on server!"));
    }

    public void reloadFrom(ServerInterface si) {
        // A null offer list leaves the inherited offers unchanged; the current ones go to
        // serverOffersSubject.
        super.refresh("ServerInterface", si, null);

        this.deviceId = si.getDeviceID();
        this.serverOffersSubject.onNext(si.getCommandOffers());
    }


    @Override
    public Observable<Collection<AOffer<?>>> getCommandOffers() {
        return this.serverOffersSubject;
    }

    public String getDeviceID() {
        return deviceId;
    }

    public Location getLocation() {
        // Without an offer, the returned Location keeps its unset default coordinates. A
        // non-numeric parameter value makes parseDouble throw.
        Location loc = new Location("");
        ParameterOffer posOffer = (ParameterOffer) CommandUtils.findOffer((List) this.serverOffersSubject.getValue(), ParameterCommand.class.getName());
        if (posOffer != null) {
            List<Parameter> parameters = posOffer.getParameters();
            for (Parameter p : parameters) {
                switch (p.name) {
                    case "Latitude":
                        loc.setLatitude(Double.parseDouble(p.value));
                        break;
                    case "Longitude":
                        loc.setLongitude(Double.parseDouble(p.value));
                        break;
                }
            }
        }
        else {
            timber.log.Timber.e("Error getting Location infos from Gateway!");
        }
        return loc;
    }

    public Boolean hasCommand(String commandName) {
        // Reflects the offers from the last load only.
        return CommandUtils.hasCommand(this.serverOffersSubject.getValue(), commandName);
    }

    public Boolean hasCommandOffer(String commandName) {
        return hasCommand(commandName);
    }

    public Observable<Boolean> observeCommandOffer(String command) {
        return observeCommand(command);
    }

    public Observable<Boolean> observeOffer(String command) {
        return observeCommand(command);
    }

    /** Takes the server interface's current name, meta information and offers. */
    public void unregisterServer(ServerInterface si) {
        reloadFrom(si);
    }

    public GeoLocationDevice(ServerInterface serverInterface, URI serverInfoUri) {
        // Passing null offers leaves the inherited offers at their empty default; the server's
        // offers live in serverOffersSubject instead.
        super(new DeviceStub("ServerInterface", serverInfoUri + ";dummy", serverInfoUri), serverInterface, null);
        this.deviceId = serverInterface.getDeviceID();
        this.serverOffersSubject = RxUtils.behaviorSubjectOf(serverInterface.getCommandOffers());
    }
}
