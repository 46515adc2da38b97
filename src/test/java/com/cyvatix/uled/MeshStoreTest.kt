package com.cyvatix.uled

import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.Mesh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeshStoreTest {

    @Test
    fun removedDeviceStaysRemovedAfterReload() {
        val app = RuntimeEnvironment.getApplication()
        val fresh = Mesh.load(app)
        assertEquals(Constant.PIR_SWITCH_MESH_NAME, fresh.factoryName)

        fresh.name = "home"
        fresh.devices.addAll(listOf(3, 7))
        assertTrue(fresh.saveOrUpdate(app))

        val stored = Mesh.load(app)
        assertEquals("home", stored.name)
        assertTrue(stored.removeDeviceByMeshAddress(7))
        assertFalse(stored.removeDeviceByMeshAddress(7))
        stored.saveOrUpdate(app)

        assertEquals(listOf(3), Mesh.load(app).devices)
    }
}
