/*
 * Actor command carrying three intensities, for east, south and west, which the five-argument
 * constructor sets and each setter can replace afterwards.
 */
package bsc.api.modules.core.commands.actor;

public class SunIntensityCommand extends ActorCommand {
	
	private static final long serialVersionUID = -7804298106760852742L;

	public SunIntensityCommand(String deviceID, String sensorID) {
		// The short form passes 0.0 for all three intensities to the full constructor, matching
		// the fields' default values.
		this(deviceID, sensorID, 0d, 0d, 0d);
	}		

	private double intensityEast,
				   intensitySouth,
				   intensityWest;

	public double getIntensityEast() {
		return intensityEast;
	}

	public double getIntensitySouth() {
		return intensitySouth;
	}

	public double getIntensityWest() {
		return intensityWest;
	}

	public void setIntensityEast(double intensityEast) {
		this.intensityEast = intensityEast;
	}

	public void setIntensitySouth(double intensitySouth) {
		this.intensitySouth = intensitySouth;
	}

	public void setIntensityWest(double intensityWest) {
		this.intensityWest = intensityWest;
	}
	
	public SunIntensityCommand(String deviceID, String sensorID,
								double intensityEast, double intensitySouth, double intensityWest) {
		// The IDs go to the superclass first because Java requires the super call before the
		// fields can be assigned.
		super(deviceID, sensorID);
		
		this.intensityEast = intensityEast;
		this.intensitySouth = intensitySouth;
		this.intensityWest = intensityWest;
	}
	
}
