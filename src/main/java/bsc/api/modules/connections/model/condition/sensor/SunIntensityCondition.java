/*
 * A sensor condition holding target sun intensities for east, south and west, with EQUAL or
 * NOT_EQUAL as its comparator.
 */
package bsc.api.modules.connections.model.condition.sensor;

public class SunIntensityCondition extends ASensorCondition<SunIntensityCondition.Comparator> {

	/* Public Enums */
	public static enum Comparator {
		EQUAL, NOT_EQUAL;
	}

	/* Private Attributes */
	private static final long	serialVersionUID	= -175335156198904547L;
	/**
	 * All three default to 0.0 and accept any double, including negative values or NaN. No unit or
	 * range is enforced here.
	 */
	private double				intensityEast;
	private double				intensitySouth;
	private double				intensityWest;

	/* Public Constructors */
	public SunIntensityCondition() {}

	/* Public Getter and Setter */
	public double getIntensityEast() {
		return this.intensityEast;
	}

	public double getIntensitySouth() {
		return this.intensitySouth;
	}

	public double getIntensityWest() {
		return this.intensityWest;
	}

	public void setIntensityEast(double pIntensityEast) {
		this.intensityEast = pIntensityEast;
	}

	public void setIntensitySouth(double pIntensitySouth) {
		this.intensitySouth = pIntensitySouth;
	}

	public void setIntensityWest(double pIntensityWest) {
		this.intensityWest = pIntensityWest;
	}

}
