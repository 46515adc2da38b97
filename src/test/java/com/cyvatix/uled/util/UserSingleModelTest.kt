/*
 * Checks UserSingleModel.getNewAddress. Starting from the user's last address 0xfd, it passes 0xfe
 * (used by a light), 0xff, and 0x100 (used by the other light), and returns 0x101. The new value
 * ends up in the server's region row, in the local region that comes back from the server, and on
 * the user.
 */
package com.cyvatix.uled.util

import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbLight
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSingleModelTest {
    @get:Rule
    val cloud = CloudServerRule()

    @Test
    fun newAddressSkipsUsedOnesAnd0xffAndIsStoredInTheRegionOnTheServer() {
        val user = DBUtils.lastUser!!
        // The region row exists only on the server, so a local copy can only have come from it.
        cloud.server.putRow(user.token, "DB_REGION", JsonParser.parseString("""{"id":1,"lastGenMeshAddr":0}""").asJsonObject)
        user.lastGenMeshAddr = 0xfd
        DBUtils.saveUser(user)
        DBUtils.saveLight(DbLight().apply { meshAddr = 0xfe })
        DBUtils.saveLight(DbLight().apply { meshAddr = 0x100 })
        // Drops the held model so getNewAddress does not use one set earlier.
        UserSingleModel.userModel = null

        assertEquals(0x101, UserSingleModel.getNewAddress())

        // The server write and the region download are asynchronous, so the test waits for the
        // local region.
        cloud.await { DBUtils.getRegionByID(1L) != null }
        assertEquals(0x101, cloud.server.rows(user.token, "DB_REGION").single()["lastGenMeshAddr"].asInt)
        assertEquals(0x101, DBUtils.getRegionByID(1L)!!.lastGenMeshAddr)
        assertEquals(0x101, DBUtils.lastUser!!.lastGenMeshAddr)
        // the two lights are the only changes left to upload: the region came back from the server
        assertEquals(listOf("DB_LIGHT"), DaoSessionInstance.getInstance().dbDataChangeDao.loadAll().map { it.changeTable }.distinct())
    }
}
