/*
 * Shows one N1 switch key's settings as four rows (name, ele, group, scene) and uploads a bitmap
 * font of the key's new name to the switch. The rows are filled from keyParamsBean, whose
 * keyFunctionType and reserveValue_A/B decide which row shows a binding. Tapping a row opens the
 * rename dialog or a chooser activity. A confirmed rename is rendered by LvglFontGenerator into
 * the shared glyphData, bitMapData and arrayBitmapData buffers, then sent as framed commands in
 * the order start, unicode list, glyph descriptors, bitmap chunks, end. Over Bluetooth every frame
 * goes out back to back, while in router mode each step waits until miniGatewayOnMircoFontLVGL
 * reports that the previous one succeeded.
 */
package com.cyvatix.uled.switches.n1switch

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.ChooseGroupOrSceneActivity
import com.cyvatix.uled.switches.n1switch.LVGL.KeyFunctionBean
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean
import com.cyvatix.uled.switches.n1switch.LVGL.LVGLCommand
import com.cyvatix.uled.switches.n1switch.LVGL.LVGLFont
import com.cyvatix.uled.switches.n1switch.LVGL.LvglFontGenerator

import io.reactivex.Observable

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

import kotlin.math.min

import org.json.JSONArray

class N1KeyConfigActivity : TelinkBaseActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: N1SwitchKeyFunctionAdapter
    /**
     * The key being edited, read from the launching intent. When it is null every row is blank,
     * the title shows key 1, and router sends find no switch, so they send nothing.
     */
    private var keyParamsBean: KeyParamsBean? = null
    private var productUuid: Int = 0
    /**
     * Assigned only in generatorFontForLVGL. It must be set before miniGatewayOnMircoFontLVGL
     * handles FONT_LVGL_START, because that branch reads its arrayUnicodeList.
     */
    private lateinit var fontGenerator: LvglFontGenerator
    /**
     * Holds one LVGLFont descriptor record per matched glyph, built by generatorFontForLVGL and
     * read again by the router callback when the glyph step is due.
     */
    private var glyphData: ByteArrayOutputStream?=null
    /**
     * Holds every glyph bitmap appended in order. Each descriptor stores its glyph's start offset
     * into this stream, and the end frame carries a CRC8 of the whole buffer.
     */
    private var bitMapData: ByteArrayOutputStream?=null
    /**
     * Router-mode queue of complete bitmap frames. sendRouterBitMapData sends the head, and each
     * successful FONT_LVGL_BITMAP reply removes it.
     */
    private val arrayBitmapData=ArrayList<ByteArray>()
    /**
     * Reads the product and key from the intent and titles the toolbar with a 1-based key number,
     * keyId minus 192 plus 1. For example, keyId 193 shows 2, and a null bean or keyId shows 1.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.n1_key_config_layout)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        productUuid = intent.getIntExtra("PRODUCT_UUID", 129)
        keyParamsBean = intent.getParcelableExtra("keyParamsBean")
        recyclerView = findViewById(R.id.n1_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<TextView>(R.id.toolbarTv).text =
            getString(R.string.n1_button, (keyParamsBean?.keyId?.minus(192)?:0) + 1)

    }


    /**
     * Rebuilds the rows and a new adapter on every resume, so group and scene names are looked up
     * from the database each time the screen returns. The list order fixes the click positions 0
     * to 3 handled below.
     */
    override fun onResume() {
        super.onResume()
        val eleName = getEleName()

        val groupName = getGroupName()

        val sceneName = getSceneName()

        val list = listOf(KeyFunctionBean(getString(R.string.n1_key_name), keyParamsBean?.name.toString(), false, null),
            KeyFunctionBean(getString(R.string.n1_ele), eleName, false, null),
            KeyFunctionBean(getString(R.string.n1_group), groupName, false, null),
            KeyFunctionBean(getString(R.string.n1_scene), sceneName, false, null)
        )
        // The click callback gets the row position, so each position must keep matching the list
        // built just above.
        adapter = N1SwitchKeyFunctionAdapter(list, false) { position, item ->
            LogUtils.d("点击了：$position -- item:${item.title}")
            when (position) {
                0 -> {
                    makePopWindowToRename()
                }

                // Opens EleChooseActivity with request code 34. An OK result from it closes this
                // screen in onActivityResult.
                1 -> {
                    val intent = Intent(this, EleChooseActivity::class.java)
                    val intentBundle = Bundle()
                    intentBundle.putParcelable("keyParamsBean", keyParamsBean)
                    intent.putExtras(intentBundle)
                    startActivityForResult(intent, 34)

                }

                // Opens the group chooser with request code 35 and EIGHT_SWITCH_TYPE 0. The
                // preselected address follows the same rule as getGroupName, so the chooser is
                // given the group the row shows, or 0 for scene or ele keys.
                2 -> {

                    // 当前已绑定的分组地址，由保留值A、B拼成
                    val type: Int = if (keyParamsBean?.keyFunctionType == 16) {
                        0
                    } else if (keyParamsBean?.keyFunctionType == 32){
                        0
                    }else {
                        if (keyParamsBean?.reserveValue_A == 0) {
                            0
                        } else {
                            // Both reserve bytes must be nonzero to form an address. For example,
                            // A=0x80 and B=0x05 give 0x8005, which is 32773.
                            if (keyParamsBean?.reserveValue_B == 0) {
                                0
                            } else {
                                (keyParamsBean!!.reserveValue_A shl 8) or keyParamsBean!!.reserveValue_B
                            }
                        }
                    }
                    val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("PRODUCT_UUID", productUuid)
                    bundle.putInt("EIGHT_SWITCH_TYPE", 0)
                    bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_NO.toInt())
                    bundle.putInt(Constant.TYPE_VIEW_ADDRESS, type)
                    bundle.putParcelable("keyParamsBean", keyParamsBean)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 35)
                }

                // Opens the same chooser in scene mode (EIGHT_SWITCH_TYPE 1, request code 36). The
                // preselected value is reserveValue_B only for keyFunctionType 16, otherwise 0,
                // and unlike row 2 it is stored with putLong.
                3 -> {
                    val type = if (keyParamsBean?.keyFunctionType == 16) {
                        //场景选中功能
                        keyParamsBean?.reserveValue_B ?: 0
                    } else {
                        0
                    }
                    val intent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("PRODUCT_UUID", productUuid)
                    bundle.putInt("EIGHT_SWITCH_TYPE", 1)
                    bundle.putInt(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_NO.toInt())
                    bundle.putLong(Constant.TYPE_VIEW_ADDRESS, type.toLong())
                    bundle.putParcelable("keyParamsBean", keyParamsBean)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 36)
                }
            }

        }
        recyclerView.adapter = adapter
    }

    /**
     * Returns the name of the scene whose id is reserveValue_B, but only when keyFunctionType is
     * 16 and that id is nonzero. A scene the database doesn't find, or any other type, gives an
     * empty string.
     */
    private fun getSceneName(): String {
        var sceneName = ""
        if ((keyParamsBean?.keyFunctionType == 16) && keyParamsBean?.reserveValue_B != 0) {
            var scene = keyParamsBean?.reserveValue_B?.let { sceneId ->
                DBUtils.getSceneByID(
                    sceneId.toLong()
                )
            }
            if (scene != null) {
                sceneName = scene.name.toString()
            }
        }
        return sceneName
    }

    /**
     * Gives an empty name for keyFunctionType 16 or 32, or when either reserve byte is 0.
     * Otherwise it looks the group up by the 16-bit mesh address A shl 8 or B.
     */
    private fun getGroupName(): String {
        var groupName: String

        val keyFunctionType = keyParamsBean?.keyFunctionType
        if (keyFunctionType==16 ||keyFunctionType == 32 ||  keyParamsBean?.reserveValue_A == 0 || keyParamsBean?.reserveValue_B == 0) {
            groupName = ""
        } else {
            //选择灯光分组的分组
            val typeAddress =
                keyParamsBean?.let { (it.reserveValue_A shl 8) or it.reserveValue_B }

            var group: DbGroup? = null
            if (typeAddress != null) {
                group = DBUtils.getGroupByMeshAddr(typeAddress)
            }
            // A found group whose id is 0 is shown blank, and so is a group that isn't found.
            groupName = if (group != null && group.id != null && group.id!!.toInt() == 0) "" else group?.name ?: ""

        }
        return  groupName
    }
    /**
     * Only keyFunctionType 32 shows an ele. reserveValue_B values 0 to 3 pick the four ele label
     * strings, and any other value leaves the row blank.
     */
    private fun getEleName(): String {
        var eleName = ""
        if (keyParamsBean?.keyFunctionType == 32) {
            when (keyParamsBean?.reserveValue_B) {
                0 -> eleName = getString(R.string.ele_1)
                1 -> eleName = getString(R.string.ele_2)
                2 -> eleName = getString(R.string.ele_3)
                3 -> eleName = getString(R.string.ele_4)
            }

        }
        return eleName
    }

    /**
     * Shows a rename dialog prefilled with the current name that ignores taps outside it. A name
     * that passes the checks is stored on keyParamsBean and handed to generatorFontForLVGL for the
     * font upload.
     */
    @SuppressLint("InflateParams")
    private fun makePopWindowToRename() {

        //加载弹出框的布局
        val view = View.inflate(this, R.layout.pop_rename, null)
        val edt = view.findViewById<EditText>(R.id.pop_rename_edt)
        edt.setText(keyParamsBean?.name)

        val cancel = view.findViewById<TextView>(R.id.pop_rename_cancel)

        val confirm = view.findViewById<TextView>(R.id.pop_rename_confirm)
        val dialog = Dialog(this)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The dialog closes before validation, so a rejected name shows only a toast. The checks
        // reject an empty field, text StringCheckTools.containsAnyOf matches, or more than 4
        // UTF-16 units, so "ABCDE" fails and "ABCD" passes.
        confirm.setOnClickListener {
            dialog.dismiss()
            val str = edt?.text?.length!!
            if (str == 0) {
                ToastUtils.showShort("请输入按键名称")
            } else {
                if (StringCheckTools.containsAnyOf(edt!!.text.toString())) {
                    ToastUtils.showShort("请勿输入空格、特殊字符或表情")
                    return@setOnClickListener
                }
                if (str > 4) {
                    ToastUtils.showShort("最多支持4个字")
                    return@setOnClickListener
                }
                // Only the in-memory name changes here. The database copy is updated in
                // reloadData, which Bluetooth mode runs at once and router mode runs only after
                // FONT_LVGL_END succeeds.
                keyParamsBean?.name = edt.text.toString()
                generatorFontForLVGL(edt.text.toString())

            }

        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Updates the existing adapter in place, so onResume must have created it first. It also
     * writes keyParamsBean's name into the owning switch's keys JSON entry with the same keyId and
     * saves the switch.
     */
    private fun reloadData() {
        val eleName = getEleName()

        val groupName = getGroupName()

        val sceneName = getSceneName()

        val list = listOf(KeyFunctionBean(getString(R.string.n1_key_name), keyParamsBean?.name.toString(), false, null),
            KeyFunctionBean(getString(R.string.n1_ele), eleName, false, null),
            KeyFunctionBean(getString(R.string.n1_group), groupName, false, null),
            KeyFunctionBean(getString(R.string.n1_scene), sceneName, false, null)
        )
        adapter.items = list
        adapter.notifyDataSetChanged()

        val ntSwitch = keyParamsBean?.belongSwitchId?.let { DBUtils.getSwitchByID(it) }
        if (ntSwitch != null) {

            var keysJsonArray: JSONArray = JSONArray()
            val keys = ntSwitch.keys
            if (keys != null) {
                try {
                    // A keys string that fails to parse shows a toast and leaves the array empty,
                    // so the loop below matches nothing.
                    keysJsonArray = JSONArray(keys)
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                }
            }
            LogUtils.d("N1 Smart Switch keysJsonArray:" + keysJsonArray.length())
            for (i in 0 until keysJsonArray.length()) {
                val keyJsonObject = keysJsonArray.getJSONObject(i)
                val keyId = keyJsonObject.getInt("keyId")
                if (keyParamsBean != null) {
                    if (keyId == keyParamsBean?.keyId) {
                        // Modify the key information
                        keyJsonObject.put("name", keyParamsBean?.name.toString())
                        // Stops at the first matching keyId, so any later entry with the same id
                        // keeps its old name.
                        break
                    }
                }
            }
            // The array is written back and saved through DBUtils.saveSwitch with the switch's own
            // type even when no entry matched.
            ntSwitch.keys = keysJsonArray.toString()
            // Save the updated switch information
            keysJsonArray.let {
                DBUtils.saveSwitch(
                    ntSwitch, false, ntSwitch.type,
                    ntSwitch.keys!!
                )
            }
        }
        Log.d("SwitchScanActivity", "N1 4键智能屏显开关按键重命名")
    }


    /**
     * Renders the name from the bundled font file, falling back to Typeface.DEFAULT when loading
     * returns null. It passes the same 28 and 4 that the start frame later sends as fontSize and
     * bpp, and it refills bitMapData and glyphData before starting the upload.
     */
    private fun generatorFontForLVGL(keyName: String) {
        fontGenerator = LvglFontGenerator()
        val myTypeface: Typeface=fontGenerator.loadTypefaceFromAssets(assets, "fonts/SourceHanSerifCN-Regular.ttf") ?: Typeface.DEFAULT
        val glyphs = fontGenerator.generateLvglGlyphs(keyName, myTypeface, 28, 4)
        LogUtils.d("LVGL:$glyphs")
        // 遍历字符列表
        glyphs?.let {  gly->
            val glyphInfoOffset = mutableMapOf<String, Int>()
             bitMapData = ByteArrayOutputStream()
            for (glyphInfo in gly) {
                // Offsets are keyed by the decimal code string, so 'A' becomes "65". An offset is
                // the stream length before that glyph's data, so glyphs of 20 and 30 bytes land at
                // 0 and 20. A repeated character appends its data again but keeps its first
                // offset.
                val charCode = glyphInfo.char.code.toString()
                // 只记录字符首次出现时的点阵偏移
                if (charCode !in glyphInfoOffset) {
                    glyphInfoOffset[charCode] = bitMapData?.toByteArray()?.size!!
                }
                bitMapData?.write(glyphInfo.data)
            }
             glyphData = ByteArrayOutputStream()
            // Each code in arrayUnicodeList emits a descriptor for every glyph with that code, so
            // a code that appears twice in the glyph list yields two records in glyphData.
            for (int in fontGenerator.arrayUnicodeList) {
                for (glyphInfo in gly) {
                    if (int != null && glyphInfo.char.code == int) {
                        val bitMapOffset = glyphInfoOffset[int.toString()] ?: 0
                        // 宽度向上取整到偶数
                        val buffer = (glyphInfo.width + 2 - 1) / 2
                        // Width example for the rounding above: width 5 gives buffer 3 and a
                        // stored width of 6, while width 6 stays 6. The offset comes from the
                        // first-occurrence map built above.
                        val glyph = LVGLFont(bitMapOffset.toLong(),
                            glyphInfo.advance,
                            buffer * 2,
                            glyphInfo.height,glyphInfo.bearingX,
                            glyphInfo.bearingX)
                        val bytes = glyph.toByteArray()
                        LogUtils.d("font data : ${bytes.toHexString()}")
                        glyphData?.write(bytes)
                    }
                }
            }

        }

        // Uses the same 1-based number as the toolbar title, so keyId 192 is sent as 1.
        var keyId = (keyParamsBean?.keyId?.minus(192) ?: 0) + 1
        // Bluetooth mode saves the name and then sends all five steps without waiting for replies.
        // Router mode sends only the start frame here, and miniGatewayOnMircoFontLVGL chains the
        // rest as replies arrive.
        if (!Constant.IS_ROUTE_MODE) {
            reloadData()
            //发送字模配置指令
            sendStartFontLVGLCommand(keyId,28,0,4,keyName.length,bitMapData!!.size())
            //发送Unicode List
            sendUnicodeListFontLVGLCommand(keyId,fontGenerator.arrayUnicodeList)
            val glyphData = glyphData!!.toByteArray()
            sendGlyphDataFontLVGLCommand(keyId,glyphData)
            //发送点阵数量数据
            val bitMapData = bitMapData!!.toByteArray()
            sendBitMapDataFontLVGLCommand(keyId,bitMapData)
            sendEndFontLVGLCommand(keyId,bitMapData)
        }else{
            //发送字模配置指令
            sendStartFontLVGLCommand(keyId,28,0,4,keyName.length,bitMapData!!.size())
        }

    }

    /**
     * Sends nothing unless router mode is on or Bluetooth is connected. The frame is 0xAA, a
     * 2-byte little-endian length, 0, command code, keyId, fontSize, baseLine, bpp, characterNum,
     * a 4-byte bitmap size, CRC8 and 0x55. The length counts from the 0 through the payload: seven
     * single bytes plus four size bytes make the fixed 11.
     */
    private fun sendStartFontLVGLCommand(keyId: Int,fontSize:Int,baseLine:Int,bpp:Int,characterNum:Int,bitMapSize:Int) {
        if (Constant.IS_ROUTE_MODE || N1OnMicroBluetoothManager.isConnect()) {
            val outputStream = ByteArrayOutputStream()
            val commandCode = LVGLCommand.BLE_CMD_LVGL_FONT_DOWNLOAD_START.code
            // Little-endian, low byte first. A bitmap of 300 bytes is encoded as 2C 01 00 00.
            val byteArraySize = byteArrayOf(
                bitMapSize.toByte(),
                (bitMapSize shr 8).toByte(),
                (bitMapSize shr  16).toByte(),
                (bitMapSize shr 24).toByte(),

                )
            val packetSize = byteArrayOf(11, 0)
            outputStream.write(0xAA)
            outputStream.write(packetSize)
            outputStream.write(0)
            outputStream.write(commandCode)

            // ByteArrayOutputStream.write(Int) keeps only the low 8 bits, so each of these values
            // goes out as one byte.
            outputStream.write(keyId)

            outputStream.write(fontSize)
            outputStream.write(baseLine)
            outputStream.write(bpp)
            outputStream.write(characterNum)
            outputStream.write(byteArraySize)
            val tempData = outputStream.toByteArray()
            // The checksum covers everything after the 0xAA head, up to and including the last
            // payload byte, and excludes itself and the 0x55 tail.
            val dataToCheck = tempData.copyOfRange(1, outputStream.size())
            val checkSum = com.cyvatix.uled.mini_gateway.CRC.getCRC8(dataToCheck)
            outputStream.write(checkSum)
            outputStream.write(byteArrayOf(0x55))

            if (!Constant.IS_ROUTE_MODE) {
                val data = outputStream.toByteArray()
                N1OnMicroBluetoothManager.sendCommandWithPacket(data) { _, _, _, _ -> }
            } else {
                val bean = keyParamsBean?.belongSwitchId?.let { DBUtils.getSwitchByID(it) }
                if (bean != null) {
                    // Router mode needs the switch record and its macAddr. The "FONT_LVGL_START"
                    // tag returns as ser_id in miniGatewayOnMircoFontLVGL, which picks the next
                    // step.
                    RouterModel.controlOnMircoFontLVGL(
                        "FONT_LVGL_START",
                        bean.macAddr!!,
                        outputStream.toByteArray()
                    )
                        ?.subscribe({ response ->
                            val string = getString(R.string.please_wait)
                            // Once the router accepts the request, a wait dialog is shown and a
                            // timer is armed for the returned timeout plus one second. If no
                            // callback disposes the timer first, the dialog closes with a failure
                            // toast; a timeout of 5 fails after 6 seconds.
                            showLoadingDialog(string)
                            disposableRouteTimer?.dispose()
                            disposableRouteTimer = Observable.timer(
                                (response.t as RouterTimeoutBean).timeout + 1,
                                TimeUnit.SECONDS
                            )
                                .subscribe {
                                    hideLoadingDialog()
                                    ToastUtils.showShort(getString(R.string.config_fail))
                                }

                        }, {
                            // An error from the router request closes the dialog and reports
                            // failure, and no later step is sent.
                            LogUtils.e(TAG, "开始传输字模失败")
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(com.cyvatix.uled.R.string.config_fail))

                        })
                }
            }

            val data = outputStream.toByteArray()
            LogUtils.d("发送了 font data start :${data.toHexString()}")
        }
    }

    /**
     * Each code is sent as 4 little-endian bytes, and the length is 4 times the count plus 4. For
     * example, 3 codes make 12 list bytes and a length of 16, sent as 10 00.
     */
    private fun sendUnicodeListFontLVGLCommand(keyId: Int, unicodeList: ArrayList<Int>) {
        if (Constant.IS_ROUTE_MODE || N1OnMicroBluetoothManager.isConnect()) {
            val outputStream = ByteArrayOutputStream()
            val commandCode = LVGLCommand.BLE_CMD_LVGL_FONT_DOWNLOAD_UNICODE_LIST.code
            val arraySize = unicodeList.size  * 4
            val packetSize = arraySize + 4
            val byteArraySize = byteArrayOf(
                packetSize.toByte(),
                (packetSize shr 8).toByte(),
                )
            val byteList = ByteArray(unicodeList.size * 4)
            unicodeList.forEachIndexed { index, intValue ->
                byteList[index * 4] = (intValue and 0xFF).toByte()       // 低8位
                byteList[index * 4 + 1] = (intValue shr 8 and 0xFF).toByte()  // 中位8位1
                byteList[index * 4 + 2] = (intValue shr 16 and 0xFF).toByte()  // 中位8位2
                byteList[index * 4 + 3] = (intValue shr 24 and 0xFF).toByte() // 高8位
            }

            outputStream.write(0xAA)
            outputStream.write(byteArraySize)
            outputStream.write(0)
            outputStream.write(commandCode)
            outputStream.write(keyId)
            // arraySize is the byte count (4 per code), not the code count, and write keeps only
            // its low byte.
            outputStream.write(arraySize)
            outputStream.write(byteList)
            val tempData = outputStream.toByteArray()
            val dataToCheck = tempData.copyOfRange(1, outputStream.size())
            val checkSum = com.cyvatix.uled.mini_gateway.CRC.getCRC8(dataToCheck)
            outputStream.write(checkSum)
            outputStream.write(byteArrayOf(0x55))

            if (!Constant.IS_ROUTE_MODE) {
                val data = outputStream.toByteArray()
                N1OnMicroBluetoothManager.sendCommandWithPacket(data) { _, _, _, _ -> }
            } else {
                val bean = keyParamsBean?.belongSwitchId?.let { DBUtils.getSwitchByID(it) }
                if (bean != null) {
                    RouterModel.controlOnMircoFontLVGL(
                        "FONT_LVGL_UNICODE_LIST",
                        bean.macAddr!!,
                        outputStream.toByteArray()
                    )
                        ?.subscribe({ response ->
                            val string = getString(R.string.please_wait)
                            showLoadingDialog(string)
                            disposableRouteTimer?.dispose()
                            disposableRouteTimer = Observable.timer(
                                (response.t as RouterTimeoutBean).timeout + 1,
                                TimeUnit.SECONDS
                            )
                                .subscribe {
                                    hideLoadingDialog()
                                    ToastUtils.showShort(getString(R.string.config_fail))
                                }

                        }, {
                            LogUtils.e(TAG, "传输字模GLYPH失败")
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(com.cyvatix.uled.R.string.config_fail))

                        })

                }
            }
            val data = outputStream.toByteArray()
            LogUtils.d("发送了 Unicode List :${data.toHexString()}")
        }

    }

    /**
     * Frame layout is 0xAA, a length of dataSize plus 4, 0, command code, keyId, a one-byte
     * dataSize (low 8 bits only), the descriptor bytes, CRC8 and 0x55.
     */
    private fun sendGlyphDataFontLVGLCommand(keyId: Int, glyphData: ByteArray) {
        if (Constant.IS_ROUTE_MODE || N1OnMicroBluetoothManager.isConnect()) {
            val outputStream = ByteArrayOutputStream()
            val commandCode = LVGLCommand.BLE_CMD_LVGL_FONT_DOWNLOAD_GLYPH_DSC.code
            val dataSize = glyphData.size
            val arraySize = dataSize + 4
            val byteArraySize = byteArrayOf(
                arraySize.toByte(),
                (arraySize shr 8).toByte(),
            )

            outputStream.write(0xAA)
            outputStream.write(byteArraySize)
            outputStream.write(0)
            outputStream.write(commandCode)
            outputStream.write(keyId)
            outputStream.write(dataSize)
            outputStream.write(glyphData)
            val dataToCheck = outputStream.toByteArray().copyOfRange(1, outputStream.size())
            val checkSum = com.cyvatix.uled.mini_gateway.CRC.getCRC8(dataToCheck)
            outputStream.write(checkSum)
            outputStream.write(byteArrayOf(0x55))


            if (!Constant.IS_ROUTE_MODE) {
                val data = outputStream.toByteArray()
                N1OnMicroBluetoothManager.sendCommandWithPacket(data) { _, _, _, _ -> }
            } else {
                val bean = keyParamsBean?.belongSwitchId?.let { DBUtils.getSwitchByID(it) }
                if (bean != null) {
                    RouterModel.controlOnMircoFontLVGL(
                        "FONT_LVGL_GLYPH",
                        bean.macAddr!!,
                        outputStream.toByteArray()
                    )
                        ?.subscribe({ response ->

                            disposableRouteTimer?.dispose()
                            disposableRouteTimer = Observable.timer(
                                (response.t as RouterTimeoutBean).timeout + 1,
                                TimeUnit.SECONDS
                            )
                                .subscribe {
                                    hideLoadingDialog()
                                    ToastUtils.showShort(getString(R.string.config_fail))
                                }

                        }, {
                            LogUtils.e(TAG, "开始传输字模失败")
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(com.cyvatix.uled.R.string.config_fail))

                        })

                }
            }
            val data = outputStream.toByteArray()
            LogUtils.d("发送了glyph data :${data.toHexString()}")
        }
    }

    /**
     * Splits the bitmap into chunks. An MTU of 0 is treated as 20, and each chunk holds MTU minus
     * 16 bytes, so MTU 20 allows 4 bytes. A 10-byte bitmap then becomes 3 frames at offsets 0, 4
     * and 8 with sizes 4, 4 and 2.
     */
    private fun sendBitMapDataFontLVGLCommand(keyId: Int, bitMapData: ByteArray) {
        if (Constant.IS_ROUTE_MODE || N1OnMicroBluetoothManager.isConnect()) {
            var mtuSize = N1OnMicroBluetoothManager.getMTUSize() // 获取MTU大小
            if (mtuSize == 0) {
                mtuSize = 20
            }
            val effectiveSize = mtuSize - 16

            if (effectiveSize <= 0) {
                LogUtils.e("MTU too small to send data")
                return
            }
            val commandCode = LVGLCommand.BLE_CMD_LVGL_FONT_DOWNLOAD_BITMAP_DSC.code


            // Clearing first keeps frames from an earlier upload out of the queue. In router mode
            // frames are queued rather than sent directly.
            if (Constant.IS_ROUTE_MODE) {
                arrayBitmapData.clear()
            }
            val bitmapDataSize = bitMapData.size
            var offset = 0

            var packetIndex = 0
            // totalPackets is the ceiling of size over chunk size and is used only in the progress
            // log.
            val totalPackets = (bitmapDataSize + effectiveSize - 1) / effectiveSize

            while (offset < bitmapDataSize) {
                val remaining = bitmapDataSize - offset
                val currentPackageSize = min(effectiveSize, remaining)

// 打印调试信息
                LogUtils.d("bitmapDataSize : $bitmapDataSize -- offset : $offset -- effectiveSize: $effectiveSize -- remaining : $remaining -- currentPackageSize : $currentPackageSize")

                val currentData = bitMapData.copyOfRange(offset, offset + currentPackageSize)

                val outputStream = ByteArrayOutputStream()
                val packetOffset = byteArrayOf(
                    offset.toByte(),
                    (offset shr 8).toByte(),
                    (offset shr 16).toByte(),
                    (offset shr 24).toByte(),
                )
                val byteArraySize = byteArrayOf(
                    currentPackageSize.toByte(),
                    (currentPackageSize shr 8).toByte(),
                    (currentPackageSize shr  16).toByte(),
                    (currentPackageSize shr 24).toByte(),

                    )
                // The length counts from the 0 through the chunk: 3 single bytes, a 4-byte offset
                // and a 4-byte size make 11, plus the chunk.
                val arraySize = 11 + currentPackageSize
                val byteSize = byteArrayOf(
                    arraySize.toByte(),
                    (arraySize shr 8).toByte(),
                )
                outputStream.write(0xAA)
                outputStream.write(byteSize)
                outputStream.write(0)
                outputStream.write(commandCode)
                outputStream.write(keyId)
                outputStream.write(packetOffset)
                outputStream.write(byteArraySize)
                outputStream.write(currentData)

                val dataToCheck = outputStream.toByteArray().copyOfRange(1, outputStream.size())
                val checkSum = com.cyvatix.uled.mini_gateway.CRC.getCRC8(dataToCheck)
                outputStream.write(checkSum)
                outputStream.write(byteArrayOf(0x55))

                if (!Constant.IS_ROUTE_MODE) {
                    val data = outputStream.toByteArray()
                    N1OnMicroBluetoothManager.sendCommandWithPacket(data) { _, _, _, _ -> }
                } else {
                    if (Constant.IS_ROUTE_MODE) {
                        arrayBitmapData.add(outputStream.toByteArray())
                    }

                }

                offset += currentPackageSize
                packetIndex++
                LogUtils.d("发送了字模 bitmap 数据包:${packetIndex}/${totalPackets}, 长度：${currentPackageSize}")
            }
            // In router mode only the head frame goes now. Each later frame follows one
            // FONT_LVGL_BITMAP success at a time.
            if (Constant.IS_ROUTE_MODE) {
                sendRouterBitMapData()
            }
        }
    }

    /**
     * Sends the head of arrayBitmapData without removing it. Removal happens in the success
     * callback, so a failed or timed-out frame stays queued.
     */
    private fun sendRouterBitMapData() {
        if (Constant.IS_ROUTE_MODE) {
            if(arrayBitmapData.size>0){
                val bean = keyParamsBean?.belongSwitchId?.let { DBUtils.getSwitchByID(it) }
                if (bean != null) {
                    RouterModel.controlOnMircoFontLVGL(
                        "FONT_LVGL_BITMAP",
                        bean.macAddr!!,
                        arrayBitmapData.first()
                    )
                        ?.subscribe({ response ->
                            disposableRouteTimer?.dispose()
                            disposableRouteTimer = Observable.timer(
                                (response.t as RouterTimeoutBean).timeout + 1,
                                TimeUnit.SECONDS
                            )
                                .subscribe {
                                    hideLoadingDialog()
                                    ToastUtils.showShort(getString(R.string.config_fail))
                                }
                        }, {
                            LogUtils.e(TAG, "开始传输字模失败")
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(com.cyvatix.uled.R.string.config_fail))

                        })
                }
            }
        }

    }


    /**
     * The end frame's payload is one CRC8 byte computed over the whole bitmap rather than over the
     * frame, and its length is the fixed 4 (0, command code, keyId, CRC).
     */
    private fun sendEndFontLVGLCommand(keyId: Int, bitMapData: ByteArray) {
        if (Constant.IS_ROUTE_MODE || N1OnMicroBluetoothManager.isConnect()) {
            val outputStream = ByteArrayOutputStream()
            val commandCode = LVGLCommand.BLE_CMD_LVGL_FONT_DOWNLOAD_END.code
            val bitmapDataCheckSum = com.cyvatix.uled.mini_gateway.CRC.getCRC8(bitMapData)
            val byteArraySize = byteArrayOf(4, 0)
            outputStream.write(0xAA)
            outputStream.write(byteArraySize)
            outputStream.write(0)
            outputStream.write(commandCode)
            outputStream.write(keyId)
            outputStream.write(bitmapDataCheckSum)

            val dataToCheck = outputStream.toByteArray().copyOfRange(1, outputStream.size())
            val checkSum = com.cyvatix.uled.mini_gateway.CRC.getCRC8(dataToCheck)
            outputStream.write(checkSum)
            outputStream.write(byteArrayOf(0x55))

            if (!Constant.IS_ROUTE_MODE) {
                val data = outputStream.toByteArray()
                N1OnMicroBluetoothManager.sendCommandWithPacket(data) { _, _, _, _ -> }
            } else {
                val bean = keyParamsBean?.belongSwitchId?.let { DBUtils.getSwitchByID(it) }
                if (bean != null) {
                    RouterModel.controlOnMircoFontLVGL(
                        "FONT_LVGL_END",
                        bean.macAddr!!,
                        outputStream.toByteArray()
                    )
                        ?.subscribe({ response ->
                            disposableRouteTimer?.dispose()
                            disposableRouteTimer = Observable.timer(
                                (response.t as RouterTimeoutBean).timeout + 1,
                                TimeUnit.SECONDS
                            )
                                .subscribe {
                                    hideLoadingDialog()
                                    ToastUtils.showShort(getString(R.string.config_fail))
                                }
                        }, {
                            LogUtils.e(TAG, "开始传输字模失败")
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(com.cyvatix.uled.R.string.config_fail))

                        })
                }
            }
            val data = outputStream.toByteArray()
            LogUtils.d("发送了font data end:${data.toHexString()}")
        }
    }

    /**
     * Prints each byte as two uppercase hex digits and masks the sign, so byte -1 prints FF. It is
     * used only in log lines.
     */
    fun ByteArray.toHexString(): String =
        joinToString("") { "%02X".format(it.toInt() and 0xFF) }

    /**
     * Handles router replies. Any reply first cancels the pending timeout. On status 0 it advances
     * by ser_id: START to unicode list, UNICODE_LIST to glyph, GLYPH to bitmap, BITMAP to the next
     * queued chunk or the end, and END to success. Any other status closes the dialog with a
     * failure toast and stops the chain. It reads the buffers from the last generatorFontForLVGL
     * run.
     */
    override fun miniGatewayOnMircoFontLVGL(cmdBean: CmdBodyBean) {

        disposableRouteTimer?.dispose()
        if (cmdBean.status == 0) {
            val keyId = (keyParamsBean?.keyId?.minus(192) ?: 0) + 1
            when (cmdBean.ser_id) {
                "FONT_LVGL_START" -> { //发送中英文字模的属性
                    sendUnicodeListFontLVGLCommand(keyId, fontGenerator.arrayUnicodeList)
                }
                "FONT_LVGL_UNICODE_LIST" -> {//发送字模索引列表
                    val glyphData = glyphData!!.toByteArray()
                    sendGlyphDataFontLVGLCommand(keyId,glyphData)
                }
                "FONT_LVGL_GLYPH" -> {//发送字模列表
                    val bitMapData = bitMapData!!.toByteArray()
                    sendBitMapDataFontLVGLCommand(keyId,bitMapData)

                }
                "FONT_LVGL_BITMAP" -> {//发送点阵数量数据
                    // Drops the frame the router just acknowledged before deciding whether more
                    // chunks remain.
                    if(arrayBitmapData.size>0){
                        arrayBitmapData.removeAt(0)
                    }
                    if(arrayBitmapData.size>0){
                        sendRouterBitMapData()
                    }else{
                        //回调CRC校验码
                        val bitMapData = bitMapData!!.toByteArray()
                        sendEndFontLVGLCommand(keyId,bitMapData)
                    }


                }
                "FONT_LVGL_END" -> {
                    // The last step of a router upload. reloadData here is the point where router
                    // mode saves the new name to the database.
                    hideLoadingDialog()
                    ToastUtils.showShort(getString(com.cyvatix.uled.R.string.config_success))
                    reloadData()
                }
                else -> {
                }

            }
        } else {
            hideLoadingDialog()
            ToastUtils.showShort(getString(com.cyvatix.uled.R.string.config_fail))
        }
    }


    /**
     * A resultCode of -1 is Activity.RESULT_OK. An OK result from any of the choosers (request
     * codes 34 to 36) closes this screen without checking which one returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode==-1){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
