/*
 * Plain client kernel that runs only the module classes passed to its constructors and adds no
 * handlers of its own.
 */
package bsc.sdk.kernel.impl;

import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.modules.IKernelModule;

import java.util.Collection;

public class DefaultClientKernel extends AApplicationKernel {

    public DefaultClientKernel(Class<?>... classes) {
        super(classes);
    }

    public DefaultClientKernel(Collection<Class<? extends IKernelModule>> modules) {
        super(modules);
    }

}
