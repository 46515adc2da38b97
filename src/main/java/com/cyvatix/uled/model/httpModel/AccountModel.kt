package com.cyvatix.uled.model.httpModel

import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import io.reactivex.Observable

object AccountModel {
    /** true when [account] is signed in on another phone (signing in here would end that session). */
    fun checkLoginState(account: String?): Observable<Boolean> {
        return NetworkFactory.getApi().checkLoginState(account)
            .compose(NetworkTransformer())
    }
}
