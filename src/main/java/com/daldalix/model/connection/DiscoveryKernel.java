/*
 * Routes messages from the kernel bus to the client object that owns each connection. It looks
 * that client up by the message's source or ident string through the injected lookup function.
 * Most handlers log a timestamp, resolve the client, drop the message when the lookup returns
 * null, and otherwise refresh the client's activity and delegate to it. Misc payloads are
 * dispatched by runtime type, and most branches confirm receipt with an OkResult. The send methods
 * post messages on the same bus synchronously.
 */
package com.daldalix.model.connection;

import bsc.api.Enumerations;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.modules.core.model.DeviceDeleted;
import bsc.api.modules.core.model.GroupDeleted;
import bsc.api.modules.m2m.model.ApiTokenContainer;
import bsc.api.modules.message.model.user.UserMessageCount;
import bsc.api.modules.alvazo.model.DeviceDiscovered;
import bsc.api.modules.alvazo.model.DeviceInfo;
import bsc.api.transport.model.Caps;
import bsc.api.transport.model.Ping;
import bsc.api.transport.result.OkResult;
import bsc.sdk.kernel.IApplicationKernel;
import bsc.sdk.kernel.bus.messages.KernelMessage;
import bsc.sdk.kernel.bus.messages.ModuleMessage;
import bsc.sdk.kernel.bus.messages.api.AddMetaInformations;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedMisc;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedResult;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverExceptionOccurred;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.bus.messages.module.Debug;
import bsc.sdk.kernel.bus.messages.module.handler.ObjectUpdated;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.api.ALEXA;
import bsc.sdk.kernel.modules.api.BSC;
import bsc.sdk.kernel.modules.api.CAMERA;
import bsc.sdk.kernel.modules.api.CONNECTIONS;
import bsc.sdk.kernel.modules.api.CORE;
import bsc.sdk.kernel.modules.api.HEATER;
import bsc.sdk.kernel.modules.api.HISTORY;
import bsc.sdk.kernel.modules.api.IApiExtensionModule;
import bsc.sdk.kernel.modules.api.M2M;
import bsc.sdk.kernel.modules.api.MESSAGE;
import bsc.sdk.kernel.modules.api.OBJECT_TAG;
import bsc.sdk.kernel.modules.api.PARAMETER;
import bsc.sdk.kernel.modules.api.QoS;
import bsc.sdk.kernel.modules.api.SCHEDULE;
import bsc.sdk.kernel.modules.api.ALVAZO;
import bsc.sdk.kernel.modules.api.TIMER;
import bsc.sdk.kernel.modules.api.USERCONFIG;
import bsc.sdk.kernel.modules.api.USERMANAGEMENT;
import bsc.sdk.kernel.modules.api.VOICECONTROL;
import bsc.sdk.kernel.modules.idpool.IdPoolManager;
import bsc.sdk.kernel.modules.io.TransmissionManager;

import com.daldalix.model.client.connection.module.ConnectionModule;
import com.daldalix.model.client.session.PersistentSessionManager;
import com.daldalix.model.device3.DeviceRepositoryImpl;
import com.daldalix.model.messages.UserMessageRepository;
import com.daldalix.model.messages.UserMessageRepositoryImpl;
import com.daldalix.support.LogUtil;

import io.reactivex.functions.Function;

import net.engio.mbassy.bus.publication.SyncAsyncPostCommand;
import net.engio.mbassy.listener.Handler;

@IApplicationKernel.KernelSettings(
    staticModules = {IdPoolManager.class, CORE.class, ConnectionModule.class, PersistentSessionManager.class, TransmissionManager.class})
public class DiscoveryKernel extends BasicApiKernel {
    
    // Maps a source or ident string to the client owning that connection; every handler goes
    // through getHandler, and a null result means the message is ignored.
    private final Function<String, ServerClient> connectionLookup;

    DiscoveryKernel(Function<String, ServerClient> connectionLookup) {
        // These extension module classes are passed to the superclass in addition to the static
        // modules in the annotation; hasModule checks for them later.
        super(ALEXA.class, BSC.class, CAMERA.class, CONNECTIONS.class, HEATER.class,
            HISTORY.class, M2M.class, QoS.class, ALVAZO.class, TIMER.class, USERCONFIG.class,
            USERMANAGEMENT.class, OBJECT_TAG.class, PARAMETER.class, VOICECONTROL.class,
            MESSAGE.class, SCHEDULE.class);
        this.connectionLookup = connectionLookup;
    }

    // The reactive Function.apply declares a checked Exception, so a failing lookup is rethrown
    // unchecked and escapes the calling handler instead of being treated like a null result.
    private ServerClient getHandler(String ident) {
        try {
            return connectionLookup.apply(ident);
        } catch(Exception ignore) {
            throw new RuntimeException(ignore);
        }
    }

    /**
     * Handles AddMetaInformations, adds the product identifier to the caps
     */
    @Handler
    protected void addProductMetaInfo(AddMetaInformations addMetaInformations) {
        // The cast assumes every AddMetaInformations carries a Caps object; any other payload type
        // throws ClassCastException here.
        AMetaInformation object = (Caps) addMetaInformations.getObject();
        object.addMetaInformation("BSC->PRODUCT", "10004");
        // Setting the object back makes the message carry the caps with the added product entry.
        addMetaInformations.setObject(object);
    }

    @Handler
    protected void onDebug(Debug debug) {
        LogUtil.printTimestamp();
        // The log line comes before the lookup, so errors for unknown idents are still printed.
        System.out.println("DEBUG error for "+debug.getIdent()+": "+debug.getObject().toString());

        ServerClient handler = getHandler(debug.getIdent());
        if(handler != null) {
            // The debug payload is assumed to be an ErrorType; another type would fail this cast.
            handler.handleError(((Enumerations.ErrorType) debug.getObject()));
        }
    }

    @Handler
    protected void onObjectUpdated(ObjectUpdated objectUpdated) {
        ServerClient handler = getHandler(objectUpdated.getSource());

        LogUtil.printTimestamp();

        if(handler != null) {
            // Activity is refreshed before the update is handled, so any update counts as a sign
            // that the connection is alive.
            handler.refreshLastActivity();
            handler.handleObjectUpdate(objectUpdated.getObject());
        }
    }

    @Handler
    protected void onReceivedMisc(ReceivedMisc receivedMisc) {
        LogUtil.printTimestamp();

        ServerClient handler = getHandler(receivedMisc.getSource());

        if(handler == null) {
            // no handler is registered for this source
            return;
        }
        // Activity is refreshed before type dispatch, so even unrecognised misc objects count as
        // activity.
        handler.refreshLastActivity();

        // The first matching instanceof branch wins. Every branch except UserMessageCount and the
        // unknown-type fallback sets an OkResult.
        if (receivedMisc.getObject() instanceof DeviceDeleted) {
            ((DeviceRepositoryImpl) handler.getDeviceRepository())
                .removeEntry(((DeviceDeleted) receivedMisc.getObject()).getDeviceID());

            // confirm the receipt of this message
            receivedMisc.setResult(new OkResult());

        } else if (receivedMisc.getObject() instanceof DeviceDiscovered) {
            // Discovered devices go through the repository interface, while the deletion, group
            // and info branches cast to DeviceRepositoryImpl.
            handler.getDeviceRepository().addDiscovered((DeviceDiscovered) receivedMisc.getObject());

            // confirm the receipt of this message
            receivedMisc.setResult(new OkResult());

        } else if (receivedMisc.getObject() instanceof GroupDeleted) {
            ((DeviceRepositoryImpl) handler.getDeviceRepository()).removeGroupById(((GroupDeleted) receivedMisc.getObject()).getGroupID());

            // confirm the receipt of this message
            receivedMisc.setResult(new OkResult());
        } else if (receivedMisc.getObject() instanceof DeviceInfo) {
            ((DeviceRepositoryImpl) handler.getDeviceRepository()).updateDeviceInfo((DeviceInfo) receivedMisc.getObject());

            // confirm the receipt of this message
            receivedMisc.setResult(new OkResult());
        } else if (receivedMisc.getObject() instanceof ApiTokenContainer) {
            handler.handleApiTokens((ApiTokenContainer) receivedMisc.getObject());

            // confirm the receipt of this message
            receivedMisc.setResult(new OkResult());
        } else if (receivedMisc.getObject() instanceof Ping) {
            // confirm the receipt of this message
            receivedMisc.setResult(new OkResult());

        } else if (receivedMisc.getObject() instanceof UserMessageCount) {
            UserMessageRepository repository = handler.getUserMessageRepository();
            // The new count is applied only when the repository is the concrete implementation;
            // any other repository ignores it.
            if (repository instanceof UserMessageRepositoryImpl) {
                ((UserMessageRepositoryImpl) repository).onCountChanged((UserMessageCount) receivedMisc.getObject());
            }

        } else if (receivedMisc.getObject() instanceof ObjectContainer) {
            // Each contained object is handled like a single ObjectUpdated. One OkResult then
            // confirms the whole container.
            for(IIdentifiableApiObject object : ((ObjectContainer) receivedMisc.getObject()).getObjects()) {
                handler.handleObjectUpdate(object);
            }
            // confirm the receipt of this message
            receivedMisc.setResult(new OkResult());
        } else {
            // Unknown payloads are only logged and get no result.
            logger.error(
                "Kernel received unknown misc object of class: " + receivedMisc.getObject()
                    .getClass().getCanonicalName());
        }
    }

    @Handler
    protected void onReceivedResult(ReceivedResult receivedResult) {
        LogUtil.printTimestamp();
        // The transmission result is dereferenced for logging before the client lookup, regardless
        // of whether a client exists.
        System.out.println("transmissionResultReceived for " + receivedResult.getSource()+": "+receivedResult.getTransmission().getResult().getResultType());
        ServerClient handler = getHandler(receivedResult.getSource());

        if(handler != null) {
            handler.refreshLastActivity();
            handler.handleReceivedResult(receivedResult);
        }
    }

    @Handler
    protected void onTransceiverState(TransceiverState transceiverState) {
        LogUtil.printTimestamp();
        System.out.println("Connection state for " + transceiverState.getSource() + " changed to: " + transceiverState.getState());
        // State changes are forwarded without refreshing last activity, unlike updates and
        // results.
        ServerClient handler = getHandler(transceiverState.getSource());

        if(handler != null) {
            handler.handleTransceiverState(transceiverState);
        }
    }

    <T extends IApiExtensionModule> boolean hasModule(Class<T> moduleType) {
        // Lookup is by exact class key in kernelModules, so only a registered module class returns
        // true.
        return kernelModules.containsKey(moduleType);
    }

    @Override
    @Handler
    protected void handleTransceiverException(TransceiverExceptionOccurred transceiverExceptionOccurred) {
        LogUtil.printTimestamp();
        System.out.println("Connection error for "+transceiverExceptionOccurred.getSource()+": "+transceiverExceptionOccurred.getException().getErrorType());

        ServerClient handler = getHandler(transceiverExceptionOccurred.getSource());

        if (handler != null) {
            // These three error types concern the user session and are passed on as an ErrorType.
            // Every other type becomes a generic connection error flagged with true.
            switch (transceiverExceptionOccurred.getException().getErrorType()) {
                case USER_ALREADY_CONNECTED:
                case NO_SUCH_USER:
                case NOT_AUTHENTICATED:
                    handler.handleError(transceiverExceptionOccurred.getException().getErrorType());
                    break;
                default:
                    // everything else is treated as normal connection error
                    handler.notifyConnectionError(true);
                    break;
            }
        }
    }

    public void sendKernelMessage(KernelMessage message) {
        LogUtil.printTimestamp();
        // now() publishes synchronously, so all handlers have run on the calling thread before
        // this method returns.
        postKernelMessage(message).now();
    }

    public void sendModuleMessage(ModuleMessage message) {
        LogUtil.printTimestamp();
        postKernelMessage(message).now();
    }

    @Override
    protected SyncAsyncPostCommand<Object> postKernelMessage(Object object) {
        // Delegates unchanged to the superclass; both send methods use it with now().
        return super.postKernelMessage(object);
    }
}
