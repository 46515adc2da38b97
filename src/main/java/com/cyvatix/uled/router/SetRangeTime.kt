/*
 * Lets the user choose a start and an end month-and-day and hands them back to the calling screen.
 * onCreate must run initData before initView, because the four values read from the launching
 * intent are what the two wheel pickers start on. As the wheels move, their listeners overwrite
 * those fields. The confirm button copies the fields into a result intent under the same four keys
 * and finishes with RESULT_OK. The cancel button finishes without setting a result.
 */
package com.cyvatix.uled.router

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.DateTimePicker

import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

/**
 * 选择起止日期（月、日）
 */
class SetRangeTime : TelinkBaseActivity() {
    /**
     * Current selection, seeded from the intent (0 when an extra is absent) and changed only by
     * the wheel listeners. Whatever these hold at confirm time is returned, so an untouched picker
     * returns the values it was given.
     */
    private var startMonth :Int = 0
    private var startDay :Int = 0
    private var endMonth:Int = 0
    private var endDay:Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_gradient_time)
        initData()
        initView()
        initLisenter()
    }

    private fun initLisenter() {
        findViewById<ImageView>(R.id.toolbar_t_cancel).setOnClickListener {
            finish()
        }

        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // cannot set the result and call finish twice.
        RxView.clicks(findViewById<ImageView>(R.id.toolbar_t_confim))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    val intent = Intent()
                    intent.putExtra("startMonth", startMonth)
                    intent.putExtra("startDay", startDay)
                    intent.putExtra("endMonth", endMonth)
                    intent.putExtra("endDay", endDay)
                    setResult(RESULT_OK, intent)
                    finish()
                }
    }

    private fun initData() {
        startMonth = intent.getIntExtra("startMonth", 0)
        startDay = intent.getIntExtra("startDay", 0)
        endMonth = intent.getIntExtra("endMonth", 0)
        endDay = intent.getIntExtra("endDay", 0)
    }

    private fun initView() {
        findViewById<TextView>(R.id.toolbar_t_center).text = getString(R.string.range_time)
        findViewById<TextView>(R.id.toolbar_t_center).setTextColor(Color.BLACK)
        val countainer: LinearLayout = findViewById(R.id.container)
        countainer.orientation = LinearLayout.VERTICAL
        countainer.setGravity(Gravity.CENTER_VERTICAL)
        // Adds 85 px to the existing left and right padding, sets the top padding to 0 and keeps
        // the bottom padding.
        countainer.setPadding(countainer.paddingLeft + 85, 0,
                countainer.paddingRight + 85, countainer.paddingBottom)
        // Children stack vertically in this order: start picker, then the separating label, then
        // end picker.
        countainer.addView(getStartDatePicker())
        countainer.addView(getNoticeTextView())
        countainer.addView(getEndDatePicker())
    }

    private fun getNoticeTextView(): View {
        val textView = TextView(this)
        textView.text = getString(R.string.date_to)
        textView.textSize = 32f
        textView.setTextColor(resources.getColor(R.color.contents_text))
        textView.gravity = Gravity.CENTER
        return textView
    }

    private fun getStartDatePicker(): View {
        // MONTH_DAY mode shows only month and day wheels, which is why the year label passed below
        // is empty.
        val datePicker = DatePicker(this, DateTimePicker.MONTH_DAY)
        datePicker.setBackgroundColor(resources.getColor(R.color.white, theme))
        datePicker.setDividerConfig(null)
        datePicker.setTextColor(resources.getColor(R.color.blue_text,theme))
        datePicker.setLabel("", getString(R.string.date_month), getString(R.string.date_day))
        datePicker.setTextSize(22)
        datePicker.setOffset(3)
        datePicker.setSelectedItem(startMonth, startDay)
        datePicker.setOnWheelListener(object : DateTimePicker.OnWheelListener {
            override fun onYearWheeled(index: Int, year: String) {
            }

            override fun onMonthWheeled(index: Int, month: String) {
                // The wheel reports its item as text, so it is parsed back to an Int for the
                // result intent.
                startMonth = month.toInt()
            }

            override fun onDayWheeled(index: Int, day: String) {
                startDay = day.toInt()
            }

            override fun onHourWheeled(index: Int, hour: String) {
            }

            override fun onMinuteWheeled(index: Int, minute: String) {
            }

        })
        // Only the picker's content view is returned, so its wheels are embedded in the container
        // rather than shown on their own.
        return datePicker.contentView
    }

    /**
     * Built the same way as the start picker, but starts on endMonth and endDay and writes to
     * them.
     */
    private fun getEndDatePicker(): View {
        val datePicker = DatePicker(this, DateTimePicker.MONTH_DAY)
        datePicker.setBackgroundColor(resources.getColor(R.color.white,theme))
        datePicker.setDividerConfig(null)
        datePicker.setTextColor(resources.getColor(R.color.blue_text,theme))
        datePicker.setLabel("", getString(R.string.date_month), getString(R.string.date_day))
        datePicker.setTextSize(22)
        datePicker.setOffset(3)
        datePicker.setSelectedItem(endMonth, endDay)
        datePicker.setOnWheelListener(object : DateTimePicker.OnWheelListener {
            override fun onYearWheeled(index: Int, year: String) {
            }

            override fun onMonthWheeled(index: Int, month: String) {
                endMonth = month.toInt()
            }

            override fun onDayWheeled(index: Int, day: String) {
                endDay = day.toInt()
            }

            override fun onHourWheeled(index: Int, hour: String) {
            }

            override fun onMinuteWheeled(index: Int, minute: String) {
            }

        })
        return datePicker.contentView
    }
}
