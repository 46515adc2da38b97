/*
 * Hands the CW layout's views to the shared setUp and maps each abstract hook of the base class
 * onto this light type's helpers, while the base class decides when each hook runs. The two white
 * sliders act only when a drag ends. Brightness goes out as opcode 0xFA. Colour temperature goes
 * out as 0xE2 with sub-byte 0x05 and is also written to the group or light and saved.
 */
package com.cyvatix.uled.rgb

import android.os.Bundle
import com.cyvatix.uled.databinding.ActivityRgbCwSettingBinding
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.tellink.TelinkLightService
import kotlin.jvm.internal.Ref

/**
 * Settings of one RGB-CW light or RGB-CW group (see [RGBSettingBaseActivity]), with white
 * brightness and colour temperature sliders.
 */
class RGBCWSettingActivity : RGBSettingBaseActivity() {

    private lateinit var binding: ActivityRgbCwSettingBinding

    override val groupType = Constant.DEVICE_TYPE_LIGHT_RGB_CW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRgbCwSettingBinding.inflate(layoutInflater)
        // setUp reads the extras that set dstAddress, group and light, which the slider listeners
        // and helpers below read.
        setUp(binding.root, binding.colorPicker, binding.rgbSbBrightness, binding.rgbSwitch, binding.diyColorRecyclerListView,
            binding.rgbSet, binding.rgbDiy, binding.normalRgb, binding.dynamicRgb)
        // A range of 0 to 100 lets the slider value fit the single byte it is sent as.
        binding.whiteBrSeekbar.max = 100
        binding.whiteBrSeekbar.setOnSeekBarChangeListener(stopListener { send(0xFA, it) })
        binding.whiteCtSeekbar.max = 100
        binding.whiteCtSeekbar.setOnSeekBarChangeListener(stopListener {
            TelinkLightService.Instance().sendCommandNoResponse(0xE2.toByte(), dstAddress, byteArrayOf(0x05, it.toByte()))
            // setUp fills only one of group and light, so one of these two lines takes effect and
            // save stores that record.
            group?.colorTemperature = it
            light?.colorTemperature = it
            save()
        })
    }

    /** See [diyColorSequence]. */
    override suspend fun runPreset(w: Int, brightness: Int, red: Int, green: Int, blue: Int, color: Int) =
        diyColorSequence(this, Ref.IntRef().apply { element = w }, Ref.IntRef().apply { element = brightness }, red, green, blue, color)

    /**
     * The shared list's gradient button starts the built-in mode at this position through the CW
     * helper.
     */
    override suspend fun applyModeGradient(position: Int) = applyModeGradientLoop(this, position)

    /**
     * Called from the speed dialog with the chosen speed and the mode's position.
     */
    override suspend fun applySpeed(speed: Int, position: Int) = applyGradientAfterSpeed(this, speed, position)

    /**
     * The colour wheel calls this with isOnceSet true, and the drag-throttled path calls it with
     * false.
     */
    override suspend fun sendColor(red: Byte, green: Byte, blue: Byte, isOnceSet: Boolean) =
        changeColorSequence(this, red, green, blue, isOnceSet, dstAddress)

    /**
     * deleteGroup calls this only with a non-empty list, so lights[0] is the light being moved out
     * of its groups.
     */
    override fun deleteGroupStep(lights: MutableList<DbLight>, group: DbGroup, successCallback: () -> Unit, failedCallback: () -> Unit): () -> Unit =
        DeleteGroupLightCallback(lights[0], lights, this, group, successCallback, failedCallback)

    /**
     * Built when deleteGroup sends a step; the retry count passed in lets deleteGroup give up
     * after more than 3 tries.
     */
    override fun deleteGroupRetry(lights: MutableList<DbLight>, group: DbGroup, retryCount: Int, successCallback: () -> Unit,
                                  failedCallback: () -> Unit): () -> Unit =
        DeleteGroupRetryCallback(this, lights, group, retryCount, successCallback, failedCallback)

    override fun removeGroupSuccess() = RemoveGroupSuccessAction(this)

    override fun removeGroupFailure() = RemoveGroupFailureAction(this)

    /**
     * Called once the light has joined the chosen group in chooseGroup.
     */
    override fun addedToGroup(group: DbGroup, light: DbLight) = UpdateGroupResultAction(group, light, this)
}
