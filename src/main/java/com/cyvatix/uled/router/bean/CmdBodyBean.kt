package com.cyvatix.uled.router.bean

/**
 * A push from the router/cloud message channel (the "LOGIN_OUT" broadcast's JSON): [cmd] says
 * what it answers, [status] 0 = done; the other fields belong to some commands only.
 */
data class CmdBodyBean(
    var cmd: Int = 0,
    var status: Int = 0,
    var ser_id: String = "",
    var finish: Boolean = false,
    var msg: String? = null,
    var macAddr: String? = null,
    var version: String? = null,
    var subVersion: String? = null,
    var switch_relay_status: Int = 0,
    var capacity: Int = 0,
    var progress: Int = 0,
    var imageList: List<Int> = emptyList()
)
