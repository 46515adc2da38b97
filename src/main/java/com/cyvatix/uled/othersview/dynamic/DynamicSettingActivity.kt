/*
 * Each change of type or lights updates item, the DynamicItem2 that becomes both the saved JSON
 * and the source of the bytes sent to the lights. The list lights feeds the grid. onCreate loads
 * the effect named by the extra, then snapshots its lights in storedIn. The two pickers answer
 * through onActivityResult into item.mode or showLights. save checks name, type and lights in that
 * order, writes the row, sends a store command to each chosen light and a clearing command to each
 * light dropped since the screen opened.
 */
package com.cyvatix.uled.othersview.dynamic

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.databinding.ActivityDynamicSettingBinding
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbDynamic
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.tellink.TelinkLightService
import com.google.gson.Gson

/**
 * Request codes that let onActivityResult tell the type picker's answer from the light picker's.
 */
private const val REQUEST_TYPE = 1
private const val REQUEST_DEVICE = 2

/** Vendor sub-command that stores an effect (id, mode, speed, repeat) in a light; 9 runs it. */
private const val STORE_DYNAMIC: Byte = 8

/**
 * Creates a dynamic effect or, with the extra "DYNAMIC_ID", edits one: name, type (picked in
 * DynamicSelectActivity), lights (picked in DynamicSelectDeviceActivity), speed and repeat. Confirm
 * saves it (its settings as DynamicItem2 JSON in DbDynamic.data, the lights in DynamicItem2.data;
 * the row's id is DbDynamic.id)
 * and stores it in each chosen light, so that DynamicDetailActivity's apply runs it there.
 */
class DynamicSettingActivity : TelinkBaseActivity() {

    private lateinit var binding: ActivityDynamicSettingBinding
    /**
     * An id of 0 marks an effect with no row yet, which save turns into a null id. Speed 2 checks
     * the middle speed button.
     */
    private var item = DynamicItem2(id = 0, speed = 2)
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val lights = mutableListOf<DbLight>()
    /** The lights that held the effect when the screen opened. */
    private var storedIn = listOf<Int>()
    private val lightAdapter = BatchDynamicAdapter(R.layout.template_batch_small_item, lights)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topView.toolbarTv.setText(R.string.dynamic_effects)
        binding.topView.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.topView.toolbar.setNavigationOnClickListener { finish() }

        // Without the extra, -1 matches no row, and a null result from getAllDynamic also leaves
        // dynamic null, so the screen starts as a new effect.
        val dynamic = DBUtils.getAllDynamic()?.find { it.id == intent.getLongExtra("DYNAMIC_ID", -1) }
        dynamic?.data?.let { item = Gson().fromJson(it, DynamicItem2::class.java) }
        // The row's id overrides any id in the JSON, so that save updates this row.
        dynamic?.let { item.id = it.id }
        binding.etDynamicName.setText(dynamic?.name)
        binding.ckDynamicLoop.isChecked = item.repeatint == 1
        // The speed must be 1 to 3, since it picks speedButtons()[speed - 1]; for example the
        // default 2 checks dynamic_speed_mid.
        binding.mbtnDynamicSpeed.check(speedButtons()[item.speed - 1])

        binding.dynamicSettingRv.layoutManager = GridLayoutManager(this, 4)
        binding.dynamicSettingRv.adapter = lightAdapter
        // Removing a light here keeps item.data in step; for example removing 7 from [3, 7] leaves
        // "[3]".
        lightAdapter.setOnItemChildClickListener { _, _, position ->
            lights.removeAt(position)
            item.data = lights.map { it.meshAddr }.toString()
            binding.tvDynamicDevice.text = lights.size.toString()
            lightAdapter.notifyDataSetChanged()
        }
        showType()
        showLights(item.data)
        // This runs after showLights, so it captures the lights of the loaded effect; save
        // compares it with the final selection.
        storedIn = lights.map { it.meshAddr }

        binding.btnDynamicSelect.setOnClickListener {
            startActivityForResult(Intent(this, DynamicSelectActivity::class.java), REQUEST_TYPE)
        }
        binding.btnDynamicDevice.setOnClickListener {
            val intent = Intent(this, DynamicSelectDeviceActivity::class.java)
            // Passes the current selection in the same "[3, 7]" form that showLights parses.
            intent.putExtra("MESHADDR", lights.map { it.meshAddr }.toString())
            startActivityForResult(intent, REQUEST_DEVICE)
        }
        binding.dynamicConfirm.setOnClickListener { save() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing intent leaves the screen as it was.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_TYPE -> {
                // A missing extra gives 0, which save rejects as no type chosen.
                item.mode = data.getIntExtra("DYNAMIC_NUM", 0)
                showType()
            }
            // A missing extra becomes "[]", which clears the selection.
            REQUEST_DEVICE -> showLights(data.getStringExtra("MESHDEVICE") ?: "[]")
        }
    }

    private fun speedButtons() = listOf(R.id.dynamic_speed_slow, R.id.dynamic_speed_mid, R.id.dynamic_speed_fast)

    private fun showType() {
        // Any mode other than 1 or 2, including the unset 0, shows empty text.
        binding.tvDynamicSelect.text = when (item.mode) {
            1 -> getString(R.string.dynamic_effects1)
            2 -> getString(R.string.dynamic_effects2)
            else -> ""
        }
    }

    /** [meshAddresses] in DynamicSelectDeviceActivity's form, e.g. "[3, 7]". */
    private fun showLights(meshAddresses: String) {
        // Example: "[3, 7]" is trimmed to "3, 7", split to "3" and " 7", and read as [3, 7]. "[]"
        // splits to one empty string, which toIntOrNull drops, leaving none.
        val chosen = meshAddresses.trim('[', ']').split(",").mapNotNull { it.trim().toIntOrNull() }
        lights.clear()
        // Addresses with no matching normal light are dropped, and the order follows
        // allNormalLight, not the string.
        lights.addAll(DBUtils.allNormalLight.filter { it.meshAddr in chosen })
        item.data = lights.map { it.meshAddr }.toString()
        binding.tvDynamicDevice.text = lights.size.toString()
        lightAdapter.notifyDataSetChanged()
    }

    private fun save() {
        val name = binding.etDynamicName.text.toString().trim()
        when {
            // Only the first failing check shows its toast, then save returns.
            name.isEmpty() -> return showToast(getString(R.string.dynamic_name_empty))
            item.mode == 0 -> return showToast(getString(R.string.dynamic_type_empty))
            lights.isEmpty() -> return showToast(getString(R.string.dynamic_lights_empty))
        }
        item.name = name
        // The checked button's index plus one, e.g. dynamic_speed_fast gives 3. With no button
        // checked, indexOf gives -1, so speed becomes 0.
        item.speed = speedButtons().indexOf(binding.mbtnDynamicSpeed.checkedButtonId) + 1
        item.repeatint = if (binding.ckDynamicLoop.isChecked) 1 else 0
        // An id of 0 or less goes in as null so the row is inserted as new. An existing id keeps
        // its row.
        val dynamic = DbDynamic(if (item.id > 0) item.id else null, name, Gson().toJson(item))
        DBUtils.saveDynamic(dynamic)
        // Eight bytes: sub-command, id, mode, speed and repeat, then three zero bytes. toByte
        // keeps the low eight bits, so an id of 300 is sent as 44.
        val params = byteArrayOf(STORE_DYNAMIC, dynamic.id.toByte(), item.mode.toByte(), item.speed.toByte(), item.repeatint.toByte(), 0, 0, 0)
        // Opcode 0xe6 goes to each light's own address, and no reply is awaited.
        lights.forEach { TelinkLightService.Instance().sendCommandNoResponse(0xe6.toByte(), it.meshAddr, params) }
        // the lights taken out forget it (mode 0: no effect)
        val clear = byteArrayOf(STORE_DYNAMIC, dynamic.id.toByte(), 0, 0, 0, 0, 0, 0)
        (storedIn - lights.map { it.meshAddr }).forEach { TelinkLightService.Instance().sendCommandNoResponse(0xe6.toByte(), it, clear) }
        // Tells the opening screen that the effect was saved.
        setResult(RESULT_OK)
        finish()
    }
}
