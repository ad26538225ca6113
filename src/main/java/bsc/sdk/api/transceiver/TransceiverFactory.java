/*
 * Pluggable factory for transceivers with a lazily created static default. createNewInstance
 * delegates to whichever factory is current, and unless one is replaced via setDefaultFactory,
 * that factory builds an ATransceiver.
 */
package bsc.sdk.api.transceiver;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.transceiver.state.ITransceiverState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.SocketException;

public abstract class TransceiverFactory {

	private static Logger logger = LoggerFactory.getLogger(TransceiverFactory.class);

	public static TransceiverFactory createDefaultFactory() {
		TransceiverFactory factory = new TransceiverFactory() {
			@Override
			public ITransceiver createInstance(ChannelWorker channelWorker, Environment environment, ITransceiverState transceiverState) {
				ATransceiver transceiver = null;
				// A SocketException from the constructor is logged and null is returned, so
				// callers can receive null.
				try {
					transceiver = new ATransceiver(channelWorker, environment, transceiverState);
				} catch (SocketException e) {
					logger.error(e.getMessage(),e);
				}
				return transceiver;
			}
		};
		return factory;
	}

	public abstract ITransceiver createInstance(ChannelWorker channelWorker, Environment environment, ITransceiverState transceiverState);

	private static TransceiverFactory defaultFactory = null;

	public static ITransceiver createNewInstance(ChannelWorker channelWorker, Environment environment, ITransceiverState transceiverState) {
		return getDefaultFactory().createInstance(channelWorker, environment, transceiverState);
	}

	public static TransceiverFactory getDefaultFactory() {
		// The built-in factory is created on first use. Setting null restores it on the next call.
		if (defaultFactory == null) {
			defaultFactory = createDefaultFactory();
		}
		return defaultFactory;
	}

	/**
	 * The replacement applies to every later createNewInstance call.
	 */
	public static void setDefaultFactory(TransceiverFactory factory) {
		defaultFactory = factory;
	}

}
