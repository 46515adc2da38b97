package com.cyvatix.uled.util

import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.tellink.TelinkLightApplication

/**
 * Name rules and default names. A name may hold letters of any script, digits, spaces and
 * - _ . ( ); anything else (quotes, slashes, other punctuation, symbols, emoji) is a special
 * character. Names go into JSON logs and device records as they are, so special characters are
 * refused.
 */
object StringUtils {

    private const val ALLOWED_MARKS = " -_.()"

    /** Mesh address of the "no group" group. */
    private const val GROUP_NULL_MESH_ADDR = 0xffff

    private fun isAllowed(c: Char) = Character.isLetterOrDigit(c) || ALLOWED_MARKS.indexOf(c) >= 0

    /** true when [text] holds a special character, e.g. "Hall" false, "Hall\"1" and "a/b" true. */
    @JvmStatic
    fun compileExChar(text: String): Boolean = text.any { !isAllowed(it) }

    /** Drops special characters as they are typed or pasted; other filters (max length) stay. */
    @JvmStatic
    fun initEditTextFilter(editText: EditText?) {
        editText ?: return
        val filter = InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filter { isAllowed(it) }
            if (kept.length == end - start) null else kept
        }
        editText.filters = editText.filters + filter
    }

    /** Name of the light's group; "Not grouped" when it is in no group or in the "no group" group. */
    @JvmStatic
    fun getLightGroupName(light: DbLight?): String = groupName(light?.belongGroupId)

    /** Name of the relay's group; "Not grouped" when it is in no group or in the "no group" group. */
    @JvmStatic
    fun getConnectorGroupName(connector: DbConnector?): String = groupName(connector?.belongGroupId)

    private fun groupName(groupId: Long?): String {
        val group = groupId?.let { DBUtils.getGroupByID(it) }
        return if (group == null || group.meshAddr == GROUP_NULL_MESH_ADDR)
            TelinkLightApplication.getApp().getString(R.string.not_grouped)
        else group.name ?: ""
    }

    /** The model name that a switch or sensor of this product type shows until it is renamed. */
    @JvmStatic
    fun getSwitchPirDefaultName(productUUID: Int, context: Context): String {
        val name = when (productUUID) {
            0x21 -> R.string.scene_switch
            0x23 -> R.string.sensor
            0x25 -> R.string.curtain_switch
            0x27 -> R.string.double_group_switch
            0x28 -> R.string.eight_key_switch
            0x33 -> R.string.super_switch
            0x51 -> R.string.four_key_switch
            0x52 -> R.string.six_key_switch
            0x53 -> R.string.card_switch
            0x60 -> R.string.six_free_switch
            0x70 -> R.string.s2_four_switch
            0x71 -> R.string.s2_six_switch
            0x72 -> R.string.s2_one_switch
            0x73 -> R.string.s2_two_switch
            0x74 -> R.string.e1_one_switch
            0x75 -> R.string.e1_two_switch
            0x76 -> R.string.e1_three_switch
            0x77 -> R.string.e1_four_switch
            0x78 -> R.string.e1_s_one_switch
            0x79 -> R.string.e1_s_two_switch
            0x7A -> R.string.e1_s_three_switch
            0x7B -> R.string.e1_s_four_switch
            0x7C -> R.string.s2_three_switch
            0x7D -> R.string.s2_s_one_switch
            0x7E -> R.string.s2_s_two_switch
            0x7F -> R.string.s2_s_three_switch
            else -> R.string.normal_switch
        }
        return context.getString(name)
    }
}
