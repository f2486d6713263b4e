/*
 * Sets up one database session that owns a data access object for each of sixteen entity types and
 * hands those objects out. The constructor clones each shared configuration from the supplied map
 * and gives the clone an identity scope of the requested type. It then builds each data access
 * object on its clone with this session, and registers each one under its entity class so the base
 * session's generic methods can find it. All sixteen configurations and objects are fixed when the
 * session is built; clear() later empties the cached entities without touching the database.
 */
package com.solroro.db.dao;

import com.solroro.db.bean.MessageInfo;
import com.solroro.db.bean.buildtask.BuildingAttr;
import com.solroro.db.bean.buildtask.BuildingItem;
import com.solroro.db.bean.buildtask.BuildingItemTemp;
import com.solroro.db.bean.buildtask.BuildingModel;
import com.solroro.db.bean.buildtask.BuildingObject;
import com.solroro.db.bean.buildtask.BuildingTask;
import com.solroro.db.bean.exam.AnswerItemEntity;
import com.solroro.db.bean.exam.AnswerItemTestEntity;
import com.solroro.db.bean.exam.QustionItemEntity;
import com.solroro.db.bean.log.ProcessLogEntity;
import com.solroro.db.bean.specificationCheck.SpecificationCheckAttr;
import com.solroro.db.bean.specificationCheck.SpecificationCheckItem;
import com.solroro.db.bean.specificationCheck.SpecificationCheckItemTemp;
import com.solroro.db.bean.specificationCheck.SpecificationCheckObject;
import com.solroro.db.bean.specificationCheck.SpecificationCheckTask;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned configuration copies, one per entity type; each carries the identity scope
     * that its data access object reads and that clear() empties.
     */
    private final DaoConfig buildingAttrDaoConfig;
    private final DaoConfig buildingItemDaoConfig;
    private final DaoConfig buildingItemTempDaoConfig;
    private final DaoConfig buildingModelDaoConfig;
    private final DaoConfig buildingObjectDaoConfig;
    private final DaoConfig buildingTaskDaoConfig;
    private final DaoConfig answerItemEntityDaoConfig;
    private final DaoConfig answerItemTestEntityDaoConfig;
    private final DaoConfig qustionItemEntityDaoConfig;
    private final DaoConfig processLogEntityDaoConfig;
    private final DaoConfig messageInfoDaoConfig;
    private final DaoConfig specificationCheckAttrDaoConfig;
    private final DaoConfig specificationCheckItemDaoConfig;
    private final DaoConfig specificationCheckItemTempDaoConfig;
    private final DaoConfig specificationCheckObjectDaoConfig;
    private final DaoConfig specificationCheckTaskDaoConfig;

    /**
     * Each data access object is built once in the constructor on the matching configuration above
     * and is never replaced, so every caller of one session works through the same instances.
     */
    private final BuildingAttrDao buildingAttrDao;
    private final BuildingItemDao buildingItemDao;
    private final BuildingItemTempDao buildingItemTempDao;
    private final BuildingModelDao buildingModelDao;
    private final BuildingObjectDao buildingObjectDao;
    private final BuildingTaskDao buildingTaskDao;
    private final AnswerItemEntityDao answerItemEntityDao;
    private final AnswerItemTestEntityDao answerItemTestEntityDao;
    private final QustionItemEntityDao qustionItemEntityDao;
    private final ProcessLogEntityDao processLogEntityDao;
    private final MessageInfoDao messageInfoDao;
    private final SpecificationCheckAttrDao specificationCheckAttrDao;
    private final SpecificationCheckItemDao specificationCheckItemDao;
    private final SpecificationCheckItemTempDao specificationCheckItemTempDao;
    private final SpecificationCheckObjectDao specificationCheckObjectDao;
    private final SpecificationCheckTaskDao specificationCheckTaskDao;

    /**
     * The map must hold a configuration for all sixteen data access classes; a missing entry makes
     * get return null and the following clone call throw a NullPointerException. The type argument
     * is applied unchanged to every configuration, so all entity types in one session use the same
     * caching mode.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database handle for its generic entity methods and
        // transactions; it must be set before any data access object is created below.
        super(db);

        // The identity scope is set up on the clone rather than on the map's entry, so the
        // caller's map is left as a template that further sessions can clone again.
        buildingAttrDaoConfig = daoConfigMap.get(BuildingAttrDao.class).clone();
        buildingAttrDaoConfig.initIdentityScope(type);

        buildingItemDaoConfig = daoConfigMap.get(BuildingItemDao.class).clone();
        buildingItemDaoConfig.initIdentityScope(type);

        buildingItemTempDaoConfig = daoConfigMap.get(BuildingItemTempDao.class).clone();
        buildingItemTempDaoConfig.initIdentityScope(type);

        buildingModelDaoConfig = daoConfigMap.get(BuildingModelDao.class).clone();
        buildingModelDaoConfig.initIdentityScope(type);

        buildingObjectDaoConfig = daoConfigMap.get(BuildingObjectDao.class).clone();
        buildingObjectDaoConfig.initIdentityScope(type);

        buildingTaskDaoConfig = daoConfigMap.get(BuildingTaskDao.class).clone();
        buildingTaskDaoConfig.initIdentityScope(type);

        answerItemEntityDaoConfig = daoConfigMap.get(AnswerItemEntityDao.class).clone();
        answerItemEntityDaoConfig.initIdentityScope(type);

        answerItemTestEntityDaoConfig = daoConfigMap.get(AnswerItemTestEntityDao.class).clone();
        answerItemTestEntityDaoConfig.initIdentityScope(type);

        qustionItemEntityDaoConfig = daoConfigMap.get(QustionItemEntityDao.class).clone();
        qustionItemEntityDaoConfig.initIdentityScope(type);

        processLogEntityDaoConfig = daoConfigMap.get(ProcessLogEntityDao.class).clone();
        processLogEntityDaoConfig.initIdentityScope(type);

        messageInfoDaoConfig = daoConfigMap.get(MessageInfoDao.class).clone();
        messageInfoDaoConfig.initIdentityScope(type);

        specificationCheckAttrDaoConfig = daoConfigMap.get(SpecificationCheckAttrDao.class).clone();
        specificationCheckAttrDaoConfig.initIdentityScope(type);

        specificationCheckItemDaoConfig = daoConfigMap.get(SpecificationCheckItemDao.class).clone();
        specificationCheckItemDaoConfig.initIdentityScope(type);

        specificationCheckItemTempDaoConfig = daoConfigMap.get(SpecificationCheckItemTempDao.class).clone();
        specificationCheckItemTempDaoConfig.initIdentityScope(type);

        specificationCheckObjectDaoConfig = daoConfigMap.get(SpecificationCheckObjectDao.class).clone();
        specificationCheckObjectDaoConfig.initIdentityScope(type);

        specificationCheckTaskDaoConfig = daoConfigMap.get(SpecificationCheckTaskDao.class).clone();
        specificationCheckTaskDaoConfig.initIdentityScope(type);

        // Each object receives its own configuration plus this session, linking it back to the
        // session that registers it below.
        buildingAttrDao = new BuildingAttrDao(buildingAttrDaoConfig, this);
        buildingItemDao = new BuildingItemDao(buildingItemDaoConfig, this);
        buildingItemTempDao = new BuildingItemTempDao(buildingItemTempDaoConfig, this);
        buildingModelDao = new BuildingModelDao(buildingModelDaoConfig, this);
        buildingObjectDao = new BuildingObjectDao(buildingObjectDaoConfig, this);
        buildingTaskDao = new BuildingTaskDao(buildingTaskDaoConfig, this);
        answerItemEntityDao = new AnswerItemEntityDao(answerItemEntityDaoConfig, this);
        answerItemTestEntityDao = new AnswerItemTestEntityDao(answerItemTestEntityDaoConfig, this);
        qustionItemEntityDao = new QustionItemEntityDao(qustionItemEntityDaoConfig, this);
        processLogEntityDao = new ProcessLogEntityDao(processLogEntityDaoConfig, this);
        messageInfoDao = new MessageInfoDao(messageInfoDaoConfig, this);
        specificationCheckAttrDao = new SpecificationCheckAttrDao(specificationCheckAttrDaoConfig, this);
        specificationCheckItemDao = new SpecificationCheckItemDao(specificationCheckItemDaoConfig, this);
        specificationCheckItemTempDao = new SpecificationCheckItemTempDao(specificationCheckItemTempDaoConfig, this);
        specificationCheckObjectDao = new SpecificationCheckObjectDao(specificationCheckObjectDaoConfig, this);
        specificationCheckTaskDao = new SpecificationCheckTaskDao(specificationCheckTaskDaoConfig, this);

        // registerDao files each object under its entity class in the base session, so generic
        // calls such as insert(entity) or load(Class, key) pick the object from the entity's
        // class; an entity class left out of this list has no object to route to.
        registerDao(BuildingAttr.class, buildingAttrDao);
        registerDao(BuildingItem.class, buildingItemDao);
        registerDao(BuildingItemTemp.class, buildingItemTempDao);
        registerDao(BuildingModel.class, buildingModelDao);
        registerDao(BuildingObject.class, buildingObjectDao);
        registerDao(BuildingTask.class, buildingTaskDao);
        registerDao(AnswerItemEntity.class, answerItemEntityDao);
        registerDao(AnswerItemTestEntity.class, answerItemTestEntityDao);
        registerDao(QustionItemEntity.class, qustionItemEntityDao);
        registerDao(ProcessLogEntity.class, processLogEntityDao);
        registerDao(MessageInfo.class, messageInfoDao);
        registerDao(SpecificationCheckAttr.class, specificationCheckAttrDao);
        registerDao(SpecificationCheckItem.class, specificationCheckItemDao);
        registerDao(SpecificationCheckItemTemp.class, specificationCheckItemTempDao);
        registerDao(SpecificationCheckObject.class, specificationCheckObjectDao);
        registerDao(SpecificationCheckTask.class, specificationCheckTaskDao);
    }
    
    /**
     * Clears all sixteen identity scopes, so entities loaded afterwards are read fresh from the
     * database rather than returned from the session's cache. Rows already stored are unaffected,
     * and previously returned entity objects are no longer tracked by the session.
     */
    public void clear() {
        buildingAttrDaoConfig.clearIdentityScope();
        buildingItemDaoConfig.clearIdentityScope();
        buildingItemTempDaoConfig.clearIdentityScope();
        buildingModelDaoConfig.clearIdentityScope();
        buildingObjectDaoConfig.clearIdentityScope();
        buildingTaskDaoConfig.clearIdentityScope();
        answerItemEntityDaoConfig.clearIdentityScope();
        answerItemTestEntityDaoConfig.clearIdentityScope();
        qustionItemEntityDaoConfig.clearIdentityScope();
        processLogEntityDaoConfig.clearIdentityScope();
        messageInfoDaoConfig.clearIdentityScope();
        specificationCheckAttrDaoConfig.clearIdentityScope();
        specificationCheckItemDaoConfig.clearIdentityScope();
        specificationCheckItemTempDaoConfig.clearIdentityScope();
        specificationCheckObjectDaoConfig.clearIdentityScope();
        specificationCheckTaskDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor, never a new one, so state held by
     * a data access object lasts as long as this session.
     */
    public BuildingAttrDao getBuildingAttrDao() {
        return buildingAttrDao;
    }

    public BuildingItemDao getBuildingItemDao() {
        return buildingItemDao;
    }

    public BuildingItemTempDao getBuildingItemTempDao() {
        return buildingItemTempDao;
    }

    public BuildingModelDao getBuildingModelDao() {
        return buildingModelDao;
    }

    public BuildingObjectDao getBuildingObjectDao() {
        return buildingObjectDao;
    }

    public BuildingTaskDao getBuildingTaskDao() {
        return buildingTaskDao;
    }

    public AnswerItemEntityDao getAnswerItemEntityDao() {
        return answerItemEntityDao;
    }

    public AnswerItemTestEntityDao getAnswerItemTestEntityDao() {
        return answerItemTestEntityDao;
    }

    public QustionItemEntityDao getQustionItemEntityDao() {
        return qustionItemEntityDao;
    }

    public ProcessLogEntityDao getProcessLogEntityDao() {
        return processLogEntityDao;
    }

    public MessageInfoDao getMessageInfoDao() {
        return messageInfoDao;
    }

    public SpecificationCheckAttrDao getSpecificationCheckAttrDao() {
        return specificationCheckAttrDao;
    }

    public SpecificationCheckItemDao getSpecificationCheckItemDao() {
        return specificationCheckItemDao;
    }

    public SpecificationCheckItemTempDao getSpecificationCheckItemTempDao() {
        return specificationCheckItemTempDao;
    }

    public SpecificationCheckObjectDao getSpecificationCheckObjectDao() {
        return specificationCheckObjectDao;
    }

    /**
     * Like the other fifteen, this object works on the session's single database handle, so calls
     * made through it and through any other getter can run together inside one session
     * transaction.
     */
    public SpecificationCheckTaskDao getSpecificationCheckTaskDao() {
        return specificationCheckTaskDao;
    }

}
