package bsc.api.modules.tf.model;

public class TapSignal implements IModelTF {

	public enum TYPE {
		/** Short TAPFunction signal */
		SHORT,
		/** Long TAPFunction signal */
		LONG
	}

	private static final long	serialVersionUID	= -3193391307991791839L;

	/**
	 * Position of this signal within a received sequence; used directly as a list index during
	 * matching.
	 */
	protected int							index;
	protected String							deviceID;
	protected int							channel;
	protected TYPE								type;

	public int getChannel() {
		return channel;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public int getIndex() {
		return index;
	}

	public TYPE getType() {
		return type;
	}

	/**
	 * Helper method for checking if this signal is the same as the given one.
	 * Means: index, deviceID, channel and signal type of both are exactly the same.
	 * @param sequence Signal which shall be the same as this object.
	 * @return True if the given signal is the same as this object.
	 */
	public boolean isSameSignal(TapSignal sequence) {
		// Null type or device id on either side means not the same, even if both are null.
		return sequence!=null && sequence.getType()!=null && sequence.getDeviceID()!=null && type!=null
				&& deviceID!=null && sequence.index == index && sequence.channel==channel
				&& sequence.deviceID.equals(deviceID) && sequence.type.equals(type);
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setType(TYPE type) {
		this.type = type;
	}

	public TapSignal() {
		super();
	}

	public TapSignal(int index, String deviceId, int channel, TYPE type) {
		super();
		this.index = index;
		this.deviceID = deviceId;
		this.channel = channel;
		this.type = type;
	}
}
