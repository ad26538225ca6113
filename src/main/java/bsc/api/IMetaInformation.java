/*
 * Contract for string metadata stored by key, with optional sub-keys under a key, access to all
 * entries as one map, and removal of one key or every entry.
 */
package bsc.api;

import java.util.Map;

public interface IMetaInformation {

    void addMetaInformation(final String key, final String value);

    void addMetaInformation(final String key, final String subKey, final String value);

    void addMetaInformation(final String key, final Map<String, String> value);

    void clearMetaInformations();

    Map<String, String> getAllMetaInformations();

    String getMetaInformation(final String key);

    String getMetaInformation(final String key, final String subKey);

    void removeMetaInformation(final String key);
}
