package app.link.config;

/**
 * Describes the relationship between channel and values for a link function setting.
 */
public enum ChannelValueMode {
	/**
	 * The setting selects channels.
	 */
	CHANNEL,
	/**
	 * The setting selects a value.
	 */
	VALUE,
	/**
	 * The setting selects channel/value pairs.
	 */
	CHANNEL_VALUE
}
