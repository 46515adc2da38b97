/*
 * Lists the stored groups in a four-column grid so the user can pick which groups a scene
 * controls. All of its state lives in lists and flags on NewSceneSetAct, which SceneSwitchFragment
 * also reads and writes. initAdapterData fills NewSceneSetAct.commonNormalGroups, the list the
 * adapter is built on, and pre-checks groups named in checkGroups. Each tap toggles a group,
 * mirrors it into commonCheckGroups and reruns changeCheckedViewData, which keeps the first entry
 * and the other entries from being picked together. sendGroup hands the checked groups to the
 * GroupCallBack.
 */
package com.cyvatix.uled.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.model.ItemGroup
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.othersview.BaseFragment
import com.cyvatix.uled.scene.NewSceneSetAct
import com.cyvatix.uled.scene.SceneEditListAdapter

/**
 * When checkGroups is null, no group starts checked; callBack receives the result of sendGroup.
 */
class SceneGroupFragment(var callBack: GroupCallBack, val checkGroups: List<ItemGroup>?):BaseFragment() {
    private var sceneEditListAdapter: SceneEditListAdapter?=null
    /**
     * Kept as a field so the same listener can be attached to the adapter in onViewCreated.
     */
    private var onItemClickListenerCheck = BaseQuickAdapter.OnItemClickListener { _, _, i ->
        changeCheck(i)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.only_recyclerview_layout,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager =  LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // Cells are laid out four per row.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(context, 4)

        // The adapter shows the shared commonNormalGroups list itself, so changes made to that
        // list appear after notifyDataSetChanged.
        sceneEditListAdapter = SceneEditListAdapter(R.layout.template_batch_small_item, NewSceneSetAct.commonNormalGroups)
        sceneEditListAdapter?.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recycler_view))
        sceneEditListAdapter?.onItemClickListener = onItemClickListenerCheck

        // Run once before any tap so the selectable state of each cell matches the pre-checked
        // groups.
        changeCheckedViewData()


    }

    /**
     * Appends every stored group, renaming index 0 to the allLight string. It then clears every
     * isChecked flag and sets it again only where meshAddr equals the groupAddress of an entry in
     * checkGroups; for example, checkGroups holding address 3 checks only the group whose meshAddr
     * is 3.
     */
    internal fun initAdapterData(){
        val allGroups = DBUtils.allGroups
        for (i in 0 until allGroups.size) {
            val group = allGroups[i]
            if (i == 0)
                group.name = this.activity?.getString(R.string.allLight)
            NewSceneSetAct.commonNormalGroups.add(group)
        }
        for ((i, group) in NewSceneSetAct.commonNormalGroups.withIndex()) {
            group.isChecked = false
            if (checkGroups != null) {
                for (checkGroup in checkGroups) {
                    if (group.meshAddr == checkGroup.groupAddress) {
                        NewSceneSetAct.commonNormalGroups[i].isChecked = true
                    }
                }
            }
        }
    }


    /**
     * Scans the whole list and returns the last group whose meshAddr matches, or null when none
     * does.
     */
    fun getGroupByAddress(address: Int):DbGroup? {
        var group1 :DbGroup? = null
        for (group in NewSceneSetAct.commonNormalGroups) {
            LogUtils.v(TAG, "address is $group1")
            if (group.meshAddr == address) {
                group1 = group
            }
        }
        LogUtils.v(TAG, "group is $group1")
        return group1
    }

    private fun changeCheck(position: Int) {
        val group = NewSceneSetAct.commonNormalGroups[position]
        // Taps on cells whose isCheckedInGroup is false change nothing.
        if (group.isCheckedInGroup) {
            // Entry 0 cannot be toggled while any switch is selected in SceneSwitchFragment.
            if (position==0&& NewSceneSetAct.isSelectSwitchGroups){
                return
            }
            NewSceneSetAct.commonNormalGroups[position].checked = !group.checked
            if (NewSceneSetAct.commonNormalGroups[position].isChecked) {
                NewSceneSetAct.commonCheckGroups.add(NewSceneSetAct.commonNormalGroups[position])

            } else {
                NewSceneSetAct.commonCheckGroups.remove(NewSceneSetAct.commonNormalGroups[position])

            }
            NewSceneSetAct.actionHasBeenDelete = true
           changeCheckedViewData()
            sceneEditListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * If entry 0 has address 0xFFFF and is checked, only entry 0 stays selectable and
     * isSelectAllLightGroup is set. Otherwise entry 0 is disabled and every other entry is
     * enabled. allNormal stays true when no entry after 0 is checked, which re-enables entry 0.
     * For example, with entry 2 checked, entry 0 stays disabled until entry 2 is unchecked.
     */
    private fun changeCheckedViewData() {
        /*全选或全不选的逻辑*/
        val length = NewSceneSetAct.commonNormalGroups.size
        var allNormal = true
        for (i in 0 until length) {
            if (NewSceneSetAct.commonNormalGroups[0].meshAddr == 0xFFFF && NewSceneSetAct.commonNormalGroups[0].checked) {
                NewSceneSetAct.isSelectAllLightGroup = true
                NewSceneSetAct.commonNormalGroups[0].isCheckedInGroup = true
                if (NewSceneSetAct.commonNormalGroups.size > 1 && i > 0) {
                    NewSceneSetAct.commonNormalGroups[i].isCheckedInGroup = false

                }
            } else {
                NewSceneSetAct.isSelectAllLightGroup = false
                NewSceneSetAct.commonNormalGroups[0].isCheckedInGroup = false
                if (NewSceneSetAct.commonNormalGroups.size > 1 && i > 0) {
                    NewSceneSetAct.commonNormalGroups[i].isCheckedInGroup = true
                }
                if (i > 0 && NewSceneSetAct.commonNormalGroups[i].checked) {
                    allNormal = false
                }
            }
        }
        if (allNormal) {
            NewSceneSetAct.commonNormalGroups[0].isCheckedInGroup = true
        }
    }
    /**
     * Collects the isChecked groups in list order.
     */
    fun sendGroup() {
        val newCheckCurrentGroups=ArrayList<DbGroup>()
        for (group in NewSceneSetAct.commonNormalGroups) {
            if (group.isChecked)
                newCheckCurrentGroups.add(group)
        }
        callBack.getGroup(newCheckCurrentGroups)

    }
    interface GroupCallBack{
        fun getGroup(groups: List<DbGroup>)

    }
}
