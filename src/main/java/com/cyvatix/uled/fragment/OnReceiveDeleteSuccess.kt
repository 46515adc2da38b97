/*
 * Handles a successful delete of batch item j. For example, with three groups only j = 2 hides the
 * dialog, leaves delete mode, broadcasts and refreshes.
 */
package com.cyvatix.uled.fragment

internal class OnReceiveDeleteSuccess(private val fragment: BaseGroupFragment, private val j: Int) :
        () -> Unit {
    override fun invoke() {
        fragment.isDeleteSucess = true
        if(j==(fragment.deleteList.size-1)&&fragment.isDeleteSucess){
            fragment.hideLoadingDialog()
            fragment.isDelete = false
            fragment.sendDeleteBrocastRecevicer()
            fragment.refreshData()
        }
    }
}
