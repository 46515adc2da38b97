/*
 * Lists timed scenes in draggable rows, each showing a zero-padded hour:minute time, an on/off
 * check bound to status 1 and the name of the scene looked up by its id. convert fills these
 * fields and then calls getWeekStr to render the repeat days from the week bitmask. Zero means a
 * one-time timer, 127 or 128 means every day, and other values list the selected days on one or
 * two lines using the date and week views.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.bean.WeekBean
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.RouterTimerSceneBean2

class SuperTimerSceneAdapter(layoutResId: Int, data: List<RouterTimerSceneBean2>?, internal var isUp: Boolean) : BaseItemDraggableAdapter<RouterTimerSceneBean2, BaseViewHolder>(layoutResId, data) {

    /**
     * The count comes straight from the backing list.
     */
    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Each position gets its own view type, so RecyclerView only ever recycles a row view for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun convert(helper: BaseViewHolder?, item: RouterTimerSceneBean2?) {
        // Example: hour 7 and minute 5 render as 07:05; a null item throws here because of the
        // non-null assertion.
        helper?.setText(R.id.super_timed_scene_time, "${if (item?.hour!! < 10) "0${item.hour}" else item.hour}" + ":" + "${if (item.min < 10) "0${item.min}" else item.min}")
                ?.setChecked(R.id.super_timed_scene_check, item.status == 1)
                ?.setText(R.id.super_timed_scene_status, DBUtils.getSceneByID(item.sid)?.name)
                ?.addOnClickListener(R.id.super_timed_scene_check)
                ?.addOnClickListener(R.id.super_timer_layout)
                ?.addOnClickListener(R.id.super_timed_scene_set_img)
        getWeekStr(item?.week, helper)
    }


    /**
     * Writes the repeat description into the row's week and date text views and sets which of them
     * are visible.
     */
    fun getWeekStr(week: Int?, helper: BaseViewHolder?) {
        // A null week is treated as 0, the one-time case.
        val w = week ?: 0
        val weekStr = StringBuilder()
        val weekStr1 = StringBuilder()
        when (w) {
            0 -> {
                weekStr.append(mContext.getString(R.string.only_one))
                helper?.setText(R.id.super_timed_scene_week, weekStr.toString())
                helper?.setVisible(R.id.super_timed_scene_date, false)
                helper?.setVisible(R.id.super_timed_scene_week, true)
            }

            // 127 has all seven day bits set; 128 is shown the same way.
            127, 128 -> {
                weekStr.append(mContext.getString(R.string.every_day))
                helper?.setText(R.id.super_timed_scene_week, weekStr.toString())
                helper?.setVisible(R.id.super_timed_scene_date, false)
                helper?.setVisible(R.id.super_timed_scene_week, true)
            }
            else -> {

                // Bit 0 is Sunday, bits 1..6 are Monday..Saturday
                val weekList = mutableListOf<WeekBean>(

                        WeekBean(mContext.getString(R.string.monday), 1, w and 2 != 0),

                        WeekBean(mContext.getString(R.string.tuesday), 2, w and 4 != 0),

                        WeekBean(mContext.getString(R.string.wednesday), 3, w and 8 != 0),

                        WeekBean(mContext.getString(R.string.thursday), 4, w and 16 != 0),

                        WeekBean(mContext.getString(R.string.friday), 5, w and 32 != 0),

                        WeekBean(mContext.getString(R.string.saturday), 6, w and 64 != 0),

                        WeekBean(mContext.getString(R.string.sunday), 7, w and 1 != 0)

                )

                // Counts the selected days to choose between one line and two.
                var count = 0

                for (i in 0 until weekList.size) {
                    if (weekList[i].selected) {
                        count++
                    }
                }

                // One or two days fit on a single line; example w = 6 gives Monday and Tuesday,
                // and the substring drops the trailing comma.
                if (count == 1 || count == 2) {
                    for (i in 0 until weekList.size) {
                        if (weekList[i].selected) {
                            weekStr.append(weekList[i].week).append(",")
                        }
                    }
                    helper?.setText(R.id.super_timed_scene_week, weekStr.substring(0, weekStr.length - 1))
                    helper?.setVisible(R.id.super_timed_scene_date, false)
                } else {
                    // Split the selected days over two lines, the first one getting the extra day
                    var countWeek = 0
                    for (i in 0 until weekList.size) {
                        if (weekList[i].selected) {
                            // Example: with 5 days the first three go to weekStr and the other two
                            // to weekStr1; with 4 days the split is two and two.
                            if (count % 2 == 0) {
                                if (countWeek < count / 2) {
                                    weekStr.append(weekList[i].week).append(",")
                                } else {
                                    weekStr1.append(weekList[i].week).append(",")
                                }
                            } else {
                                if (countWeek < (count / 2) + 1) {
                                    weekStr.append(weekList[i].week).append(",")
                                } else {
                                    weekStr1.append(weekList[i].week).append(",")
                                }
                            }
                            countWeek++
                        }
                    }


                    helper?.setVisible(R.id.super_timed_scene_week, true)
                    helper?.setVisible(R.id.super_timed_scene_date, true)

                    // The first half goes into the date view and the second half into the week
                    // view, each without its trailing comma.
                    helper?.setText(R.id.super_timed_scene_date, weekStr.substring(0, weekStr.length - 1))
                    helper?.setText(R.id.super_timed_scene_week, weekStr1.substring(0, weekStr1.length - 1))
                }

            }
        }
    }
}
