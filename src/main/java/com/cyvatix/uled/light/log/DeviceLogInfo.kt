/*
 * Fetches, shows, copies and erases the log entries that one mesh device uploads. Each onResume
 * reads the device address, empties the list, asks the device for its log through Commander in
 * mode 1 and registers a local broadcast receiver. Every notification with opcode 234 and at least
 * ten parameter bytes becomes a DeviceLogBean holding the raw hex and a decoded line, inserted at
 * the top. The list is shared by reference with DeviceLogAdapter, so each change is followed by
 * notifyDataSetChanged. The toolbar's copy button joins all entries into clipboard text, while the
 * clear button, after confirmation, sends mode 2 and empties the list.
 */
package com.cyvatix.uled.light.log

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.telink.bluetooth.light.NotificationInfo
import com.telink.util.Arrays

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DeviceLogInfo: TelinkBaseActivity(), BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * The adapter gets this same list instance, so entries must be added and removed in place
     * rather than by reassigning the property, and each change needs notifyDataSetChanged to show.
     */
    private var data: MutableList<DeviceLogBean> = ArrayList()
    private val adapter = DeviceLogAdapter(R.layout.device_log_adapter, data)
    /**
     * Handles the two toolbar buttons wired in initView: clear goes through a confirmation dialog,
     * copy builds clipboard text from every row.
     */
    private val clickListener = View.OnClickListener {
        LogUtils.v("clickListener 点击了按钮：${it.id}")
        when (it.id) {
            R.id.clear_log -> {
                showExitSaveDialog()
            }
            R.id.copy_log -> {
                // 获取RecyclerView所有项的数据
                var allLogData = ""
                // Rows are joined in list order, newest first, each giving its raw line then its
                // decoded line; entries A and B give "A.source\nA.parsing\nB.source\nB.parsing",
                // and an empty list copies an empty string.
                for (i in 0 until data.size) {
                    val item = data[i]
                    val logItemData = item.sourceData + "\n" + item.parsingData
                    allLogData = if (allLogData.isEmpty()) { // 判断值是否为空
                        logItemData
                    } else {
                        "$allLogData\n$logItemData"
                    }
                }
                copyTextToClipboard(allLogData)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        LogUtils.v("点击了log日志 position:$position")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_log_info)
        initView()
    }
    /**
     * Address of the device whose log is shown; it stays 0 until onResume reads it, and the erase
     * command reuses it.
     */
    private var meshAddr = 0
    override fun onResume() {
        super.onResume()
        // The launching intent must carry an Int under "address"; the cast has no fallback.
        meshAddr = intent.extras?.get("address") as Int
        // Mode 1 asks the device at meshAddr to upload its log. Replies arrive through the
        // broadcast registered below, which replaces the one of an earlier onResume.
        if (::receiver.isInitialized) localBroadcastManager.unregisterReceiver(receiver)
        // Clearing before the request keeps entries from an earlier visit from mixing with the new
        // upload.
        data.clear()
        adapter.notifyDataSetChanged()
        Commander.getDeviceLog(meshAddr,1)//开始上传并获取日志信息
        // 获取 LocalBroadcastManager 实例
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        val intentFilter = IntentFilter();
        intentFilter.addAction("com.telink.bluetooth.light.ACTION_NOTIFICATION")
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Each broadcast on this action is expected to carry a NotificationInfo under this
                // extra key; only opcode 234 is handled and other opcodes are ignored.
                val notification = intent?.extras?.get("com.telink.bluetooth.light.EXTRA_NOTIFY") as NotificationInfo
                // 处理新的设备日志
                when (notification.opcode.toInt()) {
                    234 -> {
                        val log = notification.params
                        LogUtils.v("接收到设备日志数据:" + log)
                        // 检查日志数据的长度
                        if (log.size < 10) {
                            return // 数据长度不足，不解析
                        }
                        val bean = DeviceLogBean()
                        //数据
                        val hexString = Arrays.bytesToHexString(notification.params, ",")
                        bean.sourceData = hexString
                        // Header layout: bytes 0-3 timestamp, 4 type, 5-6 source, 7-8 destination,
                        // 9 reserved; any bytes after index 9 show up only in the raw hex text.
                        val timeStampe = log.copyOfRange(0, 4) // 提取时间戳信息
                        val type = log[4] // 提取日志类型
                        // Addresses are little-endian 16-bit values; masking with 0xFF stops
                        // negative bytes from sign-extending, so bytes 0x34, 0x12 give 0x1234 =
                        // 4660 and 0xFF, 0xFF give 65535 rather than a negative number.
                        val src = ((log[5].toInt() and 0xFF) + ((log[6].toInt() and 0xFF) shl 8))// 源地址
                        val dst = ((log[7].toInt() and 0xFF) + ((log[8].toInt() and 0xFF) shl 8)) // 目标地址
                        // This stays a signed Byte, so a reserved value of 0xFF prints as -1 in
                        // the decoded line.
                        val resv = log[9] // 预留字段
                        //时间戳
                        val timestampBuffer = ByteBuffer.wrap(timeStampe).order(ByteOrder.LITTLE_ENDIAN)
                        // getInt reads the four bytes as a signed little-endian seconds count:
                        // bytes 10 00 00 00 give 16, and a top byte of 0x80 or more gives a
                        // negative value, a time before the epoch.
                        val timestamp = timestampBuffer.getInt()
                        // 转换时间戳为日期和时间字符串
                        val dateTimeStr = getDateStringWithTimeStamp(timestamp.toLong())

                        // 解析数据
                        bean.parsingData = "${dateTimeStr}类型:${getLogType(type.toInt())};src:$src;dst:$dst;rsv:$resv"

                        // Index 0 puts the most recently received entry at the top of the list.
                        data.add(0,bean)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // 注册广播接收器
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * Treats the value as whole seconds since the Unix epoch and formats it in UTC, not the
     * phone's zone, so 3600 renders with the time 01:00:00 on the epoch day.
     */
    fun getDateStringWithTimeStamp(timeStamp: Long): String {
        val zoneId = ZoneId.of("UTC")
        val dateTimeStr = LocalDateTime.ofInstant(Instant.ofEpochSecond(timeStamp), zoneId)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        return dateTimeStr
    }

    override fun onClick(v: View?) {
        LogUtils.v("onClick 点击了按钮：$v")
    }

    /**
     * Confirming sends mode 2 to the current meshAddr and clears the local list at once, without
     * waiting for a reply from the device; cancel does nothing.
     */
    private fun showExitSaveDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.clear_device_log))
        builder.setPositiveButton(getString(android.R.string.ok)) { dialog, i ->
            Commander.getDeviceLog(meshAddr, 2)//开始擦出设备的log日志
            data.clear()
            adapter.notifyDataSetChanged()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, i -> }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Replaces the system clipboard's primary clip with the text and confirms with a short toast.
     */
    private fun copyTextToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }

    private fun initView() {
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.check_log)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        // This screen shows the toolbar's copy and clear actions and hides its Bluetooth icon.
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.copy_log).visibility = View.VISIBLE
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.clear_log).visibility = View.VISIBLE
        findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.image_bluetooth).visibility = View.GONE
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.copy_log).setOnClickListener(clickListener)
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.clear_log).setOnClickListener(clickListener)
        findViewById<RecyclerView>(R.id.template_recycleView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.template_recycleView).adapter = adapter
        // bindToRecyclerView also attaches the adapter to this RecyclerView, after the direct
        // adapter assignment above.
        findViewById<RecyclerView>(R.id.template_recycleView).let { adapter.bindToRecyclerView(it) }

    }

    /**
     * Maps the log type to a Chinese label by comparing it with each LogType's type code; the
     * caller passes the byte's signed value, so codes of 0x80 and above arrive negative, and a
     * code with no match yields an empty label.
     */
    private fun getLogType(logType:Int):String{
        return when(logType){
            LogType.LOG_TYPE_LIGHT_RESET.type -> "设备恢复出厂设置(软、硬、按键，物理)"
            LogType.LOG_TYPE_LIGHT_LUM_AND_CT_CONTROL_BY_STEP.type -> "步进式调节亮度色温"
            LogType.LOG_TYPE_LIGHT_GRADIENT_ADD.type -> "添加自定义渐变"
            LogType.LOG_TYPE_LIGHT_GRADIENT_DEL.type -> "删除自定义渐变"
            LogType.LOG_TYPE_LIGHT_GRADIENT_DEFAULT_LOAD.type -> "执行默认渐变"
            LogType.LOG_TYPE_LIGHT_GRADIENT_STOP.type -> "停止渐变"
            LogType.LOG_TYPE_LIGHT_GRADIENT_CUSTOPN_LOAD.type -> "执行自定义渐变"
            LogType.LOG_TYPE_LIGHT_GRADIENT_SYNC.type -> "同步渐变"
            LogType.LOG_TYPE_LIGHT_GRADIENT_SYNC_L.type -> "路由同步渐变"
            LogType.LOG_TYPE_WHITE_LIGHT_SET.type -> "设置白光值"
            LogType.LOG_TYPE_LIGHT_ONOFF.type -> "通用开关灯"
            LogType.LOG_TYPE_LIGHT_ONOFF_BY_SCENE.type -> "开关触发组开关"
            LogType.LOG_TYPE_LIGHT_ONOFF_BY_NIGHT.type -> "小夜灯开关灯"
            LogType.LOG_TYPE_LIGHT_ONOFF_BY_AGE_TEST.type -> "老化测试开关灯"
            LogType.LOG_TYPE_LIGHT_ONOFF_BY_QUALITY_TEST.type -> "品质测试开关灯"
            LogType.LOG_TYPE_LIGHT_ONOFF_RGB_BRIGHTNESS.type -> "RGB亮度开关"
            LogType.LOG_TYPE_LIGHT_ONOFF_WHITE_BRIGHTNESS.type -> "白光亮度开关"
            LogType.LOG_TYPE_LIGHT_GROUP_DEL.type -> "删除组"
            LogType.LOG_TYPE_LIGHT_GROUP_ADD.type -> "添加组"
            LogType.LOG_TYPE_FLASH_LIGHT.type -> "闪灯"
            LogType.LOG_TYPE_CONFIG_DEV_ADDR.type -> "设备入网配置设备地址"
            LogType.LOG_TYPE_LIGHT_SET.type -> "设置灯亮度"
            LogType.LOG_TYPE_RC_SET_RGB.type -> "通过RGB表索引设置RGB值"
            LogType.LOG_TYPE_SET_RGB_VALUE_R.type -> "直接设置R值"
            LogType.LOG_TYPE_SET_RGB_VALUE_G.type -> "直接设置G值"
            LogType.LOG_TYPE_SET_RGB_VALUE_B.type -> "直接设置B值"
            LogType.LOG_TYPE_SET_RGB_VALUE_RGB.type -> "直接设置RGB值"
            LogType.LOG_TYPE_SET_RGB_VALUE_CT.type -> "直接设置色温值"
            LogType.LOG_TYPE_KICK_OUT.type -> "通过指令恢复出厂设置"
            LogType.LOG_TYPE_LIGHT_SET_SMOOTH.type -> "灯设置缓启缓灭"
            LogType.LOG_TYPE_LIGHT_SET_GRADIENTDURATION.type -> "灯设置渐变速度"
            LogType.LOG_TYPE_LIGHT_SET_FREQUENCY.type -> "灯设置调光频率"
            LogType.LOG_TYPE_RESET_USER_DATA.type -> "重置设备用户数据"
            LogType.LOG_TYPE_SET_SAVE_LOCK.type -> "设置安全锁"
            LogType.LOG_TYPE_PIR_SCENE.type -> "红外触发场景"
            LogType.LOG_TYPE_LIGHT_DELETE_DE.type -> "灯特效删除"
            LogType.LOG_TYPE_LIGHT_TRIGE_DE.type -> "灯特效触发"
            LogType.LOG_TYPE_LIGHT_SYNC_DE.type -> "灯特效同步"
            LogType.LOG_TYPE_SET_LIGHT_TYPE.type -> "设置灯工作模式"
            LogType.LOG_TYPE_LIGHT_SET_LUM_CT.type -> "设置灯亮度色温"
            LogType.LOG_TYPE_LIGHT_SET_RGB_ON.type -> "设置RGB灯开"
            LogType.LOG_TYPE_LIGHT_SET_RGB_VALUE.type -> "设置RGBW值"
            LogType.LOG_TYPE_LIGHT_SET_POWER_UP_STATUS.type -> "设置灯上电状态"
            LogType.LOG_TYPE_LIGHT_SET_DE.type -> "灯特效设置"
            LogType.LOG_TYPE_DEL_SCENE.type -> "删除场景"
            LogType.LOG_TYPE_ADD_SCENE.type -> "添加普通场景"
            LogType.LOG_TYPE_ADD_GRADIENT_SCENE.type -> "添加渐变场景"
            LogType.LOG_TYPE_LOAD_SCENE.type -> "执行场景"
            LogType.LOG_TYPE_LIGHT_FLICKER.type -> "控制灯闪烁"
            LogType.LOG_TYPE_PIR_OR_NIGHTLIGHT.type -> "新款小夜灯触发群组控制"
            LogType.LOG_TYPE_SENSOR.type -> "旧款小夜灯触发群组控制"
            LogType.LOG_TYPE_POWERON.type -> "设备上电"
            LogType.LOG_TYPE_INVALID.type -> "未识别的指令"
            else -> ""
        }
    }
    /**
     * Both are assigned in onResume; onDestroy unregisters whichever receiver onResume registered
     * last.
     */
    private lateinit var localBroadcastManager: LocalBroadcastManager
    private lateinit var receiver: BroadcastReceiver
    override fun onDestroy() {
        super.onDestroy()
        localBroadcastManager.unregisterReceiver(receiver);
    }
}
