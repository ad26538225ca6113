/*
 * Maps a TYPE and STATE pair to a concrete state class and instantiates it reflectively through
 * that class's StateConfiguration constructor. The default factory keeps separate server and
 * client tables that cover all six STATE values. getDefaultFactory builds that factory lazily, and
 * setDefaultFactory replaces it. Reflection failures are logged and produce a null state, so
 * callers must handle null.
 */
package bsc.sdk.api.transceiver.state;

import bsc.sdk.api.application.server.transceiver.state.StateAuth;
import bsc.sdk.api.application.server.transceiver.state.StateDisconnect;
import bsc.sdk.api.application.server.transceiver.state.StateError;
import bsc.sdk.api.application.server.transceiver.state.StateInit;
import bsc.sdk.api.application.server.transceiver.state.StateTerminate;
import bsc.sdk.api.application.server.transceiver.state.StateWork;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

abstract public class StateFactory {

    public enum STATE {

        INIT, AUTH, WORK, ERROR, DISCONNECT, TERMINATE
    }

    public enum TYPE {

        SERVER, CLIENT
    }
    private static Logger logger = LoggerFactory.getLogger(StateFactory.class);
    private static StateFactory defaultFactory = null;

    public static StateFactory createDefaultFactory() {
        return new StateFactory() {

            // Two-level table keyed first by TYPE and then by STATE.
            private Map<TYPE, Map<STATE, Class<? extends ITransceiverState>>> classMapping = new HashMap<>();

            {
                // This runs as the anonymous factory's instance initializer, so the table is
                // filled before createState can be called.
                Map<STATE, Class<? extends ITransceiverState>> serverMapping = new HashMap<>();
                serverMapping.put(STATE.INIT, StateInit.class);
                serverMapping.put(STATE.AUTH, StateAuth.class);
                serverMapping.put(STATE.DISCONNECT, StateDisconnect.class);
                serverMapping.put(STATE.ERROR, StateError.class);
                serverMapping.put(STATE.TERMINATE, StateTerminate.class);
                serverMapping.put(STATE.WORK, StateWork.class);
                this.classMapping.put(TYPE.SERVER, serverMapping);

                Map<STATE, Class<? extends ITransceiverState>> clientMapping = new HashMap<>();
                // Client state classes share simple names with the imported server classes, so
                // they are written fully qualified.
                clientMapping.put(STATE.INIT, bsc.sdk.api.application.client.transceiver.state.StateInit.class);
                clientMapping.put(STATE.AUTH, bsc.sdk.api.application.client.transceiver.state.StateAuth.class);
                clientMapping.put(STATE.DISCONNECT, bsc.sdk.api.application.client.transceiver.state.StateDisconnect.class);
                clientMapping.put(STATE.ERROR, bsc.sdk.api.application.client.transceiver.state.StateError.class);
                clientMapping.put(STATE.TERMINATE, bsc.sdk.api.application.client.transceiver.state.StateTerminate.class);
                clientMapping.put(STATE.WORK, bsc.sdk.api.application.client.transceiver.state.StateWork.class);
                this.classMapping.put(TYPE.CLIENT, clientMapping);
            }

            @Override
            public ITransceiverState createState(StateConfiguration stateConfiguration) {
                ITransceiverState state = null;
                // A null type fails at the outer lookup, and a null state makes stateClass null.
                // Both cause a NullPointerException, which the catch clauses below do not handle.
                Class<? extends ITransceiverState> stateClass = this.classMapping.get(stateConfiguration.getType()).get(stateConfiguration.getState());
                try {
                    // Each mapped class needs a public constructor taking exactly a
                    // StateConfiguration. Exceptions thrown inside that constructor arrive wrapped
                    // in an InvocationTargetException.
                    state = stateClass.getConstructor(StateConfiguration.class).newInstance(stateConfiguration);
                } catch (NoSuchMethodException ex) {
                    logger.error(ex.getMessage(), ex);
                } catch (SecurityException ex) {
                    logger.error(ex.getMessage(), ex);
                } catch (InstantiationException ex) {
                    logger.error(ex.getMessage(), ex);
                } catch (IllegalAccessException ex) {
                    logger.error(ex.getMessage(), ex);
                } catch (IllegalArgumentException ex) {
                    logger.error(ex.getMessage(), ex);
                } catch (InvocationTargetException ex) {
                    logger.error(ex.getMessage(), ex);
                }
                // Null whenever one of the caught reflection exceptions occurred.
                return state;
            }
        };
    }

    public static StateFactory getDefaultFactory() {
        // Built on first access and kept until setDefaultFactory replaces it; passing null there
        // causes a rebuild on the next call.
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }
        return defaultFactory;
    }

    public static void setDefaultFactory(StateFactory defaultFactory) {
        StateFactory.defaultFactory = defaultFactory;
    }

    public abstract ITransceiverState createState(StateConfiguration stateConfiguration);
}
