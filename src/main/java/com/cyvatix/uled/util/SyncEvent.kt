/*
 * Event carrying sync data under a string type, with the delete-event type name.
 */
package com.cyvatix.uled.util

import com.telink.util.Event

class SyncEvent(data: Any?, type: String) : Event<String>(data, type) {

    companion object {

        const val SYNC_DATA_DELETE_EVENT = "SYNC_DATA_DELETE_EVENT"

    }


}
