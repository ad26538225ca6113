package com.daldalix.model;

import android.content.Context;

import com.daldalix.model.client.api.AppEnvironment;
import com.daldalix.model.client.api.ClientConnectionManager;
import com.daldalix.model.client.api.ClientRegistry;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.client.ui.ProfileRegistry;
import com.daldalix.model.clientsdk.db.AppDbManager;
import com.daldalix.model.device.DeviceRepository;
import com.daldalix.model.device.DeviceRepositoryImpl;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.ui.GridConfig;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

/**
 * Singleton which holds the models of the application. Getters of the
 * parts created during initialization wait until it has finished.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppModel {

    /**
     * Android application context
     */
    @RootContext
    Context context;

    /**
     * Currently active catalogue
     */
    private AppEnvironment catalogue;

    @Bean CatalogueManager localModel;

    /**
     * Data store of the devices
     */
    @Bean(DeviceRepositoryImpl.class)
    DeviceRepository dataStore;

    /**
     * Room controller
     */
    private ProfileRegistry roomController;

    /**
     * Connection manager of the client registry
     */
    private ClientConnectionManager catalogueInfo;

    @Bean GridConfig uiModule;

    /**
     * Creation time of this model (ms)
     */
    private volatile long startTime = System.currentTimeMillis();

    /**
     * Counted down only once the data store's push status completes or fails; until then
     * getDataStore, getCatalogueInfo and getRoomController block.
     */
    private final CountDownLatch initLatch = new CountDownLatch(1);

    protected AppModel() {
        super();
    }

    /**
     * On interrupt the wait ends early and the interrupt is only reported, so the caller may get
     * fields that are still null.
     */
    private void awaitInitialization() {
        try {

            initLatch.await();

        } catch (InterruptedException ie) {
            Timber.w(ie, "Interrupted while awaiting initialization");
        }
    }

    /**
     * @return the current catalogue, created if missing or disposed
     */
    public synchronized AppEnvironment getCatalogue() {
        return ensureCatalogue(true);
    }

    /**
     * With create false this never builds a catalogue, but it still returns null in place of a
     * disposed one.
     */
    public synchronized AppEnvironment ensureCatalogue(boolean create) {

        // A disposed catalogue is replaced on request, so a caller of getCatalogue always receives
        // a usable instance.
        if (create && (catalogue == null || catalogue.isDisposed())) {
            // create new catalogue instance
            catalogue = ContextAwareNetworkMonitor.create(context);
        }
        //in every case ensure that disposed
        //catalogues are not returned
        if (catalogue != null && catalogue.isDisposed())
            catalogue = null;

        return catalogue;
    }

    /**
     * @return local model, does not wait for initialization
     */
    public CatalogueManager getLocalModel() {
        // May be used before initialize finishes, so it must not depend on anything initialize
        // sets up.
        return localModel;
    }

    /**
     * Returns the data store,
     * waiting for initialization
     * @return data store
     */
    public DeviceRepository getDataStore() {
        awaitInitialization();
        return dataStore;
    }

    /**
     * Returns the connection manager,
     * waiting for initialization
     * @return connection manager
     */
    public ClientConnectionManager getCatalogueInfo() {
        awaitInitialization();
        return catalogueInfo;
    }

    /**
     * Returns the room controller, waiting for
     * initialization
     * @return controller
     */
    public ProfileRegistry getRoomController() {
        awaitInitialization();
        return roomController;
    }

    /**
     * Returns the grid configuration,
     * does not wait for initialization
     * @return configuration instance
     */
    public GridConfig getUiModule() {
        return uiModule;
    }

    /**
     * Sets up the client registry and its controllers
     */
    @AfterInject
    @Background
    void initialize() {

        try {

            // The connection handler and network state have to be set on ClientManager before
            // getInstance is called here.
            ClientManager.setConnectionHandler(AppDbManager.getInstance(context));

            ClientManager.setNetworkState(getCatalogue());

            ClientRegistry center = ClientManager.getInstance();

            // Both fields are assigned before the latch is released in the finally block, so the
            // waiting getters see them set.
            roomController = new ProfileRegistry(center, context);

            catalogueInfo = center.getConnectionManager();

            // Called after the controllers are created, with the same catalogue that was handed to
            // setNetworkState, unless it was disposed in between.
            center.initialize(getCatalogue());

            long duration = System.currentTimeMillis();

        } finally {
            //release the waiting getters once the data store is ready,
            //also when that fails
            dataStore.getPushStatus().subscribe(new LoggingCompletableObserver("initialize-hardware-catalogue",
                    initLatch::countDown, initializationError -> initLatch.countDown()));
        }
    }
}
