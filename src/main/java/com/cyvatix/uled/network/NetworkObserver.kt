package com.cyvatix.uled.network

import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of a server call: subclasses handle the payload in onNext; onError logs the failure
 * (subclasses call super first, then show what they need).
 */
abstract class NetworkObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        LogUtils.e("network call failed: ${e.message}")
    }

    override fun onComplete() {
    }
}
