package com.cyvatix.uled.model.httpModel

import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbRegion
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import io.reactivex.Observable

object RegionModel {
    /**
     * Stores the region's mesh data (its last generated mesh address) on the server; once the
     * server has it, the local region is saved as server data (no change to upload).
     */
    fun updateMesh(regionId: Int, region: DbRegion): Observable<Any>? {
        return NetworkFactory.getApi().updateMesh(regionId, region)
            .compose(NetworkTransformer())
            .doOnNext { DBUtils.saveRegion(region, true) }
    }
}
