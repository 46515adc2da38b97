package com.cyvatix.uled.groups

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.light.Parameters
import com.telink.bluetooth.light.SimulatedMesh
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The simulated mesh of group-mesh.json and the same devices in the database: plain lights 16 and
 * 17 in group "Kitchen" (0x8001), RGB light 18 in "Colours" (0x8002), relay 19 in "Relays" (0x8003).
 */
class GroupMeshRule : ExternalResource() {
    val mesh: SimulatedMesh = SimulatedMesh.get()
    lateinit var kitchen: DbGroup
    lateinit var colours: DbGroup
    lateinit var relays: DbGroup

    override fun before() {
        System.setProperty(SimulatedMesh.PROPERTY, javaClass.getResource("/group-mesh.json")!!.path)
        mesh.reset()
        kitchen = group("Kitchen", 0x8001, 4)
        colours = group("Colours", 0x8002, 6)
        relays = group("Relays", 0x8003, 5)
        light(16, 4, kitchen)
        light(17, 4, kitchen)
        light(18, 6, colours)
        DBUtils.saveConnector(DbConnector().apply { meshAddr = 19; productUUID = 5; name = "R19"; belongGroupId = relays.id })
    }

    override fun after() {
        System.clearProperty(SimulatedMesh.PROPERTY)
        mesh.reset()
    }

    private fun group(name: String, meshAddr: Int, type: Long) = DbGroup().also {
        it.name = name
        it.meshAddr = meshAddr
        it.deviceType = type
        DBUtils.saveGroup(it)
    }

    private fun light(meshAddr: Int, type: Int, group: DbGroup) = DbLight().also {
        it.meshAddr = meshAddr
        it.productUUID = type
        it.name = "L$meshAddr"
        it.belongGroupId = group.id
        it.brightness = 50
        it.colorTemperature = 50
        DBUtils.saveLight(it)
    }

    /** The intent as the started screen receives it: through a parcel, so its extras are copies. */
    fun delivered(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    fun light(meshAddr: Int): DbLight = DBUtils.getLightMesAddr(meshAddr)!!

    /** The groups the simulated node with this mesh address is in. */
    fun groupsOf(meshAddr: Int): List<Int> = mesh.devices().first { it.meshAddress == meshAddr }.groups.toList()

    fun sent(opcode: Int) = mesh.sentCommands(opcode).map { it.address to it.params.map { b -> b.toInt() and 0xFF } }

    /** Logs into the mesh, as the settings screens do by themselves when they come to the front. */
    fun login() {
        TelinkLightService.Instance().autoConnect(Parameters.createAutoConnectParameters().setMeshName("uled_mesh").setPassword("71e8e8da29e045b6"))
        idle()
        mesh.clearSentCommands()
    }

    fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
