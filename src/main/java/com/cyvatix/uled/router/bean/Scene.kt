/*
 * Holds a serializable scene record: its actions list, region id, id, image name, index, name and
 * uid.
 */
package com.cyvatix.uled.router.bean

import java.io.Serializable

data class Scene(
    val actions: List<Action>,
    val belongRegionId: Int,
    val id: Int,
    val imgName: String,
    val index: Int,
    val name: String,
    val uid: Int
) : Serializable {
    /**
     * Wraps imgName and name in single quotes.
     */
    override fun toString(): String {
        return "Scene(actions=$actions, belongRegionId=$belongRegionId, id=$id, imgName='$imgName', index=$index, name='$name', uid=$uid)"
    }
}
