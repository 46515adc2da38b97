/*
 * Binds RouterTimerSceneBean2 timers to list rows: a date range with a zero-padded time, a weekday
 * summary decoded from a bitmask, an extra gradient time for timerType 1, the scene name looked up
 * by sid, and a switch checked when status is 1. The justShow flag picks between registering row
 * and switch clicks for the hosting screen and disabling the switch. getWeekStr is the bitmask
 * decoder used for the week line.
 */
package com.cyvatix.uled.router

import android.annotation.SuppressLint
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.bean.WeekBean
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.RouterTimerSceneBean2

class RouterTimerSceneItemAdapter (layoutResId: Int, data: MutableList<RouterTimerSceneBean2>, var justShow: Boolean = false) :
        BaseQuickAdapter<RouterTimerSceneBean2, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: RouterTimerSceneBean2?) {
        // Missing fields fall back to 0; values under 10 get a leading zero, so hour 7 and minute
        // 5 become 07:05.
        val min = item?.min ?: 0
        val hour = item?.hour ?: 0
        var minStr = min.toString()
        var hourStr = hour.toString()

        if (min < 10) {
            minStr = "0$minStr"
        }
        if (hour < 10) {
            hourStr = "0$hourStr"
        }
        var time = StringUtils.getString(R.string.date_format, item?.monthStart, item?.dayStart) +
                "-" + StringUtils.getString(R.string.date_format, item?.monthEnd, item?.dayEnd) +
                "  " + hourStr + ":" + minStr

        // Both start and end months at 0 mean there is no date range, so only the time is shown.
        if (item?.monthStart == 0 && item?.monthEnd == 0) {
            time = "$hourStr:$minStr"
        }
        var week=getWeekStr(item?.week)
        if (item?.timerType==1){
            // The value is split by 60 into a whole part and a remainder for time_format, e.g. 125
            // gives 2 and 5.
            val gradientTime=item.timerGradientTime /60
            val second=item.timerGradientTime -gradientTime*60
            week+="  "+ StringUtils.getString(R.string.gradient_time)+":"+StringUtils.getString(R.string.time_format, gradientTime, second)
        }
        helper?.setText(R.id.item_event_title, time)
                ?.setText(R.id.item_event_week, week)
                ?.setText(R.id.item_event_name,DBUtils.getSceneByID(item!!.sid)?.name)
                ?.setVisible(R.id.item_event_name, true)
                ?.setChecked(R.id.item_event_switch, (item.status) ==1 )

        /**
         * 单品的页面，这里的按钮是不允许点击的
         */
        if (!justShow) {
            // Child click ids are registered here so the owning screen's child-click listener
            // receives taps on the row body and the switch.
            helper?.addOnClickListener(R.id.item_event_ly)
                    ?.addOnClickListener(R.id.item_event_switch)

        } else {
            helper?.setEnabled(R.id.item_event_switch, false)
        }
    }

    /**
     * A null week counts as 0, which gives only_one, and 127 or 128 give every_day. Any other
     * value lists the names of the set bits in Monday-to-Sunday order, where 0x02 through 0x40 are
     * Monday through Saturday and 0x01 is Sunday. For example, 6 has bits 0x02 and 0x04 set and
     * yields Monday and Tuesday separated by a comma.
     */
    fun getWeekStr(week: Int?): String {
        val b = week ?: 0
        val sb = StringBuilder()
        val strArray = if (b == 0) {
            sb.append(mContext.getString(R.string.only_one)).toString()
        } else if (b == 127 || b == 128) {
            sb.append(mContext.getString(R.string.every_day)).toString()
        } else {
            val weekDataList: MutableList<WeekBean> = mutableListOf(WeekBean(mContext.getString(R.string.monday), 1, b and 0x02 != 0),
                    WeekBean(mContext.getString(R.string.tuesday), 2, b and 0x04 != 0),
                    WeekBean(mContext.getString(R.string.wednesday), 3, b and 0x08 != 0),
                    WeekBean(mContext.getString(R.string.thursday), 4, b and 0x10 != 0),
                    WeekBean(mContext.getString(R.string.friday), 5, b and 0x20 != 0),
                    WeekBean(mContext.getString(R.string.saturday), 6, b and 0x40 != 0),
                    WeekBean(mContext.getString(R.string.sunday), 7, b and 0x01 != 0))
            for (i in weekDataList.indices) {
                val bean = weekDataList[i]
                if (bean.selected) {
                    sb.append(bean.week).append(",")
                }
            }
            // Each appended day ends with a comma, so the final character is cut off.
            val strinfo = sb.toString()
            strinfo.substring(0, sb.length - 1)
        }
        return strArray
    }
}
