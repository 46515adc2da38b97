/*
 * Lets the user pick a gradient time as minutes and seconds on two wheels and returns it to the
 * launching screen. The starting minutes and seconds come from the intent extras "mins" and
 * "second", and each wheel opens at that value. Each wheel's selection listener overwrites the
 * matching field. Confirm packs both fields into the result intent, and cancel closes the screen
 * without a result.
 */
package com.cyvatix.uled.router

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.LogUtils
import com.contrarywind.view.WheelView
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_set_gradient_time.*
import org.jetbrains.anko.textColor

class SetGradientTime : TelinkBaseActivity() {

    /**
     * Current minute choice, held as a number from the list's 0 to 59 range. It is seeded from the
     * launching intent, updated by the minute wheel and read on confirm; secondTime follows the
     * same path.
     */
    private var minuteTime: Int = 0
    private var secondTime: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_set_gradient_time)
        // initData must run before initView, because initView positions both wheels at minuteTime
        // and secondTime.
        initData()
        initView()
        initLisenter()
    }


    private fun initLisenter() {

        toolbar_t_cancel.setOnClickListener {
            // No setResult is called here, so the caller receives RESULT_CANCELED with no extras.
            finish()
        }

        RxView.clicks(toolbar_t_confim)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    var intent = Intent()
                    // Both values go back as decimal strings, so 2 minutes 5 seconds returns "2"
                    // and "5".
                    intent.putExtra("mins", minuteTime.toString())
                    intent.putExtra("second", secondTime.toString())
                    setResult(RESULT_OK, intent)
                    finish()
                }

    }

    private fun initData() {

        minuteTime = intent.getIntExtra("mins", 0)
        secondTime = intent.getIntExtra("second", 0)
    }

    private fun initView() {
        toolbar_t_center.text = this.getString(R.string.gradient_time)


        toolbar_t_center.textColor = Color.BLACK
        // The label at index i is formatted from i, so a wheel's index always equals the value it
        // shows. The range 0 through 59 gives 60 entries.
        var minuteList = (0..59).map { getString(R.string.mins_format, it) }
        var secondList = (0..59).map {
            getString(R.string.second_format, it)
        }
        val minuteWheel = WheelView(this)
        minuteWheel.setAdapter(ArrayWheelAdapter(minuteList))
        // A width of 0 with weight 1 gives each wheel an equal share of the container's width when
        // the container lays its children out side by side.
        val params1 = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        params1.topMargin = 350
        minuteWheel.layoutParams = params1
        minuteWheel.setTextColorCenter(minuteWheel.resources.getColor(R.color.blue_text, this.theme))
        minuteWheel.setTextColorOut(minuteWheel.resources.getColor(R.color.contents_text, this.theme))
        minuteWheel.isCyclic = false
        minuteWheel.setTextSize(25f)
        minuteWheel.setTextXOffset(3)
        // Because index equals value, a stored 7 selects the eighth label.
        minuteWheel.setCurrentItem(minuteTime)

        val secondWheel = WheelView(this)
        secondWheel.setAdapter(ArrayWheelAdapter(secondList))
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        params.topMargin = 350
        secondWheel.layoutParams = params
        secondWheel.setTextColorCenter(secondWheel.resources.getColor(R.color.blue_text, this.theme))
        secondWheel.setTextColorOut(secondWheel.resources.getColor(R.color.contents_text, this.theme))
        secondWheel.isCyclic = false
        secondWheel.setTextSize(25f)
        secondWheel.setTextXOffset(3)
        secondWheel.setCurrentItem(secondTime)
        minuteWheel.setOnItemSelectedListener { index ->
            val selectMinu = minuteList[index]
            LogUtils.i("选择了分钟 ： $selectMinu")
            // The label at the index was formatted from the index, so the index is the number.
            minuteTime = index
        }
        secondWheel.setOnItemSelectedListener { index ->
            val selectMin = secondList[index]
            LogUtils.i("选择了秒 ： $selectMin")
            secondTime = index
        }

        val container = findViewById<LinearLayout>(R.id.container)
        // The minute wheel is added first, so it comes before the second wheel.
        container.addView(minuteWheel)
        container.addView(secondWheel)
    }
}
