package com.cyvatix.uled.util

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.intf.SyncCallback
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DbColorNode
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbDataChange
import com.cyvatix.uled.model.dbModel.DbDiyGradient
import com.cyvatix.uled.model.dbModel.DbDynamic
import com.cyvatix.uled.model.dbModel.DbEightSwitch
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.model.dbModel.DbRegion
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSceneActions
import com.cyvatix.uled.model.dbModel.DbSensor
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.dbModel.DbSwitchRelay
import com.cyvatix.uled.model.dbModel.DbUser
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.ServerResultFunc
import com.google.gson.Gson
import com.google.gson.JsonArray
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.greendao.AbstractDao

/**
 * Keeps the local database and the account's data on the server in step.
 *
 * Upload: every local edit left a DbDataChange row (table, row id, DB_ADD / DB_UPDATE /
 * DB_DELETE, a switch's type and keys); each is sent in order, then the operation log, and the
 * sent rows are cleared. Download: the account's rows of each synced table are stored as server
 * data (no change rows), and the table's other rows go unless a change of theirs waits for
 * upload. The callback hears start() first, then complete() or error(msg), on the main thread.
 */
object SyncDataPutOrGetUtils {
    private const val DB_DELETE = "DB_DELETE"

    private val gson = Gson()

    /** The tables that hold the account's data, in the order a download stores them. */
    private val syncedEntities = listOf(
        DbRegion::class.java, DbGroup::class.java, DbLight::class.java, DbConnector::class.java,
        DbCurtain::class.java, DbSensor::class.java, DbSwitch::class.java, DbSwitchRelay::class.java,
        DbEightSwitch::class.java, DbScene::class.java, DbSceneActions::class.java,
        DbDiyGradient::class.java, DbColorNode::class.java, DbDynamic::class.java
    )

    @Suppress("UNCHECKED_CAST")
    private fun daoOf(entity: Class<*>): AbstractDao<Any, Long> =
        DaoSessionInstance.getInstance().getDao(entity) as AbstractDao<Any, Long>

    @Suppress("UNCHECKED_CAST")
    private fun daoOf(table: String): AbstractDao<Any, Long>? =
        DaoSessionInstance.getInstance().allDaos.firstOrNull { it.tablename == table } as AbstractDao<Any, Long>?

    /** Uploads the local changes and the operation log of the signed-in account. */
    fun syncPutDataStart(context: Context, callback: SyncCallback) {
        callback.start()
        val token = DBUtils.lastUser?.token
        val changes = DaoSessionInstance.getInstance().dbDataChangeDao.loadAll()
        LogUtils.v("sync upload: ${changes.size} changes")
        Observable.fromIterable(changes)
            .concatMap { putChange(token, it) }
            .ignoreElements()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ putLogRecords(context, callback, token, changes) }, { callback.syncPutDataStartOnError(it, context) })
    }

    /** Sends one change: the row as it is now, or its deletion. A row gone since is skipped. */
    private fun putChange(token: String?, change: DbDataChange): Observable<Any> {
        val id = change.changeId ?: return Observable.empty()
        val table = change.changeTable ?: return Observable.empty()
        val api = NetworkFactory.getApi()
        val call = if (change.changeType == DB_DELETE) {
            api.deleteSyncData(token, table, id)
        } else {
            val row = daoOf(table)?.load(id) ?: return Observable.empty()
            val json = gson.toJsonTree(row).asJsonObject
            if (change.keys != null) {
                // a switch's key configuration as it was when the change was made
                json.addProperty("type", change.type)
                json.addProperty("keys", change.keys)
            }
            api.putSyncData(token, table, id, json)
        }
        return call.map(ServerResultFunc<Any>())
    }

    private fun putLogRecords(context: Context, callback: SyncCallback, token: String?, changes: List<DbDataChange>) {
        val records = DaoSessionInstance.getInstance().dbLogRecordDao.loadAll()
        val upload = if (records.isEmpty()) Completable.complete()
        else NetworkFactory.getApi().uploadLogRecords(token, records).map(ServerResultFunc<Any>()).ignoreElements()
        upload.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback syncPutDataStartOnComplete changes }, { callback.syncPutLogRecordStartOnError(it, context) })
    }

    /** Downloads the account's data of [user] into the database. */
    fun syncGetDataStart(user: DbUser, callback: SyncCallback) {
        callback.start()
        val token = user.token
        Observable.fromIterable(syncedEntities)
            .concatMap { entity ->
                val dao = daoOf(entity)
                NetworkFactory.getApi().getSyncData(token, dao.tablename)
                    .map(ServerResultFunc<JsonArray>())
                    .doOnNext { rows ->
                        // rows the server no longer has go, unless their local change still waits for upload;
                        // the "no group" group (0xffff) is the phone's own and never uploaded
                        val kept = rows.map { it.asJsonObject["id"].asLong } + DaoSessionInstance.getInstance().dbDataChangeDao
                            .loadAll().filter { it.changeTable == dao.tablename }.mapNotNull { it.changeId }
                        dao.deleteInTx(dao.queryBuilder().where(dao.pkProperty.notIn(kept)).list().filterNot { it is DbGroup && it.meshAddr == 0xffff })
                        dao.insertOrReplaceInTx(rows.map { gson.fromJson(it, entity) })
                    }
            }
            .ignoreElements()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.complete() }, {
                LogUtils.e("sync download failed: ${it.message}")
                callback.error(it.message)
            })
    }
}
