package com.cyvatix.uled.model.dbModel

import android.content.Context
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.dao.DaoSession
import com.cyvatix.uled.dao.DbColorNodeDao
import com.cyvatix.uled.dao.DbConnectorDao
import com.cyvatix.uled.dao.DbCurtainDao
import com.cyvatix.uled.dao.DbDataChangeDao
import com.cyvatix.uled.dao.DbDiyGradientDao
import com.cyvatix.uled.dao.DbGroupDao
import com.cyvatix.uled.dao.DbLightDao
import com.cyvatix.uled.dao.DbRouterDao
import com.cyvatix.uled.dao.DbSceneActionsDao
import com.cyvatix.uled.dao.DbSensorDao
import com.cyvatix.uled.dao.DbSuperSwitchDao
import com.cyvatix.uled.dao.DbSwitchDao
import com.cyvatix.uled.dao.DbSwitchRelayDao
import com.cyvatix.uled.gateway.bean.DbGateway
import com.cyvatix.uled.gateway.bean.DbRouter
import com.cyvatix.uled.mini_gateway.bean.vo.MiniGatewayVO
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.tellink.TelinkLightApplication
import org.greenrobot.greendao.AbstractDao

/**
 * The app's reads and writes of the local database.
 *
 * Saves made with isFromServer = false (the default) are local edits: each one also records a
 * DbDataChange row (changeTable, changeId = the row's id, changeType DB_ADD / DB_UPDATE /
 * DB_DELETE, type, keys) that the sync upload sends to the server and then deletes. Saves of data
 * that came from the server pass true and record nothing.
 */
object DBUtils {
    private const val DB_ADD = "DB_ADD"
    private const val DB_UPDATE = "DB_UPDATE"
    private const val DB_DELETE = "DB_DELETE"

    /** Mesh address of the "no group" group: every device without a group belongs to it. */
    private const val GROUP_NULL_MESH_ADDR = 0xffff

    private val session: DaoSession
        get() = DaoSessionInstance.getInstance()

    // ---- user and region ----

    /** The signed-in account: the last user row, or null before sign-in. */
    @get:JvmName("lastUserProp")
    val lastUser: DbUser?
        get() = getLastUser()

    fun getLastUser(): DbUser? = session.dbUserDao.loadAll().lastOrNull()

    fun saveUser(user: DbUser) {
        session.dbUserDao.insertOrReplace(user)
    }

    fun getRegionByID(id: Long): DbRegion? = session.dbRegionDao.load(id)

    fun saveRegion(region: DbRegion, isFromServer: Boolean = false) {
        save(session.dbRegionDao, region, { it.id }, isFromServer)
    }

    // ---- switches ----

    @get:JvmName("allSwitchProp")
    val allSwitch: List<DbSwitch>
        get() = getAllSwitch()

    fun getAllSwitch(): List<DbSwitch> = session.dbSwitchDao.loadAll()

    fun getSwitchByID(id: Long): DbSwitch? = session.dbSwitchDao.load(id)

    fun getSwitchByMeshAddr(meshAddr: Int): DbSwitch? =
        session.dbSwitchDao.queryBuilder().where(DbSwitchDao.Properties.MeshAddr.eq(meshAddr)).limit(1).unique()

    fun getSwitchByMacAddr(macAddr: String): DbSwitch? =
        session.dbSwitchDao.queryBuilder().where(DbSwitchDao.Properties.MacAddr.eq(macAddr)).limit(1).unique()

    /**
     * Saves the switch. A local edit records its change with the key configuration given in type
     * and keys, which default to the switch's own.
     */
    fun saveSwitch(dbSwitch: DbSwitch, isFromServer: Boolean = false, type: Int = dbSwitch.type, keys: String? = dbSwitch.keys) {
        save(session.dbSwitchDao, dbSwitch, { it.id }, isFromServer, type, keys)
    }

    fun deleteSwitch(dbSwitch: DbSwitch) {
        delete(session.dbSwitchDao, dbSwitch, dbSwitch.id)
    }

    /** The relay rows of the smart switch with this MAC address; null when there is no address. */
    fun getSwitchRelay(switchMacAddr: String?): List<DbSwitchRelay>? {
        if (switchMacAddr == null) return null
        return session.dbSwitchRelayDao.queryBuilder()
            .where(DbSwitchRelayDao.Properties.MacAddr.eq(switchMacAddr)).list()
    }

    fun saveSwitchRelay(relay: DbSwitchRelay, isFromServer: Boolean = false) {
        save(session.dbSwitchRelayDao, relay, { it.id }, isFromServer)
    }

    fun deleteSwitchRelay(relay: DbSwitchRelay) {
        delete(session.dbSwitchRelayDao, relay, relay.id)
    }

    // ---- super switches (kept in step with the server by their own HTTP API: no change rows) ----

    fun getSuperSwitchByMac(macAddr: String): DbSuperSwitch? =
        session.dbSuperSwitchDao.queryBuilder().where(DbSuperSwitchDao.Properties.MacAddr.eq(macAddr)).limit(1).unique()

    fun saveSuperSwitch(superSwitch: DbSuperSwitch) {
        session.dbSuperSwitchDao.insertOrReplace(superSwitch)
    }

    fun deleteSuperSwitch(superSwitch: DbSuperSwitch) {
        session.dbSuperSwitchDao.delete(superSwitch)
    }

    fun deleteAllLocalSuperSwitch() {
        session.dbSuperSwitchDao.deleteAll()
    }

    // ---- groups ----

    /** All groups, the "no group" group first (it is created when missing). */
    @get:JvmName("allGroupsProp")
    val allGroups: List<DbGroup>
        get() = getAllGroups()

    fun getAllGroups(): List<DbGroup> {
        getGroupNull()
        return getGroupList().sortedByDescending { it.meshAddr == GROUP_NULL_MESH_ADDR }
    }

    /** Every stored group, in id order. */
    fun getGroupList(): List<DbGroup> = session.dbGroupDao.loadAll()

    /**
     * The "no group" group (mesh address 0xffff, shown as "All light"): devices that leave a group
     * move to it. Created on first use.
     */
    @get:JvmName("groupNullProp")
    val groupNull: DbGroup?
        get() = getGroupNull()

    fun getGroupNull(): DbGroup? {
        val dao = session.dbGroupDao
        dao.queryBuilder().where(DbGroupDao.Properties.MeshAddr.eq(GROUP_NULL_MESH_ADDR)).limit(1).unique()
            ?.let { return it }
        val group = DbGroup()
        group.meshAddr = GROUP_NULL_MESH_ADDR
        group.name = TelinkLightApplication.getApp().getString(R.string.allLight)
        group.deviceType = Constant.DEVICE_TYPE_DEFAULT_ALL
        dao.insert(group)
        return group
    }

    fun getGroupByID(id: Long): DbGroup? = session.dbGroupDao.load(id)

    fun getGroupByMeshAddr2(meshAddr: Int): DbGroup? =
        session.dbGroupDao.queryBuilder().where(DbGroupDao.Properties.MeshAddr.eq(meshAddr)).limit(1).unique()

    /**
     * The group with this mesh address. When there is none, a new unsaved group with this address
     * and id 0 (callers show id 0 as "deleted").
     */
    fun getGroupByMeshAddr(meshAddr: Int): DbGroup = getGroupByMeshAddr2(meshAddr) ?: DbGroup().also {
        it.id = 0L
        it.meshAddr = meshAddr
    }

    fun getGroupsByDeviceType(deviceType: Long): List<DbGroup> =
        session.dbGroupDao.queryBuilder().where(DbGroupDao.Properties.DeviceType.eq(deviceType)).list()

    /** Name of the group with this id: "All light" for the "no group" group, "" when not found. */
    fun getGroupNameByID(belongGroupId: Long?, context: Context): String {
        val group = belongGroupId?.let { session.dbGroupDao.load(it) } ?: return ""
        return if (group.meshAddr == GROUP_NULL_MESH_ADDR) context.getString(R.string.allLight) else group.name ?: ""
    }

    fun saveGroup(group: DbGroup, isFromServer: Boolean = false) {
        save(session.dbGroupDao, group, { it.id }, isFromServer)
    }

    /** Deletes the group row alone; its devices are not touched. */
    fun deleteGroupOnly(group: DbGroup) {
        delete(session.dbGroupDao, group, group.id)
    }

    // ---- lights, relays (connectors), curtains ----

    fun getAllLight(): List<DbLight> = session.dbLightDao.loadAll()

    /** The plain (colour temperature) lights, product types 4 and 255. */
    val allNormalLight: MutableList<DbLight>
        get() = session.dbLightDao.queryBuilder().where(DbLightDao.Properties.ProductUUID.`in`(4, 255)).list()

    fun getLightByID(id: Long): DbLight? = session.dbLightDao.load(id)

    fun getLightMesAddr(meshAddr: Int): DbLight? =
        session.dbLightDao.queryBuilder().where(DbLightDao.Properties.MeshAddr.eq(meshAddr)).limit(1).unique()

    fun getLightByGroupID(groupId: Long): MutableList<DbLight> =
        session.dbLightDao.queryBuilder().where(DbLightDao.Properties.BelongGroupId.eq(groupId)).list()

    fun saveLight(light: DbLight, isFromServer: Boolean = false) {
        save(session.dbLightDao, light, { it.id }, isFromServer)
    }

    fun getAllRelay(): List<DbConnector> = session.dbConnectorDao.loadAll()

    fun getConnectorByGroupID(groupId: Long): MutableList<DbConnector> =
        session.dbConnectorDao.queryBuilder().where(DbConnectorDao.Properties.BelongGroupId.eq(groupId)).list()

    fun saveConnector(connector: DbConnector, isFromServer: Boolean = false) {
        save(session.dbConnectorDao, connector, { it.id }, isFromServer)
    }

    fun deleteConnector(connector: DbConnector) {
        delete(session.dbConnectorDao, connector, connector.id)
    }

    fun getCurtainByGroupID(groupId: Long): List<DbCurtain> =
        session.dbCurtainDao.queryBuilder().where(DbCurtainDao.Properties.BelongGroupId.eq(groupId)).list()

    fun saveCurtain(curtain: DbCurtain, isFromServer: Boolean = false) {
        save(session.dbCurtainDao, curtain, { it.id }, isFromServer)
    }

    fun deleteCurtain(curtain: DbCurtain) {
        delete(session.dbCurtainDao, curtain, curtain.id)
    }

    // ---- sensors ----

    fun getSensorByMeshAddr(meshAddr: Int): DbSensor? =
        session.dbSensorDao.queryBuilder().where(DbSensorDao.Properties.MeshAddr.eq(meshAddr)).limit(1).unique()

    fun saveSensor(sensor: DbSensor, isFromServer: Boolean = false) {
        save(session.dbSensorDao, sensor, { it.id }, isFromServer)
    }

    fun deleteSensor(sensor: DbSensor) {
        delete(session.dbSensorDao, sensor, sensor.id)
    }

    /** Mesh addresses taken by stored devices (lights, relays, curtains, switches, sensors). */
    val deviceMeshList: Set<Int>
        get() {
            val addresses = HashSet<Int>()
            session.dbLightDao.loadAll().mapTo(addresses) { it.meshAddr }
            session.dbConnectorDao.loadAll().mapTo(addresses) { it.meshAddr }
            session.dbCurtainDao.loadAll().mapTo(addresses) { it.meshAddr }
            session.dbSwitchDao.loadAll().mapTo(addresses) { it.meshAddr }
            session.dbSensorDao.loadAll().mapTo(addresses) { it.meshAddr }
            return addresses
        }

    // ---- scenes and dynamic effects ----

    @get:JvmName("sceneAllProp")
    val sceneAll: List<DbScene>
        get() = getSceneAll()

    fun getSceneAll(): List<DbScene> = session.dbSceneDao.loadAll()

    fun getSceneByID(id: Long): DbScene? = session.dbSceneDao.load(id)

    fun getSceneByID(id: Int): DbScene? = getSceneByID(id.toLong())

    fun getActionsBySceneId(sceneId: Long): List<DbSceneActions> =
        session.dbSceneActionsDao.queryBuilder().where(DbSceneActionsDao.Properties.BelongSceneId.eq(sceneId)).list()

    fun saveScene(scene: DbScene, isFromServer: Boolean = false) {
        save(session.dbSceneDao, scene, { it.id }, isFromServer)
    }

    fun getAllDynamic(): List<DbDynamic>? = session.dbDynamicDao.loadAll()

    fun saveDynamic(dynamic: DbDynamic) {
        save(session.dbDynamicDao, dynamic, { it.id }, false)
    }

    fun deleteDynamic(dynamic: DbDynamic) {
        delete(session.dbDynamicDao, dynamic, dynamic.id)
    }

    // ---- custom gradients of a light or group, each with its colour steps ----

    fun getDiyGradients(dstAddress: Int): List<DbDiyGradient> =
        session.dbDiyGradientDao.queryBuilder().where(DbDiyGradientDao.Properties.DstAddress.eq(dstAddress)).list()

    fun getColorNodes(gradientId: Long): List<DbColorNode> =
        session.dbColorNodeDao.queryBuilder().where(DbColorNodeDao.Properties.BelongGradientId.eq(gradientId))
            .orderAsc(DbColorNodeDao.Properties.Id).list()

    /** Saves the gradient and puts [nodes] in place of its earlier steps. */
    fun saveDiyGradient(gradient: DbDiyGradient, nodes: List<DbColorNode>) {
        save(session.dbDiyGradientDao, gradient, { it.id }, false)
        gradient.id?.let { id -> getColorNodes(id).forEach { delete(session.dbColorNodeDao, it, it.id) } }
        nodes.forEach {
            it.id = null
            it.belongGradientId = gradient.id!!
            save(session.dbColorNodeDao, it, { n -> n.id }, false)
        }
    }

    fun deleteDiyGradient(gradient: DbDiyGradient) {
        getColorNodes(gradient.id).forEach { delete(session.dbColorNodeDao, it, it.id) }
        delete(session.dbDiyGradientDao, gradient, gradient.id)
    }

    // ---- routers and mini gateways (kept in step by their own HTTP API: no change rows) ----

    fun getRouterByMac(macAddr: String): List<DbRouter>? =
        session.dbRouterDao.queryBuilder().where(DbRouterDao.Properties.MacAddr.eq(macAddr)).list()

    @get:JvmName("allMiniGatewayProp")
    val allMiniGateway: List<DbMiniGateway>
        get() = getAllMiniGateway()

    fun getAllMiniGateway(): List<DbMiniGateway> = session.dbMiniGatewayDao.loadAll()

    /**
     * Stores the server's mini gateways under the server's ids. With clearFirst every stored
     * gateway is deleted before, so the list replaces them.
     */
    fun addMiniGateway(list: List<MiniGatewayVO>, clearFirst: Boolean) {
        val dao = session.dbMiniGatewayDao
        if (clearFirst) dao.deleteAll()
        dao.insertOrReplaceInTx(list.map {
            DbMiniGateway(it.id?.toLong(), it.name, it.macAddr, it.version)
        })
    }

    /** Changes the name and/or the version of the stored gateway; null leaves a value as it is. */
    fun updateMiniGateway(id: Long, name: String? = null, version: String? = null) {
        val dao = session.dbMiniGatewayDao
        val gateway = dao.load(id) ?: return
        if (name != null) gateway.name = name
        if (version != null) gateway.version = version
        dao.update(gateway)
    }

    fun deleteMiniGateway(id: Long) {
        session.dbMiniGatewayDao.deleteByKey(id)
    }

    fun getAllGateway(): List<DbGateway> = session.dbGatewayDao.loadAll()

    fun saveGateway(gateway: DbGateway) {
        session.dbGatewayDao.insertOrReplace(gateway)
    }

    fun deleteGateway(id: Long) {
        session.dbGatewayDao.deleteByKey(id)
    }

    // ---- sync change records ----

    /**
     * Records a local change for the sync upload: row [id] of table [tableName] was changed by
     * [operation] ("DB_ADD", "DB_UPDATE", "DB_DELETE"); [type] and [keys] carry a switch's key
     * configuration. A pending record of the same row and operation is updated, not repeated.
     */
    fun recordingChange(id: Long?, tableName: String, operation: String, type: Int, keys: String?) {
        val dao = session.dbDataChangeDao
        val query = dao.queryBuilder()
            .where(DbDataChangeDao.Properties.ChangeTable.eq(tableName), DbDataChangeDao.Properties.ChangeType.eq(operation))
        if (id == null) query.where(DbDataChangeDao.Properties.ChangeId.isNull) else query.where(DbDataChangeDao.Properties.ChangeId.eq(id))
        val change = query.limit(1).unique() ?: DbDataChange()
        change.changeId = id
        change.changeTable = tableName
        change.changeType = operation
        change.type = type
        change.keys = keys
        dao.insertOrReplace(change)
    }

    fun deleteDbDataChange(id: Long) {
        session.dbDataChangeDao.deleteByKey(id)
    }

    // ---- wiping ----

    /** Deletes every row except the users' (the data is then downloaded again for the user). */
    fun deleteLocalData() {
        session.allDaos.filter { it !== session.dbUserDao }.forEach { it.deleteAll() }
    }

    /** Deletes every row of every table, the users' included. */
    fun deleteAllData() {
        session.allDaos.forEach { it.deleteAll() }
    }

    /** insertOrReplace, then for a local edit the change record; [id] reads the entity's key. */
    private fun <T : Any> save(dao: AbstractDao<T, Long>, entity: T, id: (T) -> Long?, isFromServer: Boolean, type: Int = 0, keys: String? = null) {
        val oldId = id(entity)
        val isNew = oldId == null || dao.load(oldId) == null
        dao.insertOrReplace(entity)
        if (!isFromServer) {
            recordingChange(id(entity), dao.tablename, if (isNew) DB_ADD else DB_UPDATE, type, keys)
        }
    }

    private fun <T : Any> delete(dao: AbstractDao<T, Long>, entity: T, id: Long?) {
        dao.delete(entity)
        recordingChange(id, dao.tablename, DB_DELETE, 0, null)
    }
}
