package app.link.config;

import app.text.FunctionEffect;
import device.link.filter.LinkFunctionFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One link function, with its number, channels, localized texts, optional filter and page ranges.
 */
public class LinkFunction {
	protected int number;

	protected int[] channels;
	protected int[] functionWhitelist;
	protected int[] channelWhitelist;

	protected PageRange channelSetting = null;
	protected PageRange functionSetting = null;

	protected Map<String, String> name = new HashMap<>();
	protected Map<String, String> description = new HashMap<>();

	protected LinkFunctionFilter filter = null;
	
	/**
	 * The add methods only append, so duplicate ranges are allowed and insertion order is kept.
	 */
	protected List<PageRange> entries = new ArrayList<>();

	public LinkFunction() {
	}
	
	public void addEntry(int page, int valueFrom, int valueTo){
		entries.add(new PageRange(page, valueFrom, valueTo));
	}

	public void addLabeledEntry(int page, int valueFrom, int valueTo, int limitFromFrom, int limitFromTo, int limitToFrom, int limitToTo, int defaultFrom, int defaultTo,
								int scalingFrom, int scalingTo, String unit, String name){
		entries.add(new PageRange(page, valueFrom, valueTo, limitFromFrom, limitFromTo, limitToFrom, limitToTo, defaultFrom, defaultTo, scalingFrom, scalingTo, unit, name));
	}

	public void addNamedEntry(int page, int valueFrom, int valueTo, int limitFrom, int limitTo, int defaultValue, int scale, String unit){
		entries.add(new PageRange(page, valueFrom, valueTo, limitFrom, limitTo, defaultValue, scale, unit));
	}

	public void addWhitelistedEntry(int page, int valueFrom, int valueTo, int[] whitelist){
		entries.add(new PageRange(page, valueFrom, valueTo, whitelist));
	}

	public void addRangedEntry(int page, int valueFrom, int valueTo, int[] whitelist, int limitFrom, int limitTo){
		entries.add(new PageRange(page, valueFrom, valueTo, whitelist, limitFrom, limitTo));
	}

	public void addFullEntry(int page, int valueFrom, int valueTo, int[] whitelist, int limitFrom, int limitTo, int defaultValue, int scale, String unit){
		entries.add(new PageRange(page, valueFrom, valueTo, whitelist, limitFrom, limitTo, defaultValue, scale, unit));
	}

	public void addWhitelistedNamedEntry(int page, int valueFrom, int valueTo, int[] whitelist, int limitFrom, int limitTo, String name){
		entries.add(new PageRange(page, valueFrom, valueTo, whitelist, limitFrom, limitTo, name));
	}

	public List<PageRange> getEntries() {
		return entries;
	}
	
	/**
	 * Gets the channel setting.
	 *
	 * @return the channel setting
	 */
	public PageRange getChannelSetting() {
		return channelSetting;
	}
	
	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	public Map<String, String> getDescription() {
		// Setters and some constructors can leave description null; this getter replaces that with
		// an empty map.
		if(description == null)
			description = new HashMap<>();
		
		return description;
	}
	
	/**
	 * Gets the filter.
	 *
	 * @return the filter
	 */
	public LinkFunctionFilter getFilter() {
		return filter;
	}
	
	/**
	 * Gets the function setting.
	 *
	 * @return the function setting
	 */
	public PageRange getFunctionSetting() {
		return functionSetting;
	}
	
	/**
	 * Gets the number.
	 *
	 * @return the number
	 */
	public int getNumber() {
		return number;
	}
	
	/**
	 * Gets the channels.
	 *
	 * @return the channels
	 */
	public int[] getChannels() {
		return channels;
	}

	public int[] getFunctionWhitelist() {
		return functionWhitelist;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public Map<String, String> getName() {
		if(name == null)
			name = new HashMap<>();
		
		return name;
	}


	/**
	 * Gets the function setting.
	 *
	 * @return the function setting
	 */
	public PageRange getFunctionSettingCopy() {
		return functionSetting;
	}
	
	/**
	 * Sets the channel setting.
	 *
	 * @param channelSetting the new channel setting
	 */
	public void setChannelSetting(PageRange channelSetting) {
		this.channelSetting = channelSetting;
	}
	
	/**
	 * Sets the description.
	 *
	 * @param description the description
	 */
	public void setDescription(Map<String, String> description) {
		this.description = description;
	}
	
	/**
	 * Sets the filter.
	 *
	 * @param filter the filter
	 */
	public void setFilter(LinkFunctionFilter filter) {
		this.filter = filter;
	}
	
	/**
	 * Sets the function setting.
	 *
	 * @param functionSetting the function setting
	 */
	public void setFunctionSetting(PageRange functionSetting) {
		this.functionSetting = functionSetting;
	}
	
	/**
	 * Sets the number.
	 *
	 * @param number the number
	 */
	public void setNumber(int number) {
		this.number = number;
	}
	
	/**
	 * Sets the channels.
	 *
	 * @param channels the new channels
	 */
	public void setChannels(int[] channels) {
		this.channels = channels;
	}

	public void setFunctionWhitelist(int[] functionWhitelist) {
		this.functionWhitelist = functionWhitelist;
	}

	


	

	
    /**
     * Sets the name.
     *
     * @param name the name
     */
    public void setName(Map<String, String> name) {
		this.name = name;
	}

	/**
	 * Behaves the same as setFunctionSetting.
	 */
	public void replaceFunctionSetting(PageRange functionSetting) {
		this.functionSetting = functionSetting;
	}

	@Override
	public String toString() {
		return "LinkFunction ["
				+ " channelSetting=" + channelSetting + ", functionSetting="
				+ functionSetting  + ", name=" + name + ", description="
				+ description + ", filter=" + filter + "]";
	}



	/**
	 * The name map comes straight from the function object, so the two share it.
	 */
	public LinkFunction(LinkFunctionEnum function, int[] channels) {
		super();
		this.number = function.getId();
		this.name = function.getNamesByLanguage();
		this.channels = channels;
	}

	public LinkFunction(LinkFunctionEnum function, FunctionEffect effect, int[] channels){
		this.number = function.getId();
		this.name = function.getNamesByLanguage();
		// Shares the enum constant's text map; editing the description changes that effect's texts
		// for every user.
		this.description = effect.getTexts();
		this.channels = channels;
	}

	public LinkFunction(LinkFunctionEnum function) {
		super();
		this.number = function.getId();
		this.name = function.getNamesByLanguage();
	}

	public LinkFunction(LinkFunctionEnum function, FunctionEffect effect){
		this.number = function.getId();
		this.name = function.getNamesByLanguage();
		this.description = effect.getTexts();
	}

	/**
	 * The function argument is ignored here, so number stays 0 and name stays an empty map.
	 */
	public LinkFunction(LinkFunctionEnum function, PageRange channelSetting, PageRange functionSetting) {
		super();
		this.channelSetting = channelSetting;
		this.functionSetting = functionSetting;
	}

	/**
	 * Instantiates a new link function.
	 *
	 * @param function the function, not used
	 * @param channelSetting the channel setting
	 * @param functionSetting the function setting
	 * @param name the name
	 * @param description the description
	 * @param filter the filter
	 * @param equipmentSettings not used
	 */
	public LinkFunction(LinkFunctionEnum function, PageRange channelSetting, PageRange functionSetting, Map<String, String> name,
			Map<String, String> description, LinkFunctionFilter filter, Map<String, PageRange> equipmentSettings) {
		super();
		this.channelSetting = channelSetting;
		this.functionSetting = functionSetting;
		this.name = name;
		this.description = description;
		this.filter = filter;
	}
}
