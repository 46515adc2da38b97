package com.cyvatix.uled.model.routerModel

/**
 * The inner payload of a router status reply (Data.data).
 */
class DataX
