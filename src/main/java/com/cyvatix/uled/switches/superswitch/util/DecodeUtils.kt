/*
 * Turns a JSON array of key action records into SuperSwitchActions objects and checks each record
 * against the local database before building it. decodeKeys reads up to six entries and parses
 * each entry's fields and its nested music and picture lists. It then uses DBUtils to refresh
 * scene or group details by key type, or sets the type to 0 when nothing matches. Entries that
 * fail at any step are logged and left out.
 */
package com.cyvatix.uled.switches.superswitch.util

import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics
import com.cyvatix.uled.switches.superswitch.bean.KeyPics
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchActions
import org.json.JSONArray
import org.json.JSONObject

object DecodeUtils {
    fun decodeKeys(jsKeyActionList: JSONArray): java.util.ArrayList<SuperSwitchActions> {
        val list = java.util.ArrayList<SuperSwitchActions>()
        // Indexes 0 to 5 are read whatever the array length: with a four-entry array, get throws
        // for 4 and 5, the catch below skips them, and four actions come back.
        for (index in 0..5) {
            try {
                // Each entry is turned into a string and parsed again, so the array may hold
                // either JSON objects or JSON text.
                var superSwitchActionsString = jsKeyActionList.get(index).toString()
                // strip a leading byte order mark
                if (superSwitchActionsString.startsWith("\uFEFF")){
                    superSwitchActionsString=superSwitchActionsString.substring(1)
                }
                val jsSuperSwitchActions = JSONObject(superSwitchActionsString)
                val keyId = jsSuperSwitchActions.getInt("keyId")
                val status = jsSuperSwitchActions.getInt("status")
                var keyType = jsSuperSwitchActions.getInt("keyType")
                val keyMusicRepeat = jsSuperSwitchActions.getInt("keyMusicRepeat")
                var name = jsSuperSwitchActions.getString("name")
                var bright = jsSuperSwitchActions.getInt("bright")
                var colorTemperatire = jsSuperSwitchActions.getInt("colorTemperatire")
                var color = jsSuperSwitchActions.getInt("color")
                val meshAddr = jsSuperSwitchActions.getInt("meshAddr")
                val sceneId = jsSuperSwitchActions.getInt("scene_Id")
                var sceneImgName = jsSuperSwitchActions.getString("scene_imgName")
                // keyMusics is read as a string and parsed as JSON array text; an empty array
                // gives an empty music list, and keyPics below is handled the same way.
                val keyMusicsSting = jsSuperSwitchActions.getString("keyMusics")
                val jsAKeyMusics = JSONArray(keyMusicsSting)
                val keyMusics = java.util.ArrayList<KeyMusics>()
                for (nMusic in 0 until jsAKeyMusics.length()) {
                    val keyMusicsString = jsAKeyMusics.get(nMusic).toString()
                    val jsKeyMusics = JSONObject(keyMusicsString)
                    val musicId = jsKeyMusics.getInt("music_Id")
                    val musicName = jsKeyMusics.getString("music_Name")
                    keyMusics.add(KeyMusics(musicId, musicName))
                }
                val keyPics = java.util.ArrayList<KeyPics>()
                val keyPicsSting = jsSuperSwitchActions.getString("keyPics")
                val jsAKeyPics = JSONArray(keyPicsSting)
                for (nPics in 0 until jsAKeyPics.length()) {
                    val aKeyPics = jsAKeyPics.get(nPics).toString()
                    val jsKeyPics = JSONObject(aKeyPics)
                    val picId = jsKeyPics.getInt("pic_Id")
                    val picName = jsKeyPics.getString("pic_Name")
                    val picThumbnail = jsKeyPics.getString("thumbnail_Name")
                    keyPics.add(KeyPics(picId, picName, picThumbnail))
                }
                // Type 1 links to a scene by scene_Id and types 2 to 6 link to a group by
                // meshAddr; any other type is kept without a database check.
                when (keyType) {
                    1 -> {
                        val dbTable = DBUtils.getSceneByID(sceneId)
                        // If the scene is gone, the key falls back to type 0 and keeps its stored
                        // name and image. Otherwise a changed name takes both name and image from
                        // the database, and an unchanged name still picks up a differing image.
                        if (dbTable == null) keyType = 0 else {
                            if (dbTable.name != name) {
                                name = dbTable.name
                                sceneImgName = dbTable.imgName
                            }
                            else if (dbTable.imgName != sceneImgName) {
                                sceneImgName = dbTable.imgName
                            }
                        }
                    }
                    2,3,4,5,6 -> {
                        val groupByMeshAddr = DBUtils.getGroupByMeshAddr2(meshAddr)
                        if (groupByMeshAddr == null) keyType = 0 else {
                            // Colour, brightness and colour temperature are taken from the group
                            // only when its name differs from the stored one; when the names
                            // match, the JSON values stay.
                            if (groupByMeshAddr.name != name) {
                                name = groupByMeshAddr.name
                                color=groupByMeshAddr.color
                                bright=groupByMeshAddr.brightness
                                colorTemperatire=groupByMeshAddr.colorTemperature
                            }
                        }
                    }
                }
                val aSmartThreeAction = SuperSwitchActions()
                aSmartThreeAction.keyId = keyId
                aSmartThreeAction.bright = bright
                aSmartThreeAction.color = color
                aSmartThreeAction.colorTemperatire = colorTemperatire
                aSmartThreeAction.keyType = keyType
                aSmartThreeAction.name = name
                aSmartThreeAction.scene_Id = sceneId
                aSmartThreeAction.keyMusicRepeat = keyMusicRepeat
                aSmartThreeAction.keyMusics = keyMusics
                aSmartThreeAction.keyPics = keyPics
                aSmartThreeAction.meshAddr = meshAddr
                aSmartThreeAction.scene_imgName = sceneImgName
                aSmartThreeAction.status = status
                list.add(aSmartThreeAction)
            } catch (ex:java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        return list
    }
}
