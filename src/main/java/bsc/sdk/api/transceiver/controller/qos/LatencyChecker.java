/*
 * Measures round-trip latency to a transceiver and keeps a moving average of the samples. Each run
 * sends a Ping through the controller, polls until the ping's identifier has a result or the
 * timeout passes, and stores the elapsed time in a fixed-size ring buffer. getAverageLatency reads
 * the same buffer under the same lock, so averaging and writing never overlap.
 */
package bsc.sdk.api.transceiver.controller.qos;

import bsc.api.transport.model.Ping;
import bsc.sdk.api.application.executors.INamedRunnable;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.TimeUnit;

public class LatencyChecker implements INamedRunnable {

    /**
     * Poll limit of 45000 ms, which is also the sample recorded when no ping result arrives.
     */
    public static final long timeout = TimeUnit.SECONDS.toMillis(45);

    protected Logger logger = LoggerFactory.getLogger(getClass());
    protected final ATransceiverController controller;
    /**
     * Ring buffer of samples; a zero slot means no sample yet and is left out of the average.
     */
    private final long[] latencyTimes;

    public LatencyChecker(ATransceiverController controller, int latencyAverageBufferSize) {
        this.controller = controller;
        latencyTimes = new long[latencyAverageBufferSize];

        do {
          addLatencyTime(0L);
        } while (latencyTimesCurrentIndex != 0);

    }

    private int latencyTimesCurrentIndex = 0;
    /**
     * Only positive samples are stored. The index wraps to 0 at the buffer length, so with length
     * 3 the fourth sample overwrites the one in slot 0.
     */
    public void addLatencyTime(long latency) {
        if (latency <= 0) {
            return;
        }

        synchronized (latencyTimes) {

            latencyTimes[latencyTimesCurrentIndex] = latency;

            if (++latencyTimesCurrentIndex == latencyTimes.length)
                latencyTimesCurrentIndex = 0;

        }
    }

    protected long determineLatency() {
        logger.debug("Determine latency");

        // Passing true to getTransmissionIdentifier yields the identifier whose result and
        // timestamps are polled below.
        TransmissionIdentifier pingIdentifier = controller.sendObject(new Ping()).getTransmissionIdentifier(true);

        long timeout = System.currentTimeMillis() + LatencyChecker.timeout;
        // Checks every 50 ms until a result arrives or the deadline passes; an interruption is
        // printed and the wait continues.
        while (pingIdentifier.getResult() == null && timeout > System.currentTimeMillis()) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (pingIdentifier.getResult() == null) {
            return LatencyChecker.timeout;
        }

        // Latency is the time from the identifier's creation to its result, both on the
        // identifier's own timestamps.
        return pingIdentifier.getResultTimestamp() - pingIdentifier.getCreationTimestamp();
    }

    public long getAverageLatency() {

        synchronized (latencyTimes) {

            long average = 0;

            int zeroCount = 0;
            for (int i = 0; i < latencyTimes.length; ++i) {
                long value = latencyTimes[i];

                if (value == 0) {
                    ++zeroCount;
                } else {
                    average += value;
                }
            }

            // Only filled slots count: a buffer of [100, 200, 0, 0] gives 300 / 2 = 150. An empty
            // buffer gives 0.
            long count = latencyTimes.length - zeroCount;

            if (count == 0)
                return 0;

            return average / count;

        }
    }

    @Override
    public String getName() {
        return getClass().getSimpleName() + "->" + controller.getTransceiverIdentifier().getTransceiverID();
    }

    @Override
    public void run() {
        long latencyTime = determineLatency();
        // A timed-out ping is stored as 45000, so timeouts push the average up.
        addLatencyTime(latencyTime);
    }
}
