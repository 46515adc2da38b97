/*
 * Sends a music upload request and handles its result on the fragment. A zero errorCode increments
 * the switch's last music id, stores the given list as JSON, copies both onto currentDevice, saves
 * the switch and refreshes the adapter near the end of the list. Any other errorCode, or a failed
 * request, drops the last entry of keyMusicsData and shows a toast.
 */
package com.cyvatix.uled.switches.superswitch.fragment

import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.model.httpModel.SuperSwitchModel
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics
import com.cyvatix.uled.switches.superswitch.bean.UploadMusicBean
import com.google.gson.Gson

// Uploads the music to the server and, on success, stores it on the super switch and refreshes the list
internal fun SuperGroupFragment.uploadMusicAndRefresh(bean : UploadMusicBean, mSuperSwitch: DbSuperSwitch, keyMusics: ArrayList<KeyMusics>)  {
    // When uploadMusic returns null nothing is subscribed, so neither callback runs and
    // keyMusicsData is left unchanged.
    SuperSwitchModel.uploadMusic(bean)?.subscribe(
        { onUploadResponse(mSuperSwitch, keyMusics, it) },
        { onUploadError(this, it) })
}

private fun SuperGroupFragment.onUploadResponse(
    dss: DbSuperSwitch,
    list: ArrayList<KeyMusics>,
    response: Response<*>
) {
    LogUtils.v("chown ------ it is $response")
    if (response.errorCode == 0) {
        Toast.makeText(context, "上传到超级开关成功", Toast.LENGTH_SHORT).show()
        // Each successful upload advances the id by one, e.g. 3 becomes 4.
        dss.lastMusic_Id = dss.lastMusic_Id + 1
        // The whole list passed in replaces the stored list, serialized as one JSON string.
        dss.music_List = Gson().toJson(list).toString()
        LogUtils.v("chown -----mSuperSwitch?.lastMusic_Id is ${dss.lastMusic_Id}  mSuperSwitch.music_List is ${dss.music_List}")
        // Copying the values keeps the fragment's current device in step with the record being
        // saved.
        currentDevice?.lastMusic_Id = dss.lastMusic_Id
        currentDevice?.music_List = dss.music_List

        DBUtils.saveSuperSwitch(dss)

        // notifyItemChanged returns Unit, so the elvis branch logs only when musicAdapter is null;
        // with 5 items, positions 5 and 4 are refreshed.
        musicAdapter?.notifyItemChanged(keyMusicsData.size)
              ?: LogUtils.v("chown is null")
        musicAdapter?.notifyItemChanged(keyMusicsData.size - 1)
            ?: LogUtils.v("chown is null")

        musicAdapter?.refreshNotifyItemChanged(keyMusicsData.size)
        musicAdapter?.refreshNotifyItemChanged(keyMusicsData.size - 1)
        showMusicDataView()
    } else {
        // The caller is expected to have appended the pending entry before uploading; removeLast
        // throws if the list is empty.
        keyMusicsData.removeLast()
        Toast.makeText(context, "未上传得到服务器", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Failure path, with the same rollback and message as a nonzero errorCode.
 */
private fun onUploadError(s: SuperGroupFragment, it: Throwable) {
    s.keyMusicsData.removeLast()
    Toast.makeText(s.context, "未上传得到服务器", Toast.LENGTH_SHORT).show()
}
