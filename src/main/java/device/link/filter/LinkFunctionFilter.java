/*
 * Holds an address and a list of int values for filtering. The varargs array is stored and
 * returned as passed, not copied, so callers share it.
 */
package device.link.filter;

import java.util.Arrays;

public class LinkFunctionFilter {

	protected int adress;
	protected int values[];

	public LinkFunctionFilter(int adress, int ... values) {
		this.adress = adress;
		this.values = values;
	}
	
	/*
	 * Property accessors
	 */
	public int getAddress() {
		return adress;
	}
	public int[] getValues() {
		return values;
	}
	
	public void setAddress(int adress) {
		this.adress = adress;
	}

	public void setValues(int[] values) {
		this.values = values;
	}

	@Override
	public String toString() {
		return "LinkFunctionSettingFilter [adress=" + adress + ", values=" + Arrays.toString(values) + "]";
	}
}
