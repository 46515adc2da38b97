/*
 * Binds each DeviceLogBean to one list row, putting its raw data text in device_log_source and its
 * decoded text in device_log_parsing.
 */
package com.cyvatix.uled.light.log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R

class DeviceLogAdapter(resId: Int, data: MutableList<DeviceLogBean>) : BaseQuickAdapter<DeviceLogBean, BaseViewHolder>(resId, data) {

    override fun convert(helper: BaseViewHolder?, item: DeviceLogBean?) {
        helper?.setText(R.id.device_log_source,item?.sourceData)
        helper?.setText(R.id.device_log_parsing,item?.parsingData)
    }
}
