package bsc.sdk.kernel.modules;

import java.util.Comparator;

/**
 * Comparator to sort modules by their priority.
 */
public class ModulePriorityComparator implements Comparator<Class<? extends IKernelModule>> {
	/**
	 * Comparator instance.
	 */
	private static ModulePriorityComparator instance;

	/**
	 * Get or instantiate the PriorityComparator.
	 */
	public static ModulePriorityComparator getInstance() {
		// Lazily created on first call with no locking, so concurrent first calls may each build
		// their own instance.
		if (instance == null) {
			instance = new ModulePriorityComparator();
		}
		return instance;
	}

	/**
	 * Sets the instance to a non default ModulePriorityComparator.
	 */
	public static void setInstance(ModulePriorityComparator instance) {
		ModulePriorityComparator.instance = instance;
	}

	@Override
	public int compare(Class<? extends IKernelModule> o1, Class<? extends IKernelModule> o2) {
		// A class without ModuleSettings counts as priority 0, the annotation's default.
		IKernelModule.ModuleSettings annotation1 = o1.getAnnotation(IKernelModule.ModuleSettings.class);
		IKernelModule.ModuleSettings annotation2 = o2.getAnnotation(IKernelModule.ModuleSettings.class);
		// Ascending order: priority 1 sorts before 5. Subtraction can overflow for priorities far
		// apart, e.g. Integer.MIN_VALUE against 1.
		return (annotation1 == null ? 0 : annotation1.loadingPriority()) - (annotation2 != null ? annotation2.loadingPriority() : 0);
	}
}
