/*
 * Serializable body describing a scene to add: its name, optional image name, list of scene
 * actions and ser_id, with a readable toString.
 */
package com.cyvatix.uled.router

import com.cyvatix.uled.model.dbModel.DbSceneActions

import java.io.Serializable

class SceneAddBodyBean(
        var name: String, var imgName: String?, var actions: List<DbSceneActions>, var ser_id: String) : Serializable {


    override fun toString(): String {
        return "SceneAddBodyBean(sceneName='$name', imgName=$imgName, actions=$actions, ser_id='$ser_id')"
    }
}
