package com.cyvatix.uled.model.httpModel

import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import io.reactivex.Observable

object GroupModel {
    /** The groups of the account named by [token], as the server holds them. */
    fun get(token: String): Observable<List<DbGroup>>? {
        return NetworkFactory.getApi().getGroupList(token)
            .compose(NetworkTransformer())
    }
}
