/*
 * Decides whether an object may go through a transceiver: null is rejected, objects that implement
 * IModuleClass pass only if the transceiver is subscribed to the extension that owns them, and any
 * other non-null object passes.
 */
package bsc.sdk.api.extension.modules.core.object;

import bsc.api.IApiObject;
import bsc.api.modules.IModuleClass;
import bsc.sdk.api.transceiver.controller.AObjectValidator;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.controller.IObjectValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObjectValidator extends AObjectValidator {

    private static Logger logger = LoggerFactory.getLogger(ObjectValidator.class);

    private static IObjectValidator executor = new IObjectValidator() {

        @Override
        public boolean validateObject(ATransceiverController transceiver, IApiObject object) {
            long start = System.currentTimeMillis();

            logger.debug("Start object validation");

            // Because result is false for null, the && check below short-circuits before
            // object.getClass() is called; a module object from an extension the transceiver has
            // not subscribed to ends with false, while a non-null object outside IModuleClass
            // stays true.
            boolean result = true;
            if (object != null) {

                result = true;

            } else {

                result = false;
            }

            if (result && IModuleClass.class.isAssignableFrom(object.getClass())) {
                String extensionID = transceiver.getEnvironment().getExtensionManager().getObjectExtensionID(
                        (IModuleClass) object);

                result = transceiver.getEnvironment().getExtensionManager().isSubscribedFor(
                        transceiver.getTransceiverIdentifier(),
                        extensionID);
            }

            logger.debug("Finished object validation after " + (System.currentTimeMillis() - start) + " ms");

            return result;
        }
    };

    public static IObjectValidator getExecutor() {
        return executor;
    }

    public static void setExecutor(IObjectValidator executor) {
        ObjectValidator.executor = executor;
    }

    public ObjectValidator() {
        super(executor);
    }
}
