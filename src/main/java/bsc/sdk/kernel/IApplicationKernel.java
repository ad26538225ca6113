/*
 * Declares the contract of an application kernel that loads, looks up and unloads modules by class
 * and can be shut down. The nested KernelSettings annotation is kept at run time and inherited by
 * subclasses. It names modules to exclude, modules to load statically and the settings
 * implementation.
 */
package bsc.sdk.kernel;

import bsc.sdk.kernel.modules.IKernelModule;

import java.lang.annotation.Documented;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;

/**
 * 主程序入口内核
 */
public interface IApplicationKernel {

	/** 从给定的父类或父接口中返回包含所有模块的集合。 */
	public <T extends IKernelModule> Collection<T> getAssignableModules(Class<T> baseClass);

	/** 从给定的类中返回唯一的模块 */
	public <T extends IKernelModule> T getModule(Class<T> moduleClass);

	/** 加载给定的模块 */
	public <T extends IKernelModule> boolean loadModule(Class<T> moduleClass);

	/** 关闭内核 */
	public void shutdown();

	/** 卸载给定的模块 */
	public <T extends IKernelModule> boolean unloadModule(Class<T> moduleClass);

	/**
	 * 内核设置：黑名单模块、设置实现和静态模块
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Inherited
	public static @interface KernelSettings {
		public Class<? extends IKernelModule>[] blacklistedModules() default {};

		/**
		 * Defaults to the interface IKernelSettings itself rather than to a concrete
		 * implementation.
		 */
		public Class<? extends IKernelSettings> settingsImpl() default IKernelSettings.class;

		public Class<? extends IKernelModule>[] staticModules() default {};

	}

}
