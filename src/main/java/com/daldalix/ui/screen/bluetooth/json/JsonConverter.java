package com.daldalix.ui.screen.bluetooth.json;

import b.c.e.f_2;
import b.c.e.v;

import i.a.a.q;

import java.lang.reflect.Type;

@q(scope = q.a_2.Singleton)
public class JsonConverter {
    private final f_2 gson = new f_2();

    public <T> T fromJson(String json, Class<T> adapter) {
        return gson.n(json, adapter);
    }

    /**
     * Like fromJson but with a full Type, so generic targets keep their type arguments.
     */
    public <T> T fromJsonType(String json, Type adapter) {
        // null input is parsed as empty text
        if (json == null) {
            json = "";
        }
        try {
            return gson.o(json, adapter);
        } catch (v e) {
            return gson.o(json, adapter);
        }
    }

    public String toJson(Object data) {
        return gson.z(data);
    }
}
