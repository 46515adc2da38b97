package com.cyvatix.uled.scene

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.databinding.ActivityNewSceneSetBinding
import com.cyvatix.uled.fragment.SceneGroupFragment
import com.cyvatix.uled.fragment.SceneSwitchFragment
import com.cyvatix.uled.model.dbModel.DbGroup

/**
 * The scene editor's target picker: a scene name and two pages, the groups
 * ([SceneGroupFragment]: "all lights" or single groups) and the switches with relay keys
 * ([SceneSwitchFragment]). Confirm returns RESULT_OK with "name" and "data" (the chosen groups
 * and switches, as an ArrayList<DbGroup>).
 */
class NewSceneSetAct : TelinkBaseActivity() {

    private lateinit var binding: ActivityNewSceneSetBinding

    private val switchCallBack = object : SceneSwitchFragment.SwitchCallBack {
        override fun getGroup(groups: List<DbGroup>) {
            setResult(RESULT_OK, Intent().putExtra("name", binding.editName.text.toString())
                .putExtra("data", ArrayList(groups)))
            finish()
        }
    }
    private val switchFragment = SceneSwitchFragment(switchCallBack, null)
    private val groupFragment = SceneGroupFragment(object : SceneGroupFragment.GroupCallBack {
        override fun getGroup(groups: List<DbGroup>) = switchFragment.sendGroup(groups)
    }, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSceneSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        commonNormalGroups.clear()
        commonSwitchGroups.clear()
        commonCheckGroups.clear()
        isSelectAllLightGroup = false
        isSelectSwitchGroups = false
        actionHasBeenDelete = false
        binding.topTitle.toolbarTv.text = getString(R.string.scene_name)
        // each page fills its list when it is attached, before it shows it
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? SceneGroupFragment)?.initAdapterData()
            (fragment as? SceneSwitchFragment)?.initAdapterData()
        }
        @Suppress("DEPRECATION")
        binding.listGroups.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment = if (position == 0) groupFragment else switchFragment
        }
        binding.confirm.setOnClickListener { groupFragment.sendGroup() }
    }

    companion object {
        var commonNormalGroups: MutableList<DbGroup> = ArrayList()
        var commonSwitchGroups: MutableList<DbGroup> = ArrayList()
        var commonCheckGroups: MutableList<DbGroup> = ArrayList()
        var isSelectAllLightGroup = false
        var isSelectSwitchGroups = false
        var actionHasBeenDelete = false
    }
}
