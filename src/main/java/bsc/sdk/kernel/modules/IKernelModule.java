package bsc.sdk.kernel.modules;

import bsc.sdk.kernel.IApplicationKernel;

import java.lang.annotation.Documented;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Basis interface for all modules. Can be extended to specialize modules, 
 * e.g. to IApiExtensionModule.
 */
public interface IKernelModule {
    /**
     * Unique ID for this kernel module.
     */
	String getUniqueID();
	/**
	 * Method used for initialization.
	 */
	void init();
	/**
	 * Unloads the kernel module.
	 */
	void unload();

	/**
	 * Describes additional settings for a kernel module.
	 */
	@Documented
	@Inherited
	@Retention(RetentionPolicy.RUNTIME)
	public @interface ModuleSettings {
		/**
		 * Specifies the {@link IKernelModule}s needed by this IKernelModule.
		 */
		public Class<? extends IKernelModule>[] dependencies() default {};

		/**
		 * True if module is interested to receive kernel messages via the kernel message bus.
		 */
		public boolean kernelMsgBusEnabled() default true;

		/**
		 * Returns the loading priority of the kernel module as integer.
		 * Default is 0.
		 */
		public int loadingPriority() default 0;

		/**
		 * Defines which interface must be implemented by the parent ApplicationKernel for this kernel module to be loaded.
		 */
		public Class<? extends IApplicationKernel>[] supportedKernels()  default {IApplicationKernel.class};
		

		/**
		 * Unique ID for this kernel module.
		 */
		public String uniqueID() default "";

	}
}
