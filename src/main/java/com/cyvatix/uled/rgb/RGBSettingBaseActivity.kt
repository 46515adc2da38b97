/*
 * A subclass calls setUp from onCreate with the views of its own layout. setUp reads the extras
 * into group or light and dstAddress, then wires every shared control to the commands and helpers
 * below. Work that waits or sends several commands runs in lifecycleScope coroutines through the
 * abstract hooks, and the subclass picks the helper classes. Group deletion walks the lights one
 * at a time: deleteGroup sends a command for the first light, and the subclass's callbacks
 * continue with the rest or retry. Changes to brightness, colour and status are kept on group or
 * light, and save writes them to the database.
 */
package com.cyvatix.uled.rgb

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.ActivityRgbGradientBinding
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.ItemRgbGradient
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbColorNode
import com.cyvatix.uled.model.dbModel.DbDiyGradient
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.SpeedDialog
import com.cyvatix.uled.util.SyncDataPutOrGetUtils
import com.cyvatix.uled.widget.MyColorPickerView
import com.telink.bluetooth.light.ConnectionStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * What the two RGB settings screens share. One light (extra "light") or group (extras
 * Constant.TYPE_VIEW = Constant.TYPE_GROUP and "group"): colour wheel, preset colours with their
 * white and brightness, brightness slider, on/off, the built-in gradients (play, stop, speed) and
 * the custom gradients of the light or group (add and set in [SetDiyColorAct], play, stop, and a
 * long press for the delete checkboxes).
 * The menu deletes the group, or puts the light into a group. Each screen runs these jobs through
 * its own helpers.
 */
abstract class RGBSettingBaseActivity : TelinkBaseActivity() {

    /**
     * The gradient speed that the speed dialog opens with; stopGradient sends it too.
     */
    var speed = 50
    var positionState = 0
    /**
     * The mesh address of the group or light; every command of the screen goes to it.
     */
    var dstAddress = 0
    /**
     * For a group, the first light in it, or 0 if it has none; stopGradient passes it to
     * applyGradient.
     */
    var firstLightAddress = 0
    /**
     * changeColor skips a drag update that comes within 50 ms of this time.
     */
    var lastTime = 0L
    /**
     * True on the group page; it selects the group menu and decides which extra setUp reads.
     */
    var currentShowGroupSetPage = false
    /**
     * After setUp, group is set on the group page and light otherwise, and the other stays null.
     */
    var group: DbGroup? = null
    var light: DbLight? = null
    /**
     * Set when a built-in gradient starts, holding its position and the speed at that moment.
     */
    var postionAndNum: PositionAndNum? = null
    val buildInModeList: MutableList<ItemRgbGradient> = ArrayList()
    var clickPostion = 0
    private lateinit var gradientAdapter: RGBGradientAdapter
    /**
     * The diy adapter holds this same list, so refreshDiy refills it in place.
     */
    val diyGradientList: MutableList<DbDiyGradient> = ArrayList()
    private lateinit var diyAdapter: RGBDiyGradientAdapter

    /** The device type of the groups a light can be put into. */
    protected abstract val groupType: Long

    /** A preset colour (its white 0 or 100, its brightness) through the screen's helper. */
    protected abstract suspend fun runPreset(w: Int, brightness: Int, red: Int, green: Int, blue: Int, color: Int)

    /**
     * Starts the built-in gradient at a list position.
     */
    protected abstract suspend fun applyModeGradient(position: Int)

    /**
     * Applies a speed chosen in the dialog to the built-in gradient at a position.
     */
    protected abstract suspend fun applySpeed(speed: Int, position: Int)

    /**
     * Sends one colour; isOnceSet is true for a single pick and false while dragging.
     */
    protected abstract suspend fun sendColor(red: Byte, green: Byte, blue: Byte, isOnceSet: Boolean)

    /** The mesh callbacks of one [deleteGroup] step: the light left its groups, or try again. */
    protected abstract fun deleteGroupStep(lights: MutableList<DbLight>, group: DbGroup, successCallback: () -> Unit,
                                           failedCallback: () -> Unit): () -> Unit

    /**
     * The callback for a failed step; it is built with the current retry count.
     */
    protected abstract fun deleteGroupRetry(lights: MutableList<DbLight>, group: DbGroup, retryCount: Int,
                                            successCallback: () -> Unit, failedCallback: () -> Unit): () -> Unit

    /**
     * Run on the UI thread once every light has left and the group row is deleted.
     */
    protected abstract fun removeGroupSuccess(): () -> Unit

    protected abstract fun removeGroupFailure(): () -> Unit

    /**
     * Run after the light has joined the chosen group.
     */
    protected abstract fun addedToGroup(group: DbGroup, light: DbLight): () -> Unit

    /** Shows [root], reads the extras and sets up the views both layouts have (under their own ids). */
    protected fun setUp(root: View, colorPicker: MyColorPickerView, brightnessBar: SeekBar, rgbSwitch: ImageView,
                        colorList: RecyclerView, setPage: View, diyPage: ActivityRgbGradientBinding,
                        normalRgb: View, dynamicRgb: View) {
        // The view must be set first, because the toolbar and the other findViewById calls below
        // need it.
        setContentView(root)
        // Any other or missing TYPE_VIEW value opens the light page, which then needs the "light"
        // extra.
        currentShowGroupSetPage = intent.getStringExtra(Constant.TYPE_VIEW) == Constant.TYPE_GROUP
        if (currentShowGroupSetPage) {
            val g = intent.getSerializableExtra("group") as DbGroup
            group = g
            dstAddress = g.meshAddr
            // An empty group leaves firstLightAddress at 0.
            firstLightAddress = DBUtils.getLightByGroupID(g.id).firstOrNull()?.meshAddr ?: 0
        } else {
            val l = intent.getSerializableExtra("light") as DbLight
            light = l
            dstAddress = l.meshAddr
            firstLightAddress = l.meshAddr
        }
        findViewById<TextView>(R.id.toolbarTv).text = group?.name ?: light?.name
        colorPicker.setOnClickListener {
            val color = colorPicker.pickedColor
            // A tap on the wheel is a single pick, so isOnceSet is true and the 50 ms throttle
            // does not apply.
            changeColor(Color.red(color), Color.green(color), Color.blue(color), true)
            group?.color = color
            light?.color = color
            save()
        }
        brightnessBar.max = 100
        // On the light page group is null and light is set, so the second value is used.
        brightnessBar.progress = group?.brightness ?: light!!.brightness
        // Opcode 0xD2 carries brightness 0 to 100, sent when the drag ends and then stored and
        // saved.
        brightnessBar.setOnSeekBarChangeListener(stopListener { send(0xD2, it); group?.brightness = it; light?.brightness = it; save() })
        rgbSwitch.setOnClickListener { switchOnOff(rgbSwitch) }
        colorList.layoutManager = GridLayoutManager(this, 4)
        val colorAdapter = RGBDiyColorListAdapter(R.layout.item_color, presetColors())
        colorAdapter.bindToRecyclerView(colorList)
        // A tap on a preset colour runs it in a coroutine through applyPreset.
        colorAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position -> applyPreset(colorAdapter.getItem(position)) }
        (0 until BUILT_IN_MODES).mapTo(buildInModeList) { ItemRgbGradient(it, getString(R.string.gradient_mode, it + 1)) }
        gradientAdapter = RGBGradientAdapter(R.layout.item_gradient_mode, buildInModeList)
        diyPage.builtInModeRecycleView.layoutManager = LinearLayoutManager(this)
        gradientAdapter.bindToRecyclerView(diyPage.builtInModeRecycleView)
        gradientAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position -> onGradientClick(view.id, position) }
        // true shows the gradient page and hides the colour page, and false does the opposite.
        val showGradientPage = { show: Boolean ->
            setPage.visibility = if (show) View.GONE else View.VISIBLE
            diyPage.root.visibility = if (show) View.VISIBLE else View.GONE
        }
        diyAdapter = RGBDiyGradientAdapter(R.layout.diy_gradient_item, diyGradientList, false)
        diyPage.builtDiyModeRecycleView.layoutManager = LinearLayoutManager(this)
        diyAdapter.bindToRecyclerView(diyPage.builtDiyModeRecycleView)
        diyAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position -> onDiyClick(view.id, position) }
        // A long press on any custom gradient turns on the delete checkboxes and the toolbar
        // delete item.
        diyAdapter.onItemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { _, _, _ -> setDiyDelete(true); true }
        // true shows the custom list and its add button, and false shows the built-in list.
        val showDiy = { diy: Boolean ->
            diyPage.builtInModeRecycleView.visibility = if (diy) View.GONE else View.VISIBLE
            diyPage.builtDiyModeRecycleView.visibility = if (diy) View.VISIBLE else View.GONE
            diyPage.btnAdd.visibility = if (diy) View.VISIBLE else View.GONE
        }
        diyPage.buildInButton.setOnClickListener { showDiy(false) }
        diyPage.diyButton.setOnClickListener { showDiy(true) }
        diyPage.btnAdd.setOnClickListener { editDiy(null) }
        // The gradient page opens on the built-in list, with the custom list already loaded.
        showDiy(false)
        refreshDiy()
        normalRgb.setOnClickListener { showGradientPage(false) }
        dynamicRgb.setOnClickListener { showGradientPage(true) }
        // The screen opens on the colour page.
        showGradientPage(false)
        initMenu()
    }

    /**
     * Sends one value byte, e.g. send(0xD2, 75) sends [75]. 0xD2.toByte() keeps the same eight
     * bits, even though the signed value is negative.
     */
    protected fun send(opcode: Int, value: Int) {
        TelinkLightService.Instance().sendCommandNoResponse(opcode.toByte(), dstAddress, byteArrayOf(value.toByte()))
    }

    protected fun save() {
        group?.let { DBUtils.saveGroup(it) }
        light?.let { DBUtils.saveLight(it) }
    }

    private fun switchOnOff(rgbSwitch: ImageView) {
        // Any status other than ON counts as off, so the tap turns the lights on.
        val isOpen = (group?.status ?: light!!.status) != ConnectionStatus.ON.value
        Commander.openOrCloseLights(dstAddress, isOpen)
        val status = if (isOpen) ConnectionStatus.ON.value else ConnectionStatus.OFF.value
        group?.status = status
        light?.status = status
        // The switch icon follows the new state, but this status is not saved here.
        rgbSwitch.setImageResource(if (isOpen) R.drawable.icon_switch else R.drawable.icon_switch_off)
    }

    private fun applyPreset(node: DbColorNode) {
        lifecycleScope.launch {
            // White is sent with white 100, and every other colour with white 0. The RGB parts
            // come from the colour's integer value.
            runPreset(if (node.rgbw == Color.WHITE) 100 else 0, node.brightness, Color.red(node.rgbw), Color.green(node.rgbw),
                Color.blue(node.rgbw), node.rgbw)
            // This runs after runPreset has returned inside the coroutine, so what the helper
            // stored is saved.
            save()
        }
    }

    private fun onGradientClick(viewId: Int, position: Int) {
        when (viewId) {
            R.id.gradient_mode_on -> {
                clickPostion = position
                // Built with the current speed value, and marks the running mode.
                postionAndNum = PositionAndNum(position, speed)
                // Only the started mode stays selected in the list.
                buildInModeList.forEachIndexed { i, mode -> mode.select = i == position }
                gradientAdapter.notifyDataSetChanged()
                lifecycleScope.launch { applyModeGradient(position) }
            }
            R.id.gradient_mode_off -> {
                stopGradient()
                buildInModeList.forEach { it.select = false }
                gradientAdapter.notifyDataSetChanged()
            }
            // The dialog opens at the current speed, and its callback gets the chosen speed.
            R.id.gradient_mode_set -> SpeedDialog(this, speed, R.style.Dialog, getString(R.string.gradient_mode, position + 1)) {
                clickPostion = position
                lifecycleScope.launch { applySpeed(it, position) }
            }.show()
        }
    }

    private fun onDiyClick(viewId: Int, position: Int) {
        // The gradient is read before the branch, so each action works on the row that was tapped.
        val gradient = diyGradientList[position]
        when (viewId) {
            R.id.diy_mode_on -> {
                // Compared by identity, so only the tapped row is marked as playing.
                diyGradientList.forEach { it.select = it === gradient }
                lifecycleScope.launch { playDiy(gradient) }
            }
            R.id.diy_mode_off -> {
                gradient.select = false
                // Sub-command 0 of opcode 0xC9 stops the custom gradient on the light or group.
                TelinkLightService.Instance().sendCommandNoResponse(OP_DIY_GRADIENT, dstAddress, byteArrayOf(0))
            }
            R.id.diy_mode_set -> editDiy(gradient)
            // Ticks or unticks the row for deleteDiy.
            R.id.diy_selected -> gradient.isSelected = !gradient.isSelected
        }
        // A single refresh covers whichever branch ran.
        diyAdapter.notifyDataSetChanged()
    }

    /** Stores the gradient's colour steps in the light or group, then runs it (opcode 0xC9, one step a command). */
    private suspend fun playDiy(gradient: DbDiyGradient) {
        // The gradient must have a row id. Only its low eight bits are sent.
        val id = gradient.id!!.toByte()
        // Each step is sub-command 1, id, step index, red, green, blue and brightness. For
        // example, full red at brightness 100 as step 2 gives [1, id, 2, -1, 0, 0, 100], since 255
        // as a byte is -1.
        DBUtils.getColorNodes(gradient.id).forEachIndexed { i, node ->
            val rgbw = node.rgbw
            TelinkLightService.Instance().sendCommandNoResponse(OP_DIY_GRADIENT, dstAddress, byteArrayOf(1, id, i.toByte(),
                Color.red(rgbw).toByte(), Color.green(rgbw).toByte(), Color.blue(rgbw).toByte(), node.brightness.toByte()))
            // Steps go out 50 ms apart, in the order of getColorNodes.
            delay(50)
        }
        // Sub-command 2 starts the stored gradient with its speed.
        TelinkLightService.Instance().sendCommandNoResponse(OP_DIY_GRADIENT, dstAddress, byteArrayOf(2, id, gradient.speed.toByte()))
    }

    private fun editDiy(gradient: DbDiyGradient?) {
        // The editor gets the address, and gets a "gradient" extra only when editing an existing
        // one; without it, the editor adds a new one.
        val intent = Intent(this, SetDiyColorAct::class.java).putExtra("dstAddress", dstAddress)
        if (gradient != null) intent.putExtra("gradient", gradient)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_DIY)
    }

    private fun refreshDiy() {
        diyGradientList.clear()
        diyGradientList.addAll(DBUtils.getDiyGradients(dstAddress))
        diyAdapter.notifyDataSetChanged()
    }

    /** The delete checkboxes of the custom gradients, with a toolbar item that deletes the ticked ones. */
    private fun setDiyDelete(isDelete: Boolean) {
        val menu = findViewById<Toolbar>(R.id.toolbar).menu
        // Removing the item first keeps the menu from holding two delete items.
        menu.removeItem(MENU_DELETE_DIY)
        if (isDelete) menu.add(0, MENU_DELETE_DIY, 0, R.string.delete_custom_gradient)
        diyAdapter.changeState(isDelete)
        diyAdapter.notifyDataSetChanged()
    }

    private fun deleteDiy() {
        // Deletes only the ticked rows, then starts a sync of the account data and leaves delete
        // mode.
        diyGradientList.filter { it.isSelected }.forEach { DBUtils.deleteDiyGradient(it) }
        SyncDataPutOrGetUtils.syncPutDataStart(this, DeleteDataCallback())
        setDiyDelete(false)
        refreshDiy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Any answer from the editor, including a cancel, reloads the custom list.
        if (requestCode == REQUEST_DIY) refreshDiy()
    }

    /** Mode 0 stops the running gradient. */
    fun stopGradient() {
        // Mode 0 sent with the current speed and first light address.
        Commander.applyGradient(dstAddress, 0, speed, firstLightAddress)
    }

    /** Sends the colour; while dragging, at most one every 50 ms. */
    fun changeColor(red: Int, green: Int, blue: Int, isOnceSet: Boolean) {
        // isOnceSet skips the check, while drag updates closer than 50 ms to lastTime are dropped.
        if (!isOnceSet && System.currentTimeMillis() - lastTime < 50) return
        lifecycleScope.launch { sendColor(red.toByte(), green.toByte(), blue.toByte(), isOnceSet) }
    }

    /** In route mode the router would start the gradient; its API here has no light control, so the mode is only marked as running. */
    fun routerSystemGradientApply(id: Int, speed: Int, tag: String) {
        // The router numbers modes from 1, so router id 3 marks the list item with id 2.
        buildInModeList.forEach { it.select = it.id + 1 == id }
        gradientAdapter.notifyDataSetChanged()
    }

    /** Scenes here keep no device addresses (a DbSceneActions row holds only its scene), so none refers to the light. */
    fun deleteAllSceneByLightAddr(meshAddr: Int) {}

    /** Moves lights[0] out of its groups on the mesh; its [deleteGroupStep] goes on with the rest, then deletes the group row. */
    fun deleteGroup(lights: List<DbLight>, group: DbGroup, retryCount: Int = 0,
                    successCallback: () -> Unit, failedCallback: () -> Unit) {
        // A copy, so the step callbacks can shrink the list without touching the caller's.
        val list = lights.toMutableList()
        when {
            // With no lights left, only the group row is deleted, and success is reported on the
            // UI thread.
            list.isEmpty() -> {
                DBUtils.deleteGroupOnly(group)
                runOnUiThread { successCallback() }
            }
            // Counts 0 to 3 each send a command, so the fourth failed retry, at count 4, gives up.
            retryCount > 3 -> runOnUiThread { failedCallback() }
            else -> Commander.deleteGroup(list[0].meshAddr,
                deleteGroupStep(list, group, successCallback, failedCallback),
                deleteGroupRetry(list, group, retryCount, successCallback, failedCallback))
        }
    }

    fun deleteGpSuccess() {
        hideLoadingDialog()
        // Result code 1 tells the opening screen the group is gone.
        setResult(1)
        finish()
    }

    private fun initMenu() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The group page offers deletion, and the light page offers moving the light into a group.
        if (currentShowGroupSetPage) toolbar.menu.add(0, MENU_DELETE_GROUP, 0, R.string.delete_group)
        else toolbar.menu.add(0, MENU_ADD_TO_GROUP, 0, R.string.select_group)
        toolbar.setOnMenuItemClickListener {
            // This item exists only while the delete checkboxes are shown.
            if (it.itemId == MENU_DELETE_DIY) {
                deleteDiy()
            } else if (it.itemId == MENU_DELETE_GROUP) {
                showLoadingDialog(getString(R.string.deleting))
                // The loading dialog stays until removeGroupSuccess or removeGroupFailure closes
                // it.
                deleteGroup(DBUtils.getLightByGroupID(group!!.id), group!!,
                    successCallback = removeGroupSuccess(), failedCallback = removeGroupFailure())
            } else {
                // Any other item, which on the light page is the group choice, opens the group
                // list.
                chooseGroup()
            }
            true
        }
    }

    /** Puts the light into a group of [groupType], taking it out of its other groups first. */
    private fun chooseGroup() {
        // Reached only from the light page's menu, where light is set.
        val l = light!!
        // Only groups of this screen's light type are offered.
        val groups = DBUtils.getGroupsByDeviceType(groupType)
        AlertDialog.Builder(this).setTitle(R.string.select_group)
            .setItems(groups.map { it.name }.toTypedArray()) { _, which ->
                val failed = { ToastUtils.showLong(R.string.move_out_some_lights_in_group_failed) }
                // The light leaves its groups first, and the add is sent only once that succeeds.
                // Either failure shows the same toast.
                Commander.deleteGroup(l.meshAddr, {
                    Commander.addGroup(l.meshAddr, groups[which].meshAddr, addedToGroup(groups[which], l), failed)
                }, failed)
            }.show()
    }

    companion object {
        /**
         * The number of built-in gradient modes listed.
         */
        const val BUILT_IN_MODES = 11
        private const val MENU_DELETE_GROUP = 1
        private const val MENU_ADD_TO_GROUP = 2
        private const val MENU_DELETE_DIY = 3
        private const val REQUEST_DIY = 4
        /**
         * The opcode of the custom gradient commands, sent as a byte.
         */
        private const val OP_DIY_GRADIENT = 0xC9.toByte()

        /** The preset colours, at full brightness; white stands for the white channel. */
        fun presetColors(): List<DbColorNode> =
            listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE)
                .map { DbColorNode(null, it, 100) }

        /** A seek bar listener that hands on the value when the drag ends. */
        fun stopListener(onStop: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
            // Changes made while dragging are ignored; only the final value is handed on.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) = onStop(seekBar.progress)
        }
    }
}
