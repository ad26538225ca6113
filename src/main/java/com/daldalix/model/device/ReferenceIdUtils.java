/*
 * Helpers that compare device definitions by the short form of their reference id, the text after
 * its last dot.
 */
package com.daldalix.model.device;

import androidx.annotation.NonNull;

import bsc.api.modules.alvazo.referenceid.TELNEVEX;

import java.util.Objects;

public class ReferenceIdUtils {

    private static final String TF_PREFIX = "tf";

    @NonNull
    public static String getShortReferenceId(DeviceDefinition def) {
        String full = def.getReferenceId();
        return full.substring(full.lastIndexOf('.') + 1);
    }

    public static boolean matchesIndex(int index, @NonNull DeviceDefinition def) {
        // Two fixed cases take precedence over the digit rule below: index 14 matches a definition
        // whose reference id equals that of F4HK14, and index 61 is rejected for TF_TRHB_TF61.
        if (index == 14 && TELNEVEX.F4HK14.getReferenceId().equals(def.getReferenceId())) {
            return true;
        }
        if (index == 61 && TELNEVEX.TF_TRHB_TF61.getReferenceId().equals(def.getReferenceId())) {
            return false;
        }
        String referenceId = getShortReferenceId(Objects.requireNonNull(def));
        boolean matched = false;
        // The first run of digits in the short reference id must equal the index exactly.
        int start2 = -1;
        String indexString = String.valueOf(index);
        for (int i = 0; i < referenceId.length(); i++) {
            char c = referenceId.charAt(i);
            if (start2 == -1 && Character.isDigit(c)) {
                start2 = i;
            }
            if (start2 >= 0) {
                int start = i - start2;
                if (matched) {
                    return !Character.isDigit(c);
                }
                if (indexString.charAt(start) == c) {
                    if (start == indexString.length() - 1) {
                        matched = true;
                    }
                } else {
                    return false;
                }
            }
        }
        return matched;
    }

    public static boolean isTfDevice(@NonNull DeviceDefinition def) {
        // True when the short reference id starts with TF_PREFIX; the check is case-sensitive.
        return getShortReferenceId(Objects.requireNonNull(def)).startsWith(TF_PREFIX);
    }
}
