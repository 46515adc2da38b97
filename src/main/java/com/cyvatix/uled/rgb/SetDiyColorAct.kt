package com.cyvatix.uled.rgb

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.databinding.ActivitySetDiyColorBinding
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbColorNode
import com.cyvatix.uled.model.dbModel.DbDiyGradient

/**
 * Makes a custom gradient of a light or group (extra "dstAddress"), or edits one (extra
 * "gradient"): its name, speed and colour steps. A tap on a step edits it in
 * [SelectColorGradientAct]; a white step holds no colour and is left out. Save stores the
 * gradient with its colour steps and returns RESULT_OK.
 */
class SetDiyColorAct : TelinkBaseActivity() {

    private lateinit var binding: ActivitySetDiyColorBinding
    private lateinit var gradient: DbDiyGradient
    private val nodes: MutableList<DbColorNode> = ArrayList()
    private lateinit var adapter: RGBDiyColorCheckAdapter
    private var editPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetDiyColorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        gradient = intent.getSerializableExtra("gradient") as DbDiyGradient?
            ?: DbDiyGradient().also { it.dstAddress = intent.getIntExtra("dstAddress", 0); it.speed = 50 }
        gradient.id?.let { nodes.addAll(DBUtils.getColorNodes(it)) }
        while (nodes.size < MAX_STEPS) nodes.add(DbColorNode(null, Color.WHITE, 100))
        nodes.forEach { it.dstAddress = gradient.dstAddress }
        binding.topView.toolbarTv.setText(R.string.custom_gradient)
        binding.topView.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.topView.toolbar.setNavigationOnClickListener { finish() }
        binding.editName.setText(gradient.name)
        binding.sbSpeed.max = 100
        binding.sbSpeed.progress = gradient.speed
        binding.sbSpeed.setOnSeekBarChangeListener(RGBSettingBaseActivity.stopListener { showSpeed() })
        binding.speedAdd.setOnClickListener { binding.sbSpeed.progress++; showSpeed() }
        binding.speedLess.setOnClickListener { binding.sbSpeed.progress--; showSpeed() }
        showSpeed()
        adapter = RGBDiyColorCheckAdapter(R.layout.item_color1, nodes)
        binding.selectColorRecyclerView.layoutManager = GridLayoutManager(this, 4)
        adapter.bindToRecyclerView(binding.selectColorRecyclerView)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            editPosition = position
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(this, SelectColorGradientAct::class.java).putExtra("color", nodes[position]), REQUEST_COLOR)
        }
        binding.saveNode.setOnClickListener { save() }
    }

    private fun showSpeed() {
        binding.speedNum.text = binding.sbSpeed.progress.toString()
    }

    private fun save() {
        val name = binding.editName.text.toString().trim()
        val colours = nodes.filter { it.rgbw != Color.WHITE }
        if (name.isEmpty() || colours.isEmpty()) {
            binding.tip.setText(R.string.diy_gradient_tip)
            return
        }
        gradient.name = name
        gradient.speed = binding.sbSpeed.progress
        DBUtils.saveDiyGradient(gradient, colours)
        setResult(RESULT_OK)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_COLOR && resultCode == RESULT_OK && data != null) {
            nodes[editPosition] = data.getSerializableExtra("color") as DbColorNode
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /** The colour steps a custom gradient can have. */
        const val MAX_STEPS = 8
        private const val REQUEST_COLOR = 1
    }
}
