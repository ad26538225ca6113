/*
 * Child view model owned by DeviceDetailFragment that shows details for its Device2 target.
 * initGroup subscribes to the target's metadata map and rebuilds the info text and Alexa
 * live-update flag on each emission; onOwnerChanged loads user accounts to decide Alexa
 * visibility. Click handlers send teach-in, reset and Alexa live-update commands through the
 * session client.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import bsc.api.modules.alvazo.referenceid.TELNEVEX;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.user.UserAccount;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.TimeUtils;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.GroupItemViewModel;

import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.Collection;
import java.util.Map;

import timber.log.Timber;

@EBean
public class DeviceDetailViewModel extends GroupItemViewModel<Device2, SessionView, DeviceDetailFragment> {


    /**
     * Null until listAccounts emits; getAlexaVisibility treats null as hidden.
     */
    private Collection<UserAccount> users;
    private volatile boolean alexaActive = false;
    private volatile String deviceInfoText = "";


    private String translateKey(String key) {
        // For example "ALVAZO->SIGNAL_STRENGTH" is looked up as the string resource
        // ALVAZO_SIGNAL_STRENGTH; identifier 0 means no such resource, so the raw key is shown.
        String id = key.replace("->", "_");
        int identifier = getContext().getResources().getIdentifier(
                id, "string", getContext().getPackageName());
        if (identifier != 0) {
            return getStringOrEmpty(identifier);
        } else {
            return key;
        }
    }

    private void sendUpdate() {
        // Sends the actor's teach-in signal.
        getSession().getSessionClient()
                .sendCommand(new bsc.api.modules.alvazo.commands.SendAlvaZoSignalCommand(getOwner().getTarget().getDeviceID()))
                .subscribe(() -> {}, Timber::e);
    }


    private void updateInfo(Map<String, String> meta) {
        // Rebuilt from empty on each emission; keys other than the three cases add nothing, and
        // lines follow the map's iteration order.
        deviceInfoText = "";
        for (Map.Entry<String, String> e : meta.entrySet()) {
            String value = e.getValue();
            switch (e.getKey()) {
                case "ALVAZO->SIGNAL_STRENGTH":
                    // The value must hold two parts split by "=", a numeric time first and then
                    // the RSSI text; for example "5000=-70" yields "-70 / " followed by the
                    // formatted time.
                    String[] par = value.split("=");
                    String time = TimeUtils.formatTime(Long.parseLong(par[0]));
                    String rssiValue = par[1];
                    deviceInfoText += translateKey(e.getKey()) + ": " + rssiValue + " / " + time + "\n";
                    continue;
                case "ALVAZO->ACKNOWLEDGE_ID":
                    // Only the part after "=" is used; for example "x=255" becomes "255 / 0xff". A
                    // missing "=" or a non-numeric part throws.
                    String ackValue = value.split("=")[1];
                    String ackIdHex = ackValue + " / 0x" + Long.toHexString(Long.valueOf(ackValue));
                    deviceInfoText += translateKey(e.getKey()) + ": " + ackIdHex + "\n";
                    continue;
                case "ALEXA->ALEXA_LIVE_UPDATES":
                    // Notified immediately, while deviceInfoText is notified once after the loop.
                    if (value != null) {
                        alexaActive = Boolean.parseBoolean(value);
                        notifyPropertyChanged(com.daldalix.resources.BR.alexaActive);
                    }
                    continue;
            }
        }
        notifyPropertyChanged(BR.deviceInfoText);
    }


    public void onDimmerClick(View view) {
        // Only actors react. For the TF100D_230V reference, each connected dimmer sensor whose
        // value, after CollectionUtils.orZero, equals 0.0 is first sent 10 and then gets the
        // teach-in; a nonzero dimmer sends the teach-in at once. Other devices send one teach-in.
        if (getOwner().isActor()) {

            if (getOwner().getReferenceId().equals(TELNEVEX.TF100D_230V.toString())) {

                Collection<URI> uris = CollectionUtils.nonNull(getOwner().getTarget().getConnectedUris());

                // Each matching dimmer sensor triggers its own teach-in, so two connected dimmers
                // send two.
                for (URI uri : uris) {
                    SensorInfo sensor = getSession().getSessionClient().
                            getDeviceManager().getSensor(uri);
                    if ((sensor.getClassName().equals("bsc.api.modules.core.model.sensor.value.DimmerSensor"))) {
                        ReactiveValueSensor dimmerSensor = (ReactiveValueSensor) sensor;
                        if (CollectionUtils.orZero(dimmerSensor.getValue2()).equals(0.0D)) {
                            dimmerSensor.sendValue(10D)
                                    .subscribe(this::sendUpdate,
                                            Timber::e);
                        } else {
                            sendUpdate();
                        }
                    }
                }
            } else {
                sendUpdate();
            }
        }
    }

    @Bindable
    public Boolean isAlexaActive() {
        return alexaActive;
    }


    @Bindable
    public void setAlexaActive(boolean isActive) {
        // Forwards to the owner only; the alexaActive field is left unchanged.
        getOwner().setActive(isActive);
    }


    @Bindable
    public String getDeviceInfoText() {
        return deviceInfoText;
    }


    @Bindable
    public int getVisibility() {
        // Follows the owner's canDelete rule.
        return ViewBindings.toVisibility(getOwner().canDelete());
    }


    @Bindable
    public boolean isOnline() {
        return getOwner().isOnline();
    }

    @Override
    protected void initGroup(Device2 target) {
        super.initGroup(target);

        onDisposeCascade(target.metaObservable().subscribe(this::updateInfo, Timber::e));
    }

    @Override
    protected void onOwnerChanged(DeviceDetailFragment owner) {
        super.onOwnerChanged(owner);

        // Each owner change fetches the accounts; a result replaces users and refreshes the Alexa
        // visibility binding, and failures are only logged.
        onDisposeCascade(
                getSession().getSessionClient().listAccounts()
                        .subscribe(
                                v -> {
                                    users = v;
                                    notifyPropertyChanged(com.daldalix.resources.BR.alexaVisibility);
                                },
                                er -> Timber.e(er, "\"Error in DeviceDetail: Cannot get users from EOAP. Giving up\"")
                        )
        );
    }

    public void onResetClick(View view) {
        getOwner().getTarget().sendFirstAlvaZoSignal();
    }

    public void onToggleAlexa(View view) {
        String deviceID = getOwner().getTarget().getDeviceID();
        bsc.api.modules.alexa.commands.SetDeviceLiveUpdate liveUpdate = new bsc.api.modules.alexa.commands.SetDeviceLiveUpdate(deviceID);
        // The command requests the opposite of the current flag; the flag is then flipped locally
        // without waiting for the command, and a later ALEXA_LIVE_UPDATES metadata value
        // overwrites it.
        liveUpdate.setEnabled(!alexaActive);
        getSession().getSessionClient().sendCommand(liveUpdate).subscribe(() -> {}, Timber::e);
        alexaActive = !alexaActive;
    }

    @Bindable
    public String getDescription() {
        return getOwner().getDescription();
    }



    @Bindable
    public int getAlexaVisibility() {
        // Copied to a local so the null check and the loop see the same collection; visible when
        // any account's property parses as true, ignoring case.
        Collection<UserAccount> users = this.users;
        if (users == null) {
            return View.GONE;
        }
        for (UserAccount user : users) {
            String value = user.getProperties().get("ALEXA->ALEXA_ACTIVE");
            if (value != null && Boolean.parseBoolean(value)) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }
}
