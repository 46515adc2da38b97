/*
 * Function object that shows the fragment's delete-failure toast when invoked.
 */
package com.cyvatix.uled.fragment

internal class DeleteSingleGroupFailed(private val fragment: BaseGroupFragment) : () -> Unit {
    override fun invoke() = fragment.deleteFailToast()
}
