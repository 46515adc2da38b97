package com.cyvatix.uled.model

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import java.io.File
import java.io.IOException

/**
 * The Bluetooth mesh this phone works with: the user's mesh name and password, the factory name and
 * password that new devices advertise, and the mesh addresses of the devices in it. It is stored as
 * a whole, as JSON in the file [FILE_NAME] of the app's files folder.
 */
class Mesh(
    var name: String? = null,
    var password: String? = null,
    var factoryName: String = Constant.PIR_SWITCH_MESH_NAME,
    var factoryPassword: String = FACTORY_PASSWORD,
    var devices: MutableList<Int> = mutableListOf()
) {

    /**
     * Removes the device with this mesh address; true when the mesh held it, so that the caller
     * saves the change.
     */
    fun removeDeviceByMeshAddress(meshAddress: Int): Boolean = devices.removeAll { it == meshAddress }

    /**
     * Writes the whole mesh over the stored one; false when the file could not be written.
     */
    fun saveOrUpdate(context: Context): Boolean {
        val file = File(context.filesDir, FILE_NAME)
        val temp = File(context.filesDir, "$FILE_NAME.tmp")
        return try {
            temp.writeText(Gson().toJson(this))
            if (!temp.renameTo(file)) throw IOException("cannot replace $file")
            true
        } catch (e: IOException) {
            LogUtils.e("mesh not saved", e)
            false
        }
    }

    companion object {
        const val FILE_NAME = "mesh.json"
        const val FACTORY_PASSWORD = "123"

        /**
         * The stored mesh, or a new one with the factory name and password when none is stored
         * or the stored one cannot be read.
         */
        fun load(context: Context): Mesh {
            val file = File(context.filesDir, FILE_NAME)
            if (!file.exists()) return Mesh()
            return try {
                Gson().fromJson(file.readText(), Mesh::class.java) ?: Mesh()
            } catch (e: Exception) {
                LogUtils.e("mesh not read", e)
                Mesh()
            }
        }
    }
}
