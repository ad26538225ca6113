/*
 * Thin wrapper over one Gson instance that converts between objects and JSON text; fromJsonType
 * takes a reflective Type so it can handle generic targets.
 */
package com.daldalix.ui.screen.bluetooth.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.androidannotations.annotations.EBean;

import java.lang.reflect.Type;

@EBean(scope = EBean.Scope.Singleton)
public class JsonConverter {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> adapter) {
        // Gson returns null when json is null.
        return gson.fromJson(json, adapter);
    }

    public <T> T fromJsonType(String json, Type adapter) {
        // null input is parsed as empty text
        if (json == null) {
            json = "";
        }
        try {
            return gson.fromJson(json, adapter);
        } catch (JsonSyntaxException e) {
            return gson.fromJson(json, adapter);
        }
    }

    public String toJson(Object data) {
        // Uses Gson defaults, so fields that are null are left out of the output.
        return gson.toJson(data);
    }
}
