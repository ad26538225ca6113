package com.daldalix.model.clientsdk.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity table. Each DAO runs against the session's database and its own
 * identity scope.
 */
public class ClientDaoSession extends AbstractDaoSession {

    private final DaoConfig clientAdapterEntityDaoConfig;
    private final DaoConfig conditionCollectionEntityDaoConfig;
    private final DaoConfig metaInfoEntityDaoConfig;
    private final DaoConfig reactiveActorContainerEntityDaoConfig;
    private final DaoConfig reactiveDeviceEntityDaoConfig;
    private final DaoConfig reactiveGroupEntityDaoConfig;
    private final DaoConfig reactiveTimerEntityDaoConfig;
    private final DaoConfig userMessageEntityDaoConfig;

    private final ClientAdapterEntityDao clientAdapterEntityDao;
    private final ConditionCollectionEntityDao conditionCollectionEntityDao;
    private final MetaInfoEntityDao metaInfoEntityDao;
    private final ReactiveActorContainerEntityDao reactiveActorContainerEntityDao;
    private final ReactiveDeviceEntityDao reactiveDeviceEntityDao;
    private final ReactiveGroupEntityDao reactiveGroupEntityDao;
    private final ReactiveTimerEntityDao reactiveTimerEntityDao;
    private final UserMessageEntityDao userMessageEntityDao;

    /**
     * The map must hold a config for every DAO class listed here. A missing entry makes map.get
     * return null, so the clone call throws a NullPointerException.
     */
    public ClientDaoSession(Database database, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(database);

        // The shared config is cloned before its identity scope is set up. This keeps each
        // session's entity cache private, so clearing or filling one session never touches
        // another.
        clientAdapterEntityDaoConfig = map.get(ClientAdapterEntityDao.class).clone();
        clientAdapterEntityDaoConfig.initIdentityScope(type);

        conditionCollectionEntityDaoConfig = map.get(ConditionCollectionEntityDao.class).clone();
        conditionCollectionEntityDaoConfig.initIdentityScope(type);

        metaInfoEntityDaoConfig = map.get(MetaInfoEntityDao.class).clone();
        metaInfoEntityDaoConfig.initIdentityScope(type);

        reactiveActorContainerEntityDaoConfig = map.get(ReactiveActorContainerEntityDao.class).clone();
        reactiveActorContainerEntityDaoConfig.initIdentityScope(type);

        reactiveDeviceEntityDaoConfig = map.get(ReactiveDeviceEntityDao.class).clone();
        reactiveDeviceEntityDaoConfig.initIdentityScope(type);

        reactiveGroupEntityDaoConfig = map.get(ReactiveGroupEntityDao.class).clone();
        reactiveGroupEntityDaoConfig.initIdentityScope(type);

        reactiveTimerEntityDaoConfig = map.get(ReactiveTimerEntityDao.class).clone();
        reactiveTimerEntityDaoConfig.initIdentityScope(type);

        userMessageEntityDaoConfig = map.get(UserMessageEntityDao.class).clone();
        userMessageEntityDaoConfig.initIdentityScope(type);

        // Every config must be cloned and scoped before any DAO is built from it.
        clientAdapterEntityDao = new ClientAdapterEntityDao(clientAdapterEntityDaoConfig, this);
        conditionCollectionEntityDao = new ConditionCollectionEntityDao(conditionCollectionEntityDaoConfig, this);
        metaInfoEntityDao = new MetaInfoEntityDao(metaInfoEntityDaoConfig, this);
        reactiveActorContainerEntityDao = new ReactiveActorContainerEntityDao(reactiveActorContainerEntityDaoConfig, this);
        reactiveDeviceEntityDao = new ReactiveDeviceEntityDao(reactiveDeviceEntityDaoConfig, this);
        reactiveGroupEntityDao = new ReactiveGroupEntityDao(reactiveGroupEntityDaoConfig, this);
        reactiveTimerEntityDao = new ReactiveTimerEntityDao(reactiveTimerEntityDaoConfig, this);
        userMessageEntityDao = new UserMessageEntityDao(userMessageEntityDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session can route entity-level
        // calls by class. Each class is registered exactly once.
        registerDao(ClientAdapterEntity.class, clientAdapterEntityDao);
        registerDao(ConditionCollectionEntity.class, conditionCollectionEntityDao);
        registerDao(MetaInfoEntity.class, metaInfoEntityDao);
        registerDao(ReactiveActorContainerEntity.class, reactiveActorContainerEntityDao);
        registerDao(ReactiveDeviceEntity.class, reactiveDeviceEntityDao);
        registerDao(ReactiveGroupEntity.class, reactiveGroupEntityDao);
        registerDao(ReactiveTimerEntity.class, reactiveTimerEntityDao);
        registerDao(UserMessageEntity.class, userMessageEntityDao);
    }
    
    /**
     * Drops every cached entity in all eight identity scopes. Later loads then read fresh rows
     * from the database, and entity objects already handed out are no longer the cached copies.
     */
    public void clear() {
        clientAdapterEntityDaoConfig.clearIdentityScope();
        conditionCollectionEntityDaoConfig.clearIdentityScope();
        metaInfoEntityDaoConfig.clearIdentityScope();
        reactiveActorContainerEntityDaoConfig.clearIdentityScope();
        reactiveDeviceEntityDaoConfig.clearIdentityScope();
        reactiveGroupEntityDaoConfig.clearIdentityScope();
        reactiveTimerEntityDaoConfig.clearIdentityScope();
        userMessageEntityDaoConfig.clearIdentityScope();
    }

    public ClientAdapterEntityDao getClientAdapterDao() {
        return clientAdapterEntityDao;
    }

    public ConditionCollectionEntityDao getConditionCollectionDao() {
        return conditionCollectionEntityDao;
    }

    public MetaInfoEntityDao getMetaInfoDao() {
        return metaInfoEntityDao;
    }

    public ReactiveActorContainerEntityDao getReactiveActorContainerDao() {
        return reactiveActorContainerEntityDao;
    }

    public ReactiveDeviceEntityDao getReactiveDeviceDao() {
        return reactiveDeviceEntityDao;
    }

    public ReactiveGroupEntityDao getReactiveGroupDao() {
        return reactiveGroupEntityDao;
    }

    public ReactiveTimerEntityDao getReactiveTimerDao() {
        return reactiveTimerEntityDao;
    }

    public UserMessageEntityDao getUserMessageDao() {
        return userMessageEntityDao;
    }
}
