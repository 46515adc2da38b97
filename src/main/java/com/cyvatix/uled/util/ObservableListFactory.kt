/*
 * Function object that returns a new, empty list of string Observables on each call.
 */
package com.cyvatix.uled.util

import io.reactivex.Observable

internal object ObservableListFactory : () -> ArrayList<Observable<String>> {
    override fun invoke() = arrayListOf<Observable<String>>()
}
