package com.cyvatix.uled.model.httpModel

import com.cyvatix.uled.model.Response
import com.cyvatix.uled.network.NetworkFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object UserModel {
    /** Deletes the signed-in account and its data on the server; errorCode 0 = done. */
    fun unregisterAccount(): Observable<Response<Any>>? {
        return NetworkFactory.getApi().unregisterAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
