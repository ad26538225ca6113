package com.daldalix.model.client.api;

import bsc.api.IMetaInformation;
import bsc.api.modules.message.model.container.UserMessageContainer;

import com.daldalix.model.clientsdk.db.ConditionCollectionEntity;
import com.daldalix.model.clientsdk.db.UserMessageEntity;
import com.daldalix.model.connection.ClientConfig;
import com.daldalix.model.device.base.GroupInfo;
import com.daldalix.model.device.base.ReferenceHolder;
import com.daldalix.model.device.base.ReferencedDevice;
import com.daldalix.model.timer.TimerData;

import java.util.List;

/**
 * Persistence lookups and inserts; most queries are keyed by user ID together with server ID.
 */
public interface MessageDatabase {
    List<ReferencedDevice> listContacts(String clientId);

    ClientConfig findAccount(String userId, String user, String serverId);

    GroupInfo addAccount(String serverId, String label, int port, String user);

    ReferenceHolder createSubscription(String serverId, String user, String password, String messageId, String messageBody);

    ConditionCollectionEntity findUser(String userId, String user, String serverId);

    List<GroupInfo> findEntriesByIds(List<String> ids);

    List<ConditionCollectionEntity> listEntries(String userId);

    ReferenceHolder findEntry(String key);

    ClientConfig findAccountById(String accountId);

    /**
     * Nearly all arguments are strings, so a swapped order will still compile.
     */
    UserMessageEntity createMessage(String deviceId, String message, String type, String deviceType, UserMessageContainer.MESSAGE_TYPES date, long expiresAtMillis, boolean isRead);

    ClientSettingsStore getCache();

    void deleteEntry(String id);

    /**
     * Meta information is stored and read back by message ID; see getMetaInformation.
     */
    void setMetaInformation(String messageId, IMetaInformation metaInformation);

    ReferencedDevice addRecord(String userId, String serverId, String deviceId, String user, String password, String messageId);

    List<ReferenceHolder> findByIds(List<String> ids);

    List<GroupInfo> listByOwner(String userId);

    GroupInfo findOwner(String groupId);

    List<TimerData> listJoined(String str1);

    TimerData findRecord(String id, String household, String sender, String contactId);

    IMetaInformation getMetaInformation(String messageId);

    List<ReferenceHolder> listForUser(String userId);

    List<UserMessageEntity> listMessages(String str1);

    List<ClientConfig> listAll();

    List<ClientConfig> findAllByIds(List<String> ids);

    // The records under the names the model creates and reads them by.

    /** The condition collection record: its URI, its client's URI and its name. */
    default ConditionCollectionEntity createEntity(String uri, String clientUri, String name) {
        return findUser(uri, clientUri, name);
    }

    default List<ConditionCollectionEntity> getConditionCollections(String clientUri) {
        return listEntries(clientUri);
    }

    /** The client record: its URI, session key and user. */
    default ClientConfig createClientConfig(String uri, String sessionKey, String user) {
        return findAccount(uri, sessionKey, user);
    }

    /** The timer record: its URI, its client's URI, name and device ID. */
    default TimerData createTimerData(String uri, String clientUri, String name, String deviceId) {
        return findRecord(uri, clientUri, name, deviceId);
    }
}
