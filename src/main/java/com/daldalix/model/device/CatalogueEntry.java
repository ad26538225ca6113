package com.daldalix.model.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.support.PlistUtils;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import logging.util.Log;

/**
 * Catalogue device definition built from JSON by JSON_DESERIALIZER; image files are looked up
 * lazily by name through findImage.
 */
public class CatalogueEntry extends AbstractFileHolder implements DeviceDefinition {
    /**
     * Read once when the class loads, so a later change of the default locale does not affect
     * which localized texts are picked.
     */
    private static String LANGUAGE = Locale.getDefault().getLanguage().toString().toLowerCase();

    static final JsonDeserializer<CatalogueEntry> JSON_DESERIALIZER = (json, typeOfT, context) -> fromJson(json, typeOfT, context);

    private static CatalogueEntry fromJson(JsonElement json,
                                           Type t,
                                           JsonDeserializationContext ctx) {
        CatalogueEntry catalogueEntry = new CatalogueEntry();
        JsonObject object = json.getAsJsonObject();
        // company_name and alvazo.type are required; a missing key makes get return null and the
        // chained call throws.
        catalogueEntry.companyName = object.get("company_name").getAsString();
        catalogueEntry.display = PlistUtils.getString(object, "display");
        catalogueEntry.productionDate = PlistUtils.getString(object, "production_date");

        JsonObject alvaZo = object.getAsJsonObject("alvazo");
        catalogueEntry.telnevexIds = PlistUtils.getIntArray(alvaZo, "telnevex_id");
        // An absent telnevex_id list becomes an empty array so getDeviceIndices never returns null.
        if (catalogueEntry.telnevexIds == null) catalogueEntry.telnevexIds = new int[0];

        catalogueEntry.signals = PlistUtils.getStringArray(alvaZo, "signals");
        // Entries without signals get the single signal "default".
        if (catalogueEntry.signals == null) catalogueEntry.signals = new String[]{"default"};

        // The JSON type is upper-cased to match the DeviceKind constant names, e.g. "switch"
        // becomes SWITCH; an unknown value makes valueOf throw.
        catalogueEntry.type = DeviceKind.valueOf(alvaZo.get("type").getAsString().toUpperCase(Locale.ROOT));
        catalogueEntry.sensorName = PlistUtils.getString(alvaZo, "sensor_name");
        catalogueEntry.sensorType = PlistUtils.getString(alvaZo, "sensor_type");

        // Texts in the device language are preferred, English is the fallback
        JsonObject localized = object.getAsJsonObject("localized_content");
        // localized_content is required; each localized block must contain "name", while the other
        // texts may be absent.
        Set<Map.Entry<String, JsonElement>> entries = localized.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            if (entry.getKey().toLowerCase().equals(LANGUAGE)) {
                JsonObject locale = entry.getValue().getAsJsonObject();
                catalogueEntry.name = locale.get("name").getAsString();
                catalogueEntry.testSensorText = PlistUtils.getString(locale, "test_sensor_text");
                catalogueEntry.identifySensorText = PlistUtils.getString(locale, "identify_sensor_text");
                catalogueEntry.prepareActorText = PlistUtils.getString(locale, "prepare_actor_text");
                catalogueEntry.identifyActorText = PlistUtils.getString(locale, "identify_actor_text");

                return catalogueEntry;
            }
        }

        // Reached only when no key matches the device language.
        for (Map.Entry<String, JsonElement> entry : entries) {
            if (entry.getKey().toLowerCase().equals("en")) {
                JsonObject locale = entry.getValue().getAsJsonObject();
                catalogueEntry.name = locale.get("name").getAsString();
                catalogueEntry.testSensorText = PlistUtils.getString(locale, "test_sensor_text");
                catalogueEntry.identifySensorText = PlistUtils.getString(locale, "identify_sensor_text");
                catalogueEntry.prepareActorText = PlistUtils.getString(locale, "prepare_actor_text");
                catalogueEntry.identifyActorText = PlistUtils.getString(locale, "identify_actor_text");

                return catalogueEntry;
            }
        }

        // With neither the device language nor English present, the entry is still returned, but
        // name and the localized texts stay null.
        Log.error("Error deserializing Catalogue content!");
        return catalogueEntry;
    }

    private String companyName;
    private String display;
    private String productionDate;
    private int[] telnevexIds;
    private String[] signals;
    private DeviceKind type;
    private String sensorName;
    private String sensorType;
    private String name;
    private String testSensorText;
    private String identifySensorText;
    private String prepareActorText;
    private String identifyActorText;
    private String referenceId;
    private int timeout;
    private boolean enabled;
    private File[] images;

    /**
     * Transient so the cached lookups are not serialized and are resolved again after
     * deserialization.
     */
    private transient File imageFile;
    private transient File iconFile;

    @Override
    @NonNull
    public String[] getAliases() {
        return new String[0];
    }

    @Override
    public String getSubtitle() {
        return prepareActorText;
    }

    @Override
    public File getDirectory() {
        // A null result is not cached, so the lookup is retried on each call until an icon exists.
        if (iconFile == null) iconFile = findImage("icon");
        return iconFile;
    }

    @Override
    public File getFolder() {
        if (imageFile == null) imageFile = findImage("image");
        // Falls back to the first numbered image when there is no plain "image".
        if (imageFile == null) imageFile = findImage("image_0");

        return imageFile;
    }

    @Override
    public File[] getImageFiles() {
        // Computed once; an empty result is also cached, so images added later are not picked up.
        if (images != null) return images;

        // Collects image_0, image_1, ... until the first missing one
        List<File> files = new ArrayList<>(2);
        // Stops at the first gap: with image_0 and image_2 present only image_0 is returned.
        while (true) {
            File imgFile = findImage("image_" + files.size());
            if (imgFile == null) break;
            files.add(imgFile);
        }

        images = files.toArray(new File[files.size()]);
        return images;
    }

    @Nullable
    @Override
    public String getCategory() {
        return productionDate;
    }

    @Override
    public String getDescription() {
        return companyName;
    }

    @Override
    public String getLabel() {
        return identifySensorText;
    }

    @NonNull
    @Override
    public int[] getDeviceIndices() {
        return telnevexIds;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getReferenceId() {
        return referenceId;
    }

    @Nullable
    @Override
    public String getSensorName() {
        return sensorName;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public DeviceKind getType() {
        return type;
    }

    @Override
    public boolean isInstallable() {
        return enabled;
    }

    @Nullable
    @Override
    public String getSensorKind() {
        return display;
    }
    @Override
    public String getIconPath() {
        return testSensorText;
    }

    @Override
    public String getSerialNumber() {
        return identifyActorText;
    }

    /**
     * Package-private; referenceId is not read from JSON and stays null until this is called.
     */
    void setId(String target) {
        this.referenceId = target;
    }

    @Nullable
    @Override
    public String getTechnicalName() {
        return sensorType;
    }
}
