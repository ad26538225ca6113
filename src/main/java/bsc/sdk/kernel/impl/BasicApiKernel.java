/*
 * Builds a kernel whose static modules are the id pool manager, CORE and the client connector,
 * taken from the class annotation, and whose no-argument constructor adds a fixed list of API
 * modules. Each object received from the transport is republished on the kernel bus as an
 * ObjectUpdated message and then acknowledged with an OkResult. Transceiver exceptions are only
 * logged. The nested BasicKernelModule gives modules bound to this kernel access to id pools
 * through the IdPoolManager module. ApiSettings declares which protocols, compressions and
 * encryptions a class accepts.
 */
package bsc.sdk.kernel.impl;

import bsc.api.Enumerations;
import bsc.api.modules.camera.model.Camera;
import bsc.api.modules.alvazo.referenceid.OVENTROP;
import bsc.api.transport.result.OkResult;
import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.IApplicationKernel;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedObject;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverExceptionOccurred;
import bsc.sdk.kernel.bus.messages.module.handler.ObjectUpdated;
import bsc.sdk.kernel.modules.IKernelModule;
import bsc.sdk.kernel.modules.api.ALEXA;
import bsc.sdk.kernel.modules.api.BSC;
import bsc.sdk.kernel.modules.api.CONNECTIONS;
import bsc.sdk.kernel.modules.api.CORE;
import bsc.sdk.kernel.modules.api.HEATER;
import bsc.sdk.kernel.modules.api.HISTORY;
import bsc.sdk.kernel.modules.api.IROOM;
import bsc.sdk.kernel.modules.api.M2M;
import bsc.sdk.kernel.modules.api.MESSAGE;
import bsc.sdk.kernel.modules.api.METAINFO;
import bsc.sdk.kernel.modules.api.OBJECT_TAG;
import bsc.sdk.kernel.modules.api.PARAMETER;
import bsc.sdk.kernel.modules.api.QoS;
import bsc.sdk.kernel.modules.api.SCHEDULE;
import bsc.sdk.kernel.modules.api.ALVAZO;
import bsc.sdk.kernel.modules.api.TF;
import bsc.sdk.kernel.modules.api.TIMER;
import bsc.sdk.kernel.modules.api.USERCONFIG;
import bsc.sdk.kernel.modules.api.USERGROUPMANAGEMENT;
import bsc.sdk.kernel.modules.api.USERMANAGEMENT;
import bsc.sdk.kernel.modules.api.VDEVICE;
import bsc.sdk.kernel.modules.api.VOICECONTROL;
import bsc.sdk.kernel.modules.api.WEBHOOK;
import bsc.sdk.kernel.modules.idpool.IdPool;
import bsc.sdk.kernel.modules.idpool.IdPoolManager;
import bsc.sdk.kernel.modules.idpool.IdPoolSettings;
import bsc.sdk.kernel.modules.io.ClientConnector;

import java.util.Collection;
import java.util.EnumSet;

import net.engio.mbassy.listener.Handler;

/**
 * This class is the basic Application-Kernel.
 */

@IApplicationKernel.KernelSettings(staticModules = {IdPoolManager.class, CORE.class, ClientConnector.class})
public class BasicApiKernel extends AApplicationKernel {


    public BasicApiKernel() {
        // Default module set used by the no-argument constructor; BasicServerKernel and
        // DeviceValidatorClient reach it through an explicit or implicit super() call.
        super(ALEXA.class, BSC.class, Camera.class, CONNECTIONS.class, HEATER.class, HISTORY.class, M2M.class, MESSAGE.class, METAINFO.class, QoS.class, ALVAZO.class, TIMER.class, USERCONFIG.class, USERMANAGEMENT.class, OBJECT_TAG.class, PARAMETER.class, VOICECONTROL.class, VDEVICE.class, SCHEDULE.class, TF.class, OVENTROP.class, WEBHOOK.class, IROOM.class, USERGROUPMANAGEMENT.class);
    }

    @Handler
    private void handleKernelMessage(final ReceivedObject msg) {
        // The ObjectUpdated message carries the same source, object and transmission as the
        // received message, and it is posted before the result is set on the incoming message.
        this.postKernelMessage(new ObjectUpdated(msg.getSource(), msg.getObject(), msg.getTransmission())).now();
        // Every received object is answered with an OkResult, whatever the ObjectUpdated handlers
        // did.
        msg.setResult(new OkResult());
    }

    @Handler
    protected void handleTransceiverException(TransceiverExceptionOccurred transceiverExceptionOccurred) {
        // Logs both the exception message and its stack trace; the exception is not rethrown, so
        // the bus goes on with other messages.
        logger.error(transceiverExceptionOccurred.getException().getMessage(), transceiverExceptionOccurred.getException());
    }

    /**
     * @param classes The classes of the modules you will use
     */

    public BasicApiKernel(Class<?>... classes) {
        // Uses the caller's module classes instead of the default list from the no-argument
        // constructor.
        super(classes);
    }

    /**
     * @param modules The classes of the modules you will use
     */

    public BasicApiKernel(Collection<Class<? extends IKernelModule>> modules) {
        // Same as the varargs constructor, but takes the module classes as a typed collection.
        super(modules);
    }

    // The annotation ties every subclass module to BasicApiKernel as its supported kernel.
    @IKernelModule.ModuleSettings(supportedKernels = {BasicApiKernel.class})
    public static abstract class BasicKernelModule extends AApplicationKernel.KernelModule {

        protected IdPool createNewPool(IdPoolSettings settings) {
            // Looks up the IdPoolManager module on each call and hands the settings on to it; that
            // module is one of this kernel's static modules.
            return this.kernel.getModule(IdPoolManager.class).createNewPool(settings);
        }

        protected String getIdFromPool(String poolID) {
            // Delegates to the IdPoolManager module, which hands out the next id from the pool
            // named by poolID.
            return this.kernel.getModule(IdPoolManager.class).getIdFromPool(poolID);
        }

        // Not implemented; always returns null
        protected EnumSet<Permission> getDevicePermission(String deviceKey, String userName) {
            return null;
        }

        public BasicKernelModule(AApplicationKernel kernel) {
            super(kernel);
        }
    }

    /**
     * Defines which communication layer settings an annotated class supports.
     */

    public @interface ApiSettings {
        /**
         * Unless declared otherwise, only JSON is accepted as the protocol.
         */
        Enumerations.ProtocolType[] supportedProtocols() default {Enumerations.ProtocolType.JSON};

        /**
         * Default compressions are DEFLATE and NONE, so uncompressed traffic is accepted as well.
         */
        Enumerations.CompressionType[] supportedCompressions() default {Enumerations.CompressionType.DEFLATE, Enumerations.CompressionType.NONE};

        /**
         * Default encryptions are AES and NONE, so unencrypted traffic is accepted as well.
         */
        Enumerations.EncryptionType[] supportedEncryptions() default {Enumerations.EncryptionType.AES, Enumerations.EncryptionType.NONE};
    }
}
