/*
 * Holds a song title, singer and file path, each defaulting to an empty string.
 */
package com.cyvatix.uled.switches.superswitch.bean

data class MusicModel(var song: String = "", var singer: String = "", var path: String = "")
