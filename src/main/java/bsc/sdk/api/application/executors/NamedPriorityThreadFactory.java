/*
 * Creates the pool's worker threads: each is a DynamicNamedThread named from the base name, "->"
 * and an id drawn from an IdPool, given the configured priority and marked daemon so it does not
 * keep the JVM alive.
 */
package bsc.sdk.api.application.executors;

import bsc.sdk.api.application.idpool.IdPool;

import java.util.Objects;
import java.util.concurrent.ThreadFactory;

public class NamedPriorityThreadFactory implements ThreadFactory
{
	private final static String	seperator	= "->";
	private final String				baseName;
	private final int						priority;
	private IdPool							idPool;
	
	
	public NamedPriorityThreadFactory( String _baseName )
	{
		this( _baseName, Thread.NORM_PRIORITY );
	}
	public NamedPriorityThreadFactory( String _baseName, int _priority )
	{
		this.baseName = Objects.requireNonNull( _baseName, "baseName must not be null!" );
		this.priority = _priority;
		this.idPool = new IdPool( IdPool.GENERATOR_TYPE.SEQUENCE_LONG, NamedPriorityThreadFactory.class.getName() );
	}
	
	
	@Override
	public Thread newThread( Runnable _r )
	{
		final Thread t = new DynamicNamedThread( _r, baseName + seperator + idPool.getId() );
		t.setPriority( priority );
		t.setDaemon( true );
		return t;
	}
}
