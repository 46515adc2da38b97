/*
 * Holds an error code and a message together as one value.
 */
package com.cyvatix.uled.switches.n1switch

class SendError(var errorCode: Int, var msg: String)
