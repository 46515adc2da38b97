package com.cyvatix.uled.network

/**
 * A call the server answered with an error code; the message is the text to show the user.
 */
class ServerException(message: String) : Exception(message)
