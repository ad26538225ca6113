/*
 * Loads device definitions and gateways from catalogue folders and answers lookups on them. Once
 * the catalogue signals readiness, reload parses each subfolder's metadata.json with Gson, first
 * in the devices directory into definitions and then in the bundles directory into gateways,
 * because each gateway's devices are linked to definitions by id during the second step. Each
 * result is built in a fresh map and swapped in at the end, and pushStatus reports the outcome.
 */
package com.daldalix.model.device;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.util.Log;

import com.daldalix.model.CatalogueManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EBean(scope = EBean.Scope.Singleton)
public class DeviceRepositoryImpl implements DeviceRepository {

    /**
     * Each catalogue subfolder must hold this file; folders without it are skipped.
     */
    private static final String METADATA_FILE = "metadata.json";
    /**
     * A definitions subfolder with this name becomes the fallback from getUnknownDefinition and is
     * kept out of the id and index lookups.
     */
    private static final String UNKNOWN_DEFINITION_ID = "_unknown";

    private final Map<String, Gateway> gatewaysById = new HashMap<>();
    private final Map<String, DeviceDefinition> definitionsById = new HashMap<>();
    private final SparseArray<DeviceDefinition> definitionsByIndex = new SparseArray<>();

    /**
     * A CompletableSubject keeps only its first terminal signal, so the first finished or failed
     * reload decides it and later reloads leave it unchanged.
     */
    private CompletableSubject pushStatus = CompletableSubject.create();

    @Bean
    CatalogueManager folders;
    private DeviceDefinition unknownDefinition;

    private static class FolderEntry<T> {

        private final File folder;
        private final String id;
        private final T content;

        /**
         * The subfolder's name becomes the entry id, and content is that folder's metadata.json
         * parsed as cls.
         */
        FolderEntry(File folder, Gson gson, Class<T> cls) throws FileNotFoundException {
            this.folder = folder;
            this.id = folder.getName();
            File metadata = new File(folder, METADATA_FILE);
            this.content = gson.fromJson(new FileReader(metadata), cls);
        }
    }

    /**
     * One entry per child of folder; a child whose metadata cannot be opened or parsed is logged
     * and left out, so one broken folder does not stop the load.
     */
    private <T> List<FolderEntry<T>> loadFolders(File folder, Gson gson, Class<T> cls) throws FileNotFoundException {
        File[] folders = folder.listFiles();
        List<FolderEntry<T>> entries = new ArrayList<>(folders.length);
        for (File f : folders) {
            try {
                entries.add(new FolderEntry<T>(f, gson, cls));
            } catch (Exception e) {
                Log.warn(e, "Creation of entry holder for folder " + f.getAbsolutePath() + " failed - ignoring!");
            }
        }
        return entries;
    }

    private void loadGateways(List<FolderEntry<GatewayImpl>> types) {
        synchronized (gatewaysById) {
            Map<String, Gateway> gateways = new HashMap<>();
            for (FolderEntry<GatewayImpl> type : types) {
                // Gives the gateway its folder so its image lookups resolve there, and sets its id
                // from the folder name, replacing any id read from the JSON.
                type.content.setFolder(type.folder);
                type.content.setId(type.id);

                gateways.put(type.content.getId(), type.content);
                // Index is the device's position in this gateway's list, starting at 0; a device
                // id with no loaded definition gets a null definition.
                int index = 0;
                for (Device2 device : type.content.getDevices()) {
                    DeviceImpl d = (DeviceImpl) device;
                    d.setGateway(type.content);
                    d.setIndex(index++);
                    d.setDefinition(definitionsById.get(device.getId()));
                }
            }

            // getGateways and findGateway synchronize on this, which reload holds for its whole
            // run, so they never see the map between clear and putAll.
            gatewaysById.clear();
            gatewaysById.putAll(gateways);
        }
    }

    private void loadDefinitions(List<FolderEntry<CatalogueEntry>> types) {
        synchronized (definitionsById) {
            // Index entries are cleared and refilled in place; when two definitions list the same
            // index, the one processed later in folder listing order wins.
            definitionsByIndex.clear();
            Map<String, DeviceDefinition> defs = new HashMap<>();
            for (FolderEntry<CatalogueEntry> type : types) {
                type.content.setFolder(type.folder);
                type.content.setId(type.id);
                if (UNKNOWN_DEFINITION_ID.equals(type.id)) {
                    unknownDefinition = type.content;
                } else {
                    defs.put(type.id, type.content);
                    for (int index : type.content.getDeviceIndices()) {
                        definitionsByIndex.put(index, type.content);
                    }
                }
            }
            definitionsById.clear();
            definitionsById.putAll(defs);
        }
    }

    @NonNull
    @Override
    public synchronized Collection<Gateway> getGateways() {
        return gatewaysById.values();
    }

    @NonNull
    @Override
    public DeviceDefinition getUnknownDefinition() {
        // Stays null until a loaded definitions folder has the name UNKNOWN_DEFINITION_ID.
        return unknownDefinition;
    }

    @Nullable
    @Override
    public DeviceDefinition findDefinition(String id) {
        return definitionsById.get(id);
    }

    @NonNull
    @Override
    public Collection<DeviceDefinition> getDefinitions() {
        return definitionsById.values();
    }

    @Nullable
    @Override
    public DeviceDefinition getDefinitionByIndex(int index) {
        // Null for an index that no definition lists in getDeviceIndices.
        return definitionsByIndex.get(index);
    }

    @Override
    public Completable getPushStatus() {
        return pushStatus;
    }

    @Nullable
    @Override
    public synchronized Gateway findGateway(String id) {
        return gatewaysById.get(id);
    }

    @Override
    public boolean hasDefinition(String id) {
        return definitionsById.containsKey(id);
    }

    @Background
    void reload() {
        // Holding this for the whole load keeps two reloads from overlapping and blocks the
        // synchronized gateway getters until both maps are replaced.
        synchronized (this) {
            try {
                // The two adapters make Gson build DeviceImpl objects for Device2 list elements
                // and build CatalogueEntry objects through its own deserializer.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Device2.class, DeviceImpl.JSON_DESERIALIZER)
                        .registerTypeAdapter(CatalogueEntry.class, CatalogueEntry.JSON_DESERIALIZER)
                        .create();
                loadDefinitions(loadFolders(folders.getDevicesDir(), gson, CatalogueEntry.class));
                loadGateways(loadFolders(folders.getBundlesDir(), gson, GatewayImpl.class));
                pushStatus.onComplete();
            } catch (Exception e) {
                Log.error(e);
                pushStatus.onError(e);
            }
        }
    }

    @AfterInject
    void scheduleReload() {
        // Runs reload when the catalogue readiness source signals; AndroidDeviceRepository
        // overrides reload so this work runs on a background task.
        folders.getReadiness().subscribe(this::reload);
    }
}
