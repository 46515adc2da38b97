/*
 * A mutable, serializable record of what one key does: its id and press type, its picture and
 * music lists, a name, brightness, colour temperature, colour, mesh address, scene id and image,
 * and status. Equality covers all thirteen properties.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

/**
 * Every property is a var with a default, so an empty instance can be filled in field by field.
 * Any element put into the two lists must itself be serializable for Java serialization to
 * succeed.
 */
data class SuperSwitchActions(
        var keyId: Int = 1,//按键1.2.3.4     非超级开关的按键值是：   1-->4
        var keyType: Int = 0,//0--未使用 1--单击 2--双击 3--长按   非超级开关的按键值是： （OFF_ON）1-->单击 2-->双击(ON/OFF) ，(不用)
        var keyMusicRepeat: Int = 0, // 0  1  2  3  4
        var keyPics: ArrayList<KeyPics> = ArrayList(),// 01 02 03 04 05 06(不用)
        var keyMusics: ArrayList<KeyMusics> = ArrayList(),// 01 02 03 04 05 06
        var name: String = "",  //分组--> 普通灯，  场景-->scene_name
        var bright: Int = 0,
        var colorTemperatire: Int = 0,
        var color: Int = 0,
        var meshAddr: Int = 0,
        var scene_Id: Int = 0,
        var scene_imgName: String = "",
        var status: Int = 1	//状态，-1是无效状态，1是开，0是关; 灯的是 1 -- 开 ，0 --关
) :Serializable{


        /**
         * The type check rejects null and every other class, even a SuperSwitchActions2 holding
         * identical values. Fields are then compared in order, stopping at the first difference.
         */
        override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is SuperSwitchActions) return false

                if (keyId != o.keyId) return false
                if (keyType != o.keyType) return false
                if (keyMusicRepeat != o.keyMusicRepeat) return false
                // ArrayList equality is ordered, so the same entries in another order count as
                // different.
                if (keyPics != o.keyPics) return false
                if (keyMusics != o.keyMusics) return false
                if (name != o.name) return false
                if (bright != o.bright) return false
                if (colorTemperatire != o.colorTemperatire) return false
                if (color != o.color) return false
                if (meshAddr != o.meshAddr) return false
                if (scene_Id != o.scene_Id) return false
                if (scene_imgName != o.scene_imgName) return false
                if (status != o.status) return false

                return true
        }

        /**
         * Folds in the same fields as equals, multiplying by 31 at each step; keyId 1 and keyType
         * 0 give 31*1+0 = 31 after the first step, and overflow simply wraps. Since every field is
         * a var, changing one while the object is a hash key loses the entry.
         */
        override fun hashCode(): Int {
                var result = keyId
                result = 31 * result + keyType
                result = 31 * result + keyMusicRepeat
                result = 31 * result + keyPics.hashCode()
                result = 31 * result + keyMusics.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + bright
                result = 31 * result + colorTemperatire
                result = 31 * result + color
                result = 31 * result + meshAddr
                result = 31 * result + scene_Id
                result = 31 * result + scene_imgName.hashCode()
                result = 31 * result + status
                return result
        }
}
