/*
 * Thread whose name can change between tasks: it keeps the base name given at creation and
 * switches between that and the base name joined to a task's name by " | ", e.g. "worker" and
 * "sync" give "worker | sync".
 */
package bsc.sdk.api.application.executors;

import java.util.Objects;

public class DynamicNamedThread extends Thread
{
	private final static String	seperator	= " | ";
	private final String				baseName;
	
	
	public DynamicNamedThread( Runnable _runnable, String _baseName )
	{
		super( _runnable, Objects.requireNonNull( _baseName ) );
		baseName = _baseName;
	}
	
	
	public String getBaseName()
	{
		return baseName;
	}
	
	
	public void resetDynamicName()
	{
		setName( baseName );
	}
	public void setDynamicName( String _dynamicName )
	{
		setName( baseName + seperator + _dynamicName );
	}
	public void setDynamicName( INamedRunnable _runnable )
	{
		setDynamicName( _runnable.getName() );
	}
}
