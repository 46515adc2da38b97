/*
 * Lists switches of certain product types as extra scene targets, beside the groups chosen in
 * SceneGroupFragment. initAdapterData builds a DbGroup for each supported switch from its stored
 * key configuration. Only switches with at least one key of featureId 12 are added to
 * NewSceneSetAct.commonSwitchGroups. Taps toggle a switch and mirror it into commonCheckGroups,
 * but they are refused while the all-light group is selected. Each tap also updates
 * isSelectSwitchGroups, which SceneGroupFragment reads. sendGroup merges the groups it is given
 * with the checked switches and passes them to the SwitchCallBack.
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
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.ItemGroup
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.othersview.BaseFragment
import com.cyvatix.uled.scene.NewSceneSetAct
import com.cyvatix.uled.scene.SceneEditSwitchListAdapter
import com.cyvatix.uled.switches.bean.KeyBean
import com.cyvatix.uled.util.MoshiUtils
import com.squareup.moshi.Types

/**
 * Switches whose meshAddr matches a groupAddress in checkGroups start checked; a null checkGroups
 * checks none.
 */
class SceneSwitchFragment(var callBack: SwitchCallBack, val checkGroups: List<ItemGroup>?):BaseFragment() {
    private var sceneEditListAdapter: SceneEditSwitchListAdapter?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.only_recyclerview_layout,null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager =  LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(context, 4)


        sceneEditListAdapter = SceneEditSwitchListAdapter(R.layout.template_batch_switch_small_item, NewSceneSetAct.commonSwitchGroups)
        sceneEditListAdapter?.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recycler_view))
        // Taps arrive as child-view clicks, not whole-item clicks.
        sceneEditListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (NewSceneSetAct.isSelectAllLightGroup){
                ToastUtils.showShort("选择了所有组，将不能选择其他")
                return@setOnItemChildClickListener
            }
            changeCheck(position)
            // Recomputed after every toggle, so it is true exactly while at least one switch is
            // checked; this blocks toggling entry 0 in SceneGroupFragment.
            NewSceneSetAct.isSelectSwitchGroups = NewSceneSetAct.commonSwitchGroups.any { group -> group.isChecked }

        }
    }
    internal fun initAdapterData(){
        val allSwitch = DBUtils.allSwitch
        for (i in allSwitch.indices) {
            val switchs = allSwitch[i]
            val uuid = switchs.getProductUUID()

            // Switches whose product UUID is outside this list are skipped entirely.
            if (uuid !in listOf(112, 113, 120, 121, 122, 123, 125, 126, 127)) {
                continue
            }
            // Keys are stored as a JSON list of KeyBean. A null parse result becomes an empty
            // list, so such a switch keeps status 0 and is not listed.
            val keyBeans =
                MoshiUtils.fromJson<List<KeyBean>>(
                    switchs.keys,
                    Types.newParameterizedType(
                        List::class.java,
                        KeyBean::class.java
                    )
                ) ?: ArrayList()


            var off = false
            val dbGroup = DbGroup()
            var keyCodeOffset = 0

            var status = 0
            // Key ids of each switch model start at a different base code
            when (switchs.getProductUUID()) {
                112, 123 -> {
                    keyCodeOffset = 0x41
                }
                113 -> {
                    keyCodeOffset = 0x61
                }
                120, 125 -> {
                    keyCodeOffset = 0x11
                }
                121, 126 -> {
                    keyCodeOffset = 0x21
                }
                122, 127 -> {
                    keyCodeOffset = 0x31
                }
            }

            for (keyBean in keyBeans) {
                if (keyBean.featureId == 12) {
                    // infix shl binds looser than minus, so each featureId 12 key sets bit keyId
                    // minus offset. For example, a product 120 switch uses offset 0x11, so keyId
                    // 0x13 sets bit 2 and adds 4 to status.
                    status = status or (1 shl keyBean.keyId - keyCodeOffset)
                    off = true
                } else {
                    status = status or (0 shl keyBean.keyId - keyCodeOffset)
                }
            }

            // The key bitmask and the switch's address, name and product type are copied onto a
            // fresh DbGroup.
            dbGroup.switch_relay_status = status
            dbGroup.meshAddr = switchs.meshAddr
            dbGroup.name = switchs.name
            dbGroup.setDeviceType(switchs.productUUID.toLong())


            // Only switches with at least one featureId 12 key become entries.
            if (off) {
                NewSceneSetAct.commonSwitchGroups.add(dbGroup)
            }
        }
        // Unlike SceneGroupFragment, existing isChecked flags are not cleared first; matching
        // entries are only set to true.
        for ((i, group) in NewSceneSetAct.commonSwitchGroups.withIndex()) {
            if (checkGroups != null) {
                for (checkGroup in checkGroups) {
                    if (group.meshAddr == checkGroup.groupAddress) {
                        NewSceneSetAct.commonSwitchGroups[i].isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Scans the whole list and returns the last entry whose meshAddr matches, or null when none
     * does.
     */
    fun getGroupByAddress(address: Int):DbGroup? {
        var group1 :DbGroup? = null
        for (group in NewSceneSetAct.commonSwitchGroups) {
            LogUtils.v(TAG, "address is $group1")
            if (group.meshAddr == address) {
                group1 = group
            }
        }
        LogUtils.v(TAG, "group is $group1")
        return group1
    }

    /**
     * No isCheckedInGroup gate applies here; the only block on toggling is the all-light check in
     * the click listener.
     */
    private fun changeCheck(position: Int) {
        val group = NewSceneSetAct.commonSwitchGroups[position]
        NewSceneSetAct.commonSwitchGroups[position].checked = !group.checked
        if (NewSceneSetAct.commonSwitchGroups[position].isChecked) {
            NewSceneSetAct.commonCheckGroups.add(NewSceneSetAct.commonSwitchGroups[position])

        } else {
            NewSceneSetAct.commonCheckGroups.remove(NewSceneSetAct.commonSwitchGroups[position])

        }
        sceneEditListAdapter?.notifyDataSetChanged()
    }
    /**
     * The given groups come first, followed by the checked switches in list order. contactRelay
     * and switchRelay are set on the shared switch objects themselves before they are passed on.
     */
    fun sendGroup(groups: List<DbGroup>) {
        val allCheckedGroups=java.util.ArrayList<DbGroup>()
        allCheckedGroups.addAll(groups)
        for (group in NewSceneSetAct.commonSwitchGroups) {
            if (group.isChecked) {
                group.contactRelay = 0
                group.switchRelay = 0xFF
                allCheckedGroups.add(group)
            }
        }
        callBack.getGroup(allCheckedGroups)

    }



    interface SwitchCallBack{
        fun getGroup(groups: List<DbGroup>)

    }
}
