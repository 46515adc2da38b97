/*
 * Lets the user pick either weekdays for a repeating schedule or, for a super switch, a set of
 * music entries, and hands the choice back to the caller through setResult. onCreate runs
 * initView, initData and initListener in order. initData reads the intent extras "data",
 * "ISSWITCH", "macAddr" and "timerScene", builds both lists and installs the adapter for the
 * active mode. Taps change the selection state kept in list and checkedList, or in
 * selectMusicList. The confirm button then calls setWeekResult or setMusicList, and both finish
 * the activity with RESULT_OK.
 */
package com.cyvatix.uled.gateway

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.gateway.adapter.GwMusicAdapter
import com.cyvatix.uled.gateway.adapter.WeeksItemAdapter
import com.cyvatix.uled.gateway.bean.SelectMusic
import com.cyvatix.uled.gateway.bean.WeekBean
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics

import org.json.JSONArray
import org.json.JSONObject

class GwChoseModeActivity : TelinkBaseActivity() {

    private var adapter: WeeksItemAdapter? = null
    private var musicAdapter: GwMusicAdapter? = null
    /**
     * Seven rows from Monday to Sunday, with pos running 1 to 7; setWeekResult sorts by pos.
     */
    private var list: List<WeekBean>? = null
    /**
     * Day bitmask taken from the caller: the value 1 selects Sunday, and the values 2 to 64 select
     * Monday to Saturday in turn.
     */
    private var week: Int = 0
    private var isSuperSwitch = false//是不是超级开关。
    private val musicList = mutableListOf<KeyMusics>()
    private val selectMusicList = mutableListOf<SelectMusic>()
    /**
     * Holds the rows of list that are currently selected; setWeekResult builds its text from this
     * list.
     */
    private val checkedList = mutableListOf<WeekBean>()
    private var macAddr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.template_activity_list)
        initView()
        initData()
        initListener()
    }

    fun initListener() {
        findViewById<TextView>(R.id.tv_function1).setOnClickListener {
            if (!isSuperSwitch) {
                setWeekResult()
            } else {
                setMusicList()
            }
        }
    }

    fun initData() {
        week = intent.getIntExtra("data", 0)
        isSuperSwitch = intent.getBooleanExtra("ISSWITCH", false)
        // A missing extra becomes the text "null" through Kotlin's nullable toString, so the code
        // does not throw here.
        macAddr = intent.getStringExtra("macAddr").toString()
        LogUtils.e(week)
        if (isSuperSwitch) {
            val superSwitchByMac = DBUtils.getSuperSwitchByMac(macAddr)
            val music_List = superSwitchByMac?.music_List
            // A missing or bad list leaves musicList empty, and a bad entry ends the loop with the
            // entries parsed before it kept.
            try {
                val array = JSONArray(music_List)
                for (index in 0 until array.length()) {
                    // Each element is turned into its string form and parsed again, so an element
                    // can be a JSON object or a string that holds one.
                    var mKeyMusics = array.get(index).toString()
                    //判断是否有bom头，有的话去除。
                    if (mKeyMusics.startsWith("\uFEFF")) {
                        mKeyMusics = mKeyMusics.substring(1)
                    }
                    val jsonObject = JSONObject(mKeyMusics)
                    val music_Id = jsonObject.getInt("music_Id")
                    val music_Name = jsonObject.getString("music_Name")
                    musicList.add(KeyMusics(music_Id, music_Name))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intentMusic =
                    intent.getIntegerArrayListExtra("timerScene")
            LogUtils.v("chown keys is $music_List")
            LogUtils.v("chown musicList is $musicList")
            LogUtils.v("chown intentMusic is $intentMusic")
            selectMusicList.clear()
            musicList.forEach {
                // When "timerScene" is absent, the comparison with true fails and every entry
                // starts unselected.
                if (intentMusic?.contains(it.music_Id) == true) {
                    selectMusicList.add(SelectMusic(it, true))
                } else {
                    selectMusicList.add(SelectMusic(it, false))
                }
            }
            LogUtils.v("chown selectMusicList is $selectMusicList")
        }
        // 128 is turned into 127, which has all seven day bits set, so every day shows as
        // selected.
        if (week == 128) week = 127
        // Each row tests its own bit; for example, week 34 (2 + 32) selects only Monday and
        // Friday.
        list = mutableListOf(
                WeekBean(getString(R.string.monday), 1, (week and 2) != 0),
                WeekBean(getString(R.string.tuesday), 2, (week and 4) != 0),
                WeekBean(getString(R.string.wednesday), 3, (week and 8) != 0),
                WeekBean(getString(R.string.thursday), 4, (week and 16) != 0),
                WeekBean(getString(R.string.friday), 5, (week and 32) != 0),
                WeekBean(getString(R.string.saturday), 6, (week and 64) != 0),
                WeekBean(getString(R.string.sunday), 7, (week and 1) != 0)
        )
        // The starting selection is copied into checkedList so that the first tap on a preselected
        // day clears it.
        for (i in list!!.indices) {
            if (list!![i].selected) {
                checkedList.add(list!![i])
            }
        }
        findViewById<RecyclerView>(R.id.template_recycleView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        if (!isSuperSwitch) {
            findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.repetition)
            adapter = WeeksItemAdapter(R.layout.item_week_day_tick, list!!)
            findViewById<RecyclerView>(R.id.template_recycleView).adapter = adapter
            adapter!!.bindToRecyclerView(findViewById(R.id.template_recycleView))
            // A tap changes both the row's selected flag and its membership in checkedList, which
            // keeps the two in step.
            adapter!!.setOnItemClickListener { _, _, position ->
                LogUtils.v("zcl-----------$position-------${checkedList.contains(list!![position])}")
                if (checkedList.contains(list!![position])) {
                    list!![position].selected = false
                    checkedList.remove(list!![position])
                } else {
                    list!![position].selected = true
                    checkedList.add(list!![position])
                }
                adapter?.notifyDataSetChanged()
            }
        } else {
            findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.choose_music)
            musicAdapter =
                    GwMusicAdapter(R.layout.item_week_day_tick, selectMusicList)
            findViewById<RecyclerView>(R.id.template_recycleView).adapter = musicAdapter
            musicAdapter!!.bindToRecyclerView(findViewById(R.id.template_recycleView))
            // In music mode only the flag changes; setMusicList reads the flags when the user
            // confirms.
            musicAdapter!!.setOnItemClickListener { _, _, position ->
                LogUtils.v("chown ---- ")
                selectMusicList[position].selected = !selectMusicList[position].selected
                musicAdapter?.notifyItemChanged(position)
            }
        }
    }

    fun initView() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        findViewById<TextView>(R.id.tv_function1).text = getString(R.string.confirm)
        findViewById<TextView>(R.id.tv_function1).setVisibility(View.VISIBLE)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    private fun setWeekResult() {
        val intent = Intent()
        val builder = StringBuilder()
        // No days selected gives the only_one text and all seven give every_day. Any other count
        // joins the day names with commas.
        when (checkedList.size) {
            0 -> {
                builder.append(getString(R.string.only_one))
            }
            7 -> {
                builder.append(getString(R.string.every_day))
            }
            else -> {
                // Sorting by pos puts the days in Monday-to-Sunday order whatever the tap order
                // was; for example, picking Friday and then Monday gives "Monday,Friday".
                if (checkedList.size > 1)
                    checkedList.sortBy { it.pos }
                for (i in checkedList.indices) {
                    if (i == checkedList.size - 1) {
                        builder.append(checkedList[i].week)
                    } else {
                        builder.append(checkedList[i].week)
                        builder.append(",")
                    }
                }
            }
        }
        // The result under "data" is display text built from the day names, not the bitmask that
        // came in under the same key.
        intent.putExtra("data", builder.toString())
        this.setResult(RESULT_OK, intent)
        this.finish()
    }

    /**
     * Gathers the music_Id of every selected row in list order. With no selection the result is an
     * empty list.
     */
    private fun setMusicList() {
        val intent = Intent()
        val array: ArrayList<Int> = arrayListOf()
        for (musics in selectMusicList) {
            if (musics.selected) {
                array.add(musics.keyMusics.music_Id)
            }
        }
        LogUtils.v("chown array is $array")
        intent.putIntegerArrayListExtra("data", array)
        this.setResult(RESULT_OK, intent)
        this.finish()
    }


}
