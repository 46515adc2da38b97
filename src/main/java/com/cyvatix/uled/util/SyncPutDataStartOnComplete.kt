/*
 * Handles a finished upload by notifying the callback first and then deleting stored data-change
 * records in list order. Deletion stops at the first record with a null changeId, which keeps it
 * and all later ones, and the log records are cleared last.
 */
package com.cyvatix.uled.util

import com.cyvatix.uled.intf.SyncCallback
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbDataChange
import com.cyvatix.uled.model.dbModel.LogRecordUtils

internal infix fun SyncCallback.syncPutDataStartOnComplete(dbDataChangeList: List<DbDataChange>)   {

            this.complete();
            for (dbDataChange in dbDataChangeList) {
                if (dbDataChange.changeId == null) {
                    break
                } else {
                    DBUtils.deleteDbDataChange(dbDataChange.id)
                }
            }
            LogRecordUtils.deleteDbLogRecord();

    }
