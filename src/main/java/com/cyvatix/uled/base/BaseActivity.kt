package com.cyvatix.uled.base

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils

/**
 * A screen laid out from [setLayoutID] that then runs initView, initData and initListener; with
 * the loading dialog and the push handling of [TelinkBaseActivity].
 */
abstract class BaseActivity : TelinkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutID())
        initView()
        initData()
        initListener()
    }

    abstract fun setLayoutID(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    /** Starts the app again from its launcher, as after the account is gone. */
    fun restartApplication() {
        AppUtils.relaunchApp()
    }
}
