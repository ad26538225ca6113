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

    /** The client record: its URI, session key and user. */
    ClientConfig createClientConfig(String userId, String user, String serverId);

    GroupInfo createGroupRecord(String serverId, String label, int port, String user);

    ReferenceHolder createDeviceRecord(String serverId, String user, String password, String messageId, String messageBody);

    /** The condition collection record: its URI, its client's URI and its name. */
    ConditionCollectionEntity createEntity(String userId, String user, String serverId);

    List<GroupInfo> findEntriesByIds(List<String> ids);

    List<ConditionCollectionEntity> getConditionCollections(String userId);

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

    /** The timer record: its URI, its client's URI, name and device ID. */
    TimerData createTimerData(String id, String household, String sender, String contactId);

    IMetaInformation getMetaInformation(String messageId);

    List<ReferenceHolder> listForUser(String userId);

    List<UserMessageEntity> listMessages(String str1);

    List<ClientConfig> listAll();

    List<ClientConfig> findAllByIds(List<String> ids);
}
