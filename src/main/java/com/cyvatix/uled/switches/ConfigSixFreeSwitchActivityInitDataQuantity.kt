/*
 * Waits one second, subscribes to Commander.getQuantityOfEle(endTime), then shows the
 * fiQuantityOfEle item with the emitted number in its title, or with 100 if the observable fails.
 */
package com.cyvatix.uled.switches

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.communicate.Commander
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.delay

suspend fun ConfigSixFreeSwitchActivity.initDataQuantity(endTime: Int) {
    delay(1000)
    val quantityOfEle: Observable<Int> = Commander.getQuantityOfEle(endTime)
    quantityOfEle.subscribe(
        Consumer { t ->
            this.fiQuantityOfEle?.let {
                it.setVisible(true)
                this.fiQuantityOfEle?.title = this.getString(R.string.quantity_num, t)
            }
        },
        Consumer {
            // Only the error path switches to the UI thread; the success consumer updates the item
            // on whatever thread the observable emits on.
            runOnUiThread{
                this.fiQuantityOfEle?.let {
                    it.setVisible(true)
                    this.fiQuantityOfEle?.title = this.getString(R.string.quantity_num, 100)
                }
            }
            LogUtils.v("获取错误")
        }
    )



}
