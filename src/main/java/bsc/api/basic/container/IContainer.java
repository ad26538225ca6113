package bsc.api.basic.container;

import bsc.api.IApiObject;

/**
 * wrapper for setting objects
 * 
 *
 */
public interface IContainer extends IApiObject
{
	/**
	 * At which point in the sequence is this container?
	 * 
	 * @return int
	 */
	int getSequenceCount();

	/**
	 * The ID of the sequence
	 * 
	 * @return String
	 */
	String getSequenceId();

	/**
	 * The number of sequence in which the initial objects in the message are
	 * distributed
	 * 
	 * @return int
	 */
	int getSequenceLength();

	/**
	 * The container type
	 * 
	 * @return TYPE
	 */
	TYPE getType();
}
