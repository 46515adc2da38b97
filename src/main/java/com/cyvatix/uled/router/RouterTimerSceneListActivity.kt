package com.cyvatix.uled.router

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.RouterTimerSceneBean2
import com.cyvatix.uled.router.bean.CmdBodyBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * The timer scenes of a router, mini gateway or super switch (extra "routerMacAddr"), as the server
 * holds them. The toolbar's add and a tap on a row open AddTimerSceneActivity; a row's switch turns
 * the timer on or off through the router, whose push confirms it. With "ROUTE_CHECK_DATA" the list
 * is only shown. For a super switch ("ISSWITCH") it answers RESULT_OK once a timer changed, so that
 * the switch's screen reloads its timers.
 */
class RouterTimerSceneListActivity : TelinkBaseActivity() {
    private val timerList = mutableListOf<RouterTimerSceneBean2>()
    private var macAddr = ""
    private var isSwitch = false
    private var currentPosition = 0
    private var currentStatus = 0
    private lateinit var adapter: RouterTimerSceneItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_router_timer_scene_list)
        macAddr = intent.getStringExtra("routerMacAddr") ?: ""
        isSwitch = intent.getBooleanExtra("ISSWITCH", false)
        val justShow = intent.getBooleanExtra("ROUTE_CHECK_DATA", false)
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.timer_scene)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.icon_return)
            setNavigationOnClickListener { finish() }
        }
        if (!justShow) {
            findViewById<ImageView>(R.id.img_function1).apply {
                setImageResource(R.mipmap.icon_background_add)
                visibility = View.VISIBLE
                setOnClickListener { openTimerScene(null) }
            }
        }
        adapter = RouterTimerSceneItemAdapter(R.layout.event_item, timerList, justShow)
        val list = findViewById<RecyclerView>(R.id.template_recycleView)
        list.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(list)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_event_ly -> openTimerScene(timerList[position])
                R.id.item_event_switch -> changeStatus(position)
            }
        }
        loadTimerScenes()
    }

    private fun openTimerScene(timer: RouterTimerSceneBean2?) {
        val intent = Intent(this, AddTimerSceneActivity::class.java)
        timer?.let { intent.putExtra("timerScene", it) }
        intent.putExtra("routerMacAddr", macAddr)
        intent.putExtra("ISSWITCH", isSwitch)
        startActivityForResult(intent, REQUEST_TIMER_SCENE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TIMER_SCENE && resultCode == RESULT_OK) {
            timersChanged()
            loadTimerScenes()
        }
    }

    private fun timersChanged() {
        if (isSwitch) setResult(RESULT_OK)
    }

    private fun loadTimerScenes() {
        RouterModel.routeTimerNewSceneList(macAddr)?.subscribe({
            timerList.clear()
            timerList.addAll(it)
            adapter.notifyDataSetChanged()
        }, {
            ToastUtils.showShort(it.message)
        })
    }

    /** Asks the router to turn the timer on or off; the row changes when the router confirms. */
    private fun changeStatus(position: Int) {
        currentPosition = position
        currentStatus = if (timerList[position].status == 1) 0 else 1
        // the switch shows the stored state until then
        adapter.notifyDataSetChanged()
        RouterModel.routeTimerSceneStatus(timerList[position].id, currentStatus, SER_ID)?.subscribe({
            if (it.errorCode != 0) {
                ToastUtils.showShort(it.message)
                return@subscribe
            }
            showLoadingDialog(getString(R.string.please_wait))
            disposableRouteTimer?.dispose()
            disposableRouteTimer = Observable.timer(it.t.timeout, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(if (currentStatus == 1) R.string.timer_scene_open_faile else R.string.timer_scene_close_faile))
                }
        }, {
            ToastUtils.showShort(it.message)
        })
    }

    override fun tzRouterChangeTimerSceneStatus(cmdBean: CmdBodyBean) {
        if (cmdBean.ser_id != SER_ID) return
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status == 0) {
            timerList.getOrNull(currentPosition)?.status = currentStatus
            timersChanged()
        } else {
            ToastUtils.showShort(getString(if (currentStatus == 1) R.string.timer_scene_open_faile else R.string.timer_scene_close_faile))
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposableRouteTimer?.dispose()
    }

    companion object {
        private const val REQUEST_TIMER_SCENE = 1
        /** Names this screen's status requests in the router's push. */
        private const val SER_ID = "timerSceneStatus"
    }
}
