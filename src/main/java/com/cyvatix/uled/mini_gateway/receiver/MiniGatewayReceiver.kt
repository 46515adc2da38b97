/*
 * Receives broadcasts whose "LOGIN_OUT" extra holds a JSON command, parses it into CmdBodyBean and
 * acts on its cmd code by calling back into the screen that registered the receiver. A reset reply
 * tells either gateway activity and then starts a data sync for the last user. OTA and version
 * replies reach only the detail activity.
 */
package com.cyvatix.uled.mini_gateway.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cyvatix.uled.base.RouterOTAingNumBean
import com.cyvatix.uled.intf.SyncCallback
import com.cyvatix.uled.mini_gateway.activity.MiniGatewayDetailActivity
import com.cyvatix.uled.mini_gateway.activity.MiniGatewayListActivity
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.util.SyncDataPutOrGetUtils
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Hands the gateway's answers to [screen], the screen that registered this receiver. */
class MiniGatewayReceiver(private val screen: Context) :BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val cmd = intent?.getStringExtra("LOGIN_OUT") //msg
        // Broadcasts with a missing or empty extra are ignored.
        if (!cmd.isNullOrEmpty()) {
            val data = Gson().fromJson<CmdBodyBean>(cmd, CmdBodyBean::class.java)
            when(data.cmd){
                0x0BCC , 0x0BCD ->{ // 重置成功后重新同步数据
                    // Both codes are handled alike, on the IO dispatcher, so onMQTTResetSuccess
                    // runs off the main thread.
                    CoroutineScope(Dispatchers.IO).launch{
                        if (data.status == 0) {
                            when (screen) {
                                is MiniGatewayDetailActivity -> screen.onMQTTResetSuccess()
                                is MiniGatewayListActivity -> screen.onMQTTResetSuccess()
                            }
                            // With no last user the sync is skipped; its callbacks ignore start,
                            // completion and errors.
                            DBUtils.lastUser?.let { user ->
                                SyncDataPutOrGetUtils.syncGetDataStart(user, object : SyncCallback {
                                    override fun start() {}
                                    override fun complete() {}
                                    override fun error(msg: String?) {}
                                })
                            }
                        }
                    }
                }
                0x0BCF->{ // OTA 升级中
                    // The same JSON is parsed again as RouterOTAingNumBean to read fields that
                    // CmdBodyBean does not hold.
                    val bean = Gson().fromJson<RouterOTAingNumBean>(cmd, RouterOTAingNumBean::class.java)
                    if(screen is MiniGatewayDetailActivity){

                        screen.onMQTTOTAResult(bean)
                    }
                }
                0x0BD0->{ // routerGetVersion(获取版本)
                    // A version reply is passed on only when finish is true and ser_id is
                    // "routerGetVersion"; any other reply is dropped.
                    if(data.finish){
                        if(data.ser_id == "routerGetVersion"){
                            if(screen is MiniGatewayDetailActivity){
                                screen.onVersionGet(data.version,data.msg)
                            }
                        }
                    }
                }
            }
        }
    }
}
