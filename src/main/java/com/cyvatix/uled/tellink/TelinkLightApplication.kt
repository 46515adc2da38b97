package com.cyvatix.uled.tellink

import com.blankj.utilcode.util.Utils
import com.cyvatix.signin.SignInService
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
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
        DaoSessionInstance.open(this)
        if (DBUtils.lastUser == null) DBUtils.saveUser(SignInService.signedInAccount())
    }

    companion object {
        private lateinit var instance: TelinkLightApplication

        fun getApp(): TelinkLightApplication = instance

        val app: TelinkLightApplication
            @JvmName("app") get() = instance
    }
}
