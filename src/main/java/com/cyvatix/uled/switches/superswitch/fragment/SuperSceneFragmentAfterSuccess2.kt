/*
 * Sends one music upload for the switch and applies the result to the given SuperSceneFragment. On
 * errorCode 0 it bumps lastMusic_Id, stores keyMusics as JSON on the database row and on the
 * fragment's currentDevice, saves the row and refreshes the music list. On a non-zero code or a
 * stream error it removes the last element of keyMusicsData1, so the caller must have appended the
 * pending entry before calling invokeSuspend.
 */
package com.cyvatix.uled.switches.superswitch.fragment

import android.widget.Toast

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.model.httpModel.SuperSwitchModel
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics
import com.cyvatix.uled.switches.superswitch.bean.UploadMusicBean
import com.google.gson.Gson

import io.reactivex.functions.Consumer

internal class SuperSceneFragmentAfterSuccess2(private val mSuperSwitch: DbSuperSwitch, private val bean: UploadMusicBean, private val fragment: SuperSceneFragment, val keyMusics: ArrayList<KeyMusics>) {
    /**
     * Same object as mSuperSwitch; this is the row that gets updated and saved.
     */
    val dss = mSuperSwitch


        /**
         * Despite its name, an ordinary function that subscribes to the Rx upload; a success takes
         * lastMusic_Id from 4 to 5.
         */
        fun invokeSuspend() {
            val uploadRespone = SuperSwitchModel.uploadMusic(bean)

            uploadRespone?.subscribe(Consumer { response_ ->
                LogUtils.v("dev ------ it is $response_")

                if (response_.errorCode == 0){
                    Toast.makeText(fragment.context,"上传到超级开关成功", Toast.LENGTH_SHORT).show()
                    dss.lastMusic_Id = dss.lastMusic_Id.plus(1)
                    val toJson = Gson().toJson(keyMusics).toString()
                    dss.music_List = toJson

                    // Mirrors the saved values into the fragment's in-memory device so its view
                    // matches the database.
                    fragment.currentDevice?.lastMusic_Id = dss.lastMusic_Id
                    fragment.currentDevice?.music_List = dss.music_List

                    LogUtils.v("dev keyMusicsData1 is ${fragment.keyMusicsData1}")
                    LogUtils.v("dev mSuperSwitch is ${dss.music_List}")

                    DBUtils.saveSuperSwitch(dss)
                    fragment.musicAdapter?.notifyItemChanged(fragment.keyMusicsData1.size)

                    fragment.musicAdapter?.refreshNotifyItemChanged(fragment.keyMusicsData1.size)

                    fragment.showMusicDataView()
                }else{

                    // Drops the optimistically appended entry; removeLast throws if the list is
                    // empty.
                    fragment. keyMusicsData1.removeLast()  // 未上传得到服务器
                    Toast.makeText(fragment.context,"未上传得到服务器", Toast.LENGTH_SHORT).show()
                }

            }, Consumer { t ->
                fragment. keyMusicsData1.removeLast()  // 未上传得到服务器
                Toast.makeText(fragment.context,"未上传得到服务器", Toast.LENGTH_SHORT).show()

            })

        }

    }
