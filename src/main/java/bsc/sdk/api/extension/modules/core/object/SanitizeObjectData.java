/*
 * Removes repeated command offers from a sensor, or from a device and each of its sensors, keeping
 * the first occurrence of each offer. The same logic lives both in the static executor handed to
 * the superclass and in the processObject override, and both rely on removeDoubleOffers. The
 * processor registers at execute position Integer.MAX_VALUE, higher than ResetObjectData's 0 and
 * ObjectProcessor's 10.
 */
package bsc.sdk.api.extension.modules.core.object;

import bsc.api.IApiObject;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ASensor;
import bsc.api.basic.model.ISensor;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.objects.AObjectProcessor;
import bsc.sdk.api.objects.IProcessorExecutor;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SanitizeObjectData extends AObjectProcessor {
    private static Logger logger = LoggerFactory.getLogger(SanitizeObjectData.class);

    private static IProcessorExecutor executor = new IProcessorExecutor() {

        @Override
        public void processObject(UserCredentialIdentifier identifier, IApiObject object) {

            if (object instanceof ASensor) {

                // Only the sensor's offers are deduplicated; its meta information is left as it
                // is.
                removeDoubleOffers(((ASensor) object).getCommandOffers());

            } else if (object instanceof ADevice) {
                ADevice device = (ADevice) object;

                removeDoubleOffers(device.getCommandOffers());

                for (ISensor sensor : device.getSensors()) {
                    processObject(identifier, sensor);
                }
            }
        }
    };

    public static IProcessorExecutor getExecutor() {
        return executor;
    }

    /**
     * Duplicates are judged by the offers' equals and hashCode and removed in place through the
     * iterator, so the list must support removal; for [A, B, A, C, B] the list becomes [A, B, C].
     * A null list is ignored.
     */
    private static void removeDoubleOffers(List<AOffer<?>> list) {
        if (list == null)
            return;

        Set<AOffer<?>> set = new HashSet<>();
        Iterator<AOffer<?>> it = list.iterator();

        while (it.hasNext()) {
            AOffer<?> offer = it.next();

            if (!set.contains(offer)) {
                set.add(offer);

            } else {
                logger.debug("Remove double offer: " + offer.toString());
                it.remove();
            }
        }
    }

    public static void setExecutor(IProcessorExecutor executor) {
        SanitizeObjectData.executor = executor;
    }

    public SanitizeObjectData(Environment environment) {
        super(environment, executor);
    }

    @Override
    public void processObject(UserCredentialIdentifier identifier, IApiObject object) {

        if (object instanceof ASensor) {

            removeDoubleOffers(((ASensor) object).getCommandOffers());

        } else if (object instanceof ADevice) {
            ADevice device = (ADevice) object;

            removeDoubleOffers(device.getCommandOffers());

            // This recursion calls the override on this instance, not the static executor.
            for (ISensor sensor : device.getSensors()) {
                processObject(identifier, sensor);
            }
        }
    }

    @Override
    public int getExecutePosition() {
        return Integer.MAX_VALUE;
    }
}
