package com.cyvatix.uled.model.dbModel

import com.cyvatix.uled.model.DaoSessionInstance

/**
 * The operation log: each user action on a device or group is stored as a DbLogRecord row, which
 * the sync upload sends to the server and then clears.
 */
object LogRecordUtils {

    /**
     * Stores one log row, stamped with the current time. [param] is the action's JSON text;
     * [isRouteModel] tells whether the action went through the router (cloud) instead of Bluetooth.
     */
    fun saveLogRecord(actionId: Int, deviceType: Int, meshAddr: Int, macAddr: String?, param: String, isRouteModel: Boolean = false) {
        val record = DbLogRecord(null, actionId, deviceType, meshAddr, macAddr, param, isRouteModel, System.currentTimeMillis())
        DaoSessionInstance.getInstance().dbLogRecordDao.insert(record)
    }

    /** Deletes every stored log row. */
    fun deleteDbLogRecord() {
        DaoSessionInstance.getInstance().dbLogRecordDao.deleteAll()
    }
}
