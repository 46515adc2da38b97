/*
 * Drives the seek bar on NormalSettingActivity that sets either brightness or colour temperature
 * for the shown mesh light or group. It sends values to the mesh while the user drags and saves
 * them when the drag ends. onStartTrackingTouch copies the progress into the activity's group or
 * light, writes a JSON log record and sets isProcessChange to 1. onProgressChanged clamps the bar
 * to 1..100 and forwards at most one value per 50 ms. onStopTrackingTouch either hands off to the
 * router path or makes a final onValueChange call that persists the value and clears
 * isProcessChange.
 */
package com.cyvatix.uled.light

import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.LogRecordUtils
import com.cyvatix.uled.tellink.TelinkLightService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BarChangeListener(private val activity: NormalSettingActivity) : SeekBar.OnSeekBarChangeListener {
    /**
     * Time of the last forwarded change; onStartTrackingTouch also sets it, so a progress event
     * within 50 ms of the touch is not forwarded.
     */
    private var preTime: Long = 0
    /**
     * Minimum gap in milliseconds between forwarded changes: with preTime 960, an event at 1000
     * (gap 40) is dropped and one at 1011 (gap 51) is sent.
     */
    private val delayTime = 50
    /**
     * Main-dispatcher scope, so the final onValueChange, which reads and writes views, runs on the
     * UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**记录progress变化*/
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // In route mode no mesh command or database save happens here; isBrightness tells the
        // activity's router method which value the bar holds.
        if (Constant.IS_ROUTE_MODE) {//如果是区域路由器，再发路由
            activity.routerConfigBrightnesssOrColorTemp(activity.isBrightness)
        } else {
            // Apply and persist the final value once tracking stops
            scope.launch {
                // Passing true makes onValueChange persist the value, update the label and reset
                // isProcessChange to 0.
                onValueChange(seekBar, seekBar.progress, true)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (activity.isBrightness) {
            if (activity.currentShowPageGroup) {
                activity.group?.brightness = seekBar.progress
                // Hand-built JSON with every value quoted as a string; null group fields come out
                // as the text null.
                val lightData = "{\"group_data\":{\"Status\":\"" + activity.group?.status + "\",\"ColorTemp\":\"" + activity.group?.colorTemperature + "\"," +
                        "\"id\":\"" + activity.group?.id + "\",\"Bright\":\"" + activity.group?.brightness + "\",\"groupMeshAddress\":\"" + activity.group?.meshAddr + "\",\"WRGB\":\"" + activity.group?.color + "\"}," +
                        "\"name\":\"" + activity.group?.name + "\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_CONTROL_BRIGHT.value, Constant.device_type.NORMAL_LIGHT.value, activity.group!!.meshAddr, null, lightData)
            } else {
                activity.light.brightness = seekBar.progress
                val lightData = "{\"device_data\":{\"Status\":\"" + activity.light.status + "\",\"ColorTemp\":\"" + activity.light.colorTemperature + "\"," +
                        "\"id\":\"" + activity.light.id + "\",\"Bright\":\"" + activity.light.brightness + "\",\"deviceMeshAddress\":\"" + activity.light.meshAddr + "\",\"WRGB\":\"" + activity.light.color + "\"}," +
                        "\"name\":\"" + activity.light.name + "\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_CONTROL_BRIGHT.value, Constant.device_type.NORMAL_LIGHT.value, activity.light.meshAddr, activity.light.macAddr, lightData)
            }
        } else {
            if (activity.currentShowPageGroup) {
                // For a group, a colour temperature of 0 is stored as 1; the single-light branch
                // below stores the raw progress.
                activity.group?.colorTemperature = if (seekBar.progress == 0) 1 else seekBar.progress
                val lightData = "{\"group_data\":{\"Status\":\"" + activity.group?.status + "\",\"ColorTemp\":\"" + activity.group?.colorTemperature + "\"," +
                        "\"id\":\"" + activity.group?.id + "\",\"Bright\":\"" + activity.group?.brightness + "\",\"groupMeshAddress\":\"" + activity.group?.meshAddr + "\",\"WRGB\":\"" + activity.group?.color + "\"}," +
                        "\"name\":\"" + activity.group?.name + "\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_CONTROL_COLORTEMP.value, Constant.device_type.NORMAL_LIGHT.value, activity.group!!.meshAddr, null, lightData)
            } else {
                activity.light.colorTemperature = seekBar.progress
                val lightData = "{\"device_data\":{\"Status\":\"" + activity.light.status + "\",\"ColorTemp\":\"" + activity.light.colorTemperature + "\"," +
                        "\"id\":\"" + activity.light.id + "\",\"Bright\":\"" + activity.light.brightness + "\",\"deviceMeshAddress\":\"" + activity.light.meshAddr + "\",\"WRGB\":\"" + activity.light.color + "\"}," +
                        "\"name\":\"" + activity.light.name + "\"}"
                LogRecordUtils.saveLogRecord(Constant.action_id.DEVICE_CONTROL_COLORTEMP.value, Constant.device_type.NORMAL_LIGHT.value, activity.light.meshAddr, activity.light.macAddr, lightData)
            }
        }
        // onValueChange does nothing unless this flag is 1, so it must be set before the call
        // below.
        activity.isProcessChange = 1
        preTime = System.currentTimeMillis()
        LogUtils.v("chown ---- onStartTrackingTouch")
        // The model was just set to this progress, so the value comparisons in onValueChange find
        // no difference and no mesh command is sent from here.
        onValueChange(seekBar, seekBar.progress, false)

    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val currently = System.currentTimeMillis()

        // Setting progress from inside the listener makes Android call onProgressChanged again
        // with the clamped value. Example: progress 0 sets the bar to 1, the nested call may
        // forward 1 and sets preTime to a later time, so this outer call computes a negative gap
        // and does not forward 0.
        if (progress > 100) {
            seekBar.progress = 100
        }
        if (progress < 1) {
            seekBar.progress = 1
        }
        // Reads the bar rather than the argument, so the label shows the clamped value.
        activity.findViewById<TextView>(R.id.tv_Brightness).text = seekBar.progress.toString() + "%"

        activity.isProcessChange = 1
        // Throttle: only changes more than delayTime after the last forwarded one reach
        // onValueChange.
        if (currently - preTime > delayTime) {
            LogUtils.v("chown ---- onProgressChanged")
            onValueChange(seekBar, progress, false)
            preTime = currently
        }
        activity.setAddMinusIcon()
    }

    fun onValueChange(view: View, progress: Int, isStopTracking: Boolean) {
        // Commands go to the group's mesh address on the group page and to the light's otherwise;
        // group!! throws if the group page is shown with no group.
        val address = if (activity.currentShowPageGroup)
            activity.group!!.meshAddr
        else
            activity.light.meshAddr
        if (activity.isProcessChange == 1) {
            if (activity.isBrightness) {//亮度
                // Only the light_sbBrightness bar is handled; calls for any other view do nothing.
                if (view === activity.findViewById<SeekBar>(R.id.light_sbBrightness)) {
                    // Brightness is sent as one byte, raised to 1 when below 1.
                    var data = if (progress < 1) byteArrayOf(1) else byteArrayOf(progress.toByte())

                    if (activity.currentShowPageGroup) {
                        LogUtils.v("chown ---- 1");
                        // The preview image is redrawn only when the value differs from the model,
                        // and values above 100 are capped at 100 in both the image and the
                        // payload.
                        if (activity.group!!.brightness != progress) {
                            if (progress > 100) {
                                data = byteArrayOf(100)
                                activity.setLightGUIImg(0, 100, 0, false)
                            } else {
                                activity.setLightGUIImg(0, progress, 0, false)
                            }
                        }
                    } else {
                        if (activity.light.brightness != progress) {
                            LogUtils.v("chown ---- 1");
                            if (progress > 100) {
                                data = byteArrayOf(100)
                                activity.setLightGUIImg(0, 100, 0, false)
                            } else {
                                activity.setLightGUIImg(0, progress, 0, false)
                            }
                        }
                    }
                    // The command is sent and the model updated only on a real change; the model
                    // stores progress itself, not the capped payload value.
                    if (activity.currentShowPageGroup) {
                        if (activity.group!!.brightness != progress) {
                            val lightService = TelinkLightService.Instance()
                            // When Instance() returns null, nothing is sent, but the model field
                            // below is still updated.
                            lightService?.sendCommandNoResponse(0xD2.toByte(), address, data)
                            activity.group!!.brightness = progress
                        }
                    } else {
                        if (activity.light.brightness != progress) {
                            val lightService = TelinkLightService.Instance()
                            lightService?.sendCommandNoResponse(0xD2.toByte(), address, data)
                            activity.light.brightness = progress
                        }
                    }

                    activity.setAddAndMinusIcon(progress)
                    Log.e("TAG", progress.toString())
                    // Persistence happens only for the call made from onStopTrackingTouch.
                    if (isStopTracking) {
                        if (activity.currentShowPageGroup) {
                            if (activity.group != null) {
                                if (!Constant.IS_ROUTE_MODE) {
                                    // Brightness is raised to at least 1 before saving; in route
                                    // mode the database save is skipped, but the label and
                                    // updateLights still run.
                                    activity.group!!.brightness = if (activity.group!!.brightness < 1) 1 else activity.group!!.brightness
                                    DBUtils.saveGroup(activity.group!!, false)
                                }
                                activity.findViewById<TextView>(R.id.tv_Brightness).text = activity.group!!.brightness.toString() + "%"
                                activity.updateLights(progress, "brightness", activity.group!!)
                                // Clearing the flag makes later onValueChange calls do nothing
                                // until a new touch or progress event sets it back to 1.
                                activity.isProcessChange = 0
                            }
                        } else {
                            if (!Constant.IS_ROUTE_MODE) {
                                activity.light.brightness = if (activity.light.brightness < 1) 1 else activity.light.brightness
                                DBUtils.saveLight(activity.light, false)
                            }
                            activity.findViewById<TextView>(R.id.tv_Brightness).text = "${activity.light.brightness}%"
                            activity.isProcessChange = 0
                        }

                    }
                }
            } else {//色温
                if (view === activity.findViewById<SeekBar>(R.id.light_sbBrightness)) {
                    // Colour-temperature payload: the byte 0x05 followed by the progress as a
                    // byte, sent with opcode 0xE2.
                    val data = byteArrayOf(0x05, progress.toByte())

                    if (activity.currentShowPageGroup) {
                        if (activity.group!!.colorTemperature != progress) {
                            activity.setLightGUIImg(0, 0, progress, false)
                        }
                    } else {
                        if (activity.light.colorTemperature != progress) {
                            activity.setLightGUIImg(0, 0, progress, false)
                        }
                    }
                    if (activity.currentShowPageGroup) {
                        if (activity.group!!.colorTemperature != progress) {
                            // Unlike the brightness path, the model is updated before the command
                            // is sent.
                            activity.group!!.colorTemperature = progress
                            val lightService = TelinkLightService.Instance()
                            lightService?.sendCommandNoResponse(0xE2.toByte(), address, data)
                        }
                    } else {
                        if (activity.light.colorTemperature != progress) {
                            activity.light.colorTemperature = progress
                            val lightService = TelinkLightService.Instance()
                            lightService?.sendCommandNoResponse(0xE2.toByte(), address, data)
                        }
                    }
                    activity.setAddAndMinusIcon(progress)
                    if (isStopTracking) {
                        if (activity.currentShowPageGroup) {
                            // Reloads the group from the database by id and copies only the colour
                            // temperature into it; this save is not skipped in route mode. If no
                            // row is found, nothing is saved and isProcessChange stays 1.
                            val group = DBUtils.getGroupByID(activity.group!!.id)
                            if (group != null) {
                                group.colorTemperature = activity.group!!.colorTemperature
                                activity.findViewById<TextView>(R.id.tv_Brightness).text = "${group.colorTemperature}%"
                                DBUtils.saveGroup(group)
                                activity.isProcessChange = 0
                            }

                        } else {
                            // Same reload-and-copy for a single light; the run block only groups
                            // the steps, and isProcessChange is reset only when the light is
                            // found.
                            val dbLight = DBUtils.getLightByID(activity.light.id)
                            run {
                                if (dbLight != null) {
                                    if (!Constant.IS_ROUTE_MODE) {
                                        dbLight.colorTemperature = activity.light.colorTemperature
                                        DBUtils.saveLight(dbLight)
                                    }
                                    // The label shows the database copy's value, which in route
                                    // mode is the previously saved temperature, not the new one.
                                    activity.findViewById<TextView>(R.id.tv_Brightness).text = "${dbLight.colorTemperature}%"
                                    activity.isProcessChange = 0
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
