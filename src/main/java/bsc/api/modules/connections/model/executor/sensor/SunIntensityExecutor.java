/*
 * Sensor executor holding three doubles, one each for east, south and west, each read and written
 * on its own through its getter and setter.
 */
package bsc.api.modules.connections.model.executor.sensor;

public class SunIntensityExecutor extends ASensorExecutor {

	private static final long serialVersionUID = 4651295778878630366L;

	/**
	 * The no-arg constructor leaves all three intensities at 0.0 and both inherited IDs null.
	 */
	public SunIntensityExecutor() { }
	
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
	
}
