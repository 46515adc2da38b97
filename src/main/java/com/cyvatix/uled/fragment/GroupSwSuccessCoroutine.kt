/*
 * Saves the shared current group to the database and passes it to the fragment's updateLights with
 * true; a null current group does nothing.
 */
package com.cyvatix.uled.fragment

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.dbModel.DBUtils

internal suspend fun groupSwSuccessCoroutine(fragment: BaseGroupFragment) {
    BaseGroupFragment.currentGroup?.let{
        DBUtils.saveGroup(it)
        LogUtils.v("xyz--------收到路由通知后更新群组------" + it.status + "-currentGroup" + BaseGroupFragment.currentGroup?.status)
        fragment.updateLights(true, it)
    }
}
