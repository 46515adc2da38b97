package com.cyvatix.uled.network

import com.cyvatix.uled.model.Response
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a call on the IO scheduler and turns its Response into the payload (ServerResultFunc:
 * an error code becomes an exception for onError); results arrive on the main thread.
 */
class NetworkTransformer<T> : ObservableTransformer<Response<T>, T> {
    override fun apply(upstream: Observable<Response<T>>): ObservableSource<T> {
        return upstream.subscribeOn(Schedulers.io())
            .map(ServerResultFunc<T>())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
