/*
 * Calls DBUtils against Robolectric's SQLite and checks lookups, group handling and the change
 * log, read back as DbDataChange rows. Switch saves passed false record a change, while group and
 * light saves passed true record none. deleteLocalData clears lights, changes and log records but
 * keeps the user.
 */
package com.cyvatix.uled.model.dbModel

import com.cyvatix.uled.model.DaoSessionInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DBUtils on Robolectric's SQLite, opened by the Application at start. */
@RunWith(RobolectricTestRunner::class)
class DBUtilsTest {

    /**
     * Returns every change row; the tests compare them as ordered lists.
     */
    private fun changes() = DaoSessionInstance.getInstance().dbDataChangeDao.loadAll()

    /**
     * Built without saving, so each test chooses how the light is stored.
     */
    private fun light(meshAddr: Int, mac: String, groupId: Long?) = DbLight().apply {
        this.meshAddr = meshAddr
        macAddr = mac
        belongGroupId = groupId
    }

    @Test
    fun lightsAreFoundByMeshAddressIdAndGroup() {
        val group = DbGroup().apply { meshAddr = 0x8001; name = "Kitchen" }
        DBUtils.saveGroup(group)
        DBUtils.saveLight(light(3, "AA:01", group.id))
        DBUtils.saveLight(light(4, "AA:02", null))

        val found = DBUtils.getLightMesAddr(3)!!
        assertEquals("AA:01", found.macAddr)
        // The id lookup returns the very object found by mesh address, not just an equal one.
        assertSame(found, DBUtils.getLightByID(found.id))
        assertEquals(listOf(3), DBUtils.getLightByGroupID(group.id).map { it.meshAddr })
        // deviceMeshList includes light 4 even though it has no group.
        assertEquals(setOf(3, 4), DBUtils.deviceMeshList)
    }

    @Test
    fun switchesAreFoundByMeshAddressMacAndId() {
        val sw = DbSwitch().apply { meshAddr = 12; macAddr = "BB:01"; type = 1; keys = "[]" }
        DBUtils.saveSwitch(sw, false)

        assertEquals(12, DBUtils.getSwitchByMacAddr("BB:01")!!.meshAddr)
        assertEquals("BB:01", DBUtils.getSwitchByMeshAddr(12)!!.macAddr)
        assertEquals(sw.id, DBUtils.getSwitchByID(sw.id)!!.id)
        // An unknown MAC gives null.
        assertNull(DBUtils.getSwitchByMacAddr("BB:02"))
        assertEquals(1, DBUtils.allSwitch.size)
    }

    @Test
    fun localSavesRecordChangesAndServerSavesDoNot() {
        val sw = DbSwitch().apply { meshAddr = 5; type = 2; keys = "[1]" }
        DBUtils.saveSwitch(sw, false)
        sw.keys = "[2]"
        // The third and fourth arguments become the change's type and keys, so this save records a
        // DB_UPDATE with type 3 and keys [2].
        DBUtils.saveSwitch(sw, false, 3, "[2]")
        // Passed true, this group save leaves no change row.
        DBUtils.saveGroup(DbGroup().apply { id = 40L; meshAddr = 0x8002 }, true)

        assertEquals(listOf("DB_ADD" to "[1]", "DB_UPDATE" to "[2]"), changes().map { it.changeType to it.keys })
        assertTrue(changes().all { it.changeId == sw.id && it.changeTable == "DB_SWITCH" })
        assertEquals(3, changes()[1].type)
    }

    @Test
    fun recordingChangeKeepsOneRecordPerRowAndOperation() {
        val table = DaoSessionInstance.getInstance().dbSwitchDao.tablename
        DBUtils.recordingChange(7L, table, "DB_ADD", 1, "[1]")
        // With the same row id, table and operation, the later call replaces the earlier record
        // and leaves keys [2].
        DBUtils.recordingChange(7L, table, "DB_ADD", 2, "[2]")
        // A null row id gets a record of its own.
        DBUtils.recordingChange(null, table, "DB_ADD", 1, "[3]")

        assertEquals(listOf(7L to "[2]", null to "[3]"), changes().map { it.changeId to it.keys })
        // Removes one row by its own id, leaving one.
        DBUtils.deleteDbDataChange(changes()[0].id)
        assertEquals(1, changes().size)
    }

    @Test
    fun groupNullIsTheAllLightGroupCreatedOnce() {
        DBUtils.saveGroup(DbGroup().apply { meshAddr = 0x8001; deviceType = 4 })
        // Reading groupNull creates the all-lights group, with mesh address 0xffff.
        val groupNull = DBUtils.groupNull!!

        assertEquals(0xffff, groupNull.meshAddr)
        // getGroupNull returns the same row, not a second one.
        assertEquals(groupNull.id, DBUtils.getGroupNull()!!.id)
        assertEquals(listOf(0xffff, 0x8001), DBUtils.allGroups.map { it.meshAddr })
        // Filtering by device type 4 leaves groupNull out.
        assertEquals(listOf(0x8001), DBUtils.getGroupsByDeviceType(4).map { it.meshAddr })
        // An unknown mesh address yields a group with id 0 rather than null.
        assertEquals(0L, DBUtils.getGroupByMeshAddr(0x8009).id)
    }

    @Test
    fun deleteGroupOnlyLeavesItsLightsAndRecordsTheDelete() {
        val group = DbGroup().apply { meshAddr = 0x8003; name = "Hall" }
        DBUtils.saveGroup(group, true)
        DBUtils.saveLight(light(9, "CC:01", group.id), true)

        DBUtils.deleteGroupOnly(group)

        // getGroupByMeshAddr2 returns null for the removed group, unlike the id-0 result above.
        assertNull(DBUtils.getGroupByMeshAddr2(0x8003))
        // The light keeps its group id, so deleteGroupOnly leaves lights untouched.
        assertEquals(1, DBUtils.getLightByGroupID(group.id).size)
        // Only the delete is logged, since both saves passed true.
        assertEquals(listOf("DB_DELETE" to group.id), changes().map { it.changeType to it.changeId })
    }

    @Test
    fun scenesAreFoundByLongOrIntId() {
        DBUtils.saveScene(DbScene().apply { id = 65L; name = "Evening" }, true)

        assertEquals("Evening", DBUtils.getSceneByID(65L)!!.name)
        // The Int overload finds the same scene as the Long one.
        assertEquals("Evening", DBUtils.getSceneByID(65)!!.name)
        assertEquals(1, DBUtils.sceneAll.size)
    }

    @Test
    fun deleteLocalDataKeepsTheUser() {
        DBUtils.saveUser(DbUser().apply { id = 26L; controlMeshName = "home" })
        DBUtils.saveLight(light(3, "AA:01", null))
        LogRecordUtils.saveLogRecord(1, 2, 3, null, "{}")

        DBUtils.deleteLocalData()

        // The user row survives with its mesh name unchanged.
        assertEquals("home", DBUtils.lastUser!!.controlMeshName)
        assertTrue(DBUtils.getAllLight().isEmpty() && changes().isEmpty())
        assertTrue(DaoSessionInstance.getInstance().dbLogRecordDao.loadAll().isEmpty())
    }
}
