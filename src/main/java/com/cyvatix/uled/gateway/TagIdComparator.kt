/*
 * Orders gateway labels by ascending tagId; GwEventListActivity sorts both mode lists with it.
 */
package com.cyvatix.uled.gateway

import com.cyvatix.uled.gateway.bean.GwTagBean

class TagIdComparator : Comparator<GwTagBean> {

    override fun compare(first: GwTagBean, second: GwTagBean): Int = compareValues(first.tagId, second.tagId)

}
