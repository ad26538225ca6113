/*
 * Clears command offers and meta information on a sensor, or on a device and then on each of its
 * sensors, and leaves every other object untouched; the processor registers at execute position 0,
 * below ObjectProcessor's 10.
 */
package bsc.sdk.api.extension.modules.core.object;

import bsc.api.IApiObject;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ASensor;
import bsc.api.basic.model.ISensor;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.objects.AObjectProcessor;
import bsc.sdk.api.objects.IProcessorExecutor;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

public class ResetObjectData extends AObjectProcessor {
    private static IProcessorExecutor executor = new IProcessorExecutor() {

        @Override
        public void processObject(UserCredentialIdentifier identifier, IApiObject object) {

            if (object instanceof ASensor) {
                ((ASensor) object).clearCommandOffers();
                ((ASensor) object).clearMetaInformations();

            } else if (object instanceof ADevice) {
                ADevice device = (ADevice) object;
                device.clearCommandOffers();
                device.clearMetaInformations();

                // The recursive call reaches this anonymous executor directly, and each sensor
                // falls into the ASensor branch, so device sensors are cleared the same way as
                // standalone sensors.
                for (ISensor sensor : device.getSensors()) {
                    processObject(identifier, sensor);
                }
            }
        }
    };

    public static IProcessorExecutor getExecutor() {
        return executor;
    }

    public static void setExecutor(IProcessorExecutor executor) {
        ResetObjectData.executor = executor;
    }

    public ResetObjectData(Environment environment) {
        super(environment, executor);
    }

    @Override
    public int getExecutePosition() {

        return 0;
    }

}
