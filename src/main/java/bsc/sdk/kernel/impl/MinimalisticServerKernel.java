/*
 * Extends AApplicationKernel directly with a short fixed list of module classes. It therefore does
 * not get BasicApiKernel's received-object and exception handlers or its annotation.
 */
package bsc.sdk.kernel.impl;

import bsc.api.modules.camera.model.Camera;
import bsc.api.modules.timer.model.Timer;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.modules.api.BSC;
import bsc.sdk.kernel.modules.api.CONNECTIONS;
import bsc.sdk.kernel.modules.api.CORE;
import bsc.sdk.kernel.modules.api.HISTORY;
import bsc.sdk.kernel.modules.api.M2M;
import bsc.sdk.kernel.modules.api.MESSAGE;
import bsc.sdk.kernel.modules.api.QoS;
import bsc.sdk.kernel.modules.api.ALVAZO;
import bsc.sdk.kernel.modules.api.USERCONFIG;

public class MinimalisticServerKernel extends AApplicationKernel {
    public MinimalisticServerKernel() {
        // The no-argument constructor is the only one, so this module list cannot be changed by
        // callers.
        super(

                BSC.class, Camera.class, CONNECTIONS.class, CORE.class, HISTORY.class, M2M.class, MESSAGE.class, QoS.class, ALVAZO.class, Timer.class, USERCONFIG.class
        );
    }
}
