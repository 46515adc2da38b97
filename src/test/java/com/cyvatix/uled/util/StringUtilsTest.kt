/*
 * Checks StringUtils in two areas. compileExChar flags names containing quotes, slashes, percent
 * signs, emoji or commas, while letters of any script, digits, spaces, dashes, underscores and
 * parentheses pass. The edit filter removes such characters from an EditText. getLightGroupName is
 * checked against a saved group, the database's no-group record and a null light.
 */
package com.cyvatix.uled.util

import android.widget.EditText
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The name rule that every rename screen checks, and the group name the OTA lists show. */
@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {

    @Test
    fun specialCharactersAreFlaggedAndDroppedWhileTyping() {
        listOf("Hall light", "客厅-2", "Key_1 (A)").forEach { assertFalse(it, StringUtils.compileExChar(it)) }
        listOf("a\"b", "a/b", "50%", "hi😀", "a,b").forEach { assertTrue(it, StringUtils.compileExChar(it)) }

        val edit = EditText(RuntimeEnvironment.getApplication())
        StringUtils.initEditTextFilter(edit)
        // The filter also acts on setText: the quote and the slash are dropped, and the rest keeps
        // its order.
        edit.setText("Ha\"ll/1")
        assertEquals("Hall1", edit.text.toString())
    }

    @Test
    fun aLightShowsItsGroupOrNotGrouped() {
        val group = DbGroup().apply { meshAddr = 0x8002; name = "Kitchen" }
        DBUtils.saveGroup(group)
        assertEquals("Kitchen", StringUtils.getLightGroupName(DbLight().apply { belongGroupId = group.id }))
        // A light in DBUtils.groupNull's group shows as not grouped, the same text as a null
        // light.
        assertEquals("Not grouped", StringUtils.getLightGroupName(DbLight().apply { belongGroupId = DBUtils.groupNull!!.id }))
        assertEquals("Not grouped", StringUtils.getLightGroupName(null))
    }
}
