/*
 * Describes a page with a slot range, two integer whitelists and an array of LinkFunctionEnum
 * values. The public constructor stores all three arrays by reference, and toString prints them
 * with Arrays.toString.
 */
package app.link.config;

import java.util.Arrays;

public class LinkEntry {
	protected int page;
	protected int slotFrom, slotTo;

	protected int[] functionWhitelist;
	protected int[] channelWhitelist;

	public int[] getChannelWhitelist() {
		return channelWhitelist;
	}

	public int[] getFunctionWhitelist() {
		return functionWhitelist;
	}

	/**
	 * Has no setter, so only the public constructor fills it. After the protected constructor it
	 * stays null.
	 */
	private LinkFunctionEnum[] functions;


	public LinkFunctionEnum[] getFunctions() {
		return functions;
	}

	public int getPage() {
		return page;
	}

	public int getSlotFrom() {
		return slotFrom;
	}

	public int getSlotTo() {
		return slotTo;
	}

	public void setChannelWhitelist(int[] channelWhitelist) {
		this.channelWhitelist = channelWhitelist;
	}

	public void setFunctionWhitelist(int[] functionWhitelist) {
		this.functionWhitelist = functionWhitelist;
	}


	public void setPage(int page) {
		this.page = page;
	}

	public void setSlotFrom(int slotFrom) {
		this.slotFrom = slotFrom;
	}

	public void setSlotTo(int slotTo) {
		this.slotTo = slotTo;
	}






	public LinkEntry(int page, int slotFrom, int slotTo, int[] functionWhitelist, int[] channelWhitelist, LinkFunctionEnum[] functions) {
		this.page = page;
		this.slotFrom = slotFrom;
		this.slotTo = slotTo;
		this.functionWhitelist = functionWhitelist;
		this.channelWhitelist = channelWhitelist;
		this.functions = functions;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for a null array, so an entry built with the protected
		// constructor still prints without an exception.
		return "LinkEntry [page=" + page + ", slotFrom="
				+ slotFrom + ", slotTo=" + slotTo +", functionWhitelist=" + Arrays.toString(functionWhitelist)
				+ ", channelWhitelist=" + Arrays.toString(channelWhitelist) 
				+ ", functions="
				+ Arrays.toString(functions) + "]";
	}
	
	protected LinkEntry(){
		
	}
}
