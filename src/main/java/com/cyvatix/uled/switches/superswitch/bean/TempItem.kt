/*
 * The companion's mutable fields act as process-wide state shared by every caller, and the class
 * itself has no instance members.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

class TempItem : Serializable {
    companion object{
        var objName:String = ""
        var objName2:String = ""
        var type:Int = 1
        var keyMusics = arrayListOf<KeyMusics>()
        @JvmName("putObjName") fun setObjName(name: String) { objName = name }
        @JvmName("putObjName2") fun setObjName2(name: String) { objName2 = name }
        @JvmName("putType") fun setType(t: Int) { type = t }
        @JvmName("putKeyMusics") fun setKeyMusics(musics: ArrayList<KeyMusics>) { keyMusics = musics }
        /**
         * Returns the stored list itself, so changes to it are seen by every caller.
         */
        @JvmName("keyMusicsList") fun getKeyMusics() = keyMusics
    }
}
