/*
 * Shows the group and scene bindings of one switch key and opens a picker to change them. onCreate
 * reads the product id and the KeyParamsBean from the launching intent. onResume then works out
 * the current group and scene names from that bean's bytes and the database, builds a two-row
 * list, and gives the adapter a click callback. Each row starts ChooseGroupOrSceneActivity with
 * the same bean plus the current selection, and a RESULT_OK return closes this screen.
 */
package com.cyvatix.uled.switches.s3switch

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.switches.ChooseGroupOrSceneActivity
import com.cyvatix.uled.switches.n1switch.LVGL.KeyFunctionBean
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean

class S3KeyConfigActivity : TelinkBaseActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: S3SwitchKeyFunctionAdapter
    private var keyParamsBean: KeyParamsBean? = null
    private var productUuid:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.n1_key_config_layout)
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        // 0x82 is used when the launcher sends no product id; the value is passed on unchanged to
        // the picker.
        productUuid = intent.getIntExtra("PRODUCT_UUID", 0x82)
        keyParamsBean = intent.getParcelableExtra("keyParamsBean")
        recyclerView = findViewById(R.id.n1_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Key ids count from 0x40, so keyId 0x42 is titled as button 3, and a missing bean gives
        // button 1.
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.n1_button, (keyParamsBean?.keyId?.minus(0x40) ?: 0) + 1)
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on every resume, so the names are read again whenever this screen
        // comes back to the front.
        val groupName = getGroupName();
        val sceneName = getSceneName()
        val items =listOf(
            KeyFunctionBean(getString(R.string.n1_group),groupName,false,null),
            KeyFunctionBean(getString(R.string.n1_scene),sceneName,false,null),
        )

        // Row 0 opens the group picker with request code 0x23 and row 1 opens the scene picker
        // with 0x24; any other position does nothing.
        val f: (position: Int, item: KeyFunctionBean) -> Unit = { position, item  ->
            // 在这里处理项目点击事件
            LogUtils.d("点击了："+"$position -- item:${item.title}")
            when(position){
                // Same rule as getGroupName: function types 0x10 and 0x20, or a zero in either
                // reserve byte, send 0; otherwise the two bytes form the address, e.g. A=0x80,
                // B=0x01 gives 0x8001.
                0->{
                    //绑定群组
                    val keyParams = if (keyParamsBean?.keyFunctionType == 0x10 || keyParamsBean?.keyFunctionType == 0x20 || keyParamsBean?.reserveValue_A == 0 || keyParamsBean?.reserveValue_B == 0) 0
                    else keyParamsBean?.let { (it.reserveValue_A shl 8) or keyParamsBean!!.reserveValue_B } ?: 0
                    val keyBindIntent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                    val b = Bundle()
                    b.putInt("PRODUCT_UUID", productUuid)
                    b.putInt("EIGHT_SWITCH_TYPE", 0)
                    b.putInt(Constant.DEVICE_TYPE,Constant.DEVICE_TYPE_LIGHT_NORMAL.toInt())//记住选择群组
                    b.putInt(Constant.TYPE_VIEW_ADDRESS,keyParams)//记住选择的群组
                    b.putParcelable("keyParamsBean", keyParamsBean)//记录按键配置
                    keyBindIntent.putExtras(b)
                    startActivityForResult(keyBindIntent, 0x23)
                }
                // Only function type 0x10 holds a scene, whose id is reserveValue_B; any other
                // type sends 0, here stored as a Long rather than an Int.
                1->{
                    //绑定场景
                    val keyParams = keyParamsBean?.takeIf { it.keyFunctionType == 0x10 }?.reserveValue_B?:0
                    val keyBindIntent = Intent(this, ChooseGroupOrSceneActivity::class.java)
                    val b = Bundle()
                    b.putInt("PRODUCT_UUID", productUuid)
                    b.putInt("EIGHT_SWITCH_TYPE", 1)
                    b.putInt(Constant.DEVICE_TYPE,Constant.DEVICE_TYPE_NO.toInt())
                    b.putLong(Constant.TYPE_VIEW_ADDRESS,keyParams.toLong())
                    b.putParcelable("keyParamsBean", keyParamsBean)
                    keyBindIntent.putExtras(b)
                    startActivityForResult(keyBindIntent, 0x24)
                }
            }

        }


        adapter = S3SwitchKeyFunctionAdapter(items,false,f)
        recyclerView.adapter = adapter
    }

    /**
     * Gives an empty string for a null bean, type 0x10 or 0x20, a zero reserve byte, no matching
     * group, or a matching group whose id is 0.
     */
    private fun getGroupName():String{
        if(keyParamsBean?.keyFunctionType==0x10 ||  (keyParamsBean?.keyFunctionType==0x20) ||   (keyParamsBean?.reserveValue_A ==0 )|| (keyParamsBean?.reserveValue_B ==0) )
            return ""
        val selectId = keyParamsBean?.let { (it.reserveValue_A shl 8) or keyParamsBean?.reserveValue_B!! }
        val groupByMeshAddr= selectId?.let { DBUtils.getGroupByMeshAddr(it) }
        // A group whose id is 0 yields an empty name
        return if(groupByMeshAddr?.id?.toInt() == 0x00) "" else groupByMeshAddr?.name?.toString() ?: ""
    }
    /**
     * A null bean, a zero id, another function type, or an id with no stored scene all give an
     * empty name.
     */
    private fun getSceneName():String{
        if(keyParamsBean?.reserveValue_B==0 ) return ""
        if(keyParamsBean?.keyFunctionType!=0x10)return ""
        val sceneById = DBUtils.getSceneByID(keyParamsBean!!.reserveValue_B.toLong())
        return if (sceneById!=null) {
            sceneById.name.toString()
        } else ""
    }

    /**
     * Masks each byte to 0..255 before formatting, so byte -1 becomes "FF" instead of a
     * sign-extended value.
     */
    fun ByteArray.toHexString(): String {
        return joinToString("") {
            val i = it.toInt() and 0xFF
            String.format("%02X", i)
        }
    }

    /**
     * A successful pick in either picker also closes this screen; a cancel leaves it open, and
     * onResume rebuilds the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
