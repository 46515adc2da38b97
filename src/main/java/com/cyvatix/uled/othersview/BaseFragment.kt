package com.cyvatix.uled.othersview

import androidx.fragment.app.Fragment
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.router.bean.CmdBodyBean

/**
 * Base of the app's fragments: the loading dialog of the hosting screen, and the router replies
 * that the screen's push receiver hands on to its fragments.
 */
abstract class BaseFragment : Fragment() {

    val TAG: String = javaClass.simpleName

    fun showLoadingDialog(content: String) {
        (activity as? TelinkBaseActivity)?.showLoadingDialog(content)
    }

    fun hideLoadingDialog() {
        (activity as? TelinkBaseActivity)?.hideLoadingDialog()
    }

    open fun spLogoUpload(cmdBean: CmdBodyBean) {}

    open fun spDeleteLogo(cmdBean: CmdBodyBean) {}
}
