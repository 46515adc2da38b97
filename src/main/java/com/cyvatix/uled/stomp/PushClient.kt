package com.cyvatix.uled.stomp

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The server's push channel: a WebSocket (OkHttp) at the server's address, path "push", carrying
 * STOMP frames. Once the account is signed in it sends CONNECT with the account's token and
 * session key, SUBSCRIBEs to the account's queue, and hands each MESSAGE body to the app's screens
 * as the broadcast "LOGIN_OUT" with the JSON in the extra "LOGIN_OUT". Closed at logout.
 */
object PushClient {
    const val ACTION = "LOGIN_OUT"
    const val DESTINATION = "/user/queue/push"

    private val client by lazy { OkHttpClient() }
    private var socket: WebSocket? = null
    /** The address, token and session key the open channel was made for. */
    private var openFor: String? = null

    /** Opens the channel for the signed-in account, unless it is open to the same server and account's sign-in. */
    @Synchronized
    fun open(context: Context) {
        val user = DBUtils.lastUser ?: return
        val token = user.token ?: return
        val url = NetworkFactory.baseUrl() + "push"
        if (socket != null && openFor == "$url $token ${user.login_state_key}") return
        socket?.close(1000, null)
        val app = context.applicationContext
        openFor = "$url $token ${user.login_state_key}"
        socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(frame("CONNECT", "accept-version" to "1.2", "host" to response.request().url().host(),
                    "token" to token, "login_state_key" to user.login_state_key.orEmpty()))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val command = text.substringBefore('\n').trim()
                when (command) {
                    "CONNECTED" -> webSocket.send(frame("SUBSCRIBE", "id" to "0", "destination" to DESTINATION))
                    "MESSAGE" -> {
                        val body = text.substringAfter("\n\n").substringBefore('\u0000')
                        Handler(Looper.getMainLooper()).post {
                            app.sendBroadcast(Intent(ACTION).setPackage(app.packageName).putExtra(ACTION, body))
                        }
                    }
                    "ERROR" -> LogUtils.e("push channel: $text")
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                LogUtils.w("push channel failed: ${t.message}")
                dropped(webSocket)
            }
        })
    }

    /** Closes the channel (logout). */
    @Synchronized
    fun close() {
        socket?.let {
            it.send(frame("DISCONNECT"))
            it.close(1000, "logout")
        }
        socket = null
        openFor = null
    }

    /** A dropped channel is opened again by the next [open]. */
    @Synchronized
    private fun dropped(webSocket: WebSocket) {
        if (socket === webSocket) {
            socket = null
            openFor = null
        }
    }

    private fun frame(command: String, vararg headers: Pair<String, String>) =
        command + "\n" + headers.joinToString("") { "${it.first}:${it.second}\n" } + "\n\u0000"
}
