/*
 * Opens the client database once its context is set, keeps one DAO per entity type and answers the
 * MessageDatabase calls with greenDAO queries. Every entity it creates or returns is first
 * attached to this manager, so the entity's saving setters and delete() call back into
 * insertEntity, deleteEntity and deleteMetaInformation. Meta information is stored as name/value
 * rows keyed by object URI, and one prepared query, shared under a lock, reads or removes those
 * rows. initDaos must run before any other method, because all DAO fields stay null until then.
 */
package com.daldalix.model.clientsdk.db;

import android.content.Context;

import bsc.api.IMetaInformation;
import bsc.api.basic.AMetaInformation;
import bsc.api.modules.message.model.container.UserMessageContainer;

import com.daldalix.model.client.api.ClientSettingsStore;
import com.daldalix.model.client.api.MessageDatabase;
import com.daldalix.model.connection.ClientConfig;
import com.daldalix.model.device.base.GroupInfo;
import com.daldalix.model.device.base.ReferenceHolder;
import com.daldalix.model.device.base.ReferencedDevice;
import com.daldalix.model.timer.TimerData;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;

/**
 * Manages the database holding client adapters, reactive devices, groups, actor containers, timers, conditions,
 * user messages and meta information, and attaches every loaded entity to this manager.
 */
@org.androidannotations.annotations.EBean(scope = org.androidannotations.annotations.EBean.Scope.Singleton)
public class DbManager implements MessageDatabase {

	/**
	 * AndroidAnnotations injects this, or AppDbManager sets it directly before it calls initDaos.
	 */
	@RootContext Context context;

	private ClientDaoSession daoSession;

	private ClientAdapterEntityDao clientAdapterDao;

	private ReactiveDeviceEntityDao reactiveDeviceDao;

	private ReactiveGroupEntityDao reactiveGroupDao;

	private ReactiveActorContainerEntityDao reactiveActorContainerDao;

	private ReactiveTimerEntityDao reactiveTimerDao;

	private ConditionCollectionEntityDao conditionCollectionDao;

	private UserMessageEntityDao userMessageDao;

	private MetaInfoEntityDao metaInfoDao;

	/**
	 * Built once in initDaos with a single ObjectUri parameter; each caller sets parameter 0 on a
	 * copy for its own thread.
	 */
	private Query<MetaInfoEntity> metaInfoQuery;

	private PasswordStore storage;

	protected DbManager() {
	}

	private static class MetaInformationImpl extends AMetaInformation {

		/**
		 * Copies the entries into the inherited metaInformation store, so later changes to the
		 * argument map do not affect this object.
		 */
		MetaInformationImpl(Map<String, String> metainfo) {
			metaInformation.putAll(metainfo);
		}

		@Override
		public String toString() {
			return metaInformation.toString();
		}
	}

	/**
	 * Looks up the DAO by the entity's runtime class, so that class must be one DaoMaster
	 * registered; the cast is unchecked.
	 */
	private <E extends DbEntity<E>> AbstractDao<E, ?> getDao(DbEntity<E> e) {
		return (AbstractDao<E, ?>) daoSession.getDao(e.getClass());
	}

	public static Database createDatabase(Context context) {
		ClientDbOpenHelper devHelper = new ClientDbOpenHelper(context);
		return devHelper.getWritableDb();
	}

	@AfterInject
	void initDaos() {
		Database db = createDatabase(context);
		DaoMaster daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
		// Starting with an empty identity cache means the first query for each row reads it from
		// the database.
		daoSession.clear();

		clientAdapterDao = daoSession.getClientAdapterDao();
		reactiveDeviceDao = daoSession.getReactiveDeviceDao();
		reactiveGroupDao = daoSession.getReactiveGroupDao();
		reactiveActorContainerDao = daoSession.getReactiveActorContainerDao();
		reactiveTimerDao = daoSession.getReactiveTimerDao();
		conditionCollectionDao = daoSession.getConditionCollectionDao();
		userMessageDao = daoSession.getUserMessageDao();
		metaInfoDao = daoSession.getMetaInfoDao();

		metaInfoQuery = metaInfoDao.queryBuilder().where(MetaInfoEntityDao.Properties.ObjectUri.eq("")).build();

		storage = new PasswordStore(context);
	}

	/**
	 * The original entities are attached, and the returned list is a new copy, so changes to the
	 * list do not touch the query result; the other as* helpers work the same way.
	 */
	List<ReferencedDevice> asActorContainers(Collection<ReactiveActorContainerEntity> list) {
		attachAll(list);
		return new ArrayList<ReferencedDevice>(list);
	}

	List<ClientConfig> asClientAdapters(Collection<ClientAdapterEntity> list) {
		attachAll(list);
		return new ArrayList<ClientConfig>(list);
	}

	List<ReferenceHolder> asReactiveDevices(Collection<ReactiveDeviceEntity> list) {
		attachAll(list);
		return new ArrayList<ReferenceHolder>(list);
	}

	<T extends DbEntity<?>> List<T> asEntityList(Collection<T> list) {
		attachAll(list);
		return new ArrayList<T>(list);
	}

	List<GroupInfo> asReactiveGroups(Collection<ReactiveGroupEntity> list) {
		attachAll(list);
		return new ArrayList<GroupInfo>(list);
	}

	List<TimerData> asReactiveTimers(Collection<ReactiveTimerEntity> list) {
		attachAll(list);
		return new ArrayList<TimerData>(list);
	}

	<E extends DbEntity<E>> void insertEntity(DbEntity<E> e) {
		// greenDAO save() inserts when the entity has no key and updates its row otherwise;
		// DbEntity.update() arrives here, so each saving setter rewrites the full row.
		getDao(e).save((E) e);
	}

	<E extends DbEntity<E>> void deleteEntity(DbEntity<E> e) {
		getDao(e).delete((E) e);
	}

	@Override
	public List<ReferencedDevice> listActorContainers(String owner) {
		List<ReactiveActorContainerEntity> histories = reactiveActorContainerDao.queryBuilder()
				.where(ReactiveActorContainerEntityDao.Properties.Owner.eq(owner))
				.list();
		return asActorContainers(histories);
	}

	@Override
	public ClientConfig createClientConfig(String uri, String sessionKey, String user) {
		// The id is null so that the insert assigns one; attaching before the insert lets the
		// returned object save itself on later setter calls. The other create methods follow the
		// same pattern.
		ClientAdapterEntity client = new ClientAdapterEntity(null, uri, sessionKey, user, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null);
		client.attachManager(this);
		clientAdapterDao.insert(client);
		return client;
	}

	@Override
    public GroupInfo createGroupRecord(String uri, String clientUri, int groupId, String name) {
	    ReactiveGroupEntity grp = new ReactiveGroupEntity(null, clientUri, uri, groupId, null, name, null, null, null, null);
	    grp.attachManager(this);
	    reactiveGroupDao.insert(grp);
	    return grp;
    }

    @Override
    public ReferenceHolder createDeviceRecord(String uri, String clientUri, String deviceId, String deviceType, String name) {
        ReactiveDeviceEntity device2 = new ReactiveDeviceEntity(null, uri, clientUri, deviceId, deviceType, name, 
        		null, null, null, null);
        device2.attachManager(this);
        reactiveDeviceDao.insert(device2);
        return device2;
    }

	@Override
	public ConditionCollectionEntity createConditionCollectionRecord(String uri, String clientUri, String name) {
		ConditionCollectionEntity condition = new ConditionCollectionEntity(null, uri, clientUri, name);
		condition.attachManager(this);
		conditionCollectionDao.insert(condition);
		return condition;
	}

	@Override
	public List<GroupInfo> findGroupsByIds(List<String> ids) {
		// Matches GroupId against every string in ids; the order of the results does not follow
		// the order of ids.
		List<ReactiveGroupEntity> list = reactiveGroupDao.queryBuilder().where(ReactiveGroupEntityDao.Properties.GroupId.in(ids)).list();
		return asReactiveGroups(list);
	}

	@Override
	public List<ConditionCollectionEntity> getConditionCollections(String owner) {
		List<ConditionCollectionEntity> conditions = conditionCollectionDao.queryBuilder().where(
				ConditionCollectionEntityDao.Properties.clientUri.eq(owner)).list();
		return asEntityList(conditions);
	}

	@Override
	public ReferenceHolder findDeviceByUri(String uri) {
		// The caller must pass a uri that exists: unique() returns null when no row matches, and
		// the attach call would then dereference null; greenDAO throws if several rows match.
		ReactiveDeviceEntity client = reactiveDeviceDao.queryBuilder()
				.where(ReactiveDeviceEntityDao.Properties.Uri.eq(uri)).unique();
		client.attachManager(this);
		return client;
	}

	@Override
	public ClientConfig findAccountById(String uri) {
		// Same precondition as findDeviceByUri: a uri with no matching row leaves client null.
		ClientAdapterEntity client = clientAdapterDao.queryBuilder()
				.where(ClientAdapterEntityDao.Properties.uri.eq(uri))
				.unique();
		client.attachManager(this);
		return client;
	}

    @Override
    public UserMessageEntity createMessage(String uri, String clientUri, String messageId, String message,
    		UserMessageContainer.MESSAGE_TYPES messageType, long timestamp, boolean isRead) {
        // A null type is stored as NOTIFICATION; the type is kept as its toString() text.
        if (messageType == null) messageType = UserMessageContainer.MESSAGE_TYPES.NOTIFICATION;
		
        UserMessageEntity msg = new UserMessageEntity(null, messageId, uri, clientUri, timestamp,
                message, isRead, messageType.toString());
        msg.attachManager(this);
        userMessageDao.insert(msg);
        return msg;
    }

	@Override
	public ClientSettingsStore getCache() {
		// The settings store is the PasswordStore built in initDaos.
		return storage;
	}

    @Override
    public void deleteMetaInformation(String objectUri) {
			// The lock keeps one thread from setting the parameter while another runs the shared
			// query; forCurrentThread gives this thread its own query instance.
			synchronized (metaInfoQuery) {
				Query<MetaInfoEntity> query = metaInfoQuery.forCurrentThread();
				query.setParameter(0, objectUri);
				// deleteInTx removes all matching rows in one transaction; when nothing matches,
				// it deletes nothing.
				metaInfoDao.deleteInTx(query.list());
			}
	}

	@Override
	public void setMetaInformation(String objectUri, IMetaInformation metaInformation) {
		// Existing entries for the object are removed first, so the stored set becomes exactly the
		// new map; the deletion and the insertion run as two separate transactions.
		deleteMetaInformation(objectUri);
		Map<String, String> map = metaInformation.getAllMetaInformations();
		List<MetaInfoEntity> list = new ArrayList<MetaInfoEntity>(map.size());
		for (String key : map.keySet()) {
			// Each map entry becomes one row with a null id; an empty map leaves the object with
			// no entries.
			MetaInfoEntity info = new MetaInfoEntity(null, objectUri, key, map.get(key));
			list.add(info);
		}
		metaInfoDao.insertInTx(list);
	}

	@Override
	public ReferencedDevice createActorContainerRecord(String uri, String clientUri, String deviceId, String deviceType, String name,
									  String target) {
		// target is passed as the last constructor argument; the free columns before it start as
		// null.
		ReactiveActorContainerEntity history = new ReactiveActorContainerEntity(null, uri, clientUri, deviceId, deviceType,
				name, null, null, null, null, target);
		history.attachManager(this);
		reactiveActorContainerDao.insert(history);
		return history;
	}

	@Override
	public List<ReferenceHolder> findDevicesByUris(List<String> uris) {
		List<ReactiveDeviceEntity> list = reactiveDeviceDao.queryBuilder()
				.where(ReactiveDeviceEntityDao.Properties.Uri.in(uris))
				.list();
		return asReactiveDevices(list);
	}

	@Override
	public List<GroupInfo> listGroups(String owner) {
		List<ReactiveGroupEntity> list = reactiveGroupDao.queryBuilder().where(ReactiveGroupEntityDao.Properties.Owner.eq(owner)).list();
		return asReactiveGroups(list);
	}

	@Override
	public GroupInfo findGroupById(String groupId) {
		ReactiveGroupEntity group = reactiveGroupDao.queryBuilder().where(
				ReactiveGroupEntityDao.Properties.GroupId.eq(groupId)).unique();
		group.attachManager(this);
		return group;
	}

	@Override
	public List<TimerData> listTimers(String owner) {
		List<ReactiveTimerEntity> timers = reactiveTimerDao.queryBuilder()
				.where(ReactiveTimerEntityDao.Properties.Owner.eq(owner))
				.list();
		return asReactiveTimers(timers);
	}

	@Override
	public TimerData createTimerData(String uri, String clientUri, String name, String deviceId) {
		ReactiveTimerEntity timer = new ReactiveTimerEntity(null, uri, clientUri, deviceId, name, null, null,
				null, null, null, null, null, null, null, null);
		timer.attachManager(this);
		reactiveTimerDao.insert(timer);
		return timer;
	}

	@Override
	public IMetaInformation getMetaInformation(String objectUri) {
		// Rows are folded into a map by name, and if two rows share a name, the one listed later
		// wins. An object with no rows gets empty meta information, never null.
		Map<String, String> metaInformation = new HashMap<String, String>();
		List<MetaInfoEntity> list;
		synchronized (metaInfoQuery) {
			Query<MetaInfoEntity> query = metaInfoQuery.forCurrentThread();
			query.setParameter(0, objectUri);
			list = query.list();
		}
		for (MetaInfoEntity metaInfo : list) {
			metaInformation.put(metaInfo.getName(), metaInfo.getValue());
		}
		return new MetaInformationImpl(metaInformation);
	}

	@Override
	public List<ReferenceHolder> listDevices(String owner) {
		List<ReactiveDeviceEntity> devices = reactiveDeviceDao.queryBuilder()
				.where(ReactiveDeviceEntityDao.Properties.Owner.eq(owner))
				.list();
		return asReactiveDevices(devices);
	}

	@Override
	public List<UserMessageEntity> listMessages(String clientUri) {
		List<UserMessageEntity> messages = userMessageDao.queryBuilder()
				.where(UserMessageEntityDao.Properties.ClientUri.eq(clientUri))
				.list();
		return asEntityList(messages);
	}

	@Override
	public List<ClientConfig> listAll() {
		// loadAll returns every client row, whatever its owner.
		List<ClientAdapterEntity> list = clientAdapterDao.loadAll();
		return asClientAdapters(list);
	}

	@Override
	public List<ClientConfig> findAllByIds(List<String> accountIds) {
		List<ClientAdapterEntity> list = clientAdapterDao.queryBuilder()
				.where(ClientAdapterEntityDao.Properties.uri.in(accountIds))
				.list();
		return asClientAdapters(list);
	}

	<E extends DbEntity> void attachAll(Collection<E> list) {
		for (E entry : list) {
			entry.attachManager(this);
		}
	}

}
