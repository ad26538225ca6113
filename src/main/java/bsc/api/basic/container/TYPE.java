package bsc.api.basic.container;

/**
 * type of container
 * 
 *
 */
public enum TYPE
{
	/**
	 * normal push of full set
	 */
	FULL,
	/**
	 * if container is big, push via an incremental way to the application
	 */
	FULL_INCREMENTAL,
	/**
	 * for update purpose
	 */
	INCREMENTAL
}
