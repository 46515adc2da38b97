package com.cyvatix.uled.tellink

import com.blankj.utilcode.util.Utils
import com.clj.fastble.BleManager
import com.cyvatix.signin.SignInService
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.Mesh
import com.cyvatix.uled.model.SharedPreferencesHelper
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.stomp.PushClient
import com.cyvatix.uled.util.UserSingleModel
import com.telink.TelinkApplication

/**
 * The app's Application: the Telink SDK's application, reachable from everywhere through
 * [getApp] (Java: `TelinkLightApplication.Companion.getApp()`) or [app].
 */
class TelinkLightApplication : TelinkApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        BleManager.getInstance().init(this)
        DaoSessionInstance.open(this)
        signIn()
        PushClient.open(this)
    }

    /**
     * The app's sign-in, at its start and when a relaunch brings the launcher back: with no user
     * stored or signed out (IS_LOGIN false), signs in through the sign-in service (a new session key).
     */
    fun signIn() {
        if (DBUtils.lastUser == null || !SharedPreferencesHelper.getBoolean(this, "IS_LOGIN", false)) {
            DBUtils.saveUser(SignInService.signedInAccount())
            SharedPreferencesHelper.putBoolean(this, "IS_LOGIN", true)
            UserSingleModel.userModel = null // its copy of the account signed out is not saved back
        }
        // the account's mesh: its name, and the password the app derives from it everywhere
        DBUtils.lastUser?.controlMeshName?.let {
            mesh.name = it
            mesh.password = NetworkFactory.md5(NetworkFactory.md5(it) + it).substring(0, 16)
            // the account keeps the mesh it logs into (sent to the mini gateway)
            DBUtils.lastUser?.takeIf { user -> user.controlMeshPwd != mesh.password }?.let { user -> DBUtils.saveUser(user.apply { controlMeshPwd = mesh.password }) }
        }
    }

    /** The user's mesh: its name and password, the factory ones and its devices; read when first used. */
    val mesh: Mesh by lazy { Mesh.load(this) }

    /** Forgets the node the phone was logged into: [getConnectDevice] is null until the next login. */
    fun setConnectDeviceNull() {
        connectDevice = null
    }

    /** Stops the light service (logout, account used elsewhere): no scan, no link, no connected node. */
    fun unbindSe() {
        TelinkLightService.Instance().idleMode(true)
        setConnectDeviceNull()
        isConnect = false
        PushClient.close()
    }

    companion object {
        private lateinit var instance: TelinkLightApplication

        fun getApp(): TelinkLightApplication = instance

        val app: TelinkLightApplication
            @JvmName("app") get() = instance

        /** Firmware files for the over-the-air upgrade, by firmware name; empty while none is downloaded. */
        val mapBin: MutableMap<String, String> = HashMap()

        /** false while a screen works outside the account's mesh (the switch scan logs into factory-state switches). */
        var isLoginAccount = true
    }
}
