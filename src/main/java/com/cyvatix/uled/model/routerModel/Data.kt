/*
 * Holds a DataX payload and an integer status; both default, allowing no-argument construction.
 */
package com.cyvatix.uled.model.routerModel

data class Data(
    var data: DataX = DataX(),
    var status: Int = 0
)
