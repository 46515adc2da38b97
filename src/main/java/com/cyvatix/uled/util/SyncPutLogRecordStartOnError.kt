/*
 * Reports a failed log-record upload with the same upload-failed string, skipped only when the
 * throwable's message is empty.
 */
package com.cyvatix.uled.util

import android.content.Context

import com.cyvatix.uled.R
import com.cyvatix.uled.intf.SyncCallback

internal fun SyncCallback.syncPutLogRecordStartOnError(e: Throwable,context: Context)
{
    if (e.message != "") {
        this.error(context.getString(R.string.upload_data_failed))
    }
}
