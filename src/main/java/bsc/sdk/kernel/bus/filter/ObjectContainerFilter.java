/*
 * Accepts an IObjectContainer message when its contained object's class is a supported class or,
 * if subclasses are allowed, extends or implements one. Both settings come from the
 * ObjectContainerFilterSettings annotation on the filter's runtime class, read once in the
 * constructor.
 */
package bsc.sdk.kernel.bus.filter;

import bsc.sdk.kernel.bus.messages.IObjectContainer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import net.engio.mbassy.listener.IMessageFilter;
import net.engio.mbassy.subscription.SubscriptionContext;

/**
 * 过滤到给定类的IObjectContainer，子类可以注释给定类或扩展这个类
 */
public class ObjectContainerFilter implements IMessageFilter<IObjectContainer> {

	/**
	 * 根据注解检索支持的类
	 */
	public static Set<Class<?>> getSupportedClassesFromAnnotation(Class<?> type, boolean acceptSubclasses) {
		Set<Class<?>> supportedClasses = new HashSet<>();

		// The annotation is not marked Inherited, so it must sit on the concrete filter class; one
		// on a parent class is not found.
		ObjectContainerFilterSettings annotation = type.getAnnotation(ObjectContainerFilterSettings.class);
		if (annotation != null) {
			// This changes only the local parameter, so the constructor reads the annotation again
			// afterwards.
			acceptSubclasses = annotation.acceptSubclasses();
			for (Class<?> supportedClass : annotation.supportedClasses())
				supportedClasses.add(supportedClass);
		}
		return supportedClasses;
	}

	protected boolean acceptSubclasses;

	protected final Set<Class<?>> supportedClasses;

	public ObjectContainerFilter() {
		this.acceptSubclasses = true;

		// Because of the above, acceptSubclasses is read from the annotation here. With no
		// annotation the set is empty and every message is rejected.
		this.supportedClasses = getSupportedClassesFromAnnotation(getClass(), this.acceptSubclasses);
		ObjectContainerFilterSettings annotation = getClass().getAnnotation(ObjectContainerFilterSettings.class);
		if (annotation != null)
			this.acceptSubclasses = annotation.acceptSubclasses();
	}

	/**
	 * 检查支持的类和子类
	 */
	protected boolean checkClass(Class<?> clazz) {
		// Example: with supported classes {Number}, Integer is no exact match, but
		// Number.isAssignableFrom(Integer) accepts it when acceptSubclasses is true; with false it
		// is rejected.
		boolean accept = this.supportedClasses.contains(clazz);
		if (!accept && this.acceptSubclasses) {
			for (Class<?> supportedClass : this.supportedClasses) {
				accept = supportedClass.isAssignableFrom(clazz);
				if (accept)
					break;
			}
		}
		return accept;
	}

	@Override
	public boolean accepts(IObjectContainer message, SubscriptionContext context) {
		// A null contained object throws NullPointerException here.
		return checkClass(message.getObject().getClass());
	}

	/**
	 * 设置支持的类
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface ObjectContainerFilterSettings {
		public boolean acceptSubclasses() default true;

		public Class<?>[] supportedClasses() default {};

	}

}
