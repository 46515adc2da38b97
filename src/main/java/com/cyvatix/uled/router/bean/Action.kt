package com.cyvatix.uled.router.bean

import java.io.Serializable

/** One action of a router scene (Scene.actions) as the server sends it; nothing reads its fields. */
class Action : Serializable
