/*
 * Hands out transmission IDs from a random ID pool and caches transmissions received over the
 * kernel bus so that later lookups by ID can find them. Updates store a transmission under its own
 * ID and lookups read it back. The cache is bounded, so old transmissions drop out and their
 * lookups then yield null.
 */
package bsc.sdk.kernel.modules.io;

import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.kernel.io.GetTransmission;
import bsc.sdk.kernel.bus.messages.kernel.io.RequestNewTransmissionID;
import bsc.sdk.kernel.bus.messages.kernel.io.UpdateTransmission;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.IKernelModule;
import bsc.sdk.kernel.modules.idpool.IdPool;
import bsc.sdk.kernel.modules.idpool.IdPoolSettings;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.listener.Handler;

@IKernelModule.ModuleSettings(supportedKernels = {BasicApiKernel.class})
public class TransmissionManager extends BasicApiKernel.BasicKernelModule {

    protected IdPool transmissionIdPool = createNewPool(new IdPoolSettings(
            "Transmission",
            IdPool.GENERATOR_TYPE.RANDOM,
            TimeUnit.DAYS.toMillis(1),
            "", "",
            12,
            "",
            0
            ));

    // Holds at most 250 entries; the 251st distinct ID evicts the one inserted earliest, and
    // putting an existing ID again replaces the value without moving it in the order.
    protected SizedMap<String, ITransmission> transmissions = new SizedMap<>(250);

    public TransmissionManager(AApplicationKernel kernel) {
        super(kernel);
    }

    @Handler
    protected void getNewTransmissionID(RequestNewTransmissionID request) {
        request.setTransmissionID(transmissionIdPool.getId());
    }

    @Handler
    protected void getTransmission(GetTransmission request) {
        // Sets null on the request when the ID was never stored or has already been evicted.
        request.setTransmission(transmissions.get(request.getTransmissionID()));
    }

    @Handler
    protected void updateTransmission(UpdateTransmission update) {
        ITransmission transmission = update.getTransmission();
        // Updates without a transmission are ignored, so nothing is stored under a null key.
        if (transmission != null) {
            transmissions.put(transmission.getTransmissionId(), transmission);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void unload() {
    }

    /**
     * Insertion-ordered map that drops its eldest entry once it grows beyond maxSize.
     */
    public class SizedMap<K, V> extends LinkedHashMap<K, V> {
        private static final long serialVersionUID = 225142148593042342L;
        private final int maxSize;

        public SizedMap(int maxSize) {
            this.maxSize = maxSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // LinkedHashMap calls this after each insertion; at size maxSize + 1 it returns true,
            // the eldest entry is removed and the map settles back at maxSize.
            return size() > maxSize;
        }
    }

}
