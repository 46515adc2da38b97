/*
 * A mutable, serializable record with the same thirteen properties as SuperSwitchActions, but
 * brightness, colour temperature, colour, mesh address and scene id default to 1. It supplies its
 * own readable string form and value equality over every property. The type check in equals keeps
 * it from ever matching a SuperSwitchActions instance.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

/**
 * Because of these defaults, a default-constructed instance is unequal to one built with zeros in
 * those five fields.
 */
data class SuperSwitchActions2(
        var keyId: Int = 1,//按键1.2.3.4     非超级开关的按键值是：   1-->4
        var keyType: Int = 0,//0--未使用 1--单击 2--双击 3--长按   非超级开关的按键值是： （OFF_ON）1-->单击 2-->双击(ON/OFF) ，(不用)
        var keyMusicRepeat: Int = 0, // 0  1  2  3  4
        var keyPics: ArrayList<KeyPics> = ArrayList(),// 01 02 03 04 05 06(不用)
        var keyMusics: ArrayList<KeyMusics> = ArrayList(),// 01 02 03 04 05 06
        var name: String = "",  //分组--> 普通灯，  场景-->scene_name
        var bright: Int = 1,
        var colorTemperatire: Int = 1,
        var color: Int = 1,
        var meshAddr: Int = 1,
        var scene_Id: Int = 1,
        var scene_imgName: String = "",

        var status: Int = 1	//状态，-1是无效状态，1是开，0是关; 灯的是 1 -- 开 ，0 --关
) :Serializable{
        /**
         * Builds the layout a data class would print, with the two string properties wrapped in
         * single quotes. With all defaults the output begins "SuperSwitchActions2(keyId=1,
         * keyType=0, keyMusicRepeat=0, keyPics=[]", since an empty ArrayList prints as [].
         */
        override fun toString(): String {
                return "SuperSwitchActions2(" +
                        "keyId=$keyId, " +
                        "keyType=$keyType, " +
                        "keyMusicRepeat=$keyMusicRepeat, " +
                        "keyPics=$keyPics, " +
                        "keyMusics=$keyMusics, " +
                        "name='$name', "+
                        "bright=$bright, " +
                        "colorTemperatire=$colorTemperatire, " +
                        "color=$color, " +
                        "meshAddr=$meshAddr, " +
                        "scene_Id=$scene_Id, "+
                        "scene_imgName='$scene_imgName', " +
                        "status=$status" +
                        ")"
        }

        /**
         * Checks identity, then type, then every property in declaration order, returning false at
         * the first mismatch. keyPics and keyMusics are compared element by element in order.
         */
        override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is SuperSwitchActions2) return false

                if (keyId != o.keyId) return false
                if (keyType != o.keyType) return false
                if (keyMusicRepeat != o.keyMusicRepeat) return false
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
         * Combines the same properties as equals using the 31-multiplier scheme, so equal objects
         * hash alike; with all defaults the first step is 31*1+0 = 31. Changing any var field
         * changes the hash, so an object that is mutated while held as a hash key can no longer be
         * found.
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
