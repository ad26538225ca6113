package bsc.api.modules.qos;

/**
 * Utilized to represent the possible configurations of the integrated QoS module.
 *
 */
public enum QoSMode {
    /**
     * Disable QoS entirely.
     */
    DISABLED,
    /**
     * Use polling to query for updates.
     */
    POLLING,
    /**
     * Automatic mode.
     */
    AUTO,
    /**
     * Prioritize responses.
     */
    RESPONSE_PRIORITY,
    /**
     * Prioritize media.
     */
    MEDIA_PRIORITY,
    /**
     * Custom configuration.
     */
    CUSTOM
}
