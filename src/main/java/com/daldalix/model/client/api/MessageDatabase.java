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
 * Persistence lookups and inserts; most queries are keyed by the owning client's URI.
 */
public interface MessageDatabase {
    List<ReferencedDevice> listActorContainers(String owner);

    /** The client record: its URI, session key and user. */
    ClientConfig createClientConfig(String uri, String sessionKey, String user);

    GroupInfo createGroupRecord(String uri, String clientUri, int groupId, String name);

    ReferenceHolder createDeviceRecord(String uri, String clientUri, String deviceId, String deviceType, String name);

    /** The condition collection record: its URI, its client's URI and its name. */
    ConditionCollectionEntity createConditionCollectionRecord(String uri, String clientUri, String name);

    List<GroupInfo> findGroupsByIds(List<String> ids);

    List<ConditionCollectionEntity> getConditionCollections(String owner);

    ReferenceHolder findDeviceByUri(String uri);

    ClientConfig findAccountById(String uri);

    /**
     * Nearly all arguments are strings, so a swapped order will still compile.
     */
    UserMessageEntity createMessage(String uri, String clientUri, String messageId, String message, UserMessageContainer.MESSAGE_TYPES messageType, long timestamp, boolean isRead);

    ClientSettingsStore getCache();

    void deleteMetaInformation(String objectUri);

    /**
     * Meta information is stored and read back by object URI; see getMetaInformation.
     */
    void setMetaInformation(String objectUri, IMetaInformation metaInformation);

    ReferencedDevice createActorContainerRecord(String uri, String clientUri, String deviceId, String deviceType, String name, String target);

    List<ReferenceHolder> findDevicesByUris(List<String> uris);

    List<GroupInfo> listGroups(String owner);

    GroupInfo findGroupById(String groupId);

    List<TimerData> listTimers(String owner);

    /** The timer record: its URI, its client's URI, name and device ID. */
    TimerData createTimerData(String uri, String clientUri, String name, String deviceId);

    IMetaInformation getMetaInformation(String objectUri);

    List<ReferenceHolder> listDevices(String owner);

    List<UserMessageEntity> listMessages(String clientUri);

    List<ClientConfig> listAll();

    List<ClientConfig> findAllByIds(List<String> ids);
}
