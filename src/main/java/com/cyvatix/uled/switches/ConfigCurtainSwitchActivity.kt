package com.cyvatix.uled.switches

import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant

/** The curtain switch (product 37): its keys drive one group of curtains. */
class ConfigCurtainSwitchActivity : ConfigNormalSwitchActivity() {
    override val titleRes = R.string.curtain_switch
    override val productType get() = 37
    override val groupDeviceType = Constant.DEVICE_TYPE_CURTAIN
}
