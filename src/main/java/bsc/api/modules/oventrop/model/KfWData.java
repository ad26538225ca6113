/*
 * Plain data holder with public mutable fields and no accessors; the nested Address type is reused
 * for two separate fields.
 */
package bsc.api.modules.oventrop.model;

public class KfWData implements IModelOventrop {

	private static final long serialVersionUID = 5302130741498752646L;

	public static class Address {
		public String city;
		public String number;
		public String street;
		public String zipcode;
	}
	
	public Address address;
	public boolean expansionTankChecked;
	public int expansionTankFillingPressure;
	public String kfwNumber;
	/**
	 * Kept as a String, so no date parsing or format check happens here; unset fields stay null,
	 * false or 0.
	 */
	public String kfwRequestDate;
	public String name;
	public Address objetctAddress;
	public boolean printCalculations;
	public String remarks;
	
}
