package com.cyvatix.uled.region.bean

/** A row of a settings menu: its icon and title. */
data class SettingItemBean(val icon: Int, val title: String)
