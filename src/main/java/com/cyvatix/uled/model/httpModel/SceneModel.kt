package com.cyvatix.uled.model.httpModel

import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import io.reactivex.Observable

object SceneModel {
    /** The scenes of the account named by [token], as the server holds them. */
    fun get(token: String): Observable<List<DbScene>>? {
        return NetworkFactory.getApi().getSceneList(token)
            .compose(NetworkTransformer())
    }
}
