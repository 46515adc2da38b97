/*
 * Reads a switch's stored key configuration and derives a device identifier from a persisted
 * first-use timestamp.
 */
package com.cyvatix.uled.util

import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.switches.bean.KeyBean
import com.squareup.moshi.Types

class DeviceUtil {
    companion object{
        @JvmStatic
        fun getKeyIsConfigLight(switchData: DbSwitch?, position: Int): Boolean {
            try {
                // A missing or unparsable keys string ends in false, because a null result becomes
                // an empty list and any exception is swallowed; with two keys and position 2, the
                // size check fails.
                val adapter = MoshiUtils.fromJson<List<KeyBean>>(
                        switchData?.keys,
                        Types.newParameterizedType(List::class.java, KeyBean::class.java)) ?: mutableListOf()
                if (adapter.size > position && adapter[position].featureId == 12) {
                    return true
                }
            } catch (e: Exception) {

            }
            return false
        }
    }

    fun getIMEI(userId: String): String {
        // The timestamp is saved on the first call and reused afterwards, so the result stays
        // fixed for a given user.
        val clientTime = SharedPreferencesUtils.getClientTime().run {
            if (isEmpty()) {
                System.currentTimeMillis().toString().apply {
                    SharedPreferencesUtils.putClientTime(this)
                }
            } else {
                this
            }
        }
        return NetworkFactory.md5(clientTime) + userId
    }
}
