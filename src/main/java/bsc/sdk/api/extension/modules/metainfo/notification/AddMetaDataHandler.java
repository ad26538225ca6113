package bsc.sdk.api.extension.modules.metainfo.notification;

import bsc.api.Enumerations;
import bsc.api.IMetaInformation;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.metainfo.MetaInfoExtension;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

import java.util.Map;

/**
 * <strong>{@link AddMetaDataHandler} describing the {@link ANotificationExecutor} which is executed if a
 * {@link AddMetaData} is received.</strong>
 * 
 * 
 *         An {@link IMetaInformation} are extended with an additional {@link IMetaInformation}, which identifies the
 *         Object uniquely
 * 
 * @see IMetaInfoIdParser
 *
 */
public class AddMetaDataHandler extends AMetaInfoNotification<AddMetaData> {

    /**
     * <strong>AAddMetaDataNotificationExecutor enables an {@link #execute(AObjectNotificationListener, AddMetaData)},
     * which will call for a given {@link IMetaInformation} object an {@link #getExtendedMetaInfos(IMetaInformation)}
     * and use the returned value as {@link ExtendedMetaInformations}</strong>
     * 
     * 
     *
     */
    public static abstract class AAddMetaDataNotificationExecutor extends ANotificationExecutor<AddMetaData> {

        /**
         * Returns extended meta information for the given object.
         * 
         * @param meta
         *            metainformation object to get infos for.
         * @return extended meta informations
         */
        protected abstract Map<String, String> getExtendedMetaInfos(IMetaInformation meta);

        @Override
        public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData notification) {
            IMetaInformation meta = notification.getObject();

            // A null map means no extended infos, and then nothing is added for them.
            Map<String, String> metaInfos = getExtendedMetaInfos(meta);
            if (metaInfos != null) {
                meta.addMetaInformation(Enumerations.EXTENSION_ID.METAINFO.name(), metaInfos);
            }

            // The ID is added after the extended infos, so if that map also holds RESERVED_ID_KEY,
            // the generated ID is written last.
            String metaId = MetaInfoExtension.getMetaInfoID(meta);

            // Types the parser does not recognise get no ID entry.
            if (metaId != null) {
                meta.addMetaInformation(Enumerations.EXTENSION_ID.METAINFO.name(), MetaInfoExtension.RESERVED_ID_KEY,
                        metaId);
            }
        }
    }

    /**
     * Stays null until first requested, at which point getExecutor installs a default.
     */
    private static ANotificationExecutor<AddMetaData> executor;

    /**
     * Creates a new AddMetaDataHandler
     * 
     * @param environment
     *            an {@link Environment}
     */
    public AddMetaDataHandler(Environment environment) {
        super(getExecutor(), environment);
    }

    /**
     * Returns the {@link ANotificationExecutor} which is used for the {@link AddMetaData} notification.
     * 
     * @return see above
     */
    public static ANotificationExecutor<AddMetaData> getExecutor() {
        // The default supplies no extended infos and only adds the generated ID; override
        // getExtendedMetaInfos or call setExecutor to add more.
        if (executor == null) {
            executor = new AAddMetaDataNotificationExecutor() {

                @Override
                protected Map<String, String> getExtendedMetaInfos(IMetaInformation meta) {
                    return null;
                }
            };
        }
        // Setting null through setExecutor makes the next call rebuild this default.
        return executor;
    }

    /**
     * Sets the {@link ANotificationExecutor} which is used for the {@link AddMetaData} notification.
     * 
     * @param executor
     *            see above
     */
    public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
        AddMetaDataHandler.executor = executor;
    }

}
