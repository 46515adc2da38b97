/*
 * Drives three model calls against the fake cloud server that CloudServerRule provides, and checks
 * each kind of outcome a subscriber receives. Each test seeds or inspects server state through
 * cloud.server and subscribes with a callback that stores into a local var. It then blocks in
 * cloud.await until that var is set, because the reply arrives asynchronously. The token getter
 * throws if no user is stored when a test body runs.
 */
package com.cyvatix.uled.network

import com.cyvatix.uled.CloudServerRule
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.SharedPreferencesHelper
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbRegion
import com.cyvatix.uled.model.httpModel.GroupModel
import com.cyvatix.uled.model.httpModel.RegionModel
import com.cyvatix.uled.model.routerModel.RouterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The three kinds of result the callers read: the payload, the raw Response, the error. */
@RunWith(RobolectricTestRunner::class)
class ModelCallsTest {
    @get:Rule
    val cloud = CloudServerRule()

    /**
     * Read again on each use, so it picks up whatever user is stored when the test body runs; the
     * !! makes a missing user fail the test at once.
     */
    private val token get() = DBUtils.lastUser!!.token

    @Test
    fun aModelCallGivesThePayload() {
        val group = DbGroup().apply { id = 5L; meshAddr = 0x8005; name = "Office" }
        // The group is stored on the server as a DB_GROUP row under this user's token, serialized
        // with Gson, so GroupModel.get has exactly this row to return.
        cloud.server.putRow(token, "DB_GROUP", Gson().toJsonTree(group) as JsonObject)

        var groups: List<DbGroup>? = null
        // The await below stops as soon as groups is non-null, so an empty list would also end the
        // wait and then fail the name check.
        GroupModel.get(token)!!.subscribe { groups = it }
        cloud.await { groups != null }

        assertEquals(listOf("Office"), groups!!.map { it.name })
    }

    @Test
    fun aRouterCommandGivesTheResponseWithTheTimeToWait() {
        var response: Response<RouterTimeoutBean>? = null
        // The reply is the Response wrapper around a RouterTimeoutBean, not the bean alone; the 80
        // turns up as backgroundLight in the command the server records.
        RouterModel.controlBackLight("Control", 112, 0x21, 80)!!.subscribe { response = it }
        cloud.await { response != null }

        assertEquals(0, response!!.errorCode)
        assertEquals(10L, response!!.t.timeout)
        // single() also fails if more than one router command was sent, so the call must produce
        // exactly one.
        assertTrue(cloud.server.routerCommands().single().startsWith("router/control/backLight"))
        assertTrue(cloud.server.routerCommands().single().contains("\"backgroundLight\":80"))
    }

    @Test
    fun aServerErrorCodeReachesTheErrorPathWithItsMessage() {
        // the server holds no region 99
        var error: Throwable? = null
        // Success is ignored and only the error callback fills error, so the wait ends only when
        // the call fails.
        RegionModel.updateMesh(99, DbRegion().apply { id = 99L; lastGenMeshAddr = 7 })!!.subscribe({}, { error = it })
        cloud.await { error != null }

        val app = RuntimeEnvironment.getApplication()
        assertTrue(error is ServerException)
        // The expected message is the app's own string resource, so it is read through the app
        // rather than written as a literal.
        assertEquals(app.getString(R.string.region_not_exist), error!!.message)
        // code 30000 asks the app to show the region dialog
        assertTrue(SharedPreferencesHelper.getBoolean(app, "IS_SHOW_REGION_DIALOG", false))
    }
}
