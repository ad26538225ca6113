package com.daldalix.support;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper methods for reading values from dictionaries and assets.
 */
public class PlistUtils {

    /**
     * Reads a text file from the assets and returns its content as a string.
     *
     * @param context the current Context.
     * @param fileName the name of the file.
     * @return the content, or null if the file could not be read.
     */
    public static String readAssetText(Context context, String fileName) {
        String value;
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            // available() serves as the file size and a single read fills the buffer; any
            // exception yields null.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            value = new String(buffer, "UTF-8");
        } catch (Exception e) {
            value = null;
        }
        return value;
    }



    /**
     * Gets a value from a dictionary.
     *
     * @param dict the dictionary.
     * @param key the key.
     * @param f the function that applies for the ending result.
     * @param <T> the type parameter.
     * @return the value.
     */
    @Nullable
    private static <T> T extractValue(JsonObject dict, String key, Function<JsonElement, T> f) {
        JsonElement element = dict.get(key);
        // Missing keys and the null element type both map to null, not to an exception.
        if (element == null || element instanceof JsonNull) {
            return null;
        }
        try {
            return f.apply(element);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Gets an integer array from a dictionary.
     *
     * @param dict the dictionary.
     * @param key the key.
     * @return the integer array.
     */
    @Nullable
    public static int[] getIntArray(JsonObject dict, String key) {
        JsonElement element = dict.get(key);
        if (element == null || element instanceof JsonNull || !element.isJsonArray()) {
            return null;
        }
        JsonArray array = element.getAsJsonArray();
        int[] result = new int[array.size()];
        for (int i = 0; i < result.length; i++) {
            JsonElement el = array.get(i);
            // One non-primitive entry makes the whole result null rather than a partial array.
            if (el == null || el instanceof JsonNull || !el.isJsonPrimitive()) {
                return null;
            }
            result[i] = el.getAsInt();
        }
        return result;
    }


    /**
     * Gets an integer array from a dictionary. If an element is not an array, but a value,
     * an array that contains one element (the value), is returned.
     *
     * @param dict the dictionary.
     * @param key the key.
     * @return the integer array.
     */
    @Nullable
    public static int[] getIntArrayLenient(JsonObject dict, String key) {

        JsonElement element = dict.get(key);

        if (element == null || element instanceof JsonNull) {
            return null;
        } else if (element.isJsonPrimitive()) {
            try {
                return new int[] { element.getAsInt() };
            } catch (RuntimeException e) {
                return null;
            }
        } else if (element.isJsonArray()) {
            try {
                JsonArray array = element.getAsJsonArray();
                final int[] result = new int[array.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = array.get(i).getAsInt();
                }
                return result;
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }


    /**
     * Gets an integer from a dictionary.
     *
     * @param dict the dictionary.
     * @param key the key.
     * @return the integer.
     */
    @Nullable
    public static Integer getInteger(JsonObject dict, String key) {
        return extractValue(dict, key, JsonElement::getAsInt);
    }


    /**
     * Gets a string from a dictionary.
     *
     * @param dict the dictionary.
     * @param key the key.
     * @return the string.
     */
    @Nullable
    public static String getString(JsonObject dict, String key) {
        return extractValue(dict, key, JsonElement::getAsString);
    }


    /**
     * Gets a string array from a dictionary.
     *
     * @param dict the dictionary.
     * @param key the key.
     * @return the string array.
     */
    @Nullable
    public static String[] getStringArray(JsonObject dict, String key) {
        JsonElement element = dict.get(key);
        if (element == null || element instanceof JsonNull || !element.isJsonArray()) {
            return null;
        }
        JsonArray array = element.getAsJsonArray();
        final String[] result = new String[array.size()];
        for (int i = 0; i < result.length; i++) {
            JsonElement el = array.get(i);
            if (el == null || el instanceof JsonNull || !el.isJsonPrimitive()) {
                return null;
            }
            result[i] = el.getAsString();
        }
        return result;
    }


    /**
     * Builds the JSON payload for a control command.
     * @param actor Variable that carries a bit of the JSON payload
     * @param status new status
     * @param cmd the command
     * @param devID Device ID
     * @return the JSON payload.
     */
    public String buildPayload(String actor, String status, String cmd, String devID) {
        // The first four characters of cmd are the prefix and the rest is the code, so cmd must be
        // at least four characters long or substring throws. Example: prefix "ABCD" with status
        // "1", device "dev" and code "XY" gives "ABCD1:dev@XY".
        String code = cmd.substring(4, (cmd.length()));
        String prefix = cmd.substring(0, 4);
        String suffix = ":";
        String command_message = (prefix + status + suffix).concat(devID.concat("@" + code));
        Map<String, Object> node = new HashMap<>();
        Map<String, Object> file = new HashMap<>();
        file.put("a", actor);
        file.put("v", command_message);
        file.put("d", "");
        node.put("t", 1);
        node.put("v", 3);
        node.put("d", file);
        return new Gson().toJson(node).toString();
    }
}
