/*
 * Builds MBassador buses that share one configuration. It uses synchronous publish and subscribe
 * with default components, asynchronous handler invocation and dispatch, and a logging error
 * handler. The bus identifier is stored as bus.id, which the bus constructors read back as their
 * name. Each create call makes a fresh error handler bound to the given logger.
 */
package bsc.sdk.kernel.bus.impl;

import org.slf4j.Logger;

import net.engio.mbassy.bus.MessagePublication;
import net.engio.mbassy.bus.common.DeadMessage;
import net.engio.mbassy.bus.common.FilteredMessage;
import net.engio.mbassy.bus.config.BusConfiguration;
import net.engio.mbassy.bus.config.Feature;
import net.engio.mbassy.bus.config.IBusConfiguration;
import net.engio.mbassy.bus.error.IPublicationErrorHandler;
import net.engio.mbassy.bus.error.PublicationError;
import net.engio.mbassy.listener.Handler;
import net.engio.mbassy.listener.MetadataReader;
import net.engio.mbassy.subscription.SubscriptionFactory;
import net.engio.mbassy.subscription.SubscriptionManagerProvider;

/**
 * 消息总线工厂
 */
public class MessageBusFactory {

	/**
	 * 内部错误处理器
	 */
	public static class DefaultMessageBusErrorHandler implements IPublicationErrorHandler {

		protected Logger logger;
		protected String name;

		public DefaultMessageBusErrorHandler(String name, Logger logger) {
			this.name = name;
			this.logger = logger;

			logger.info(this.name + " message bus error handler created.");
		}

		/**
		 * MBassador publishes DeadMessage when a message finds no handler; these Handler methods
		 * receive it only if this object is also subscribed to the bus, which the factory methods
		 * here do not do.
		 */
		@Handler
		protected void handleDeadMessage(DeadMessage deadMessage) {
			logger.warn("No handler at " + this.name + " bus for " + deadMessage.getMessage().getClass().getName());
		}

		@Override
		public void handleError(PublicationError error) {
			// Logs the cause of the error's cause; SLF4J prints a trailing Throwable argument as a
			// stack trace, while the string null has no placeholder and is dropped.
			logger.error("Error while publishing message at " + this.name + " bus for "
					+ (error.getListener() == null ? "null" : error.getListener().getClass().getName()) + "#"
					+ (error.getHandler() == null ? "null" : error.getHandler().getName()),
					error.getCause() != null ? error.getCause().getCause() : "null");
		}

		@SuppressWarnings("rawtypes")
		@Handler
		protected void handleFilteredMessage(FilteredMessage filteredMessage) {
			logger.warn("Message at " + this.name + " bus was filtered out: "
					+ filteredMessage.getMessage().getClass().getName());
		}

	}

	public static IBusConfiguration createDefaultBusConfiguration(String busId,
			IPublicationErrorHandler errorHandler) {
		return new BusConfiguration()
				.addFeature(new Feature.SyncPubSub().setMetadataReader(new MetadataReader())
						.setPublicationFactory(new MessagePublication.Factory())

						.setSubscriptionFactory(new SubscriptionFactory())
						.setSubscriptionManagerProvider(new SubscriptionManagerProvider()))

				.addFeature(Feature.AsynchronousHandlerInvocation.Default())
				.addFeature(Feature.AsynchronousMessageDispatch.Default()).addPublicationErrorHandler(errorHandler)

				.setProperty("bus.id", busId);
	}

	public static DefaultMessageBus createDefaultMessageBus(String busId, Logger logger) {
		logger.info("Create " + busId + " DefaultMessageBus");

		IBusConfiguration busConfig = createDefaultBusConfiguration(busId,
				createLoggingErrorHandler(busId, logger));

		return new DefaultMessageBus(busConfig);
	}

	public static IPublicationErrorHandler createLoggingErrorHandler(String busId, Logger logger) {
		return new DefaultMessageBusErrorHandler(busId, logger);
	}

	/**
	 * clazz only fixes T and appears in the log line; the bus receives just the configuration.
	 */
	public static <T> TypedMessageBus<T> createTypedMessageBus(Class<T> clazz, String busId, Logger logger) {
		logger.info("Create " + busId + " TypedMessageBus " + clazz.getName());

		IBusConfiguration busConfig = createDefaultBusConfiguration(busId,
				createLoggingErrorHandler(busId, logger));

		return new TypedMessageBus<T>(busConfig);
	}

}
