/*
 * Hands the RGB layout's views to the shared setUp and maps each abstract hook of the base class
 * onto the RGB helper classes, each of which is built and run once per call. Besides the shared
 * controls, this screen has a single white slider that sends opcode 0xFA with its value when a
 * drag ends, and it saves nothing itself.
 */
package com.cyvatix.uled.rgb

import android.os.Bundle
import com.cyvatix.uled.databinding.ActivityRgbGroupSettingBinding
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import kotlin.jvm.internal.Ref

/**
 * Settings of one RGB light or RGB group (see [RGBSettingBaseActivity]), with a white slider.
 */
class RGBSettingActivity : RGBSettingBaseActivity() {

    private lateinit var binding: ActivityRgbGroupSettingBinding

    override val groupType = Constant.DEVICE_TYPE_LIGHT_RGB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRgbGroupSettingBinding.inflate(layoutInflater)
        setUp(binding.root, binding.colorPicker, binding.rgbSbBrightness, binding.rgbSwitch, binding.diyColorRecyclerListView,
            binding.rgbSet, binding.rgbDiy, binding.normalRgb, binding.dynamicRgb)
        binding.rgbWhiteSeekbar.max = 100
        // The white value is sent on its own, with no colour temperature, unlike the CW screen.
        binding.rgbWhiteSeekbar.setOnSeekBarChangeListener(stopListener { send(0xFA, it) })
    }

    /** See [DiyItemChildClickTask]. */
    override suspend fun runPreset(w: Int, brightness: Int, red: Int, green: Int, blue: Int, color: Int) =
        DiyItemChildClickTask(this, Ref.IntRef().apply { element = w }, Ref.ObjectRef<Int?>().apply { element = brightness },
            red, green, blue, color).run()

    /**
     * Runs the built-in mode at this list position through ApplyModeGradientTask.
     */
    override suspend fun applyModeGradient(position: Int) = ApplyModeGradientTask(this, position).run()

    override suspend fun applySpeed(speed: Int, position: Int) = RgbSpeedApplyAction(this, speed, position).run()

    /**
     * dstAddress is the light's or group's mesh address set in setUp.
     */
    override suspend fun sendColor(red: Byte, green: Byte, blue: Byte, isOnceSet: Boolean) =
        ChangeColorTask(red, green, blue, isOnceSet, dstAddress, this).run()

    /**
     * Clamps into the slider range, e.g. 140 becomes 100 and -5 becomes 0.
     */
    fun isZeroOrHundred(value: Int): Int = value.coerceIn(0, 100)

    /**
     * deleteGroup calls this only with a non-empty list, so lights[0] exists.
     */
    override fun deleteGroupStep(lights: MutableList<DbLight>, group: DbGroup, successCallback: () -> Unit, failedCallback: () -> Unit) =
        DeleteGroupAction(lights[0], lights, this, group, successCallback, failedCallback)

    override fun deleteGroupRetry(lights: MutableList<DbLight>, group: DbGroup, retryCount: Int, successCallback: () -> Unit,
                                  failedCallback: () -> Unit) =
        DeleteGroupRetryAction(this, lights, group, retryCount, successCallback, failedCallback)

    /**
     * Ends the group page with result 1 through deleteGpSuccess.
     */
    override fun removeGroupSuccess() = RGBRemoveGroupSuccessAction(this)

    override fun removeGroupFailure() = RGBRemoveGroupFailureAction(this)

    override fun addedToGroup(group: DbGroup, light: DbLight) = RGBUpdateGroupResultAction(group, light, this)
}
