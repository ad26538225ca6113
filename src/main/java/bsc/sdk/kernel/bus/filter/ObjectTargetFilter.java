/*
 * Keeps a static registry, shared by every instance, that maps a filter key to a set of allowed
 * target values. Static methods add and remove values under the class lock. Each instance holds
 * one key and accepts a targeted message only while its target is in that key's set. A key is
 * created by its first value and removed with its last.
 */
package bsc.sdk.kernel.bus.filter;

import bsc.sdk.kernel.bus.messages.ATargetedMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.engio.mbassy.listener.IMessageFilter;
import net.engio.mbassy.subscription.SubscriptionContext;

/**
 * 检查动态过滤器是否包含指定的目标
 */
public abstract class ObjectTargetFilter implements IMessageFilter<ATargetedMessage> {

	/* 内部定义 */

	private static final Logger logger = LoggerFactory.getLogger(ObjectTargetFilter.class);

	/* Static (common) storage for the filter */
	private final static Map<String, Set<String>> dynamicFilterStorage = new HashMap<>();

	/**
	 * 为给定的uniqueID注册过滤值
	 */
	public static synchronized boolean registerDynamicFilterValue(String uniqueID, String value) {
		// Null keys or values are refused before logging, so the map never holds nulls; a
		// duplicate value returns false.
		if ((uniqueID == null) || (value == null))
			return false;

		// The storage is a static HashMap shared by every filter instance; all access is
		// guarded by the class lock.
		Set<String> registeredValues = dynamicFilterStorage.get(uniqueID);
		if (registeredValues == null) {
			logger.info(uniqueID + " | register filter");
			registeredValues = new HashSet<>();
			dynamicFilterStorage.put(uniqueID, registeredValues);
		}

		logger.info(uniqueID + " | register value: " + value);
		return registeredValues.add(value);
	}

	/**
	 * 从过滤器删除所有值并将注册的uniqueID清除
	 */
	public static synchronized boolean unregisterDynamicFilterKey(String uniqueID) {
		logger.info(uniqueID + " | unregister filter");

		Set<String> registeredValues = dynamicFilterStorage.get(uniqueID);
		if (registeredValues == null)
			return false;

		// Returns true only when the key existed; a null or unknown key returns false.
		registeredValues.clear();

		return dynamicFilterStorage.remove(uniqueID) != null;
	}

	/**
	 * 将提供的值从过滤器中删除，如果uniquesID的值为空，则删除此过滤器
	 */
	public static synchronized boolean unregisterDynamicFilterValue(String uniqueID, String value) {
		logger.info(uniqueID + " | unregister value: " + value);

		if ((uniqueID == null) || (value == null))
			return false;

		Set<String> registeredValues = dynamicFilterStorage.get(uniqueID);
		if (registeredValues == null)
			return false;

		// Example: with key a holding {x, y}, removing x leaves {y}; removing y empties the set
		// and drops a, so filters for a then accept nothing. The nested call reenters the lock
		// this thread already holds.
		boolean result = registeredValues.remove(value);
		if (registeredValues.isEmpty()) {
			logger.info(uniqueID + " | is empty");
			unregisterDynamicFilterKey(uniqueID);
		}
		return result;
	}

	private final String uniqueID;

	public ObjectTargetFilter(String uniqueID) {
		super();

		this.uniqueID = uniqueID;
	}

	@Override
	public boolean accepts(ATargetedMessage message, SubscriptionContext context) {
		synchronized (ObjectTargetFilter.class) {
			Set<String> registeredValues = dynamicFilterStorage.get(this.uniqueID);
			// A key with no registered set rejects every message.
			if (registeredValues == null)
				return false;
			return registeredValues.contains(message.getTarget());
		}
	}

	/**
	 * 设置支持的类
	 */
	public @interface FilterSettings {
		public boolean acceptSubclasses() default true;

		public Class<?>[] supportedClasses() default {};

	}

}
