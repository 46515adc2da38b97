/*
 * Restores list status after a gateway action and refreshes both adapters.
 */
package com.cyvatix.uled.gateway

class UpdateBackStatusTask(private val isMutex: Boolean, private val activity: GwEventListActivity) {

    fun run() {
        // isMutex resets dbGw's row to 0, in listOne for type 0 and otherwise in listTwo; a null
        // pos means index 0.
        if (isMutex) {
            if (activity.dbGw != null && activity.dbGw?.type == 0) {
                activity.listOne[activity.dbGw?.pos ?: 0].status = 0
            } else {
                activity.listTwo[activity.dbGw?.pos ?: 0].status = 0
            }
        } else {
            // 恢复 列表选中态
            val currentGwTag = activity.currentGwTag
            // Flips status: 0 becomes 1, and any other value becomes 0.
            if (currentGwTag.status == 0)
                currentGwTag.status = 1
            else {
                currentGwTag.status = 0
            }
        }
        activity.adapter.notifyDataSetChanged()
        activity.adapter2.notifyDataSetChanged()
    }

}
