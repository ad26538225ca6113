/*
 * Creates transceiver state objects from a StateConfiguration, and keeps a process-wide default
 * factory that can be replaced. The default implementation maps each side, server or client, and
 * each of the six states to a concrete state class. It then builds that class by reflection
 * through its public constructor that takes a StateConfiguration. Callers set type and state on
 * the configuration and ask the factory. They get back a new state, or null when construction
 * fails.
 */
package bsc.sdk.kernel.transceiver.state;

import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.server.StateAuth;
import bsc.sdk.kernel.transceiver.state.server.StateDisconnect;
import bsc.sdk.kernel.transceiver.state.server.StateError;
import bsc.sdk.kernel.transceiver.state.server.StateInit;
import bsc.sdk.kernel.transceiver.state.server.StateTerminate;
import bsc.sdk.kernel.transceiver.state.server.StateWork;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public abstract class StateFactory
{

	public static enum TYPE {
		SERVER, CLIENT;
	}

	public static enum STATE {
		INIT, AUTH, WORK, ERROR, DISCONNECT, TERMINATE;
	}

	/**
	 * The default is created lazily on the first call. A factory passed to setDefaultFactory
	 * earlier is returned instead, and setting null makes the next call build a new default.
	 */
	public static StateFactory getDefaultFactory()
	{
		if (defaultFactory == null)
		{
			defaultFactory = createDefaultFactory();
		}
		return defaultFactory;
	}

	public static void setDefaultFactory(StateFactory defaultFactory)
	{
		StateFactory.defaultFactory = defaultFactory;
	}

	private static Logger logger = LoggerFactory
			.getLogger(StateFactory.class);

	private static StateFactory defaultFactory = null;

	public static StateFactory createDefaultFactory()
	{
		return new StateFactory()
		{

			// This map is filled once in the instance initializer and only read afterwards; every
			// TYPE value and every STATE value has an entry.
			private Map<TYPE, Map<STATE, Class<? extends ITransceiverState>>> classMapping;
			{
				classMapping = new HashMap<TYPE, Map<STATE, Class<? extends ITransceiverState>>>();
				Map<STATE, Class<? extends ITransceiverState>> server = new HashMap<StateFactory.STATE, Class<? extends ITransceiverState>>();
				server.put(STATE.INIT, StateInit.class);
				server.put(STATE.AUTH, StateAuth.class);
				server.put(STATE.DISCONNECT, StateDisconnect.class);
				server.put(STATE.ERROR, StateError.class);
				server.put(STATE.TERMINATE, StateTerminate.class);
				server.put(STATE.WORK, StateWork.class);
				classMapping.put(TYPE.SERVER, server);

				Map<STATE, Class<? extends ITransceiverState>> client = new HashMap<StateFactory.STATE, Class<? extends ITransceiverState>>();
				client.put(STATE.INIT,
						bsc.sdk.kernel.transceiver.state.client.StateInit.class);
				client.put(STATE.AUTH,
						bsc.sdk.kernel.transceiver.state.client.StateAuth.class);
				client.put(STATE.DISCONNECT,
						bsc.sdk.kernel.transceiver.state.client.StateDisconnect.class);
				client.put(STATE.ERROR,
						bsc.sdk.kernel.transceiver.state.client.StateError.class);
				client.put(STATE.TERMINATE,
						bsc.sdk.kernel.transceiver.state.client.StateTerminate.class);
				client.put(STATE.WORK,
						bsc.sdk.kernel.transceiver.state.client.StateWork.class);
				classMapping.put(TYPE.CLIENT, client);

			}

			@Override
			public ITransceiverState createState(StateConfiguration configuration)
			{
				Class<? extends ITransceiverState> clazz;
				ITransceiverState result = null;
				// Example: type CLIENT with state AUTH resolves to StateAuth in the client
				// package, while type SERVER with state AUTH resolves to the server one.
				clazz = classMapping.get(configuration.getType())
						.get(configuration.getState());
				try
				{
					// The state class needs a public constructor taking exactly a
					// StateConfiguration. An exception thrown inside that constructor arrives here
					// wrapped in InvocationTargetException.
					result = clazz.getConstructor(StateConfiguration.class)
							.newInstance(configuration);
				} catch (NoSuchMethodException e)
				{
					logger.error(
							e.getMessage(), e);
				} catch (SecurityException e)
				{
					logger.error(
							e.getMessage(), e);
				} catch (InstantiationException e)
				{
					logger.error(
							e.getMessage(), e);
				} catch (IllegalAccessException e)
				{
					logger.error(
							e.getMessage(), e);
				} catch (IllegalArgumentException e)
				{
					logger.error(
							e.getMessage(), e);
				} catch (InvocationTargetException e)
				{
					logger.error(
							e.getMessage(), e);
				}
				// The result is null when any reflective step failed, since each of those failures
				// is only logged.
				return result;
			}
		};
	}

	public abstract ITransceiverState createState(StateConfiguration configuration);
}
