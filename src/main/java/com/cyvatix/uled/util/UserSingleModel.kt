/*
 * Hands out mesh addresses for new devices, using a user record held in the companion object that
 * is loaded from DBUtils.lastUser the first time it is needed. Each call advances the user's
 * counter past the addresses already in DBUtils.deviceMeshList. It then writes the counter into
 * the user's region record, sends that region through RegionModel.updateMesh, and saves the user
 * locally.
 */
package com.cyvatix.uled.util

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbRegion
import com.cyvatix.uled.model.dbModel.DbUser
import com.cyvatix.uled.model.httpModel.RegionModel

class UserSingleModel {


    companion object {
        /**
         * Cached user record, filled by getNewAddress when null; its lastGenMeshAddr is changed
         * and saved on every successful call.
         */
        var userModel: DbUser? = null

        /**
         * 生成下一个未被占用的mesh地址，并同步到区域信息
         */
        fun getNewAddress(): Int {
            if (userModel == null) {
               userModel = DBUtils.lastUser
            }
            userModel?.let {
                it.lastGenMeshAddr = it.lastGenMeshAddr + 1
                val deviceMeshList = DBUtils.deviceMeshList
                // Wrap-around: once the counter reaches 0x8000, the search restarts from 1 and
                // takes the lowest address not in the list. For example, a list of {1, 2, 4} gives
                // 3.
                if (it.lastGenMeshAddr >= 0x8000) {
                    var i = 0
                    do {
                        i++
                    } while (deviceMeshList.contains(i))
                    it.lastGenMeshAddr = i
                } else {
                    while (deviceMeshList.contains(it.lastGenMeshAddr)) {
                        it.lastGenMeshAddr = it.lastGenMeshAddr + 1
                    }
                }


                // Address 0xff is skipped: if probing lands on it, the next free address above it
                // is used instead.
                if (it.lastGenMeshAddr == 0xff) {
                    it.lastGenMeshAddr = it.lastGenMeshAddr + 1
                    while (deviceMeshList.contains(it.lastGenMeshAddr)) {
                        it.lastGenMeshAddr = it.lastGenMeshAddr + 1
                    }
                }
                val lastRegionId = it.last_region_id
                var region: DbRegion? = lastRegionId?.let { it1 -> DBUtils.getRegionByID(it1.toLong()) }

                // With no stored region, a new one is built using the user's region id, so the
                // update still carries an id.
                if (region == null) {
                    region = DbRegion()
                    region.id = DBUtils.lastUser?.last_region_id?.toLong()
                    region.installMesh = "dadousmart"
                    region.installMeshPwd = "123"
                }

                region.lastGenMeshAddr = it.lastGenMeshAddr
                val observable = RegionModel.updateMesh( (DBUtils.lastUser?.last_region_id
                        ?: "0").toInt(), region)

                // The request runs asynchronously, so the address is returned and the user saved
                // without waiting for it. On failure, the region is saved locally only when the
                // user has a region id.
                observable?.subscribe(
                        {
                            LogUtils.v("mesh测试", "jdoe-----------上传最新mesh地址-------成功")
                        },
                        { _ ->
                            if (DBUtils.lastUser?.last_region_id != null) {
                                region.let { DBUtils.saveRegion(it, false) }
                            }
                            LogUtils.v("mesh测试", "jdoe-----------上传最新mesh地址-------失败")
                        })
                DBUtils.saveUser(it)
                LogUtils.v("mesh测试", "lastGenAddr is ${it.lastGenMeshAddr}")
                return it.lastGenMeshAddr
            }
            // Returns 0 when no user is cached or stored.
            return 0
        }

    }

}
