/*
 * Reconciles a switch's stored relay records with its current key settings and can then push local
 * data to the server. updateSwitchRelay parses the switch's keys JSON and maps each key id to a
 * relay slot by product type. It puts new or changed relays into a save list and relays to remove
 * into a delete list, then writes them and optionally starts the upload. initNewSwitchRelay builds
 * a record for a slot that has no stored relay. syncPut starts the upload with a callback that
 * ignores every result.
 */
package com.cyvatix.uled.util

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.intf.SyncCallback
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.dbModel.DbSwitchRelay
import com.cyvatix.uled.switches.bean.KeyBean
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.squareup.moshi.Types

object SwitchUtils {
    private val TAG = SwitchUtils::class.java.name
    /**
     * keyArray and keyNameList are indexed by relay slot, and a keyArray value of 1 means the
     * relay is open. Any exception is printed and ends the update, such as a slot past the end of
     * either list or a null switch reaching a !!. Storage happens only after the loop, so nothing
     * is written in that case.
     */
    fun updateSwitchRelay(switchDate: DbSwitch?, keyArray: ArrayList<Int>, keyNameList: ArrayList<String>, isSync: Boolean = false) {
        try {
            val switchRelay: List<DbSwitchRelay>? = DBUtils.getSwitchRelay(switchDate?.macAddr)
            // A null parse result becomes an empty list, so no relay is saved or deleted.
            val keyList = MoshiUtils.fromJson<List<KeyBean>>(switchDate?.keys,
                    Types
                            .newParameterizedType(List::class.java, KeyBean::class.java))
                    ?: arrayListOf()
            val addRelayList = arrayListOf<DbSwitchRelay>()
            val deleteRelayList = arrayListOf<DbSwitchRelay>()
            for (relay in keyList) { // 遍历当前的绑定的开关key
                // map the key id to its relay index for this product type
                val index = when (switchDate?.productUUID) {
                    112 -> {
                        when (relay.keyId) {
                            65 -> 0
                            67 -> 1
                            68 -> 2
                            70 -> 3
                            else -> -1
                        }
                    }
                    113 -> {
                        when (relay.keyId) {
                            97 -> 0
                            98 -> 1
                            99 -> 2
                            100 -> 3
                            else -> {
                                -1
                            }
                        }
                    }
                    123 -> {
                        when (relay.keyId) {
                            65 -> 0
                            66 -> 1
                            67 -> 2
                            68 -> 3
                            else -> -1
                        }
                    }
                    122, 127 -> {
                        when (relay.keyId) {
                            49 -> 0
                            50 -> 1
                            51 -> 2
                            else -> -1
                        }
                    }
                    121, 126 -> {
                        when (relay.keyId) {
                            33 -> 0
                            34 -> 1
                            else -> -1
                        }
                    }
                    120, 125 -> {
                        when (relay.keyId) {
                            17 -> 0
                            18 -> 1
                            else -> -1
                        }
                    }
                    else -> {
                        when (relay.keyId) {
                            65 -> 0
                            66 -> 1
                            67 -> 2
                            68 -> 3
                            else -> -1
                        }
                    }
                }
                // Keys with feature id 12 keep a relay. A stored relay in the same slot is updated
                // and queued only if its name, open state or mesh address differs; otherwise it is
                // left alone.
                if (relay.featureId == 12) {
                    var flag = true
                    switchRelay?.forEach {
                        if (it.index == index) {
                            val isOpen: Boolean = keyArray[index] == 1
                            if (it.name != keyNameList[index] || it.isOpen != isOpen ||
                                    it.meshAddr != switchDate!!.meshAddr) {
                                it.name = keyNameList[index]
                                it.isOpen = isOpen
                                it.meshAddr = switchDate!!.meshAddr
                                addRelayList.add(it)
                            }
                            // Any stored relay in this slot, changed or not, stops a new one from
                            // being created.
                            flag = false
                        }
                    }
                    // The index check keeps unmapped key ids from creating a relay.
                    if (flag && index >= 0) {
                        addRelayList.add(initNewSwitchRelay(index, switchDate, keyArray, keyNameList))
                    }
                } else {
                    // keys without the relay feature drop their stored relays
                    switchRelay?.forEach {
                        if (it.index == index) {
                            deleteRelayList.add(it)
                        }
                    }
                }
            }
            LogUtils.v(TAG, "addRelayList is $addRelayList")
            LogUtils.v(TAG, "deleteRelayList is $deleteRelayList")
            // Saves run before deletes, and with isSync the upload starts only after both.
            addRelayList.forEach {
                DBUtils.saveSwitchRelay(it, false)
            }
            deleteRelayList.forEach {
                DBUtils.deleteSwitchRelay(it)
            }
            if (isSync) {
                syncPut()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts an upload from the application context. Start, complete and error are all ignored, so
     * callers get no result.
     */
    fun syncPut() {
        SyncDataPutOrGetUtils.syncPutDataStart(TelinkLightApplication.getApp().mContext, object : SyncCallback {
            override fun start() {

            }

            override fun complete() {

            }

            override fun error(msg: String?) {
            }
        })
    }

    /**
     * Builds an unsaved relay for a slot with no stored record, and the caller saves it. meshUUID
     * takes the switch's product UUID, while productUUID is set to a fixed 254. A null switch
     * throws at the !!.
     */
    private fun initNewSwitchRelay(index: Int,
                                   switchDate: DbSwitch?,
                                   keyArray: ArrayList<Int>,
                                   keyNameList: ArrayList<String>): DbSwitchRelay {
        val relay = DbSwitchRelay()
        relay.belongGroupId = switchDate?.id
        relay.meshAddr = switchDate!!.meshAddr
        relay.meshUUID = switchDate.productUUID
        relay.macAddr = switchDate.macAddr
        relay.productUUID = 254
        // Open when the key value is 1, as for a stored relay.
        relay.isOpen = keyArray[index] == 1
        relay.index = index
        relay.name = keyNameList[index]
        return relay
    }


}
