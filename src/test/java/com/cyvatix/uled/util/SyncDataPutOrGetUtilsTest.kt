/*
 * Runs the upload and download sync of SyncDataPutOrGetUtils against the simulated cloud. It
 * checks the server's rows, the local database and the change log. Local saves leave entries in
 * dbDataChangeDao; after an upload sends them with the log records, both tables must be empty.
 * Download writes server rows without logging them as changes, drops a light the server has
 * deleted, and keeps both a light not yet uploaded and the local no-group record. A stopped server
 * turns upload into an error report and leaves the change log in place.
 */
package com.cyvatix.uled.util

import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.intf.SyncCallback
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.model.dbModel.LogRecordUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.othersview.MainActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncDataPutOrGetUtilsTest {
    @get:Rule
    val cloud = CloudServerRule()

    /**
     * Getters, so each use reads the current session and user rather than values captured when the
     * test object was built.
     */
    private val session get() = DaoSessionInstance.getInstance()
    private val token get() = DBUtils.lastUser!!.token

    /** Records what a sync run reports. */
    private class Events : SyncCallback {
        val list = mutableListOf<String>()
        override fun start() { list += "start" }
        override fun complete() { list += "complete" }
        override fun error(msg: String?) { list += "error $msg" }
        /**
         * A run reports start and then complete or error, so a second event means it has ended.
         */
        val ended get() = list.size > 1
    }

    /**
     * Starts an upload, blocks until it ends, and returns its events for assertions.
     */
    private fun upload(): Events = Events().also {
        SyncDataPutOrGetUtils.syncPutDataStart(RuntimeEnvironment.getApplication(), it)
        cloud.await { it.ended }
    }

    @Test
    fun uploadSendsTheRecordedChangesAndClearsThem() {
        val group = DbGroup().apply { meshAddr = 0x8001; name = "Kitchen" }
        DBUtils.saveGroup(group)
        DBUtils.saveLight(DbLight().apply { meshAddr = 3; macAddr = "AA:01"; belongGroupId = group.id })
        // One log record alongside the group and light, so the logRecords check below has
        // something to count.
        LogRecordUtils.saveLogRecord(1, 4, 3, "AA:01", "{}")

        assertEquals(listOf("start", "complete"), upload().list)
        assertEquals(listOf("Kitchen"), cloud.server.rows(token, "DB_GROUP").map { it["name"].asString })
        // On the server, the light keeps the local id of its group.
        assertEquals(group.id, cloud.server.rows(token, "DB_LIGHT").single()["belongGroupId"].asLong)
        assertEquals(1, cloud.server.logRecords(token).size)
        // A successful upload empties both the change log and the log records.
        assertTrue(session.dbDataChangeDao.loadAll().isEmpty())
        assertTrue(session.dbLogRecordDao.loadAll().isEmpty())
    }

    @Test
    fun downloadFillsTheDatabaseWithWhatWasUploaded() {
        DBUtils.saveGroup(DbGroup().apply { meshAddr = 0x8002; name = "Hall" })
        upload()
        cloud.server.putRow(token, "DB_LIGHT", JsonParser.parseString("""{"id":9,"meshAddr":5,"macAddr":"AA:05"}""").asJsonObject)
        // The group reached the server by upload and the light was put there directly; the local
        // data is wiped so download starts from empty.
        DBUtils.deleteLocalData()

        val events = Events()
        SyncDataPutOrGetUtils.syncGetDataStart(DBUtils.lastUser!!, events)
        cloud.await { events.ended }

        assertEquals(listOf("start", "complete"), events.list)
        assertEquals("Hall", DBUtils.getGroupByMeshAddr2(0x8002)?.name)
        assertEquals("AA:05", DBUtils.getLightMesAddr(5)?.macAddr)
        // server data is stored as such: nothing to upload
        assertTrue(session.dbDataChangeDao.loadAll().isEmpty())
    }

    @Test
    fun downloadDropsTheLightAnotherPhoneDeletedAndKeepsTheOneNotYetUploaded() {
        DBUtils.saveLight(DbLight().apply { meshAddr = 3; macAddr = "AA:03"; productUUID = 4 })
        val deleted = DbLight().apply { meshAddr = 4; macAddr = "AA:04"; productUUID = 4 }
        DBUtils.saveLight(deleted)
        upload()
        // Saved after the upload, so this light exists only locally and in the change log.
        DBUtils.saveLight(DbLight().apply { meshAddr = 5; macAddr = "AA:05"; productUUID = 4 })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun lightCount(): String {
            // The main screen's first list item shows the light count; the list is measured and
            // laid out by hand before the item is read.
            val list = main.get().findViewById<android.view.ViewGroup>(com.cyvatix.uled.R.id.root).getChildAt(0)
                .let { (it as android.view.ViewGroup).getChildAt(0) }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 10000)
            return (list as android.view.ViewGroup).getChildAt(0).findViewById<android.widget.TextView>(com.cyvatix.uled.R.id.template_device_num).text.toString()
        }
        assertEquals("Number:3", lightCount())

        // another phone of the account uploads the light's deletion
        NetworkFactory.getApi().deleteSyncData(token, "DB_LIGHT", deleted.id).blockingFirst()
        val noGroup = DBUtils.groupNull!!.id // the phone's own, never uploaded
        val events = Events()
        SyncDataPutOrGetUtils.syncGetDataStart(DBUtils.lastUser!!, events)
        cloud.await { events.ended }
        // The count below is read after the main screen has been paused and resumed.
        main.pause().resume()

        assertEquals(listOf("start", "complete"), events.list)
        // Light 4, deleted on the server, is gone; light 5, never uploaded, stays.
        assertNull(DBUtils.getLightMesAddr(4))
        assertNotNull(DBUtils.getLightMesAddr(5))
        // The no-group record also stays, although the server never had it.
        assertNotNull(DBUtils.getGroupByID(noGroup))
        assertEquals("Number:2", lightCount())
    }

    @Test
    fun aFailedUploadKeepsTheChangesAndReportsTheError() {
        DBUtils.saveGroup(DbGroup().apply { meshAddr = 0x8003; name = "Cellar" })
        // With the server stopped, the upload fails.
        cloud.server.stop()

        val events = upload()

        // The second event is the error, carrying the app's upload_data_failed text.
        assertEquals("error " + RuntimeEnvironment.getApplication().getString(com.cyvatix.uled.R.string.upload_data_failed), events.list[1])
        // The group's change stays in the log for a later upload.
        assertEquals(1, session.dbDataChangeDao.loadAll().size)
    }
}
