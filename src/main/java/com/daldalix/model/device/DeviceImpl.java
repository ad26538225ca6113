/*
 * Device entry built from a gateway's metadata JSON: the Gson deserializer fills only id and name,
 * and DeviceRepositoryImpl later sets the gateway, list index and definition through the
 * package-private setters.
 */
package com.daldalix.model.device;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class DeviceImpl implements Device2 {
    /**
     * Registered for Device2 in DeviceRepositoryImpl.reload, so each element of a gateway's
     * devices list is created through this deserializer.
     */
    static final JsonDeserializer<Device2> JSON_DESERIALIZER =
            (json, type, context) -> deserialize(json, type, context);

    private static Device2 deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        DeviceImpl device = new DeviceImpl();
        JsonObject obj = json.getAsJsonObject();
        // Both keys must be present; a missing key makes this call fail, and loadFolders then logs
        // and skips the whole gateway folder.
        device.id = obj.get("id").getAsString();
        device.name = obj.get("name").getAsString();
        return device;
    }

    private Gateway gateway;
    private String id;
    private int index;
    private String name;
    private DeviceDefinition definition;

    @Override
    public DeviceDefinition getDefinition() {
        return this.definition;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Gateway getGateway() {
        return this.gateway;
    }

    void setGateway(Gateway g) {
        this.gateway = g;
    }

    void setIndex(int index) {
        this.index = index;
    }

    void setDefinition(DeviceDefinition definition) {
        this.definition = definition;
    }
}
