package com.cyvatix.uled.gateway

import com.cyvatix.uled.gateway.bean.GwTagBean

class GetNewDataComparator1 : Comparator<GwTagBean> {

    /**
     * Ascending by tagId; equal ids give 0, so a stable sort keeps their order.
     */
    override fun compare(GwTagBean001: GwTagBean, GwTagBean002: GwTagBean): Int = compareValues(GwTagBean001.tagId, GwTagBean002.tagId)

}
