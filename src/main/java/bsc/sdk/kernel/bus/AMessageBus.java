/*
 * Base for MBassador buses that carry one message type T. createMessageBus builds a subclass
 * reflectively through a constructor taking only the error handler. That constructor is expected
 * to call the protected two-argument constructor, which builds the configuration and subscribes
 * the handler. getMessageClass recovers T at run time by walking generic superclasses up to
 * AMessageBus and caches the result.
 */
package bsc.sdk.kernel.bus;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.bus.MessagePublication;
import net.engio.mbassy.bus.config.BusConfiguration;
import net.engio.mbassy.bus.config.Feature;
import net.engio.mbassy.bus.error.IPublicationErrorHandler;
import net.engio.mbassy.listener.MetadataReader;
import net.engio.mbassy.subscription.SubscriptionFactory;
import net.engio.mbassy.subscription.SubscriptionManagerProvider;

/**
 * 针对特定消息类型的消息总线基类，消息类型由子类的泛型参数确定。
 */
public abstract class AMessageBus<T> extends MBassador<T> {

	/** 该总线支持的消息类 */
	private Class<T> messageClass;

	/**
	 * 创建新的消息总线，参数中注册为每个指定第一个监听器
	 */
	protected AMessageBus(String busId, IPublicationErrorHandler firstWorkingErrorHandler) {
		// Synchronous publish and subscribe with default library components, plus default
		// asynchronous handler invocation and message dispatch; bus.id stores the identifier.
		super(new BusConfiguration().addFeature(new Feature.SyncPubSub().setMetadataReader(new MetadataReader())
				.setPublicationFactory(new MessagePublication.Factory())

				.setSubscriptionFactory(new SubscriptionFactory())
				.setSubscriptionManagerProvider(new SubscriptionManagerProvider()))
				.addFeature(Feature.AsynchronousHandlerInvocation.Default())
				.addFeature(Feature.AsynchronousMessageDispatch.Default())
				.addPublicationErrorHandler(firstWorkingErrorHandler).setProperty("bus.id", busId));

		// 将错误处理程序注册为监听器
		this.subscribe(firstWorkingErrorHandler);
	}

	/**
	 * 创建一个新的消息总线，参数中注册为每个指定第一个监听器
	 */
	@SuppressWarnings("unchecked")
	public static <B, M> AMessageBus<M> createMessageBus(Class<B> busClass,
			IPublicationErrorHandler firstWorkingErrorHandler) throws NoSuchMethodException, SecurityException,
					InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		// busClass must declare a constructor whose single parameter is IPublicationErrorHandler,
		// or NoSuchMethodException is thrown; setAccessible below lets a non-public one be used.
		Constructor<B> messageBusConstructor = busClass
				.getDeclaredConstructor(IPublicationErrorHandler.class);

		messageBusConstructor.setAccessible(true);

		// 创建消息总线
		return (AMessageBus<M>) messageBusConstructor.newInstance(firstWorkingErrorHandler);
	}

	private static ParameterizedType searchForSuperParameterizedType(Class<?> checkClass) {
		Type superclass = checkClass.getGenericSuperclass();

		// Example: for BarBus extends FooBus extends AMessageBus<Foo>, the first step gives the
		// plain class FooBus, the next gives AMessageBus<Foo> and the loop stops; some class in
		// the chain must pass a type argument to AMessageBus.
		while (!((superclass instanceof ParameterizedType)
				&& (((ParameterizedType) superclass).getRawType() == AMessageBus.class))) {
			if (superclass instanceof ParameterizedType)
				superclass = ((Class<?>) ((ParameterizedType) superclass).getRawType()).getGenericSuperclass();
			else
				superclass = ((Class<?>) superclass).getGenericSuperclass();
		}

		return (ParameterizedType) superclass;
	}

	private static Class<?> searchGenericMessageClass(Class<?> checkClass) {
		// The argument must be a concrete class; a type variable, as in X<M> extends
		// AMessageBus<M>, makes this cast throw ClassCastException.
		return (Class<?>) searchForSuperParameterizedType(checkClass).getActualTypeArguments()[0];
	}

	protected Class<T> getMessageClass() {
		// Computed lazily without synchronization, so concurrent first calls may each search,
		// storing the same class.
		if (this.messageClass == null) {
			@SuppressWarnings("unchecked")
			Class<T> result = (Class<T>) searchGenericMessageClass(getClass());
			this.messageClass = result;
		}
		return this.messageClass;
	}

	/**
	 * Uses the given configuration as is and subscribes no error handler.
	 */
	protected AMessageBus(BusConfiguration busConfiguration) {
		super(busConfiguration);
	}

}
