/*
 * Lets the user pick one of seven bundled background images for an N1 switch and pushes it to the
 * device, either directly over Bluetooth or through a router. In direct mode it first asks the
 * device which image ids it already holds. On confirm it decodes the chosen drawable into 2-byte
 * RGB565 pixels and sends a start packet, a run of offset-tagged data packets and an end packet.
 * Each packet is framed as 0xAA, a little-endian length, a CRC8 and a 0x55 tail. In router mode
 * the same choice goes out through RouterModel, and progress comes back through the miniGateway
 * callbacks. dataList, currentSelectedIndex and currentKeyFunctionBean are the shared state that
 * the grid adapter, the confirm handler and those callbacks read and update.
 */
package com.cyvatix.uled.switches.n1switch

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.mini_gateway.CRC
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.n1switch.LVGL.KeyFunctionBean
import com.cyvatix.uled.switches.n1switch.LVGL.LVGLCommand
import com.cyvatix.uled.switches.n1switch.LVGL.LVGLImageHeader
import com.cyvatix.uled.switches.n1switch.LVGL.LVGLResponseCommand
import com.cyvatix.uled.util.SwitchUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * Screen state lives in dataList; the grid tap handler, the confirm handler and the router
 * callbacks all change its isSelected and isExist flags and then refresh chooseImageAdapter.
 */
class ChooseBgImageActivity : TelinkBaseActivity() {
    /**
     * Position of the chosen item in dataList; the device image index is this plus one, so
     * position 2 goes out as index 3, which matches the item described as background_3.
     */
    var currentSelectedIndex: Int = 0
    lateinit var chooseImageAdapter: BackgroundImageAdapter
    lateinit var loading: SweetAlertDialog
    var dataList: ArrayList<KeyFunctionBean> = ArrayList()
    /**
     * Switch taken from the intent; a grid tap changes its backgroundImg in memory only, and the
     * database is written only after a confirm.
     */
    private lateinit var switchDate: DbSwitch
    private lateinit var imgIdList: IntArray
    /**
     * Stays uninitialized when no item matches the saved background and nothing has been tapped,
     * which makes the confirm handler return early.
     */
    private lateinit var currentKeyFunctionBean: KeyFunctionBean

    /**
     * Written as the single image-type byte in the start, data and end packets.
     */
    var IMAGE_TYPE_BACKGROUND_IMAGE = 0
    /**
     * Passed as the color format into the image header of the start packet.
     */
    private val IMAGE_COLOR_FORMAT_RGB565 = 4
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.n1_choose_background_image)
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.select_icon)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.btn_confirm).setOnClickListener(clickListener)
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.btn_confirm).visibility = View.VISIBLE
        loading = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)

        // The extras must hold a DbSwitch under SWITCH; otherwise the !! or the cast throws and
        // the screen fails to open.
        switchDate = intent.extras!!.get("SWITCH") as DbSwitch
        dataList = arrayListOf(KeyFunctionBean("2131230823", "background_1", false, false),
                KeyFunctionBean("2131230824", "background_2", false, false),
                KeyFunctionBean("2131230825", "background_3", false, false),
                KeyFunctionBean("2131230826", "background_4", false, false),
                KeyFunctionBean("2131230827", "background_5", false, false),
                KeyFunctionBean("2131230828", "background_6", false, false),
                KeyFunctionBean("2131230829", "background_7", false, false))

        // Preselects the item whose description equals the stored background name; if none match,
        // nothing is selected and currentSelectedIndex stays 0.
        dataList.forEachIndexed { index, item ->
            item.apply {
                isSelected = description == switchDate.backgroundImg
                if (isSelected) {
                    currentSelectedIndex = index
                    currentKeyFunctionBean = dataList[index]
                }
            }
        }

        if (!Constant.IS_ROUTE_MODE) {

            // When the manager is not connected, this callback runs at once with false and never
            // reaches chooseImageAdapter, which is only assigned further down.
            sendGetImageIdList { isSuccess, sourceCmd, msg, error ->
                if (isSuccess) {
                    if (sourceCmd == LVGLCommand.BLE_CMD_EXISTING_IMAGE_IDX_GET.code) {
                        // Each entry must parse as an Int; an empty msg (no images yet) gives an
                        // empty list.
                        imgIdList = msg.split(",").filter { it.isNotEmpty() }.map { it.toInt() }.toIntArray()

                        // For each id the device reports, flags the item described as
                        // background_<id>; msg "1,3" flags background_1 and background_3, and ids
                        // with no matching item are ignored.
                        imgIdList.forEachIndexed { index, i ->
                            dataList.forEachIndexed { dataIndex, keyFunctionBean ->
                                if (keyFunctionBean.description == "background_$i") {
                                    keyFunctionBean.isExist = true
                                }
                            }
                        }
                        chooseImageAdapter.notifyDataSetChanged()
                    }
                }
            }
        }else{
            //todo 获取当前图片已经有哪些图片可以发送
            RouterModel.controlGetOnMircoImages("IMAGES", switchDate.meshAddr)
                    ?.subscribe(Consumer {
                    },
                            Consumer {
                                // Only a failure is acted on here; the success consumer does
                                // nothing.
                                LogUtils.e(TAG, "获取图片id列表失败")
                            })
        }

        // A tap makes that cell the only selected item and records its description on switchDate,
        // so the next confirm sends that image; nothing is sent or saved on a tap.
        chooseImageAdapter = BackgroundImageAdapter(dataList, { position, keyFunctionBean ->
            LogUtils.d("点击了：$position -- item:${keyFunctionBean.title}")
            dataList.forEachIndexed { index, functionBean ->
                dataList[index].isSelected = index == position
            }
            chooseImageAdapter.notifyDataSetChanged()
            switchDate.backgroundImg = dataList[position].description
            currentKeyFunctionBean = dataList[position]
            currentSelectedIndex = position
        })
        findViewById<RecyclerView>(R.id.template_recycleView)
            .layoutManager = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(R.id.template_recycleView)
                .adapter = chooseImageAdapter

    }


    private val clickListener: View.OnClickListener = View.OnClickListener{ view ->
        if (!::currentKeyFunctionBean.isInitialized) return@OnClickListener
        LogUtils.v("clickListener 点击了按钮：" + currentKeyFunctionBean.description)
        when (view.id) {
            R.id.btn_confirm -> {
                //发送图片
                val dw = currentKeyFunctionBean.title.toInt()
                val resources: Resources = this.resources
                val imageByteArray = loadResourceAsLvglRgb565ByteArray(dw,resources)
                LogUtils.d("image bitmap size : ${imageByteArray?.size}")

                // A failed decode yields null, and the whole send is skipped in both modes.
                imageByteArray?.let {
                    val imgType = IMAGE_TYPE_BACKGROUND_IMAGE
                    val targetIndex = 0xFF
                    if(!Constant.IS_ROUTE_MODE){
                        //发送图片start
                        sendImageLVGLStartCommand(currentSelectedIndex + 1,imgType, it.size, targetIndex, IMAGE_COLOR_FORMAT_RGB565, 280, 240) { isStart, sourceCmd, msg, error ->
                                LogUtils.d("isStartSuccess : $isStart" +
                                        " - sourceCmd : $sourceCmd -- msg : ${error?.msg}")

                            // Data packets are queued only after the device accepts the start
                            // command.
                            if (isStart) {
                                //发送图片数据
                                sendImageLVGLBitMapDataCommand(currentSelectedIndex + 1,imgType, it, { isSendBitMapSuccess, _, msg, error ->
                                    LogUtils.d("isSendBitMapSuccess : $isSendBitMapSuccess" +
                                            " - sourceCmd : $sourceCmd -- msg : ${error?.msg}")

                                }, { sent, total, percentage ->
                                    LogUtils.d("sent : $sent - total : $total -- percent : $percentage")
                                    // The progress callback runs per packet; below 100 percent it
                                    // keeps a non-cancelable dialog showing the percentage.
                                    if (percentage < 100) {
                                        loading.titleText = "正在发送:${percentage}%"
                                        loading.setCancelable(false)
                                        loading.show()
                                    } else {
                                        // At 100 percent the item is marked as present on the
                                        // device, and the end packet, carrying a CRC8 over the
                                        // full image, is sent from inside this branch.
                                        dataList[currentSelectedIndex].isExist = true
                                        chooseImageAdapter.notifyDataSetChanged()
                                        loading.dismiss()
                                        // The success toast shows as soon as progress reaches 100
                                        // percent, before the end packet is sent or answered.
                                        ToastUtils.showShort("切换成功")

                                        //发送end
                                        sendImageLVGLEndCommand(currentSelectedIndex + 1, imgType, targetIndex, it) { isEndSuccess, sourceCmd, msg, error ->
                                            LogUtils.d("isEndSuccess : $isEndSuccess" +
                                                    " - sourceCmd : $sourceCmd -- msg : ${error?.msg}")

                                        }
                                    }
                                })
                            }else {
                                // Of all start failures, only the image-already-exists status is
                                // shown to the user; the others are only logged.
                                if ((error != null)&&(error.errorCode ==  LVGLResponseCommand.STATUS_FLASH_WRITE_CMD_IMAGE_ALREADY_EXIST.code.toInt())) {

                                    ToastUtils.showShort(error.msg)
                                }
                            }

                        }



                        // This save and the sync run right after the start command is issued,
                        // without waiting for any reply, so the database holds the new background
                        // while the transfer is still running.
                        var data = switchDate
                        val dbSwitch = data.id?.let { DBUtils.getSwitchByID(it) }
                        dbSwitch?.let {
                            dbSwitch.backgroundImg = data.backgroundImg
                            // The stored switch's type must be non-null or the !! throws.
                            DBUtils.saveSwitch(dbSwitch, false, dbSwitch.type!!, dbSwitch.keys)
                        }

                        SwitchUtils.syncPut()
                    }else{
                        // The router variant sends the switch MAC, the target, the one-based
                        // index, the type and the background name instead of pixel bytes; the
                        // decoded array only decides whether this branch runs.
                        RouterModel.controlOnMircoImageLVGL("IMAGE_LVGL", switchDate.macAddr, targetIndex, currentSelectedIndex + 1, imgType, switchDate.backgroundImg)
                                ?.subscribe(Consumer {
                                    showLoadingDialog(getString(R.string.please_wait))
                                    // Disposes any timer left from an earlier confirm, so only one
                                    // can fire.
                                    disposableRouteTimer?.let { it.dispose() }
                                    // Arms a fallback that reports failure after the response's
                                    // timeout plus one second, e.g. 31 s for a timeout of 30.
                                    // miniGatewayOnMircoImageLVGL disposes it on status 0 for an
                                    // already flagged item, at 100 percent progress, or on any
                                    // other status.
                                    this.disposableRouteTimer = Observable.timer(it.t.timeout + 1.toLong(), TimeUnit.SECONDS)
                                            .subscribe {
                                                hideLoadingDialog()
                                                ToastUtils.showShort(getString(R.string.config_fail))
                                            }
                                },
                                        Consumer {
                                            LogUtils.e(TAG, "切换背景图片失败")
                                            hideLoadingDialog()
                                            ToastUtils.showShort(getString(R.string.config_fail))
                                        })

                    }
                }

            }
        }
    }

    /**
     * inScaled false keeps the drawable's own pixel size instead of scaling it to the screen
     * density, so the byte count depends only on the image file.
     */
    private fun loadResourceAsLvglRgb565ByteArray(resId: Int, resources: Resources): ByteArray? {
        // 初始化BitmapFactory.Options以确保输出为ARGB_8888格式
        val options = BitmapFactory.Options().apply {
            inScaled = false  // 不缩放
            inPreferredConfig = Bitmap.Config.ARGB_8888  // 确保原始位图为ARGB_8888格式
        }

        // 解码资源图片
        val bitmap = BitmapFactory.decodeResource(resources, resId, options) ?: return null

        return bitmapToLvglRgb565ByteArray(bitmap)
    }


    /**
     * Packs every pixel into 2 bytes, row by row from the top-left, so the array is width*height*2
     * long; alpha is dropped.
     */
    private fun bitmapToLvglRgb565ByteArray(bitmap: Bitmap): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        // 创建一个ByteBuffer用于存储RGB565数据
        val buffer = ByteBuffer.allocate(width * height * 2).order(ByteOrder.LITTLE_ENDIAN)

        // 确保位图已经是ARGB_8888格式，复制失败时沿用原位图
        val argb8888Bitmap = if (bitmap.config == Bitmap.Config.ARGB_8888) {
            bitmap
        } else {
            // copy can return null, in which case getPixel still reads the original bitmap.
            bitmap.copy(Bitmap.Config.ARGB_8888, false ) ?: bitmap
        }

        // 遍历每个像素，转换为RGB565格式
        for (y in 0 until height) {
            // Each pixel is written high byte first (0xFC then 0x08 for 0xFC08); the buffer's
            // LITTLE_ENDIAN setting only affects multi-byte put calls, not put of a byte array.
            for (x in 0 until width) {
                val color = argb8888Bitmap.getPixel(x, y)
                // Keeps the top 5 bits of red, 6 of green (moved into bits 5–10) and 5 of blue;
                // for 0xFFFF8040 this gives r=31, g=32<<5=1024, b=8, and r<<11|g|b = 0xFC08.
                val r = ((color shr 16) and 0xFF).ushr(3) and 0x1F // 移位并与掩码进行与操作
                val g = ((((color shr 8) and 0xFF).ushr(2)) and 0x3F) shl 5// 移位并与掩码进行与操作
                val b = ((color and 0xFF).ushr(3)) and 0x1F // 移位并与掩码进行与操作
                // RGB565格式的组成部分，Alpha通道不会被使用
                val rgb565 = (r shl 11) or g or b

                // 注意：在RGB565格式中，Alpha通道不被支持，需要在编码前将其丢弃

                // 将rgb565值按照大端格式（网络字节序）写入ByteBuffer
                buffer.put(byteArrayOf((rgb565 shr 8).toByte(), rgb565.toByte()))
            }
        }

        // 将ByteBuffer中的数据转换为ByteArray
        return buffer.array()
    }

    /**
     * @param imgIndex 图片索引
     * @param imgType 图片类型
     * @param bitmapSize 位图大小
     * @param targetIndex 目标索引，0xFF表示全部
     * @param colorFormat 颜色格式
     * @param width 图片宽度
     * @param height 图片高度
     * @param callBack 回调
     */
    private fun sendImageLVGLStartCommand(imgIndex: Int,imgType:Int, bitmapSize: Int,targetIndex:Int, colorFormat: Int, width: Int, height: Int,callBack: (Boolean,Int, String,SendError?) -> Unit) {
        // Each sender first checks the Bluetooth connection; if it is down, the sender calls back
        // at once with false, source command 0 and no error, and sends nothing.
        if (!N1OnMicroBluetoothManager.isConnect()) {
            callBack(false,0,"昂瑞微蓝牙未连接",null)
            return
        }
        // 创建一个字节流用于存储命令
        val outputStream = ByteArrayOutputStream()
        // 包类型
        val cmdType = LVGLCommand.BLE_CMD_LVGL_IMAGE_DOWNLOAD_START.code
        // 创建一个字节数组用于存储bitmapSize
        val bitmapSizeBytes = byteArrayOf(
                (bitmapSize and 0xFF).toByte(), // 最低有效字节
                ((bitmapSize shr 8) and 0xFF).toByte(), // 中低字节
                ((bitmapSize shr 16) and 0xFF).toByte(), // 中高字节
                ((bitmapSize shr 24) and 0xFF).toByte() // 最高有效字节
        )
        // 位图属性描述符
        val bitMapDescriptor = LVGLImageHeader.create(colorFormat, width, height).toByteArray()

        //包头
        outputStream.write(0xAA)
        //长度
        outputStream.write(byteArrayOf(0x0D.toByte(), 0x00.toByte()))

        // 固定为0
        outputStream.write(0x00)
        // 将命令类型字节写入流
        outputStream.write(cmdType)

        // 将图片索引写入流
        outputStream.write(imgIndex)


        outputStream.write(imgType)
        // 将位图属性描述符字节写入流
        outputStream.write(bitMapDescriptor)

        // 将位图大小字节写入流
        outputStream.write(bitmapSizeBytes)

        //发送目标背景图，置为0xFF
        outputStream.write(targetIndex)

        // 计算校验和
        val data = outputStream.toByteArray()
        // The CRC8 covers everything after the 0xAA header, from the length field through the last
        // field, and is appended before the 0x55 tail.
        val commandData = data.copyOfRange(1, outputStream.size()) // 跳过包头

        val checksum = CRC.getCRC8(commandData)
        //crc
        outputStream.write(byteArrayOf(checksum.toByte()))

        //包尾
        outputStream.write(byteArrayOf(0x55.toByte()))

        val packet = outputStream.toByteArray()
        N1OnMicroBluetoothManager.sendCommandWithPacket(packet){ isSuccess,sourceCmd,msg,error ->
           callBack(isSuccess,sourceCmd,msg,error)
        }


        LogUtils.d("发送了 image data start :${packet.toHexString()}")
    }
     /**
      * Splits the pixel array into MTU-sized chunks and queues one framed packet per chunk, each
      * tagged with its byte offset and chunk length.
      */
     fun sendImageLVGLBitMapDataCommand(imgIndex: Int,imgType:Int, bitMapData: ByteArray, callBack: (Boolean,Int, String,SendError?) -> Unit,processCallBack: (Int,Int,Int) -> Unit) {
        if (!N1OnMicroBluetoothManager.isConnect()) {
            callBack(false,0,"昂瑞微蓝牙未连接",null)
            return
        }

        val mtuSize = N1OnMicroBluetoothManager.getMTUSize()
        var effectiveSize = mtuSize
        // An MTU of 0 falls back to 20 bytes.
        if(effectiveSize == 0){
            effectiveSize = 20
        }
        // 计算有效数据部分的最大长度：减去包头、长度、固定字节、包类型、图片索引、图片类型、偏移、包大小、校验和、包尾
        effectiveSize -= 17

        // 17 bytes of each packet are framing: header 1, length 2, fixed byte 1, type 1, index 1,
        // image type 1, offset 4, chunk size 4, CRC 1 and tail 1. An MTU of 17 or less leaves no
        // room, and the method returns without invoking either callback.
        if (effectiveSize <= 0) {
            LogUtils.e("MTU too small to send data")
            return
        }

        // 计算需要发送的包的总数
        val totalPackages = (bitMapData.size + effectiveSize - 1) / effectiveSize
        // The package count is a ceiling division: 134400 bytes with an MTU of 247 gives 230-byte
        // chunks and (134400+229)/230 = 585 packages, the last holding 80 bytes. The count is
        // handed to the manager before any packet is queued.
        N1OnMicroBluetoothManager.setPackageTotal(totalPackages)
        // 分包发送数据
        for (packageIndex in 0 until totalPackages) {
            val offset = packageIndex * effectiveSize
            val remaining = bitMapData.size - offset
            // Only the final chunk can be shorter than effectiveSize.
            val currentPackageSize = minOf(effectiveSize, remaining)

            LogUtils.d("bitmapDataSize : ${bitMapData.size} -- offset : $offset -- effectiveSize: $effectiveSize -- remaining : $remaining -- currentPackageSize : $currentPackageSize")

            // 获取当前包的数据
            val bytes = bitMapData.copyOfRange(offset, offset + currentPackageSize)
            val source = ByteArrayOutputStream()

            val cmdType = LVGLCommand.BLE_CMD_LVGL_IMAGE_DOWNLOAD_BITMAP_DSC.code

            val offsetArray = byteArrayOf(
                    (offset and 0xFF).toByte(), // 最低有效位
                    ((offset shr 8) and 0xFF).toByte(),
                    ((offset shr 16) and 0xFF).toByte(),
                    ((offset shr 24) and 0xFF).toByte() // 最高有效位
            )
            // The length field counts the 12 bytes from the fixed byte through the chunk size,
            // plus the payload, so a full 230-byte chunk gives 242, written low byte first as 0xF2
            // 0x00.
            val currentPackageSizeArray = byteArrayOf(
                    (currentPackageSize and 0xFF).toByte(), // 最低有效位
                    ((currentPackageSize shr 8) and 0xFF).toByte(),
                    ((currentPackageSize shr 16) and 0xFF).toByte(),
                    ((currentPackageSize shr 24) and 0xFF).toByte() // 最高有效位
            )

            //固定字节(1B) cmdtype(1B) 图片索引(1B) 图片类型(1B) offset(4B) currentPackageSize(4B) + 数据(n)
            val length = 1 + 1 + 1 + 1 + 4 + 4 + currentPackageSize

            // 创建一个 ByteArray 并存储分割的字节
            val sizeArray = byteArrayOf(
                    (length and 0xFF).toByte(),(length shr 8 and 0xFF).toByte()
            )


            //包头
            source.write(0xAA)
            //长度
            source.write(sizeArray)

            // 固定为0
            source.write(0x00)
            source.write(cmdType)
            source.write(imgIndex)
            source.write(imgType)

            // Offset and chunk size are 4 bytes each, least significant first.
            source.write(offsetArray)
            source.write(currentPackageSizeArray)
            // 将数据部分字节写入数据部分
            source.write(bytes)

            val data = source.toByteArray()

            // Same CRC8 span as the start packet: length through payload, header excluded.
            val commandData = data.copyOfRange(1, source.size()) // 跳过包头


            val checksum = CRC.getCRC8(commandData)
            //crc
            source.write(byteArrayOf(checksum.toByte()))

            //包尾
            source.write(byteArrayOf(0x55.toByte()))

            // Packets go through the manager's queue rather than a direct send, and the same
            // callBack and processCallBack go with every package.
            val packet = source.toByteArray()

            // 加入发送队列
            N1OnMicroBluetoothManager.sendCommandWithPacketQueue(packet, callBack, processCallBack)
            LogUtils.d("发送了image bitmap 数据包:${packageIndex + 1}/$totalPackages, 长度：${currentPackageSize}")
        }
    }


    /**
     * Closes the transfer with a CRC8 over the whole pixel array. The length field is fixed at 6:
     * fixed byte, type, index, image type, image CRC and target.
     */
    fun sendImageLVGLEndCommand(imgIndex: Int, imgType: Int, targetIndex: Int, data: ByteArray, callBack: (Boolean, Int, String, SendError?) -> Unit) {
        if (!N1OnMicroBluetoothManager.isConnect()) {
            callBack(false,0,"昂瑞微蓝牙未连接",null)
            return
        }

            // 创建一个字节流用于存储命令
            val outputStream = ByteArrayOutputStream()
            // 包类型
            val cmdType = LVGLCommand.BLE_CMD_LVGL_IMAGE_DOWNLOAD_END.code

            // 整个位图数据的校验和
            val crc8 = CRC.getCRC8(data)

            val commandLen = byteArrayOf(
                    6,0.toByte()
            )

            //包头
            outputStream.write(0xAA)
            //长度
            outputStream.write(commandLen)
            // 固定为0
            outputStream.write(0x00)
            // 将命令类型字节写入流
            outputStream.write(cmdType)
            // 将图片索引写入流
            outputStream.write(imgIndex)

            // write(int) keeps only the low 8 bits, so the index, type, image CRC and the 0xFF
            // target each take one byte.
            outputStream.write(imgType)
            // 将位图数据的校验和写入流
            outputStream.write(crc8)
            //发送目标背景图，置为0xFF
            outputStream.write(targetIndex)

            // 计算校验和
            val data = outputStream.toByteArray()
            val commandData = data.copyOfRange(1, outputStream.size()) // 跳过包头

            val checksum = CRC.getCRC8(commandData)
            //crc
            outputStream.write(byteArrayOf(checksum.toByte()))

            //包尾
            outputStream.write(byteArrayOf(0x55.toByte()))

        val packet = outputStream.toByteArray()
        N1OnMicroBluetoothManager.sendCommandWithPacket (packet) {isSuccess,sourceCmd,msg,error ->
            callBack(isSuccess,sourceCmd,msg,error)
        }

        LogUtils.d("发送了 image data end :${packet.toHexString()}")

    }

    /**
     * Asks the device which image ids it already stores; the length 2 covers only the fixed byte
     * and the command type, and onCreate parses the reply text as comma-separated ids.
     */
    private fun sendGetImageIdList(callBack: (Boolean,Int, String,SendError?) -> Unit) {
        if (!N1OnMicroBluetoothManager.isConnect()) {
            callBack(false,0,"昂瑞微蓝牙未连接",null)
            return
        }

            // 创建一个字节流用于存储命令
            val outputStream = ByteArrayOutputStream()
            // 包类型
            val cmdType = LVGLCommand.BLE_CMD_EXISTING_IMAGE_IDX_GET.code

            val commandLen = byteArrayOf(
                    0x02,0x00
            )

            //包头
            outputStream.write(0xAA)
            //长度
            outputStream.write(commandLen)

            // 固定为0
            outputStream.write(0x00)
            // 将命令类型字节写入流
            outputStream.write(cmdType)

            // 计算校验和
            val data = outputStream.toByteArray()
            val commandData = data.copyOfRange(1, outputStream.size()) // 跳过包头

            val checksum = CRC.getCRC8(commandData)
            //crc
            outputStream.write(byteArrayOf(checksum.toByte()))

            //包尾
            outputStream.write(byteArrayOf(0x55.toByte()))

        val packet = outputStream.toByteArray()
        N1OnMicroBluetoothManager.sendCommandWithPacket(packet){ isSuccess,sourceCmd,msg,error ->
            callBack(isSuccess,sourceCmd,msg,error)
        }

        LogUtils.d("发送了 image id list get :${packet.toHexString()}")

    }


    /**
     * Formats each byte as two uppercase hex digits with no separator, for logging; negative bytes
     * print unsigned, so 0xAA prints AA.
     */
    fun ByteArray.toHexString(): String {
        return this.joinToString("") { "%02X".format(it) }
    }

    /**
     * Router-mode counterpart of the Bluetooth id-list handling: on status 0, for each listed id
     * it flags the item whose description is background_<id>.
     */
    override fun miniGatewaySwitchGetOnMicroImages(cmdBean: CmdBodyBean) {
        if(cmdBean.status == 0){
            cmdBean.imageList.forEachIndexed { index, i ->
                dataList.forEachIndexed { dataIndex, keyFunctionBean ->
                    if (keyFunctionBean.description == "background_$i") {
                        keyFunctionBean.isExist = true
                    }
                }
            }
            chooseImageAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Handles router transfer reports for the currently selected item: status 0 counts as done
     * only if the item is already flagged, status 10 carries progress, and any other status ends
     * with a failure toast.
     */
    override fun miniGatewayOnMircoImageLVGL(cmdBean: CmdBodyBean) {
        val keyFunctionBean = dataList[currentSelectedIndex]
        if(cmdBean.status == 0){
            val isExist = keyFunctionBean.isExist == true
            if(isExist){
                disposableRouteTimer?.let { it.dispose() }
                hideLoadingDialog()
                ToastUtils.showShort("切换成功")
            }
        }else if(cmdBean.status == 10){
            // At 100 percent the item is flagged, the fallback timer is cancelled and the new
            // background is saved to the database; unlike the Bluetooth path, SwitchUtils.syncPut
            // is not called here.
            val percentage = cmdBean.progress

            if (percentage<100){
                loading.titleText = "正在发送:${cmdBean.progress}%"
                loading.setCancelable(false)
                loading.show()
            }else{
                disposableRouteTimer?.let { it.dispose() }
                hideLoadingDialog()
                keyFunctionBean.isExist = true
                chooseImageAdapter.notifyDataSetChanged()
                loading.dismiss()
                ToastUtils.showShort("切换成功")
                var data = switchDate
                val dbSwitch = data.id?.let { DBUtils.getSwitchByID(it) }
                dbSwitch?.let {
                    dbSwitch.backgroundImg = data.backgroundImg
                    DBUtils.saveSwitch(dbSwitch, false, dbSwitch.type!!, dbSwitch.keys)
                }
            }


        }else{
            disposableRouteTimer?.let { it.dispose() }
            hideLoadingDialog()
            ToastUtils.showShort(getString(R.string.config_fail))
        }
    }



    /**
     * Turns RGB565 data back into a bitmap: it reads little-endian 16-bit values and widens each
     * channel by repeating its top bits, so 5-bit red 31 becomes 255, 16 becomes 132, and 6-bit
     * green 32 becomes 130; alpha is set to 255. A size other than width*height*2, e.g. anything
     * but 134400 for 280×240, makes require throw IllegalArgumentException.
     */
    fun lvglRgb565ByteArrayToBitmap(data: ByteArray, width: Int, height: Int): Bitmap {
        // 确保数据数组的长度是图片宽高的两倍（每个像素2字节）
        require(data.size == width * height * 2) {
            "Data size mismatch: expected ${width * height * 2}, got ${data.size}"
        }

        // 创建一个位图，格式为ARGB_8888
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 使用ByteBuffer读取数据数组的字节，并设置字节序为小端序
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)

        // 遍历图片的每个像素点
        for (y in 0 until height) {
            for (x in 0 until width) {
                // 读取一个short值（2字节，RGB565格式）
                val pixel = buffer.short.toInt() and 0xFFFF // 确保正确处理负数

                // 从RGB565格式中解析红色、绿色和蓝色分量
                val r = (pixel shr 11) and 0x1F // 红色分量（5位）
                val g = (pixel shr 5) and 0x3F  // 绿色分量（6位）
                val b = pixel and 0x1F          // 蓝色分量（5位）

                // 将RGB565值转换为ARGB_8888格式
                // 注意：我们假设alpha值为255（完全不透明）
                val argb = (0xFF shl 24) or // Alpha分量（255）
                        (((r shl 3) or (r shr 2)) shl 16) or // 红色分量（扩展到8位）
                        (((g shl 2) or (g shr 4)) shl 8) or // 绿色分量（扩展到8位）
                        ((b shl 3) or (b shr 2)) // 蓝色分量（扩展到8位）

                // 设置位图的当前像素点的ARGB值
                bitmap.setPixel(x, y, argb)
            }
        }

        // 返回创建的位图
        return bitmap
    }
}
